/*
 * Contract that receives a command, URL, optional method and parameters with a Context, and
 * returns a Boolean.
 */
package lego.callback

import android.content.Context

interface UrlInterceptor {
    fun intercept(
        context: Context,
        command: String,
        url: String,
        method: String?,
        params: Map<String, String>
    ): Boolean
}
