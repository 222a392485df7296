/*
 * Shows the full details of one captured web request, looked up by its id in WebNetProxyMonitor.
 * The companion start method puts the id into the Intent, and initContentLayout reads it back,
 * fetches the record, and fills the overview, header and body sections. Each of these methods
 * first asks PatchProxy, using the shared changeQuickRedirect field, whether to skip its own body.
 * The lifecycle and input overrides wrap their super calls with NBS instrumentation hooks.
 */
package com.ralsavex.module.webview.debugger.plugin.netproxy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.request2.RequestParams2
import com.ralsavex.module.webview.debugger.R
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.module.webview.debugger.base.WebDebuggerBaseActivity
import com.ralsavex.module.webview.debugger.widget.LabelValueView
import com.ralsavex.module.webview.netproxy.WebNetProxyMonitor
import i.d0.i.f0.c.debug.LogTimeFormat
import kotlin.jvm.functions.Function0

@NBSInstrumented
class WebProxyRequestDetailPage : WebDebuggerBaseActivity() {

    companion object {
        /**
         * Passed to every PatchProxy check in this class; when a check reports isSupported, the
         * method returns without running its own body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Placeholder shown for any value that is null, including every field when no record was
         * found.
         */
        private const val EMPTY_STRING = "None"
        /**
         * Intent extra key that start writes and initContentLayout reads, so both sides must use
         * this constant.
         */
        const val REQUEST_RECORD_UNIQUE_ID = "requestRecordUniqueId"

        fun start(context: Context, requestRecordUniqueId: Long) {
            // A patched call returns here, so no Intent is built and no activity is started.
            if (PatchProxy.proxy(arrayOf<Any?>(context, requestRecordUniqueId), this, changeQuickRedirect, false, 27110, arrayOf<Class<*>?>(Context::class.java, Long::class.javaPrimitiveType), Void.TYPE).isSupported) {
                return
            }
            val intent = Intent(context, WebProxyRequestDetailPage::class.java)
            intent.putExtra(REQUEST_RECORD_UNIQUE_ID, requestRecordUniqueId)
            context.startActivity(intent)
        }
    }

    /**
     * Stays null until initContentLayout runs, and stays null afterwards if the monitor returns no
     * record for the id.
     */
    private var requestRecord: RequestParams2? = null

    override fun getContentLayoutId(): Int {
        // initContentLayout looks up its views by id, so each of those ids must exist in this
        // layout.
        return R.layout.web_debugger_activity_request_detail
    }

    override fun initContentLayout() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 27106, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // Becomes -1 when the Intent has no extras; if extras exist but lack the key,
        // Bundle.getLong gives 0 instead.
        val requestRecordUniqueId = intent.extras?.getLong(REQUEST_RECORD_UNIQUE_ID) ?: -1L
        requestRecord = WebNetProxyMonitor.getRequestRecord(requestRecordUniqueId)
        findViewById<View>(R.id.page_close).setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            if (PatchProxy.proxy(arrayOf<Any?>(this, view), null, changeQuickRedirect, true, 27109, arrayOf<Class<*>?>(WebProxyRequestDetailPage::class.java, View::class.java), Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            // The click is reported to AutoTrackClick before the page closes.
            AutoTrackClick.autoTrackOnClick(view)
            finish()
            NBSActionInstrumentation.onClickEventExit()
        }

        findViewById<TextView>(R.id.url).text = requestRecord?.url ?: EMPTY_STRING

        val overviewContent = findViewById<LinearLayout>(R.id.overview_content)
        // Each label/value row is appended to the overview container in the order written here.
        overviewContent.addView(createLabelValue("Method", requestRecord?.method ?: EMPTY_STRING))
        overviewContent.addView(createLabelValue("StatusCode", requestRecord?.statusCode?.toString() ?: EMPTY_STRING))
        overviewContent.addView(createLabelValue("StatusMessage", requestRecord?.errorMessage ?: EMPTY_STRING))
        // When there is no record, 0 is passed to LogTimeFormat.format2.
        overviewContent.addView(createLabelValue("StartTime", LogTimeFormat.format2(requestRecord?.createTime ?: 0L)))
        // The end time is read from the record's timeout field.
        overviewContent.addView(createLabelValue("EndTime", LogTimeFormat.format2(requestRecord?.timeout ?: 0L)))
        requestRecord?.let { record ->
            if (record.timeout > 0) {
                /**
                 * For example, createTime 1000 and timeout 1250 give "250ms"; the row is left out
                 * when timeout is 0 or less.
                 */
                val costTime = "${record.timeout - record.createTime}ms"
                overviewContent.addView(createLabelValue("TotalCost", costTime))
            }
        }

        val requestHeadersContent = findViewById<LinearLayout>(R.id.request_headers_content)
        // Each header value is a collection joined with newlines, so Accept with [a, b] shows as
        // "a" and "b" on two lines; a null header map adds no rows.
        requestRecord?.requestHeaders?.forEach { (key, value) ->
            requestHeadersContent.addView(createLabelValue(key, value.joinToString("\n")))
        }
        findViewById<TextView>(R.id.request_body_value).text = requestRecord?.requestBody ?: EMPTY_STRING

        val responseHeadersContent = findViewById<LinearLayout>(R.id.response_headers_content)
        requestRecord?.responseHeaders?.forEach { (key, value) ->
            responseHeadersContent.addView(createLabelValue(key, value.joinToString("\n")))
        }
        findViewById<TextView>(R.id.response_body_value).text = requestRecord?.responseBody ?: EMPTY_STRING
    }

    /**
     * Every call in this class uses the defaults, so no row shows an arrow or has a click action.
     */
    private fun createLabelValue(
        label: String,
        value: String,
        showArrow: Boolean = false,
        onClick: (() -> Unit)? = null
    ): LabelValueView {
        val result = PatchProxy.proxy(arrayOf<Any?>(label, value, showArrow, onClick), this, changeQuickRedirect, false, 27107, arrayOf<Class<*>?>(String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Function0::class.java), LabelValueView::class.java)
        if (result.isSupported) {
            return result.result as LabelValueView
        }
        // Used only when no patch has handled the call.
        return LabelValueView.create(this, label, value, arrowVisible = showArrow, onClick = onClick)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // The gesture hook sees every touch before normal dispatch, and the result of super is
        // returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    public override fun onCreate(bundle: Bundle?) {
        // Each lifecycle override brackets its super call with begin/end instrumentation calls, so
        // timing covers only the base work.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        // Unlike the other overrides, stop has a single hook call, made before super.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
