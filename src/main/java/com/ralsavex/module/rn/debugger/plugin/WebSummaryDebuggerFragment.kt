/*
 * Builds the overview page for the plugin's container when the view is created. It shows
 * performance metrics looked up by the container's unique id, the bridge's bundleMd5 and bundle
 * config, and the string entries of the "nativeProps" extras bundle. It also lists the host's
 * other plugins as clickable rows. Every view is inflated or created inside onCreateView and held
 * through viewBinding. requestDevelopers starts an asynchronous lookup whose reply
 * DevelopersCallback writes back, using getValueOrDefault for blank fields.
 */
package com.ralsavex.module.rn.debugger.plugin

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.ColorInt

import com.ralsavex.module.rn.debugger.databinding.RnDebuggerFragmentOverviewBinding
import com.ralsavex.module.rn.debugger.widget.LabelValueView

import debugger.api2.DebuggerApi
import debugger.plugin2.OverviewPlugin
import app.rn.data.PerformanceStore

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class WebSummaryDebuggerFragment(plugin: OverviewPlugin) : IWebDebuggerFragment(plugin) {

    var viewBinding: RnDebuggerFragmentOverviewBinding? = null

    /**
     * Null metrics give an empty list, so the performance container stays empty. Otherwise it
     * returns four rows in a fixed order. Each bundle row concatenates the formatted size in
     * parentheses directly followed by the formatted duration, with no separator.
     */
    private fun buildPerformanceText(metrics: PerformanceStore.PerformanceMetrics?): List<View> {
        return if (metrics == null) {
            emptyList()
        } else {
            listOf(
                createCommonKVItem(
                    "Common Bundle:",
                    StringBuilder()
                        .append('(')
                        .append(metrics.formatSize(metrics.commonBundleSize))
                        .append(')')
                        .append(metrics.formatDuration(metrics.commonBundleLoadTime))
                        .toString()
                ),
                createCommonKVItem(
                    "Buz Bundle:",
                    StringBuilder()
                        .append('(')
                        .append(metrics.formatSize(metrics.buzBundleSize))
                        .append(')')
                        .append(metrics.formatDuration(metrics.buzBundleLoadTime))
                        .toString()
                ),
                createCommonKVItem(
                    "componentDidMount_feTime",
                    "${metrics.componentDisAmountFeTime}ms"
                ),
                createCommonKVItem(
                    "firstScreenRenderFinished_feTime",
                    "${metrics.firstScreenRenderFinishedFeTime}ms"
                )
            )
        }
    }

    /**
     * Plain rows: gray value, no bold, no click action, value not selectable. requireContext
     * throws if the fragment is not attached, so this may only run while it is.
     */
    private fun createCommonKVItem(key: String, value: String): LabelValueView {
        return LabelValueView.create(
            context = requireContext(),
            label = key,
            value = value,
            valueColor = Color.GRAY,
            enableBoldText = false,
            onClick = null
        ).also {
            it.setValueTextIsSelectable(false)
        }
    }

    /**
     * Unlike createCommonKVItem, the value is bold and its colour and click action come from the
     * caller. Like it, this needs an attached fragment.
     */
    private fun createLabelValue(
        label: String,
        value: String,
        @ColorInt valueColor: Int,
        onClick: (() -> Unit)? = null
    ): LabelValueView {
        return LabelValueView.create(
            context = requireContext(),
            label = label,
            value = value,
            valueColor = valueColor,
            enableBoldText = true,
            onClick = onClick
        ).also {
            it.setValueTextIsSelectable(false)
        }
    }

    /**
     * Both null and "" become the placeholder text. A whitespace-only string is not empty, so it
     * passes through unchanged.
     */
    internal fun getValueOrDefault(value: String?): String {
        return if (value.isNullOrEmpty()) "暂无信息" else value
    }

    /**
     * Creates a new Retrofit client with a Gson converter on every call. Retrofit on Android runs
     * the callback on the main thread, which lets DevelopersCallback set text directly.
     */
    private fun requestDevelopers(textView: TextView, url: String) {
        val api = Retrofit.Builder().apply {
            baseUrl("http://qa.internal.example/")
            addConverterFactory(GsonConverterFactory.create())
        }.build().create(DebuggerApi::class.java)
        api.getUrlMessage(url).enqueue(DevelopersCallback(textView, this));
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        viewBinding = RnDebuggerFragmentOverviewBinding.inflate(inflater, container, false)
        val rnContainer = plugin.rnContainer
        val loadInfo = rnContainer.getBridge()
        val containerId = rnContainer.requestUniqueId()
        // The metrics are keyed by the container's unique id; with no stored entry this is null
        // and the performance section stays empty.
        val currentPerformanceData = PerformanceStore.getCurrentPerformanceData(containerId)
        buildPerformanceText(currentPerformanceData).forEach {
            viewBinding?.rnPerformanceContainer?.addView(it)
        }
        viewBinding?.rnUrlValue?.text = loadInfo.bundleMd5
        val bundleConfig = loadInfo.bundleConfig
        viewBinding?.rnBundleConfigValue?.text = "name: ${bundleConfig?.name}" +
                "\nversion: ${bundleConfig?.version}" +
                "\nbuzBundleUrl: ${bundleConfig?.buzBundleUrl}" +
                "\nmd5: ${bundleConfig?.md5}" +
                "\nlandPageUrl: ${bundleConfig?.landPageUrl}" +
                "\nisOpen: ${bundleConfig?.isOpen}"
        // getString returns null for values that are not strings, so such keys show "null". Each
        // entry is followed by a blank line.
        val bundle = loadInfo.extras?.getBundle("nativeProps")
        val builder = StringBuilder()
        bundle?.keySet()?.forEach { key ->
            builder.append("$key: ")
            builder.append(bundle.getString(key))
            builder.append("\n\n")
        }
        viewBinding?.rnInitPropsValue?.text = builder.toString()
        // 拓展插件列表
        val debuggerPlugins = plugin.host.getPlugins().filter { it != plugin }
        // The filter above drops this plugin so it does not list itself. Enabled plugins get the
        // green "hit" label and others the gray one; tapping a row asks the host to switch to that
        // plugin.
        debuggerPlugins.forEach {
            val (title, color) = if (it.isEnabled()) {
                "命中" to Color.GREEN
            } else {
                "未命中" to Color.GRAY
            }
            viewBinding?.rnExtendsContainer?.addView(
                createLabelValue(
                    it.getTitle(),
                    value = title,
                    valueColor = color,
                    onClick = {
                        plugin.host.switchToPlugin(it)
                    }
                )
            )
        }
        // viewBinding was assigned at the start of this method, so its root is present here.
        return viewBinding?.root!!
    }

}
