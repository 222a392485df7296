/*
 * Adapts a view factory into a list delegate. createHolder builds a view with the supplied
 * function, registers it with attachView and wraps it in a ViewHolder that points back to this
 * delegate. Binding flows from the holder's bindModel to the delegate's bind, which subclasses
 * override, and the holder's window callbacks pass the same view back to delegate methods. Every
 * entry point first offers the call to PatchProxy.
 */
package com.ralsavex.base.adapter.view

import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import app.action.Model
import ui.placeholder.PlaceholderAdapter

/**
 * 通用View代理
 *
 */
open class ViewDelegate<T : Model, V : View>(
    createView: (parent: ViewGroup) -> V
) : PlaceholderAdapter<T, V>() {
    /**
     * Called once for each holder created, with the parent the holder will live in; each view it
     * returns is owned by exactly one ViewHolder.
     */
    @JvmField
    val viewFactory: (parent: ViewGroup) -> V = createView

    /**
     * Final, so subclasses customise through the factory and bind rather than here. When
     * PatchProxy reports the call as supported, its result is cast and returned and no view is
     * built.
     */
    final override fun createHolder(parent: ViewGroup): Holder<T> {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(parent),
            this,
            changeQuickRedirect,
            false,
            322,
            arrayOf<Class<*>?>(ViewGroup::class.java),
            Holder::class.java
        )
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as Holder<T>
        }
        val v = viewFactory(parent)
        attachView(v)
        return ViewHolder(v, this)
    }

    /**
     * Shows [item] on a view this delegate built; the base delegate leaves the view as built,
     * subclasses bind their model here.
     */
    override fun bind(view: V, item: T) {
    }

    /**
     * Keeps the view and its delegate so the model and window callbacks reach the delegate
     * together with this exact view.
     */
    class ViewHolder<T : Model, V : View>(
        private val view: V,
        private val viewDelegate: ViewDelegate<T, V>
    ) : Holder<T>(view, viewDelegate) {
        /**
         * Hands the model to the delegate's bind along with the view stored at construction.
         */
        override fun bindModel(model: T) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(model),
                    this,
                    changeQuickRedirect,
                    false,
                    323,
                    arrayOf<Class<*>?>(Model::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            viewDelegate.bind(view, model)
        }

        override fun onAttachedToWindow() {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(),
                    this,
                    changeQuickRedirect,
                    false,
                    325,
                    arrayOf<Class<*>?>(),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            viewDelegate.detachView(view)
        }

        override fun onDetachedToWindow() {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(),
                    this,
                    changeQuickRedirect,
                    false,
                    324,
                    arrayOf<Class<*>?>(),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            viewDelegate.recycleView(view)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Shared by all ViewDelegate instances and passed to each PatchProxy call in the outer class.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
