/*
 * Creates a plain TextView for any Model and, on bind, fills it with a message naming the model's
 * class, followed by the model's own toString on a new line.
 */
package com.ralsavex.base.adapter.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.action.Model

/**
 * 兜底类
 */
class FallbackView : ViewDelegate<Model, View>({ parent: ViewGroup ->
    TextView(parent.context).apply {
        // Full width and wrap height let the message span the row and grow with its length.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}) {

    // Binding shows which model has no matching delegate.
    override fun bind(view: View, model: Model) {
        (view as TextView).apply {
            // 拼出提示文本并设置到视图上
            val message = model::class.simpleName + " 没有设置对应的Delegate，请查看ViewDelegate或ViewBindingDelegate。 \n $model"
            // For a class without a simple name, such as an anonymous one, the nullable simpleName
            // concatenates as "null".
            text = message
        }
    }

}
