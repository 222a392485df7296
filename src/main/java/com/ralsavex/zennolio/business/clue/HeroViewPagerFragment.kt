/*
 * Builds a ViewPager2 of child fragments once the view exists and ties this fragment's visibility
 * to ZPM tracking. onViewCreated calls initView, which asks the subclass for the pager, the
 * adapter and the fragment list. A null or empty list ends setup; otherwise the adapter gets the
 * data and initViewPagerNext configures the pager, forwards each page selection to setIndex and
 * jumps to getCurrentDefaultIndex. Visibility changes attach this fragment to the ZPM tracker when
 * shown and detach it when hidden. The non-trivial methods first offer the call to Robust's
 * PatchProxy and return at once when a patch reports it handled the call.
 */
package com.ralsavex.zennolio.business.clue

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.common.adapter.ZennoLioBaseViewPagerAdapter
import com.ralsavex.zpm.ZPMManager

abstract class HeroViewPagerFragment : HeroBaseFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When a loaded patch reports the call as supported, the patched code has already run, so
        // the original body is skipped.
        if (PatchProxy.proxy(
                arrayOf(view, savedInstanceState), this, changeQuickRedirect, false, 3260,
                arrayOf(View::class.java, Bundle::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * 是否滚动viewpage
     */
    open fun isScrollViewPager() = true

    open fun initView() {
        if (PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect, false, 3261,
                arrayOf(), Void.TYPE
            ).isSupported
        ) {
            return
        }

        getViewPager()
        initViewPager()
    }

    private fun initViewPager() {
        if (PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect, false, 3262,
                arrayOf(), Void.TYPE
            ).isSupported
        ) {
            return
        }

        val adapter = getViewPagerAdapter()
        val fragmentList = getFragmentList()
        // With no fragments the pager gets no adapter, no page callback and no starting page.
        if (fragmentList.isNullOrEmpty()) return
        // toMutableList hands the adapter a new list, so later changes inside the adapter do not
        // touch the list the subclass returned.
        adapter.setData(fragmentList.toMutableList())
        initViewPagerNext(adapter, fragmentList.size)
    }

    private fun initViewPagerNext(
        adapter: ZennoLioBaseViewPagerAdapter,
        fragmentSize: Int
    ) {
        if (PatchProxy.proxy(
                arrayOf(adapter, fragmentSize), this, changeQuickRedirect, false, 3263,
                arrayOf(ZennoLioBaseViewPagerAdapter::class.java, Int::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }

        getViewPager().apply {
            // When isScrollViewPager is false, swipes are ignored but setCurrentItem can still
            // change the page.
            isUserInputEnabled = isScrollViewPager()
            this.adapter = adapter
            // A limit equal to the page count (3 for 3 fragments) keeps every page laid out once
            // created instead of rebuilding it when swiped back to.
            offscreenPageLimit = fragmentSize
            // The callback reports each selected position to setIndex, whether the page changed by
            // swipe or from code.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    if (PatchProxy.proxy(
                            arrayOf(position), this, changeQuickRedirect, false, 3266,
                            arrayOf(Int::class.java), Void.TYPE
                        ).isSupported
                    ) {
                        return
                    }

                    super.onPageSelected(position)
                    setIndex(position)
                }
            })

            // The callback is registered before this jump, so a non-zero starting index also
            // reaches setIndex; false skips the scroll animation.
            setCurrentItem(getCurrentDefaultIndex(), false)
        }
    }


    override fun onVisibleToUser(isVisibleToUser: Boolean) {
        if (PatchProxy.proxy(
                arrayOf((if (isVisibleToUser) 1 else 0).toByte()), this, changeQuickRedirect, false, 3264,
                arrayOf(Boolean::class.javaPrimitiveType), Void.TYPE
            ).isSupported
        ) {
            return
        }

        super.onVisibleToUser(isVisibleToUser)
        // Runs after the base class has processed the visibility change.
        handleReportData(isVisibleToUser)
    }

    /**
     * 可见性处理，仅处理zpm的数据模型监听注册、卸载
     *
     * @param isVisibleToUser boolean 是否可见
     */
    private fun handleReportData(isVisibleToUser: Boolean) {
        if (PatchProxy.proxy(
                arrayOf((if (isVisibleToUser) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                3265,
                arrayOf(Boolean::class.java),
                Void.TYPE
            ).isSupported
        ) return
        // Attaching on show and detaching on hide keep this fragment registered with the ZPM
        // tracker only while it is visible.
        if (isVisibleToUser) {
            ZPMManager.FragmentTracker.attachFragment(this)
        } else {
            ZPMManager.FragmentTracker.detachFragment(this)
        }
    }


    /**
     * The adapter returned here receives setData before it is installed on the pager.
     */
    abstract fun getViewPagerAdapter(): ZennoLioBaseViewPagerAdapter

    /**
     * Called by both initView and initViewPagerNext, so it should return the same pager instance
     * each time.
     */
    abstract fun getViewPager(): ViewPager2

    /**
     * Returning null or an empty list skips all pager setup.
     */
    abstract fun getFragmentList(): List<HeroBaseFragment>?

    /**
     * 获取当前选中页的位置
     */
    open fun getCurrentDefaultIndex() = 0

    /**
     * 重写用来获取page改变时的数据
     * @param index Int
     */
    open fun setIndex(index: Int) {}

    companion object {
        /**
         * Static hook that PatchProxy checks; while it is null, the methods above run their own
         * bodies.
         */
        @kotlin.jvm.JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
