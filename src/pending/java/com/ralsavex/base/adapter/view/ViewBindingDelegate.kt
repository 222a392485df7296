package com.ralsavex.base.adapter.view

import androidx.viewbinding.ViewBinding
import app.action.Model
import ui.placeholder.PlaceholderAdapter

open class ViewBindingDelegate<T : Model, VB : ViewBinding> : PlaceholderAdapter<T, VB>() {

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
