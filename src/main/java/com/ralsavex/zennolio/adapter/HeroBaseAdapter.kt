/*
 * Gives list adapters a shared, optional slot for an item-click listener.
 */
package com.ralsavex.zennolio.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.callback.ItemClickListener

/**
 * 带条目点击回调的通用适配器基类
 */
abstract class HeroBaseAdapter<T>(layoutResId: Int) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId) {
    /**
     * Starts null, so subclasses must check it before calling it.
     */
    var onItemClick: ItemClickListener? = null
}
