/*
 * Shows shortcut items in a five-column grid, with spacing from a grid item decoration built in
 * init. The view keeps its own references to the current adapter and decoration. Data and
 * click-listener calls go to whichever adapter is held now. setAdapter and setItemDecoration swap
 * these references, so later calls reach the replacement.
 */
package com.ralsavex.zennolio.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clue.ClueLabelClickListener
import app.base.util.DpConverter
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ad.vo.AdvertisementVo
import com.ralsavex.zennolio.common.adapter.ShortcutsAdapter

/**
 * Description: 快捷按钮view
 */
class ShortcutsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = R.attr.recyclerViewStyle) : RecyclerView(context, attrs, defStyleAttr) {

    // 快捷按钮Adapter
    private var mShortcutsAdapter = ShortcutsAdapter()
    // 分割样式
    private var mItemDecoration: ItemDecoration

    init {
        // 内容宽高固定
        setHasFixedSize(true)
        // 初始化layoutManager
        layoutManager = GridLayoutManager(context, 5)
        // 初始化item间距
        val horizontalSpace: Int
        val verticalSpace: Int
        // In edit mode the spacing is used as raw pixel values 12 and 4; otherwise the same
        // numbers go through DpConverter.dpToPx as dp.
        if (isInEditMode) {
            horizontalSpace = 12
            verticalSpace = 4
        } else {
            horizontalSpace = DpConverter.dpToPx(12f)
            verticalSpace = DpConverter.dpToPx(4f)
        }
        // The decoration is kept in mItemDecoration so setItemDecoration can later remove exactly
        // this instance.
        mItemDecoration = DividerGridItemDecoration.create(horizontalSpace, verticalSpace)
        addItemDecoration(mItemDecoration)
        adapter = mShortcutsAdapter
    }

    /**
     * Super is called first so the list shows the new adapter, then the field is updated so
     * setDataList targets it. A listener set on the old adapter is not copied over.
     */
    fun setAdapter(adapter: ShortcutsAdapter) {
        super.setAdapter(adapter)
        mShortcutsAdapter = adapter
    }

    /**
     * 填充快捷按钮数据
     */
    fun setDataList(dataList: MutableList<AdvertisementVo>?) {
        mShortcutsAdapter.setDataList(dataList)
    }

    /**
     * 修改item去区间
     */
    fun setItemDecoration(itemDecoration: ItemDecoration) {
        // Removing the held decoration first keeps a single spacing decoration; otherwise item
        // offsets from both would add up.
        removeItemDecoration(mItemDecoration)
        mItemDecoration = itemDecoration;
        addItemDecoration(itemDecoration)
    }

    /**
     * 设置点击回调
     */
    fun setOnShortcutsClickListener(listener: ClueLabelClickListener?) {
        mShortcutsAdapter.setOnShortcutsClickListener(listener)
    }
}
