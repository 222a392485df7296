/*
 * Shows a pull-to-refresh list of MainCardInfoVo cards supplied by JustBroseViewModel, with a
 * search box and a back-to-top button that slides in once the list is scrolled past its first
 * item. onCreateView inflates the binding, then onViewCreated runs initView, initLiveData and
 * initListener in that order. Pull-to-refresh, load-more and becoming visible all ask the view
 * model for data; its dataList emits a refresh flag paired with the result, and refreshListView
 * passes both to ListStateHelper. Tapping the search box, an item click at position 100000, or a
 * one-shot flag checked after becoming visible opens the privacy dialog. Most methods first hand
 * their arguments to PatchProxy and return early, with the patched result where one exists, when
 * it reports isSupported.
 */
package com.ralsavex.zennolio.business.browse

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.browse.adapter.JustBrowseAdapter
import com.ralsavex.zennolio.business.browse.viewmodel.JustBroseViewModel
import com.ralsavex.zennolio.business.findpeer.vo.MainCardInfoVo
import com.ralsavex.zennolio.common.view.DividerItemDecoration
import com.ralsavex.zennolio.common.utils.StatusBarHelper
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.zennolio.databinding.FragmentBrowseBinding
import com.ralsavex.uilib.ptrlayout.PtrFrameLayout

import app.callback.DataItem
import app.callback.ItemClickListener
import app.util2.ListStateHelper
import app.core.common.shared.removeShouldAutoShowPrivacyPolicy
import app.core.common.shared.shouldAutoShowPrivacyPolicy
import privacy.dialog.PrivacyPolicyHelper
import app.ptr.PullRefreshHeader
import app.ptr.PtrListenerAdapter
import app.ptr.ScrollUtils
import app.base.util.ContextResources
import app.base.util.ServiceRegistry

import java.util.ArrayList

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Registers itself as the adapter's ItemClickListener. The binding, adapter and view-model
 * accessors below all pass through PatchProxy, so a supported patch can substitute any of them.
 */
