/*
 * Creates a new Handler bound to the main Looper each time it is invoked.
 */
package com.ralsavex.zennolio.userpermission

import android.os.Handler
import android.os.Looper

/**
 * 默认的主线程Handler
 */
internal object MainHandlerProvider : () -> Handler {
	override fun invoke(): Handler {
		return Handler(Looper.getMainLooper())
	}
}
