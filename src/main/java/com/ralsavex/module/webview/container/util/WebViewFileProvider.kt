/*
 * Subclasses FileProvider unchanged, giving this module its own provider class.
 */
package com.ralsavex.module.webview.container.util

import androidx.core.content.FileProvider

class WebViewFileProvider : FileProvider()
