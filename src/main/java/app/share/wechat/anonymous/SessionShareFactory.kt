/*
 * Supplies SessionShare instances through the Factory interface, and a patch may replace the
 * result at two points.
 */
package app.share.wechat.anonymous

import app.share2.Factory
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.share.channel.IAnonymousShare

internal class SessionShareFactory : Factory<IAnonymousShare> {
	override fun create(): IAnonymousShare {
		// A patch on the whole create call takes priority over everything else.
		val result = PatchProxy.proxy(
			arrayOfNulls<Any>(
				0
			), this, changeQuickRedirect, false, 24847, arrayOfNulls<Class<*>>(0), Any::class.java
		)
		if (result.isSupported) {
			return result.result as IAnonymousShare
		}
		val shareResult = PatchProxy.proxy(
			arrayOfNulls<Any>(
				0
			), this, changeQuickRedirect, false, 24846, arrayOfNulls<Class<*>>(0), IAnonymousShare::class.java
		)
		// A second patch point may return the instance; otherwise each call builds a new
		// SessionShare.
		return if (shareResult.isSupported) shareResult.result as IAnonymousShare else SessionShare()
	}

	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}
}
