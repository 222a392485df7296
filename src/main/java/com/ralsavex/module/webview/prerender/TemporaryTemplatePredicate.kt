/*
 * Matches records of temporary type, the same test as EvictableTemplatePredicate.
 */
package com.ralsavex.module.webview.prerender

import app.webview.prerender.PrerenderRecord

internal object TemporaryTemplatePredicate: (PrerenderRecord) -> Boolean {

    override fun invoke(record: PrerenderRecord): Boolean {
        return record.type == TemplateModel.TYPE_TEMPORARY
    }

}
