/*
 * Shows the details of one native call made from a web page, and the JS calls that belong to it.
 * When the content layout is set up, the log is looked up from the two intent extras written by
 * startForResult. One card is built for the native call, then one numbered card for each JS log
 * that shares its request id. Each card is an inflated item layout whose value column is filled
 * with rows from createLabelValue, and it is added to the page only after it is filled.
 */
package com.ralsavex.module.webview.debugger.plugin.invokelog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt

import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.module.webview.container.helper.JSInvokeLogMonitor
import com.ralsavex.module.webview.debugger.base.WebDebuggerBaseActivity
import com.ralsavex.module.webview.debugger.widget.LabelValueView

import lib.web.module.debugger.core.R
import i.d0.i.f0.c.debug.LogTimeFormat

@NBSInstrumented
class WebInvokeLogDetailPage : WebDebuggerBaseActivity() {

    /**
     * Stays null when no log matches the extras, and then the page shows no cards.
     */
    private var invokeNativeLog: JSInvokeLogMonitor.NativeInvokeLog? = null

    @SuppressLint("SetTextI18n")
    override fun initContentLayout() {
        // If the extras bundle is missing, both arguments are null. If only the id key is absent,
        // Bundle.getLong returns 0.
        invokeNativeLog = JSInvokeLogMonitor.findNativeLog(
                intent.extras?.getString(WEB_CONTAINER_LAYOUT_ID),
                intent.extras?.getLong(INVOKE_NATIVE_LOG_ID))

        // Set before the null check below, so the page can still be closed when no log is found.
        findViewById<View>(R.id.page_close).setOnClickListener { finish() }

        // Copied into a local so the rest of the method has a non-null value, because the property
        // is a mutable var.
        val nativeLog = invokeNativeLog ?: return

        val contentLayout = findViewById<LinearLayout>(R.id.page_content)
        var childLayout = createInvokeItemView(contentLayout)
        childLayout.findViewById<TextView>(R.id.label).text = "Invoke Native"
        var valueContainer = childLayout.findViewById<LinearLayout>(R.id.value)
        valueContainer.addView(createLabelValue("method", nativeLog.method ?: EMPTY_STRING))
        valueContainer.addView(createLabelValue("callback", nativeLog.responseData ?: EMPTY_STRING))
        valueContainer.addView(createLabelValue("protocolVer", nativeLog.protocolVersion ?: EMPTY_STRING))
        valueContainer.addView(createLabelValue("className", nativeLog.errorMessage ?: EMPTY_STRING))
        valueContainer.addView(createLabelValue("timestamp", LogTimeFormat.formatter.format(nativeLog.startMillis)))
        // Added only for a non-empty value, and drawn in red instead of the default dark grey.
        if (!nativeLog.callbackId.isNullOrEmpty()) {
            valueContainer.addView(createLabelValue("error", nativeLog.callbackId ?: EMPTY_STRING, Color.rgb(200, 0, 0)))
        }
        valueContainer.addView(createLabelValue("param", nativeLog.params ?: EMPTY_STRING))
        contentLayout.addView(childLayout)

        // A null result skips the loop and leaves only the native card. Indexes are shown 1-based,
        // so index 0 becomes "#1 Invoke JS".
        val jsLogs = JSInvokeLogMonitor.getJsLogs(nativeLog.requestId)
        jsLogs?.forEachIndexed { index, jsInvokeLog ->
            val num = index + 1
            childLayout = createInvokeItemView(contentLayout)
            childLayout.findViewById<TextView>(R.id.label).text = "#${num} Invoke JS"
            valueContainer = childLayout.findViewById(R.id.value)
            valueContainer.addView(createLabelValue("method", jsInvokeLog.method ?: EMPTY_STRING))
            valueContainer.addView(createLabelValue("state", jsInvokeLog.state ?: EMPTY_STRING))
            valueContainer.addView(createLabelValue("timestamp", LogTimeFormat.formatter.format(jsInvokeLog.timeMillis)))
            valueContainer.addView(createLabelValue("param", jsInvokeLog.params ?: EMPTY_STRING))
            contentLayout.addView(childLayout)
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.web_debugger_activity_invoke_log_detail
    }

    /**
     * Inflated against the parent for its layout params but not attached, so the caller can fill
     * it and then add it with addView.
     */
    private fun createInvokeItemView(parentLayout: ViewGroup): ViewGroup {
        return LayoutInflater.from(this).inflate(R.layout.web_debugger_view_invoke_log_item,
                parentLayout, false) as ViewGroup
    }

    private fun createLabelValue(label: String, value: String,
                                 @ColorInt valueColor: Int = Color.rgb(0x33, 0x33, 0x33),
                                 onClick: (() -> Unit)? = null): LabelValueView {
        // 8 dp converted to pixels and truncated: density 2.75 gives 22 px. Applied above and
        // below both the label and the value.
        val verticalPadding = (8 * resources.displayMetrics.density).toInt()
        return LabelValueView.create(this, label, value, valueColor, onClick = onClick).apply {
            setLabelPadding(0, verticalPadding, 0, verticalPadding)
            setLabelTypeface(Typeface.DEFAULT_BOLD)
            setValuePadding(0, verticalPadding, 0, verticalPadding)
        }
    }

    companion object {
        const val WEB_CONTAINER_LAYOUT_ID = "webContainerLayoutId"
        const val INVOKE_NATIVE_LOG_ID = "invokeNativeLogId"
        /**
         * Shown in place of any null field.
         */
        private const val EMPTY_STRING = "无"

        /**
         * 打开某个容器中一次原生调用的日志详情
         */
        fun startForResult(context: Context, webContainerLayoutId: String?, invokeNativeLogId: Long) {
            context.startActivity(
                Intent(context, WebInvokeLogDetailPage::class.java)
                    .putExtra(WEB_CONTAINER_LAYOUT_ID, webContainerLayoutId)
                    .putExtra(INVOKE_NATIVE_LOG_ID, invokeNativeLogId)
            )
        }
    }
}
