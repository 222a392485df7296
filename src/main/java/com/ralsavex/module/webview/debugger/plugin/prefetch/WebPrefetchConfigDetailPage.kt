/*
 * Shows the current prefetch config as JSON on its own page. The companion start method launches
 * it from any Context. The text is filled once during layout setup, so a config reload is not
 * shown until the page is opened again.
 */
package com.ralsavex.module.webview.debugger.plugin.prefetch

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import com.google.gson.Gson
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.module.webview.debugger.base.WebDebuggerBaseActivity
import com.ralsavex.module.webview.prefetch.WebPrefetch

import app.ui.ids.LayoutIds
import app.ui.ids.ViewIds

class WebPrefetchConfigDetailPage : WebDebuggerBaseActivity() {
    override fun getContentLayoutId() = LayoutIds.web_debugger_activity_prefetch_config_detail

    override fun initContentLayout() {
        findViewById<View>(ViewIds.page_close).setOnClickListener { closeBtn ->
            AutoTrackClick.autoTrackOnClick(closeBtn)
            finish()
        }

        val configDetail = findViewById<TextView>(ViewIds.config_detail)
        val gson = Gson()
        // Gson's default output is compact, so the whole config appears as one unindented JSON
        // string.
        configDetail.text = gson.toJson(WebPrefetch.config)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, WebPrefetchConfigDetailPage::class.java))
        }
    }
}
