/*
 * Carries two optional key names, one for web and one for ajax.
 */
package com.ralsavex.module.webview.prefetch

import androidx.annotation.Keep

@Keep
class KeyMap(
    val webKeyName: String? = null,
    val ajaxKeyName: String? = null,
)
