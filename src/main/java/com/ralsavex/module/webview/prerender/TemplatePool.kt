package com.ralsavex.module.webview.prerender

import app.webview.prerender.PrerenderRecord
import app.webview.prerender.SynchronizedPool

internal class TemplatePool(initMaxPoolSize: Int): SynchronizedPool<PrerenderRecord>(initMaxPoolSize) {

    // Room for one more: below the limit, or a temporary template that addItem may evict.
    fun hasAvailableSpace(): Boolean = size2() < maxPoolSize || filter(EvictableTemplatePredicate).isNotEmpty()

    // When full, only a temporary template may be evicted to make room.
    override fun addItem(instance: PrerenderRecord): Boolean {
        synchronized(lock) {
            // Check and eviction run under one lock so no other thread can add between them.
            return if (size2() >= maxPoolSize) {
                // Permanent templates are never evicted; the oldest temporary one goes first.
                val first = filter { it.type == TemplateModel.TYPE_TEMPORARY }.firstOrNull()
                if (first != null) {
                    PrerenderLogger.logDebug(
                        "WebPrerender#TemplatePool",
                        "add_template_need_remove, remove_template=" + first.template
                    )
                    super.removeItem(first)
                    super.addItem(instance)
                } else {
                    // Pool full of permanent templates: the new record is rejected and nothing is
                    // removed.
                    false
                }
            } else {
                super.addItem(instance)
            }
        }
    }

}
