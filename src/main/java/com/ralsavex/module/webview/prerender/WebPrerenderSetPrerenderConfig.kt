package com.ralsavex.module.webview.prerender

import android.content.Context
import app.webview.prerender.PrerenderRecord
import kotlinx.coroutines.delay

class WebPrerenderSetPrerenderConfig(
        private val config: PrerenderConfig
) : (PrerenderRecord) -> Boolean {

    companion object {
        @JvmField
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }

    // Only records of type 1 are selected, and only when no template of the config matches them
    override fun invoke(record: PrerenderRecord): Boolean {
        return com.meituan.robust.PatchProxy.proxy(
            arrayOf<Any?>(record),
            this,
            changeQuickRedirect,
            false,
            27696,
            arrayOf<Class<*>>(PrerenderRecord::class.java),
            Boolean::class.javaObjectType
        ).takeIf {
            it.isSupported
        }?.let { it.result as Boolean } ?: if (record.type == 1) {
            // A null preRenderList also counts as empty, so every type 1 record is selected when
            // the config has no templates.
            config.preRenderList?.filter { model ->
                TemplateModel.areEquivalent(record.template, model)
            }.isNullOrEmpty()
        } else false
    }

}

/**
 * Waits for the configured delay, if any, then prerenders the configured templates
 * and the templates that were queued by scene.
 */
internal suspend fun applyPrerenderConfig(config: PrerenderConfig, context: Context) {
    val delaySeconds = config.delayRenderSeconds
    if (delaySeconds != null) {
        PrerenderLogger.logDebug("WebPrerender", "delay_render_permanent_template, delay=$delaySeconds")
        // The config gives seconds while delay takes milliseconds, so a value of 3 suspends for
        // 3000 ms before any template is rendered.
        delay(delaySeconds * 1000)
    }
    // A null list skips straight to the scene queue, and each template is prerendered once.
    config.preRenderList?.forEach { templateModel ->
        WebPrerender.addTemplate(context, 1, templateModel)
    }
    WebPrerender.pendingScenePrerender.filter { true }.forEach { pair ->
        WebPrerender.addTemplateByScene(pair.first.get(), pair.second)
    }
}
