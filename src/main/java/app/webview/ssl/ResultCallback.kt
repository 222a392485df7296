/*
 * Callers subclass this with a concrete T so that NetworkRequester can read T by reflection and
 * parse responses into it.
 */
package app.webview.ssl

import com.meituan.robust.ChangeQuickRedirect

abstract class ResultCallback<T> {
	abstract fun onSuccess(result: T)
	abstract fun onFailure(exception: Exception?)
	companion object {
		@JvmField
        var changeQuickRedirect: ChangeQuickRedirect?=null
	}
}
