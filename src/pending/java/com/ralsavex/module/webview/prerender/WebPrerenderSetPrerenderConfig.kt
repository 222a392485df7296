package com.ralsavex.module.webview.prerender

import app.webview.prerender.PrerenderRecord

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
                TemplateModel.matches(record.template, model)
            }.isNullOrEmpty()
        } else false
    }

}
