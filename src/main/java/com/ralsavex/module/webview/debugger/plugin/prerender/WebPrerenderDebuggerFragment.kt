/*
 * Builds a debugging screen for the web prerender feature. It shows a local enable switch, the
 * server config, an entry to the key log page, the pool of ready templates, the queue of rendering
 * and waiting templates, and the blacklist. Each section has its own bind method, which clears its
 * container and rebuilds it from the current WebPrerender state. The fragment registers itself in
 * WebPrerenderCallbacks once its views exist and unregisters in onDestroyView. While registered,
 * each state-change callback re-runs only the matching bind method.
 */
package com.ralsavex.module.webview.debugger.plugin.prerender

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.ralsavex.module.webview.container.widget.InternalCommonDialog
import com.ralsavex.module.webview.debugger.plugin.IWebDebuggerFragment
import com.ralsavex.module.webview.debugger.widget.LabelValueView
import com.ralsavex.module.webview.debugger.widget.TemplateView
import com.ralsavex.module.webview.prerender.TemplateModel
import com.ralsavex.module.webview.prerender.WebPrerender
import com.ralsavex.module.webview.prerender.WebPrerenderCallbacks
import app.webview.callback.DialogBuilder
import app.base.core.web.debugger.R
import i.d0.i.f0.c.n.prerender.PrerenderTab
import i.d0.i.f0.c.debug.LogTimeFormat
import app.webview.prerender.PrerenderStateListener

/**
 * Acts as both the debugger tab's page and a PrerenderStateListener, so WebPrerender changes
 * redraw the visible sections without user action.
 */
