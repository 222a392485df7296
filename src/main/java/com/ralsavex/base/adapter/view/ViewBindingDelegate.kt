package com.ralsavex.base.adapter.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import app.action.Model
import ui.placeholder.PlaceholderAdapter

open class ViewBindingDelegate<T : Model, VB : ViewBinding> : PlaceholderAdapter<T, VB>() {

    /**
     * Inflates the binding class a subclass names as its second type argument (through the
     * binding's generated static inflate(LayoutInflater, ViewGroup, boolean)).
     */
    @Suppress("UNCHECKED_CAST")
    override fun createHolder(parent: ViewGroup): Holder<T> {
        var type: Type? = javaClass.genericSuperclass
        var owner: Class<*> = javaClass
        while (!(type is ParameterizedType && type.rawType == ViewBindingDelegate::class.java)) {
            owner = owner.superclass
            type = owner.genericSuperclass
        }
        val bindingClass = type.actualTypeArguments[1] as Class<*>
        val inflate = bindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        val binding = inflate.invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
        attachView(binding)
        return ViewBindingHolder(binding, this)
    }

    /**
     * Shows [item] on the binding's views; the base delegate leaves them as inflated, subclasses
     * bind their model here.
     */
    override fun bind(view: VB, item: T) {
    }

    class ViewBindingHolder<T : Model, VB : ViewBinding>(
        private val viewBinding: VB,
        private var viewBindingDelegate: ViewBindingDelegate<T, VB>
    ) : Holder<T>(viewBinding.root, viewBindingDelegate) {

        /**
         * Every lifecycle call throws, so this holder cannot bind or attach as written.
         */
        override fun bindModel(model: T) {
            throw NullPointerException()
        }

        override fun onAttachedToWindow() {
            throw NullPointerException()
        }

        override fun onDetachedToWindow() {
            throw NullPointerException()
        }

    }

}
