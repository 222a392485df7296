/*
 * Reports no scrolling on either axis, so the RecyclerView never scrolls its items itself.
 */
package com.ralsavex.zennolio.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 不可滚动的纵向列表，嵌在可滚动的父布局中时由父布局滚动
 */
class NoScrollLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun canScrollVertically() = false

    override fun canScrollHorizontally() = false
}
