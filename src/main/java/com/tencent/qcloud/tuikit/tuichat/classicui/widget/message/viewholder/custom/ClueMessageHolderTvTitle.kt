/*
 * Private function object that looks up tv_title as a TextViewAnimatedImgSpan on every call; a
 * view of another type throws ClassCastException.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom

import android.view.View
import com.tencent.qcloud.tuikit.tuichat.R
import com.ralsavex.zennolio.common.view.TextViewAnimatedImgSpan

private class ClueMessageHolderTvTitle(private val itemView: View) : () -> TextViewAnimatedImgSpan {
    override fun invoke(): TextViewAnimatedImgSpan = itemView.findViewById(R.id.tv_title)
}