@NBSInstrumented
class JustBrowseFragment : HeroBaseFragment(), ItemClickListener {
    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is null at all other
     * times.
     */
    private var _binding: FragmentBrowseBinding? = null
    /**
     * True while the back-to-top button is slid in, so an animator starts only when the visible
     * state actually changes and not on every scroll event.
     */
    private var hasShownAnimation: Boolean = false
    /**
     * Created on first access and kept on the fragment itself, so the same adapter instance is
     * reused when the view is destroyed and created again.
     */
    private val mAdapterDelegate = lazy { JustBrowseAdapter() }
    private val mAdapter: JustBrowseAdapter
        get() {
            // Patch id 3213; when supported, the patched adapter is returned and the lazy delegate
            // is never touched.
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 3213, arrayOfNulls<Class<*>>(0), JustBrowseAdapter::class.java)
            if (result.isSupported) {
                return result.result as JustBrowseAdapter
            }
            return mAdapterDelegate.value
        }

    private val mBinding: FragmentBrowseBinding
        get() {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 3211, arrayOfNulls<Class<*>>(0), FragmentBrowseBinding::class.java)
            if (result.isSupported) {
                return result.result as FragmentBrowseBinding
            }
            // Throws NullPointerException if read before onCreateView or after onDestroyView, for
            // example from a callback that runs once the view is gone.
            return _binding!!
        }

    /**
     * ViewModelProvider(this) scopes the view model to the fragment rather than to its view
     * lifecycle, so it outlives onDestroyView and keeps its data across view recreation.
     */
    private val mViewModelDelegate = lazy {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 3241, arrayOfNulls<Class<*>>(0), JustBroseViewModel::class.java)
        if (result.isSupported) {
            result.result as JustBroseViewModel
        } else {
            ViewModelProvider(this).get(JustBroseViewModel::class.java)
        }
    }

    private val mViewModel: JustBroseViewModel
        get() {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 3212, arrayOfNulls<Class<*>>(0), JustBroseViewModel::class.java)
            if (result.isSupported) {
                return result.result as JustBroseViewModel
            }
            // Resolving the lazy delegate here is what first creates the view model, on the first
            // read of mViewModel.
            return mViewModelDelegate.value
        }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 3215, arrayOf(View::class.java, Bundle::class.java), Void.TYPE).isSupported) return
        super.onViewCreated(view, savedInstanceState)
        // initView must run before the other two steps, since it binds the adapter to the
        // RecyclerView that the listeners and the data observer later drive.
        initView()
        initLiveData()
        initListener()
    }

    private fun initView() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 3216, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) return
        // 忽略状态栏
        StatusBarHelper.applyTopPadding(mBinding.root)
        // 下拉刷新
        mBinding.ptrFrameLayout.setHeaderView(PullRefreshHeader.create(mBinding.ptrFrameLayout))

        // The scroll listener below casts the layout manager to LinearLayoutManager, which relies
        // on this assignment.
        mBinding.rvContent.layoutManager = LinearLayoutManager(context)
        // Adds a divider in colour RGB_F7F6F6; the two sizes, 8f and 0f, are converted by the
        // platform helper before DividerItemDecoration receives them.
        mBinding.rvContent.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                R.color.RGB_F7F6F6,
                ServiceRegistry.getPlatformHelper().toInt(8.0f),
                ServiceRegistry.getPlatformHelper().toInt(0.0f)
            )
        )

        mAdapter.setOnItemClick(this)
        mBinding.rvContent.setHasFixedSize(true)
        // The empty view is set before binding, so an empty first result shows
        // layout_empty_list_profile instead of a blank list.
        mAdapter.setEmptyView(R.layout.layout_empty_list_profile, mBinding.rvContent)
        mAdapter.bindToRecyclerView(mBinding.rvContent)
        // Recomputes the back-to-top state on every scroll event; hasShownAnimation stops repeated
        // events from restarting the same animation.
        mBinding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(recyclerView, dx, dy),
                        this,
                        changeQuickRedirect,
                        false,
                        3238,
                        arrayOf(
                            RecyclerView::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        ),
                        Void.TYPE
                    ).isSupported
                ) return
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (null != layoutManager) {
                    val firstPosition = layoutManager.findFirstVisibleItemPosition()
                    // The button shows once the first item has left the screen: a first visible
                    // index of 0 hides it, while 1 or more shows it. findFirstVisibleItemPosition
                    // returns -1 for an empty list, which also hides it.
                    val isShow = firstPosition > 0
                    showTopSearchLayoutAnimation(isShow)
                }
            }

        })
    }

    private fun showTopSearchLayoutAnimation(isShow: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>((if (isShow) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                3217,
                arrayOf(Boolean::class.javaPrimitiveType),
                Void.TYPE
            ).isSupported
        ) return
        val view = mBinding.ivBackTop
        // Shown moves translationX from 0 to minus the converted 57f offset over 500 ms; hidden
        // runs the same path in reverse, so the two states stay mirror images.
        if (isShow) {
            if (!hasShownAnimation) {
                hasShownAnimation = true
                ObjectAnimator.ofFloat(
                    view,
                    "translationX",
                    0f,
                    -ServiceRegistry.getPlatformHelper().toInt(57f).toFloat()
                )
                    .setDuration(500) // 动画持续时间,单位为毫秒
                    .start()
            }
        } else {
            if (hasShownAnimation) {
                hasShownAnimation = false
                ObjectAnimator.ofFloat(
                    view, "translationX",
                    -ServiceRegistry.getPlatformHelper().toInt(57f).toFloat(), 0f
                )
                    .setDuration(500) // 动画持续时间,单位为毫秒
                    .start()
            }
        }
    }

    private fun initLiveData() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 3218, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) return
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, and
        // the next onViewCreated registers a new one. The pair is read as (isRefresh, data).
        mViewModel.dataList.observe(viewLifecycleOwner) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(it),
                    this,
                    changeQuickRedirect,
                    false,
                    3236,
                    arrayOf(Pair::class.java),
                    Void.TYPE
                ).isSupported
            ) return@observe
            // Skips the update whenever the base fragment's isUpdateView() returns false, so that
            // emission is dropped rather than held for later.
            if (!isUpdateView()) return@observe
            refreshListView(it.first, it.second)
        }
    }

    private fun initListener() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 3219, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) return
        // The adapter's load-more callback calls the same getData used on first display; the view
        // model decides which page comes next.
        mAdapter.setOnLoadMoreListener {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(this),
                    null,
                    changeQuickRedirect,
                    true,
                    3225,
                    arrayOf(JustBrowseFragment::class.java),
                    Void.TYPE
                ).isSupported
            ) return@setOnLoadMoreListener
            loadMoreListData()
        }
        mBinding.svKeyword.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            if (PatchProxy.proxy(
                    arrayOf<Any?>(this, view),
                    null,
                    changeQuickRedirect,
                    true,
                    3226,
                    arrayOf(JustBrowseFragment::class.java, View::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            // The click is reported to the tracking SDK before the privacy dialog opens; the
            // search box itself opens no search screen here.
            AutoTrackClick.autoTrackOnClick(view)
            showPrivacyRequestDialog()
            NBSActionInstrumentation.onClickEventExit()
        }

        mBinding.ptrFrameLayout.setPtrHandler(object : PtrListenerAdapter() {
            // A pull may start a refresh only while the RecyclerView is at its top; otherwise the
            // gesture stays with the list.
            override fun checkCanDoRefresh(
                content: ArrayList<View>,
                startX: Float,
                startY: Float,
                endX: Float,
                endY: Float
            ): Boolean {
                val result = PatchProxy.proxy(
                    arrayOf<Any?>(content, startX, startY, endX, endY),
                    this,
                    changeQuickRedirect,
                    false,
                    3234,
                    arrayOf(
                        ArrayList::class.java,
                        Float::class.javaPrimitiveType,
                        Float::class.javaPrimitiveType,
                        Float::class.javaPrimitiveType,
                        Float::class.javaPrimitiveType
                    ),
                    Boolean::class.javaPrimitiveType
                )
                if (result.isSupported) return result.result as Boolean
                return ScrollUtils.isAtTop(mBinding.rvContent)
            }

            override fun onRefreshBegin(frame: PtrFrameLayout) {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(frame),
                        this,
                        changeQuickRedirect,
                        false,
                        3235,
                        arrayOf(PtrFrameLayout::class.java),
                        Void.TYPE
                    ).isSupported
                ) return
                // The result of this refresh arrives through dataList with isRefresh true, and
                // refreshListView then ends the pull animation.
                mViewModel.refresh(viewLifecycleOwner)
            }
        })

        mBinding.ivBackTop.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            if (PatchProxy.proxy(
                    arrayOf<Any?>(this, view),
                    null,
                    changeQuickRedirect,
                    true,
                    3227,
                    arrayOf(JustBrowseFragment::class.java, View::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            AutoTrackClick.autoTrackOnClick(view)
            // Jumps straight to the first item with no smooth scrolling.
            mBinding.rvContent.scrollToPosition(0)
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    private fun showPrivacyRequestDialog() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                3224,
                arrayOfNulls<Class<*>>(0),
                Void.TYPE
            ).isSupported
        ) return
        // Uses the top activity reported by the app info service rather than this fragment's own
        // activity; both casts fail at runtime if that service is not ContextResources or that
        // activity is not a FragmentActivity.
        PrivacyPolicyHelper.showPrivacyDialog(
            (ServiceRegistry.getAppInfo() as ContextResources).topActivity as FragmentActivity,
            null
        )
    }

    private fun loadMoreListData() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 3221, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) return
        // Asks the view model for the next data; the result comes back through the dataList
        // observer.
        mViewModel.getData(viewLifecycleOwner)
    }

    private fun refreshListView(
        isRefresh: Boolean,
        data: ComponentResource<List<MainCardInfoVo>?>
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>((if (isRefresh) 1 else 0).toByte(), data),
                this,
                changeQuickRedirect,
                false,
                3220,
                arrayOf(Boolean::class.javaPrimitiveType, ComponentResource::class.java),
                Void.TYPE
            ).isSupported
        ) return
        // Only a refresh scrolls to the top and calls refreshComplete; a load-more result leaves
        // the scroll position where the user left it.
        if (isRefresh) {
            mBinding.rvContent.scrollToPosition(0)
            mBinding.ptrFrameLayout.refreshComplete()
        }
        // ListStateHelper applies the result to the adapter, replacing the list on refresh and
        // appending otherwise, along with its loading and empty states.
        ListStateHelper.bindListState(mAdapter, isRefresh, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each return path must close the session with fragmentOnCreateViewEnd, which is why the
        // patched branch calls it as well before returning.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        val result = PatchProxy.proxy(
            arrayOf<Any?>(inflater, container, savedInstanceState),
            this,
            changeQuickRedirect,
            false,
            3214,
            arrayOf(
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Bundle::class.java
            ),
            View::class.java
        )
        if (result.isSupported) {
            val view = result.result as View
            NBSFragmentSession.fragmentOnCreateViewEnd(this)
            return view
        }
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentBrowseBinding.inflate(inflater, container, false)
        val root = mBinding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return root
    }

    override fun onItemClick(item: DataItem?, type: Int?, position: Int?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(item, type, position),
                this,
                changeQuickRedirect,
                false,
                3223,
                arrayOf(
                    DataItem::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType
                ),
                Void.TYPE
            ).isSupported
        ) return
        // Only a click reported with position 100000 has an effect; the item and type are ignored,
        // and any other position does nothing.
        if (position == 100000) {
            showPrivacyRequestDialog()
        }
    }

    override fun onVisibleToUser(isVisibleToUser: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>((if (isVisibleToUser) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                3222,
                arrayOf(Boolean::class.javaPrimitiveType),
                Void.TYPE
            ).isSupported
        ) return
        super.onVisibleToUser(isVisibleToUser)
        if (isVisibleToUser) {
            // Data is requested every time the fragment becomes visible, not only the first time.
            mViewModel.getData(viewLifecycleOwner)
            // The 300 ms delay runs in the view's lifecycle scope, so it is cancelled if the view
            // is destroyed first. The flag is cleared before the dialog opens, which makes the
            // automatic dialog appear at most once per set flag.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(300)
                if (shouldAutoShowPrivacyPolicy()) {
                    removeShouldAutoShowPrivacyPolicy()
                    showPrivacyRequestDialog()
                }
            }
        }
    }

    public override fun onResume() {
        // Begin and end calls wrap the super call so the monitoring session times the whole
        // lifecycle step; onStart below follows the same pattern.
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    public override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting the flag matches the new view, whose back-to-top button starts at translationX
        // 0. Dropping the binding releases the destroyed view hierarchy.
        hasShownAnimation = false
        _binding = null
    }
}
