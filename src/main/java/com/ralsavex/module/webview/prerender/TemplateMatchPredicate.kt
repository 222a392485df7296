package com.ralsavex.module.webview.prerender

import app.webview.prerender.PrerenderRecord

/**
 * Matches pool records whose template accepts the target URL by host, path, fragment and query.
 */
internal class TemplateMatchPredicate(private val targetUrl: String): (PrerenderRecord) -> Boolean {

    override fun invoke(record: PrerenderRecord): Boolean {
        return record.template.match(targetUrl)
    }

}
