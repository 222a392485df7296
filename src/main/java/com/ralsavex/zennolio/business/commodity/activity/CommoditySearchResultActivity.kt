package com.ralsavex.zennolio.business.commodity.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import app.base.util.ServiceRegistry
import app.base.util.StatusBarImpl
import app.search.result.SearchResultReturner
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.base.activity.HeroBaseActivity
import com.ralsavex.zennolio.business.base.config.CommodityPageType
import com.ralsavex.zennolio.business.commodity.fragment.CommoditySearchResultFragment
import com.ralsavex.zennolio.databinding.ActivityCommoditySearchResultBinding
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.annotation.RouteParam

@Route(action = "jump", pageType = "goodsSearchResult", tradeLine = "core")
@RouteParam
@NBSInstrumented
class CommoditySearchResultActivity : HeroBaseActivity() {

    // 搜索商品入Tab
    @RouteParam(name = "searchPageType")
    private val mPageType: CommodityPageType = CommodityPageType.RECOMMEND

    // 搜索关键词
    @RouteParam(name = "searchKeyword")
    private val mKeyword: String = ""

    /**
     * The binding is inflated lazily on first access, which is setContentView in onCreate, after
     * the window is ready.
     */
    private val mBindingDelegate: Lazy<ActivityCommoditySearchResultBinding> = lazy { ActivityCommoditySearchResultBinding.inflate(layoutInflater) }

    /**
     * The fragment is built once, from the route's page type, and reused on every later access.
     */
    private val mFragmentDelegate: Lazy<CommoditySearchResultFragment> = lazy { CommoditySearchResultFragment.newInstance(mPageType) }

    private val mBinding: ActivityCommoditySearchResultBinding
        get() {
            // When a patch is active the patched binding is returned instead, and the lazy one is
            // never created.
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4203,
                arrayOf<Class<*>>(), ActivityCommoditySearchResultBinding::class.java)
            if (result.isSupported) {
                return result.result as ActivityCommoditySearchResultBinding
            }
            return mBindingDelegate.value
        }

    private val mFragment: CommoditySearchResultFragment
        get() {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4204,
                arrayOf<Class<*>>(), CommoditySearchResultFragment::class.java)
            if (result.isSupported) {
                return result.result as CommoditySearchResultFragment
            }
            return mFragmentDelegate.value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        // A patched onCreate replaces the whole body; the end-of-create instrumentation call still
        // runs so begin/end stay paired.
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 4205,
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

        // Content must be set before initView, which looks up layoutContent's id to hold the
        // fragment.
        setContentView(mBinding.root)

        initView()
        initListener()
        initData()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    private fun initView() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4206,
                arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // commitAllowingStateLoss lets the transaction go through even after state is saved; if
        // the activity is then restored, the transaction may be lost.
        supportFragmentManager
            .beginTransaction()
            .replace(mBinding.layoutContent.id, mFragment)
            .commitAllowingStateLoss()
    }

    private fun initData() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4208,
                arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // The keyword box only shows the routed keyword; it is not edited here, since a tap leaves
        // the page.
        mBinding.svKeyword.text = mKeyword
    }

    private fun initListener() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4207,
                arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        mBinding.svKeyword.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            // The patch target for this lambda is static, so the activity and view are passed as
            // explicit arguments with a null receiver.
            if (PatchProxy.proxy(arrayOf<Any?>(this, view), null, changeQuickRedirect, true, 4210,
                    arrayOf<Class<*>>(CommoditySearchResultActivity::class.java, View::class.java), Void.TYPE).isSupported) {
                // The exit call keeps the enter/exit click instrumentation paired when a patch
                // takes over.
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            AutoTrackClick.INSTANCE.autoTrackOnClick(view)
            onSearchClick()
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    private fun onSearchClick() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4209,
                arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // The current keyword is handed back to the search screen and this page closes, rather
        // than a new search starting here.
        SearchResultReturner.finishWithKeyword(this, mKeyword)
    }

    companion object {

        /**
         * Null means no patch is loaded; every PatchProxy.proxy check here falls through to the
         * normal body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
