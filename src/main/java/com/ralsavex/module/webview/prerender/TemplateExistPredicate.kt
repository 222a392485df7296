/*
 * Matches pool records whose template is equivalent to the given model under
 * TemplateModel.areEquivalent.
 */
package com.ralsavex.module.webview.prerender

import app.webview.prerender.PrerenderRecord

internal class TemplateExistPredicate(private val model: TemplateModel): (PrerenderRecord) -> Boolean {

    override fun invoke(record: PrerenderRecord): Boolean {
        return TemplateModel.areEquivalent(model, record.template)
    }

}
