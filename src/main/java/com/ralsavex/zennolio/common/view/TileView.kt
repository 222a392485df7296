/*
 * Shows tiles in a two-column grid, backed by one TileAdapter that the view creates and never
 * replaces. The setters only forward data and the click listener to that adapter.
 */
package com.ralsavex.zennolio.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.countdown.OnPositionClickListener
import app.base.util.DpConverter
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ad.vo.AdvertisementVo

/**
 * Description: 小卡片列表
 */
class TileView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = R.attr.recyclerViewStyle) : RecyclerView(context, attrs, defStyleAttr) {

    private val mTileAdapter: TileAdapter = TileAdapter()

    init {
        setHasFixedSize(true)
        // 初始化布局管理器
        layoutManager = GridLayoutManager(context, 2)
        // 初始化分割线
        val space: Int = if (isInEditMode) 8 else DpConverter.dpToPx(8f)
        addItemDecoration(DividerGridItemDecoration.create(space, space))
        adapter = mTileAdapter
    }


    fun setDataList(dataList: MutableList<AdvertisementVo>?) {
        mTileAdapter.setDataList(dataList)
    }

    fun setOnTileClickListener(listener: OnPositionClickListener?) {
        mTileAdapter.setOnTileClickListener(listener)
    }
}
