/*
 * Activity that shows the details of one native invoke log and the JS invoke logs linked to it.
 * turnTo starts it with a container id and a log id as extras. initContentLayout reads those
 * extras back and looks up the native log through JSInvokeLogMonitor. It then builds one item
 * block for the native call, followed by one numbered block for each JS log found under the native
 * log's requestId. Each block is inflated from the item layout and filled with bold-labelled
 * LabelValueView rows, and null fields show EMPTY_STRING. If no log is found, only the close
 * button is wired.
 */
package com.ralsavex.module.rn.debugger.plugin.invokelog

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
import app.res.color2.LayoutRes2
import app.res.color2.ViewIds
import i.d0.i.f0.c.debug.LogTimeFormat
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.module.rn.debugger.base.RNDebuggerBaseActivity
import com.ralsavex.module.rn.debugger.widget.LabelValueView
import com.ralsavex.module.webview.container.helper.JSInvokeLogMonitor

/**
 * 接口调用日志详情页面
 */
@NBSInstrumented
class WebInvokeLogDetailPage : RNDebuggerBaseActivity() {

    companion object {
        /**
         * Placeholder shown in place of any null field value.
         */
        private const val EMPTY_STRING = "无"

        /**
         * web视图容器id key
         */
        const val WEB_CONTAINER_LAYOUT_ID = "webContainerLayoutId"

        /**
         * 操作id key
         */
        const val INVOKE_NATIVE_LOG_ID = "invokeNativeLogId"

        /**
         * 打开某个容器中一次原生调用的日志详情
         */
        fun turnTo(context: Context, webContainerLayoutId: String?, invokeNativeLogId: Long) {
            // The extra keys used here must match the ones read back in initContentLayout.
            context.startActivity(
                Intent(context, WebInvokeLogDetailPage::class.java)
                    .putExtra(WEB_CONTAINER_LAYOUT_ID, webContainerLayoutId)
                    .putExtra(INVOKE_NATIVE_LOG_ID, invokeNativeLogId)
            )
        }
    }

    /**
     * Set in initContentLayout, and stays null when the lookup finds no matching log.
     */
    private var invokeNativeLog: JSInvokeLogMonitor.NativeInvokeLog? = null

    private fun createInvokeItemView(parentLayout: ViewGroup?): ViewGroup {
        // The parent is passed with attachToRoot false so that its layout params apply, while
        // callers add the view themselves with addView.
        return LayoutInflater.from(this).inflate(
            LayoutRes2.rn_debugger_view_invoke_log_item,
            parentLayout,
            false
        ) as ViewGroup
    }

    private fun createLabelValue(
        label: String,
        value: String,
        @ColorInt valueColor: Int = Color.rgb(0x33, 0x33, 0x33),
        onClick: (() -> Unit)? = null
    ): LabelValueView {
        // Converts 8dp to pixels and truncates the result; for example, a density of 2.75 gives 8
        // × 2.75 = 22 px above and below both the label and the value.
        val verticalPadding: Int = (8 * resources.displayMetrics.density).toInt()
        return LabelValueView.create(
            context = this,
            label = label,
            value = value,
            valueColor = valueColor,
            onClick = onClick
        ).apply {
            setLabelPadding(0, verticalPadding, 0, verticalPadding)
            setLabelTypeface(Typeface.DEFAULT_BOLD)
            setValuePadding(0, verticalPadding, 0, verticalPadding)
        }
    }

    override fun getContentLayoutId(): Int {
        return LayoutRes2.rn_debugger_activity_invoke_log_detail
    }

    @SuppressLint("SetTextI18n")
    override fun initContentLayout() {
        val webContainerLayoutId = intent.extras?.getString(WEB_CONTAINER_LAYOUT_ID)
        // Bundle.getLong returns 0 when the key is absent, so this is null only when the intent
        // has no extras at all.
        val invokeNativeId = intent.extras?.getLong(INVOKE_NATIVE_LOG_ID)
        invokeNativeLog = JSInvokeLogMonitor.findNativeLog(webContainerLayoutId, invokeNativeId)

        // The close button is wired before the early return, so the page can still be closed when
        // no log is found.
        findViewById<View>(ViewIds.page_close).setOnClickListener {
            finish()
        }
        // This local non-null copy shadows the field for the rest of the method.
        val invokeNativeLog = invokeNativeLog ?: return
        val contentLayout: LinearLayout = findViewById(ViewIds.page_content)

        // 接口 Native 调用
        val invokeNativeItemLayout = createInvokeItemView(contentLayout)
        invokeNativeItemLayout.findViewById<TextView>(ViewIds.label).text = "Invoke Native"
        invokeNativeItemLayout.findViewById<LinearLayout>(ViewIds.value).apply {
            addView(createLabelValue("method", invokeNativeLog.method ?: EMPTY_STRING))
            addView(createLabelValue("callback", invokeNativeLog.responseData ?: EMPTY_STRING))
            addView(createLabelValue("protocolVer", invokeNativeLog.protocolVersion ?: EMPTY_STRING))
            addView(createLabelValue("className", invokeNativeLog.errorMessage ?: EMPTY_STRING))
            addView(createLabelValue("timestamp", LogTimeFormat.format(invokeNativeLog.startMillis)))
            // The error row is added only when callbackId is non-null and non-empty; otherwise it
            // is left out entirely.
            if (invokeNativeLog.callbackId?.isNotEmpty() == true) {
                addView(createLabelValue("error", invokeNativeLog.callbackId ?: EMPTY_STRING, Color.rgb(200, 0, 0)))
            }
            addView(createLabelValue("param", invokeNativeLog.params ?: EMPTY_STRING))
        }
        contentLayout.addView(invokeNativeItemLayout)

        // 接口 JS 调用
        JSInvokeLogMonitor.getJsLogs(invokeNativeLog.requestId)?.forEachIndexed { index, jsInvokeLog ->
            val invokeJsItemLayout = createInvokeItemView(contentLayout)
            // The index is zero-based, so the first JS log is labelled "#1 Invoke JS".
            invokeJsItemLayout.findViewById<TextView>(ViewIds.label).text = "#${index + 1} Invoke JS"
            invokeJsItemLayout.findViewById<LinearLayout>(ViewIds.value).apply {
                addView(createLabelValue("method", jsInvokeLog.method ?: EMPTY_STRING))
                addView(createLabelValue("state", jsInvokeLog.state ?: EMPTY_STRING))
                addView(createLabelValue("timestamp", LogTimeFormat.format(jsInvokeLog.timeMillis)))
                addView(createLabelValue("param", jsInvokeLog.params ?: EMPTY_STRING))
            }
            contentLayout.addView(invokeJsItemLayout)
        }
    }
}
