package com.ralsavex.module.webview.prerender

import android.content.Context
import kotlinx.coroutines.delay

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
        WebPrerender.prerenderWithCount(context, 1, templateModel)
    }
    WebPrerender.pendingScenePrerender.getItems().forEach { pair ->
        WebPrerender.addTemplateByScene(pair.first.get(), pair.second)
    }
}