class WebPrerenderDebuggerFragment(plugin: PrerenderTab) :
    IWebDebuggerFragment(plugin),
    PrerenderStateListener {

    /**
     * These views are set only in onCreateView; any bind method run before that, or after the view
     * is gone, would hit uninitialized or stale views.
     */
    private lateinit var rootView: View
    private lateinit var configContainer: LinearLayout
    private lateinit var configUpdate: View
    private lateinit var availableTemplateContainer: LinearLayout
    private lateinit var renderingTemplateContainer: LinearLayout
    private lateinit var blacklistContainer: LinearLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with attachToRoot false because the fragment returns the view and
        // the framework attaches it.
        rootView = inflater.inflate(R.layout.web_debugger_fragment_prerender, container, false)
        configContainer = rootView.findViewById(R.id.prerender_config_container)
        configUpdate = rootView.findViewById(R.id.prerender_config_update)
        availableTemplateContainer = rootView.findViewById(R.id.available_template_list)
        renderingTemplateContainer = rootView.findViewById(R.id.rendering_template_list)
        blacklistContainer = rootView.findViewById(R.id.blacklist_list)

        // All view fields are assigned before any bind call, since bindConfigData and the others
        // read configContainer, configUpdate and the list containers.
        bindEnableSwitchData()
        bindConfigData()
        bindLogData()
        bindAvailableTemplateData()
        bindRenderingTemplateData()
        bindBlacklistData()

        // Registration comes last, so a callback that arrives later finds every view field already
        // set; the matching removal is in onDestroyView.
        WebPrerenderCallbacks.callbacks.add(this)
        return rootView
    }

    /**
     * The checked state is set before this call installs a listener. On a later rebind the
     * listener from the previous bind is still attached when isChecked changes, so a new value is
     * passed on to setLocalEnable.
     */
    private fun bindEnableSwitchData() {
        val widget = rootView.findViewById<Switch>(R.id.web_prerender_enable_switch)
        widget.isChecked = WebPrerender.isLocalEnabled()
        widget.setOnCheckedChangeListener { _, isChecked ->
            WebPrerender.setLocalEnable(isChecked)
        }
    }

    /**
     * Each call replaces the update button's click listener and rebuilds the config rows, so it
     * can be re-run after a reload or a config callback.
     */
    internal fun bindConfigData() {
        configUpdate.setOnClickListener {
            val builder = DialogBuilder.create()
            builder.message = "正在加载..."
            val instance = InternalCommonDialog.newInstance(builder.setButtons(emptyList()))
            // The loading dialog cannot be dismissed by the user; only the reload callback below
            // closes it.
            instance.isCancelable = false
            instance.show(
                parentFragmentManager,
                "WebPrerenderDebuggerFragmentLoading"
            )
            WebPrerender.forceLoadConfigForDebugger {
                if (instance.isAdded) instance.dismissAllowingStateLoss()
                // Rebinding only while the fragment is added and has a view avoids requireContext
                // throwing once the screen has been closed during the reload.
                if (isAdded && view != null) bindConfigData()
            }
        }
        val config = WebPrerender.config
        val poolCapacity = WebPrerender.getPrerenderPool().maxPoolSize
        // Clearing first keeps repeated binds from stacking duplicate rows.
        configContainer.removeAllViews()
        configContainer.addView(LabelValueView.create(requireContext(), "Server配置开关：", if (config.getIsOpenPreRender()) "开" else "关"))
        configContainer.addView(LabelValueView.create(requireContext(), "预渲染超时时长：", "${config.renderMaxTimeoutMillis / 1000}秒"))
        configContainer.addView(LabelValueView.create(requireContext(), "已就绪模版池容量：", "${poolCapacity}个"))
        configContainer.addView(LabelValueView.create(requireContext(), "渲染并发量：", "${config.renderParallelism}个"))
        configContainer.addView(LabelValueView.create(requireContext(), "单个模版允许的最大失败次数：", "${config.getSingleUrlFailMaxCount()}次"))
        configContainer.addView(LabelValueView.create(requireContext(), "黑名单容量：", "${config.getUrlTypeFailMaxCount()}个"))
        // A null delay is shown as 0 seconds.
        configContainer.addView(LabelValueView.create(requireContext(), "延迟启动预渲染的时长：", "${config.delayRenderSeconds ?: 0}秒"))
        configContainer.addView(
            LabelValueView.create(
                requireContext(),
                "常驻模版",
                "",
                null,
                true
            ) {
                // takeIf falls back to the placeholder both for a null list (null result) and an
                // empty list (joinToString gives an empty string).
                val templatesText = templatesFormatToString(config.preRenderList)
                    .takeIf { !it.isNullOrEmpty() } ?: "常驻模版为空！"
                InternalCommonDialog.newInstance(
                    DialogBuilder.create().apply {
                        title = "常驻模版"
                        message = templatesText
                    }.setButtons(emptyList())
                ).show(parentFragmentManager, "WebPrerenderDebuggerFragmentPermanentTemplate")
            }
        )
        configContainer.addView(
            LabelValueView.create(
                requireContext(),
                "场景模版",
                "",
                null,
                true
            ) {
                val templatesText = templatesFormatToString(config.sceneTemplateList)
                    .takeIf { !it.isNullOrEmpty() } ?: "场景模版为空！"
                InternalCommonDialog.newInstance(
                    DialogBuilder.create().apply {
                        title = "场景模版"
                        message = templatesText
                    }.setButtons(emptyList())
                ).show(parentFragmentManager, "WebPrerenderDebuggerFragmentSceneTemplate")
            }
        )
    }

    @SuppressLint("SetTextI18n")
    private fun bindAvailableTemplateData() {
        // The predicate accepts every entry, so the clear button removes all ready templates and
        // then redraws this section.
        rootView.findViewById<View>(R.id.available_template_clear).setOnClickListener {
            WebPrerender.removeTemplates { true }
            bindAvailableTemplateData()
        }
        val pool = WebPrerender.getPrerenderPool()
        val label = rootView.findViewById<TextView>(R.id.available_template_label)
        // The label shows the current count over the capacity; for example, 3 ready templates with
        // a capacity of 5 show 3/5.
        label.text = "已就绪（${pool.size2()}/${pool.maxPoolSize}）"
        availableTemplateContainer.removeAllViews()
        // filter { true } copies every pool entry into a list, and the loop then walks that list.
        for (model in pool.filter { true }) {
            availableTemplateContainer.addView(
                createTemplateView(
                    model.template.templateOriginalUrl,
                    "耗时：${model.endTime - model.startTime}ms",
                    LogTimeFormat.formatter.format(model.endTime)
                )
            )
        }
    }

    private fun bindRenderingTemplateData() {
        val label = rootView.findViewById<TextView>(R.id.rendering_template_label)
        val idleJobQueue = WebPrerender.idleJobQueue
        val runningTasks = idleJobQueue.getRunningTasks()
        val pendingTasks = idleJobQueue.getPendingTasks()
        // The count adds both queues; for example, 1 running and 2 pending show 3. Running tasks
        // are listed before pending ones.
        label.text = "渲染中（${runningTasks.size + pendingTasks.size}）"
        renderingTemplateContainer.removeAllViews()
        for (model in runningTasks) {
            renderingTemplateContainer.addView(createTemplateView(model.templateOriginalUrl, "", "正在渲染"))
        }
        for (model in pendingTasks) {
            renderingTemplateContainer.addView(createTemplateView(model.templateOriginalUrl, "", "等待渲染"))
        }
    }

    private fun bindBlacklistData() {
        val config = WebPrerender.config
        val templateBlackPool = WebPrerender.getTemplateBlackPool()
        // The blacklist capacity shown here is the same getUrlTypeFailMaxCount value that the
        // config section lists.
        rootView.findViewById<TextView>(R.id.blacklist_label).text = "黑名单（${templateBlackPool.size2()}/${config.getUrlTypeFailMaxCount()}）"
        rootView.findViewById<View>(R.id.blacklist_clear).setOnClickListener {
            // drain empties the blacklist pool, and the rebind then shows the empty list and a
            // zero count.
            templateBlackPool.drain()
            bindBlacklistData()
        }
        blacklistContainer.removeAllViews()
        for (model in templateBlackPool.filter { true }) {
            blacklistContainer.addView(
                createTemplateView(
                    model.template.templateOriginalUrl,
                    "",
                    LogTimeFormat.formatter.format(model.loadTime)
                )
            )
        }
    }

    /**
     * Adds one clickable row that opens WebPrerenderLogListPage; no log entries are rendered
     * inline.
     */
    private fun bindLogData() {
        val container = rootView.findViewById<LinearLayout>(R.id.prerender_log_container)
        container.removeAllViews()
        container.addView(
            LabelValueView.create(
                requireContext(),
                "关键日志",
                "",
                null,
                true
            ) {
                WebPrerenderLogListPage.open(requireContext())
            }
        )
    }

    /**
     * Numbers entries from 1, so [a, b] becomes "(1).a" and "(2).b" joined by a newline. A null
     * list returns null.
     */
    internal fun templatesFormatToString(list: List<TemplateModel>?) =
        list?.mapIndexed { index, templateModel -> "(${index + 1})." + templateModel.templateOriginalUrl }
            ?.joinToString("\n")

    /**
     * left becomes the main line, middle the bottom-left text and right the bottom-right text of
     * the TemplateView.
     */
    private fun createTemplateView(
        left: String,
        middle: String,
        right: String
    ): TemplateView {
        val view = TemplateView(requireContext())
        view.middleTv.text = left
        view.bottomLeftTv.text = middle
        view.bottomRightTv.text = right
        return view
    }

    /**
     * Each listener callback redraws only the section tied to that kind of change.
     */
    override fun onEnableStateChange() {
        bindEnableSwitchData()
    }

    override fun onConfigDataChange() {
        bindConfigData()
    }

    override fun onAvailablePoolChange() {
        bindAvailableTemplateData()
    }

    override fun onRenderingPoolChange() {
        bindRenderingTemplateData()
    }

    override fun onBlacklistChange() {
        bindBlacklistData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering stops later state changes from calling bind methods against a destroyed
        // view.
        WebPrerenderCallbacks.callbacks.remove(this)
    }
}
