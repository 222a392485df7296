/*
 * Reports page lifecycle to JS through one saved callback request. setPageCallback stores that
 * request, and onResume, onPause, onStop and onVisibleChanged each complete it with a pageState
 * code: 1 show, 2 hide, 3 finish, 5 or 6 visibility. setPageResult stores a string. When the host
 * activity finishes, that string is broadcast over LocalBroadcastManager. Each instance registers
 * its receiver on resume, and a receiver that gets the broadcast reports it as onPageResult with
 * state 4. The finishing page unregisters its own receiver before sending, so it never receives
 * its own result.
 */
package com.ralsavex.module.webview.common.ability.app.callback

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralsavex.module.kraken.container.AbilityGroupForKraken
import com.ralsavex.module.rn.bridge.AbilityGroupForRN
import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForJs
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import webcontainer.ability.AbilityLifecycle
import webcontainer.ability.VisibilityListener
import jsbridge.ability.AbsAbility
import jsbridge.ability.JsCallbackResponder

@AbilityGroupForWeb
@AbilityGroupForRN
@AbilityGroupForKraken
class PageCallbackAbility : AbsAbility(), AbilityLifecycle, VisibilityListener {

    /**
     * Nothing is reported until setPageCallback has run, because every state notification goes
     * through this one request.
     */
    private var mPageCallbackReq: JsCallbackResponder<InvokeParam>? = null
    /**
     * Null until setPageResult runs; it is sent as the broadcast extra when the page finishes.
     */
    private var mPageResult: String? = null
    private var isShown = false

    @AbilityMethodForJs(param = InvokeParam::class)
    fun setPageCallback(req: JsCallbackResponder<InvokeParam>) {
        // A request without a callback is ignored and left uncompleted.
        req.data.callback ?: return
        this.mPageCallbackReq = req
        req.complete()
    }

    @AbilityMethodForJs(param = PageResultParam::class)
    fun setPageResult(req: JsCallbackResponder<PageResultParam>) {
        mPageResult = req.data.result
        req.complete()
    }

    override fun onCreate() {}

    override fun onStart() {
    }

    override fun onResume() {
        // Unregistering first means repeated resumes leave only one registration; unregistering a
        // receiver that is not registered does nothing.
        LocalBroadcastManager.getInstance(WebContainer.application)
            .unregisterReceiver(pageStateBroadcastReceiver)
        LocalBroadcastManager.getInstance(WebContainer.application)
            .registerReceiver(pageStateBroadcastReceiver, IntentFilter(SET_PAGE_RESULT_ACTION))
        mPageCallbackReq?.completeSuccessArgs("0", "onPageShow", "pageState", "1")
    }

    override fun onPause() {
        mPageCallbackReq?.completeSuccessArgs("0", "onPageHide", "pageState", "2")
    }

    override fun onStop() {
        // 判断页面是出栈操作还是回退操作
        val activity = hostActivity ?: return
        // Only a finishing activity reports state 3 and sends its result; a plain stop, such as
        // when another page covers this one, sends nothing.
        if (activity.isFinishing) {
            mPageCallbackReq?.completeSuccessArgs("0", "onPageFinish", "pageState", "3")
            // Removing the receiver before sending keeps this page from getting its own result
            // broadcast.
            LocalBroadcastManager.getInstance(WebContainer.application)
                .unregisterReceiver(pageStateBroadcastReceiver)
            LocalBroadcastManager.getInstance(WebContainer.application)
                .sendBroadcast(Intent(SET_PAGE_RESULT_ACTION).apply {
                    putExtra(SET_PAGE_RESULT_KEY_RESULT, mPageResult)
                })
        }
    }

    override fun onDestroy() {
        // This covers the case where the page is destroyed without a finishing onStop.
        LocalBroadcastManager.getInstance(WebContainer.application)
            .unregisterReceiver(pageStateBroadcastReceiver)
    }

    /**
     * One receiver per instance, so each unregister call matches the register call made in
     * onResume.
     */
    private val pageStateBroadcastReceiver = PageStateBroadcastReceiver()

    inner class PageStateBroadcastReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            val result: String? = intent?.getStringExtra(SET_PAGE_RESULT_KEY_RESULT)
            // A missing or empty result sends only state 4. For example, mPageResult "ok" adds the
            // pair "result", "ok".
            if (result.isNullOrEmpty()) {
                mPageCallbackReq?.completeSuccessArgs("0", "onPageResult", "pageState", "4")
            } else {
                mPageCallbackReq?.completeSuccessArgs(
                    "0", "onPageResult", "pageState", "4",
                    "result", result
                )
            }
        }
    }

    companion object {
        const val SET_PAGE_RESULT_ACTION =
            "com.ralsavex.module.webview.common.ability.pagecallback.pagestate"
        const val SET_PAGE_RESULT_KEY_RESULT = "result"
    }

    data class PageResultParam(
        @AbilityRequiredFiled val result: String
    ) : InvokeParam()

    /**
     * true gives state 5 and false gives 6. Both use the name onPageHideV2 and call complete
     * rather than completeSuccessArgs.
     */
    override fun onVisibleChanged(visible: Boolean) {
        if (visible) {
            mPageCallbackReq?.complete(0, "onPageHideV2", "pageState", "5")
        } else {
            mPageCallbackReq?.complete(0, "onPageHideV2", "pageState", "6")
        }
    }
}
