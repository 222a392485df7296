/*
 * Hosts a goods page whose variant comes from the pageType route parameter. onCreate makes the
 * status bar transparent with dark icons and sets the lazily inflated binding as content. initView
 * then places a PeersGoodsFragment for that type and sets up a draggable promotional image, and
 * initListener reports clicks on that image. onResume reports an exposure of the same image each
 * time the activity returns to the foreground, so it relies on initView having already set the
 * image's show flag and data. Each non-trivial method first asks the hot-patch proxy whether a
 * patch replaces it and returns early if so; lifecycle overrides wrap their super calls in
 * begin/end instrumentation markers.
 */
package com.ralsavex.zennolio.business.commodity.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import app.base.util.ServiceRegistry
import app.base.util.StatusBarImpl
import app.promotional.data.PromotionalLiveData
import app.promotional.track.PromotionalTracker
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.activity.HeroBaseActivity
import com.ralsavex.zennolio.business.base.config.CommodityPageType
import com.ralsavex.zennolio.business.commodity.fragment.PeersGoodsFragment
import com.ralsavex.zennolio.common.view.DragGestureDetector
import com.ralsavex.zennolio.databinding.ActivityCommodityBinding
import com.ralsavex.zzrouter.annotation.RouteParam

@NBSInstrumented
@RouteParam
class CommodityActivity : HeroBaseActivity() {

    // 商品页类型
    @RouteParam(name = "Local_PageType")
    private val pageType: CommodityPageType = CommodityPageType.RECOMMEND

    /**
     * Inflated once on first access, so setContentView and every later binding read share the same
     * view tree.
     */
    private val bindingDelegate: Lazy<ActivityCommodityBinding> = lazy { ActivityCommodityBinding.inflate(layoutInflater) }

    private val binding: ActivityCommodityBinding
        get() {
            // A registered patch for this getter can supply a different binding; otherwise the
            // single lazy instance is returned.
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4191,
                arrayOf<Class<*>>(), ActivityCommodityBinding::class.java)
            if (result.isSupported) {
                return result.result as ActivityCommodityBinding
            }
            return bindingDelegate.value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        // If a patch takes over onCreate, the end marker is still emitted before returning so the
        // begin/end instrumentation pair stays balanced; super.onCreate is then left to the patch.
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 4192,
                arrayOf<Class<*>>(Bundle::class.java), Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns()
            return
        }
        super.onCreate(savedInstanceState)

        // 设置状态栏透明
        (ServiceRegistry.statusBar as StatusBarImpl).apply {
            setTransparentStatusBar(window)
            applyDarkMode(window, true)
        }

        // Content must be set before initView, because the fragment transaction targets a
        // container inside this layout.
        setContentView(binding.root)
        initView()
        initListener()
        initData()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4193,
                arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns()
            return
        }
        super.onResume()

        // 曝光
        trackPromotionalFloatingAreaExposure()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    private fun initView() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4194,
                arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.layout_content_fragment, PeersGoodsFragment.newInstance(pageType))
            .commit()

        // The image is marked shown before data is assigned; for page types other than RECOMMEND
        // and LIVE it stays shown, but no data is set here.
        binding.promotionalActivityImg.setShow(true)
        when (pageType) {
            // 推荐
            CommodityPageType.RECOMMEND -> binding.promotionalActivityImg.setData(this, PromotionalLiveData.commodityDistinct)
            CommodityPageType.LIVE -> binding.promotionalActivityImg.setData(this, PromotionalLiveData.commodityAttendDistinct)
            else -> {}
        }
        // Makes the promotional image draggable while keeping it 8 dp, converted to pixels, away
        // from the screen edges.
        DragGestureDetector(binding.promotionalActivityImg)
            .setEdges(ServiceRegistry.dpConverter.dpToPx(8f))
            .attach()
    }

    private fun initData() {}

    private fun initListener() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4195,
                arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // 点击推广信息 +埋点
        binding.promotionalActivityImg.setTrackSingleClickRunnable {
            trackPromotionalFloatingClick()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    // 曝光
    private fun trackPromotionalFloatingAreaExposure() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4197,
                arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // Reads the current show flag and data at call time, so the tracker gets whatever state
        // initView left. Because this runs on every resume, coming back to this page reports a new
        // exposure.
        PromotionalTracker.reportExposure(
            binding.promotionalActivityImg.isShow(),
            binding.promotionalActivityImg.getData(),
            pageType
        )
    }

    // 点击
    private fun trackPromotionalFloatingClick() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4196,
                arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // Unlike the exposure report, a click report carries no show flag, only the image's data
        // and the page type.
        PromotionalTracker.reportBanner(
            binding.promotionalActivityImg.getData(),
            pageType
        )
    }

    companion object {

        /**
         * Static patch hook read by each PatchProxy check in this class; while it is null no patch
         * applies and every method runs its own body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
