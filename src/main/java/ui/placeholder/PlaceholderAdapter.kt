/*
 * Base adapter for placeholder views. A subclass builds the Holder and binds an item of type T to
 * a view of type ANY. The attach, detach and recycle hooks do nothing unless a subclass overrides
 * them or a patch handles them.
 */
package ui.placeholder

import android.view.ViewGroup
import app.action.ActionDispatcher
import app.action.Model
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.base.adapter.view.Holder

abstract class PlaceholderAdapter<T : Model, ANY : Any> {
    /**
     * Must be assigned before it is first read. An earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var actionHandler: ActionDispatcher

    abstract fun createHolder(parent: ViewGroup): Holder<T>

    open fun attachView(view: ANY) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 302, arrayOf<Class<*>>(Any::class.java), Void.TYPE).isSupported) {
            return
        }
    }

    open fun detachView(view: ANY) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 304, arrayOf<Class<*>>(Any::class.java), Void.TYPE).isSupported) {
            return
        }
    }

    open fun recycleView(view: ANY) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 305, arrayOf<Class<*>>(Any::class.java), Void.TYPE).isSupported) {
            return
        }
    }

    abstract fun bind(view: ANY, item: T)

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
