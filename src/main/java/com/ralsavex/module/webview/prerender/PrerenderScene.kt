/*
 * Holds one prerender scene's name, type, page id, description and template list, with every field
 * nullable and defaulting to null.
 */
package com.ralsavex.module.webview.prerender

import androidx.annotation.Keep
import androidx.annotation.RestrictTo

@Keep
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class PrerenderScene(
    val describe: String? = null,
    val list: List<TemplateModel>? = null,
    val name: String? = null,
    val type: String? = null,
    val pageId: String? = null,
)
