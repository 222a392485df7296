/*
 * Builds the summary page of a web debugger: it inflates a layout and fills it with the host
 * container's starting and current URL, cookies, user agent and parsed query parameters. It also
 * lists the host's other plugins as hit or miss rows that switch to that plugin on tap. Developer
 * info for the URL is fetched asynchronously with Retrofit, and DevelopersCallback writes it into
 * a text view. Two switches flip the static Eruda and UI-diff injector flags and re-inject into
 * the container. When the container has no attached host, only the developer request runs.
 */
package com.ralsavex.module.webview.debugger.plugin

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.Switch
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.widget.LinearLayoutCompat

import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.module.webview.debugger.databean.DevelopersInfoBean
import com.ralsavex.module.webview.debugger.widget.LabelValueView

import lib.hybrid.webview.debug.core.R
import debugger.api.UrlMessageApi
import debugger.plugin.DebuggerPlugin
import debugger.plugin.SummaryPlugin
import i.d0.i.f0.c.debug.ErudaInjector
import i.d0.i.f0.c.debug.UidDiffInjector

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@NBSInstrumented
class WebSummaryDebuggerFragment(plugin: SummaryPlugin) : IWebDebuggerFragment(plugin) {

    /**
     * Builds one plugin row with its value text set not selectable. requireContext throws if the
     * fragment is detached, so this is only called while onCreateView runs.
     */
    private fun createLabelValue(
            label: String,
            value: String,
            @ColorInt valueColor: Int,
            onClick:(() -> Unit)?=null
    ): LabelValueView {
        val context = requireContext()
        return LabelValueView.create(context, label, value, valueColor, onClick=onClick).apply {
            setValueTextIsSelectable(false)
        }
    }

    /**
     * Null and empty both map to the placeholder message, so no developer field is shown blank.
     */
    private fun getValueOrDefault(value:String?):String{
        return if(value==null||value.isEmpty()) "暂无信息" else value!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.web_debugger_fragment_overview, container, false)
        val webContainer = plugin.container
        val url = webContainer.url
        //team info
        val devInfoView = view.findViewById<TextView>(R.id.web_url_developers_value)
        // This is sent before the attachedHost check, so the request goes out even when the other
        // fields stay unfilled.
        requestDevelopers(devInfoView, url)

        if (webContainer.attachedHost) {
            view.findViewById<TextView>(R.id.web_origin_url_value).text = webContainer.initialUrlForDebug
            view.findViewById<TextView>(R.id.web_current_url_value).text = webContainer.url
            view.findViewById<TextView>(R.id.web_cookie_value).apply {
                val cookie = CookieManager.getInstance().getCookie(webContainer.url)
                // Splits the cookie header one pair per line, e.g. "a=1; b=2" becomes "a=1;\nb=2".
                // A null cookie leaves the text null.
                text = cookie?.replace("; ", ";\n")
            }
            view.findViewById<TextView>(R.id.web_user_agent_value).text = webContainer.webView?.settings?.userAgentString
            val uri = Uri.parse(webContainer.url)
            val queryParameterNames = uri.queryParameterNames
            val query = StringBuilder()
            // Each name is visited once, and getQueryParameter returns only its first decoded
            // value, so "?x=1&x=2&y=3" shows "x=1\ny=3".
            queryParameterNames.forEach {
                if (query.isNotEmpty()) {
                    query.append("\n")
                }
                query.append(it)
                query.append("=")
                query.append(uri.getQueryParameter(it))
            }
            view.findViewById<TextView>(R.id.web_url_query_value).text = query.toString()

            view.findViewById<LinearLayoutCompat>(R.id.web_extends_container).apply {
                // Leaves this summary plugin out so it does not list itself.
                plugin.host.getPlugins().filter {
                    it != plugin
                }.forEach {
                    val color: Int
                    val value: String
                    // isAvailable decides the row: green with the hit label, or gray with the miss
                    // label.
                    if (it.isAvailable()) {
                        color = Color.GREEN
                        value = "命中"
                    } else {
                        color = Color.GRAY
                        value = "未命中"
                    }
                    addView(createLabelValue(
                            it.getTitle(), value, color, SwitchPluginAction(it)
                    ))
                }
            }

            view.findViewById<Switch>(R.id.eruda_enable_switch).apply {
                isChecked = ErudaInjector.erudaEnabled
                // Sets the global flag and injects at once, so the current page is affected
                // without waiting for a reload.
                setOnCheckedChangeListener({ _, it ->
                    ErudaInjector.erudaEnabled = it; ErudaInjector.inject(plugin.container)
                })
            }

            view.findViewById<Switch>(R.id.ui_check_tool_enable_switch).apply {
                isChecked = UidDiffInjector.uidiffEnabled
                setOnCheckedChangeListener({ _, it ->
                    UidDiffInjector.uidiffEnabled = it; UidDiffInjector.inject(plugin.container)
                })
            }

            // Reloads the page, then finishes the hosting activity, closing the debugger screen.
            view.findViewById<TextView>(R.id.refresh_option_label).setOnClickListener({
                val webView = plugin.container.webView
                webView?.reload()
                activity?.finish()
            })
        }
        return view
    }

    /**
     * Creates a fresh Retrofit instance per call. Gson turns the response into DevelopersInfoBean,
     * and enqueue returns immediately, delivering the result to the callback later.
     */
    private fun requestDevelopers(textView: TextView, url: String) {
        val retrofit = Retrofit.Builder().apply {
            baseUrl("http://devinfo.example/")
            addConverterFactory(GsonConverterFactory.create())
        }.build()
        val callback = DevelopersCallback(textView, this)
        val call: Call<DevelopersInfoBean> =
            retrofit.create(UrlMessageApi::class.java).getUrlMessage(url)
        call.enqueue(callback)
    }

    /**
     * Keeps the fragment only to reach getValueOrDefault.
     */
    class DevelopersCallback(private val textView: TextView, private val fragment: WebSummaryDebuggerFragment) : Callback<DevelopersInfoBean> {
        override fun onFailure(call: Call<DevelopersInfoBean>, t: Throwable) {
            // The reply can arrive after the view is gone, so a detached view is left untouched.
            if (!textView.isAttachedToWindow) {
                return
            }
            textView.text = "网络异常，请保持在内网环境中"
        }

        override fun onResponse(call: Call<DevelopersInfoBean>, response: Response<DevelopersInfoBean>) {
            if (!textView.isAttachedToWindow) {
                return
            }
            val body = response.body()
            // A missing body, such as from an error status, makes this null != 0 true, so it shows
            // the service error rather than throwing.
            if (body?.respCode != 0) {
                textView.text = "服务异常"
                return
            }
            // hasResult is compared as the string "1". Any other value, or null, shows the
            // not-found message.
            if (body?.respData?.hasResult == "1") {
                val qa = fragment.getValueOrDefault(body?.respData?.qa)
                val rd = fragment.getValueOrDefault(body?.respData?.rd)
                val bussinessLine = fragment.getValueOrDefault(body?.respData?.bussinessLine)
                textView.text = "qa:${qa}\nrd:${rd}\nbussinessLine:${bussinessLine}"
            } else {
                textView.text = "未查询到相关信息"
            }
        }

    }



    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }


    /**
     * Serves as the row click handler. It is inner so it can reach the fragment's plugin host and
     * ask it to switch to p.
     */
    private inner class SwitchPluginAction(private val p: DebuggerPlugin) : () -> Unit {

        override fun invoke() {
            switchToSelected()
        }

        fun switchToSelected(){
            plugin.host.switchToPlugin(p)
        }
    }
}
