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
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}) {

    // Binding never changes the TextView, so an unmatched model shows an empty row.
    override fun bind(view: View, model: Model) {
        (view as TextView).apply {
            // 提示文本只被拼出，未设置到视图上
            val message = model::class.simpleName + " 没有设置对应的Delegate，请查看ViewDelegate或ViewBindingDelegate。 \n $model"
        }
    }

}
