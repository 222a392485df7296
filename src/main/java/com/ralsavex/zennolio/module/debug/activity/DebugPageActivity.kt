/*
 * Shows a debug screen with a fixed text block and four buttons: publish, a deliberate crash, an
 * update check and a customer-service chat request. Every lifecycle and input override calls the
 * performance instrumentation around its super call. Begin hooks run before super and end hooks
 * run after it, so each measured span covers the base class work. The view binding is inflated
 * lazily, so the layout set in onCreate and the listeners all share one instance.
 */
package com.ralsavex.zennolio.module.debug.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import app.update.download.UpdateManager
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.ralsavex.zennolio.base.activity.HeroBaseActivity
import com.ralsavex.zennolio.business.publish.PublishActivity
import com.ralsavex.zennolio.databinding.ActivityDebugBinding
import com.ralsavex.zzrouter.annotation.RouteParam
import app.pay.wechat.WeChatApiHolder

@RouteParam
@NBSInstrumented
class DebugPageActivity : HeroBaseActivity() {
    
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        // This begin call is paired with activityCreateEndIns at the end of onCreate, so the span
        // also covers the listener setup.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // The first access to mBinding inflates the layout here.
        setContentView(mBinding.root)
        // No trimIndent is applied, so the displayed text keeps the leading newline and the source
        // indentation.
        mBinding.tvInfo.text = """
                是否64位：true
                是否生产环境：true
                versionName：4.20.0
                versionCode：4020000
                自定义http环境：
                自定义im环境：
                构建TAG：TAG_android-ZennoLio-release-5110-156-4.20.0-20260423114444-main
                构建时间：2026-04-23 12:51:17
            """
        mBinding.btnPublish.setOnClickListener {
            PublishActivity.requestPublish(this)
        }
        mBinding.btnException.setOnClickListener {
            // Deliberately throws ArithmeticException to test crash reporting
            213 / 0
        }
        mBinding.btnUpdate.setOnClickListener {
            checkUpdate()
        }
        mBinding.btnOpenWechatKf.setOnClickListener {
            openWechatKf()
        }
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * The gesture is recorded before normal dispatch, and super's return value is passed through
     * unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The key code is recorded before the normal key handling, whose result is returned as is.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * onStop has only a begin-style hook before super and no matching end call.
     */
    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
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

    /**
     * The binding is lazy because layoutInflater is not usable when the activity is constructed,
     * only once onCreate runs.
     */
    private val mBinding by lazy {
        ActivityDebugBinding.inflate(layoutInflater)
    }

    private fun checkUpdate() {
        // The update check runs with this activity as its context.
        UpdateManager.checkUpdate(this, true, false)
    }

    /**
     * The request is built and sent through the shared API holder, and the result of sendReq is
     * ignored.
     */
    private fun openWechatKf() {
        val wxApi = WeChatApiHolder.getWxApi()
        val req = WXOpenCustomerServiceChat.Req().apply {
            corpId = "wx123456789"
            url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
        }
        wxApi.sendReq(req)
    }
}
