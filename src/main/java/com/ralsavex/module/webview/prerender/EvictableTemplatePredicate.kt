/*
 * Matches records of temporary type, the kind TemplatePool may evict to make room.
 */
package com.ralsavex.module.webview.prerender

import app.webview.prerender.PrerenderRecord

internal object EvictableTemplatePredicate: (PrerenderRecord) -> Boolean {

    override fun invoke(record: PrerenderRecord): Boolean {
        return record.type == TemplateModel.TYPE_TEMPORARY
    }

}
