/*
 * Each call of this lambda builds a new default Gson instance.
 */
package com.ralsavex.module.webview.netproxy

import com.google.gson.Gson

internal val GsonFactory = {
    Gson()
}
