/*
 * Private function object that looks up the tv_defective TextView in the given item view on every
 * call, without caching.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom

import android.view.View
import android.widget.TextView
import com.tencent.qcloud.tuikit.tuichat.R

private class ClueMessageHolderTvDefective(private val itemView: View) : () -> TextView {
    override fun invoke(): TextView = itemView.findViewById(R.id.tv_defective)
}
