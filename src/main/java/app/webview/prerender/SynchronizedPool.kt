/*
 * Thread-safe variant of SimplePool. Each of the six overridden operations runs the parent
 * implementation inside a synchronized block on one shared lock object, so adding, removing,
 * filtering, draining, resizing and size queries from different threads happen one at a time. A
 * patch redirect, when present, is checked before the lock is taken, so patched behaviour runs
 * without holding it.
 */
package app.webview.prerender

import androidx.annotation.RestrictTo
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.webview.prerender.SimplePool
import kotlin.jvm.functions.Function1

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal open class SynchronizedPool<T: Any> (initMaxPoolSize: Int) : SimplePool<T>(initMaxPoolSize) {

	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}

	/**
	 * Protected so subclasses can guard their own steps with this same monitor; a different object
	 * would let their steps interleave with these calls.
	 */
	protected val lock = Any()

	override fun drain(): MutableList<T> {
		val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 27609, arrayOf<Class<*>>(), MutableList::class.java)
		if (proxy.isSupported) {
			return proxy.result as MutableList<T>
		}
		synchronized(lock) {
			return super.drain()
		}
	}

	override fun filter(condition: (T) -> Boolean): MutableList<T> {
		val proxy = PatchProxy.proxy(arrayOf<Any?>(condition), this, changeQuickRedirect, false, 27606, arrayOf<Class<*>>(Function1::class.java), MutableList::class.java)
		if (proxy.isSupported) {
			return proxy.result as MutableList<T>
		}
		synchronized(lock) {
			// The condition is invoked while the lock is held, so it should be quick. Calls back
			// into this pool from the same thread still succeed because JVM monitors are
			// reentrant.
			return super.filter(condition)
		}
	}

	override fun addItem(t: T) : Boolean {
		val proxy = PatchProxy.proxy(arrayOf<Any?>(t), this, changeQuickRedirect, false, 27605, arrayOf<Class<*>>(Any::class.java), java.lang.Boolean.TYPE)
		if (proxy.isSupported) {
			return proxy.result as Boolean
		}
		synchronized(lock) {
			return super.addItem(t)
		}
	}

	override fun setMaxPoolSize(maxPoolSize: Int) {
		if (PatchProxy.proxy(arrayOf<Any?>(maxPoolSize), this, changeQuickRedirect, false, 27610, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE).isSupported) {
			return
		}
		synchronized(lock) {
			super.setMaxPoolSize(maxPoolSize)
		}
	}

	override fun size2(): Int {
		val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 27607, arrayOf<Class<*>>(), Integer.TYPE)
		if (proxy.isSupported) {
			return proxy.result as Int
		}
		synchronized(lock) {
			return super.size2()
		}
	}

	override fun removeItem(t: T): Boolean {
		val proxy = PatchProxy.proxy(arrayOf<Any?>(t), this, changeQuickRedirect, false, 27608, arrayOf<Class<*>>(Any::class.java), java.lang.Boolean.TYPE)
		if (proxy.isSupported) {
			return proxy.result as Boolean
		}
		synchronized(lock) {
			return super.removeItem(t)
		}
	}
}
