/*
 * A RecyclerView that lays out shortcut items in a five-column grid with spacing decoration, and
 * hands data and click handling to its own HeroClueShortcutsRecyclerViewAdapter. All setup happens
 * once in init. The two setters only forward to that adapter, so callers can use them in any order
 * after construction.
 */
package com.ralsavex.zennolio.business.clue.view

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.AttrRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ad.vo.AdvertisementVo
import com.ralsavex.zennolio.common.adapter.HeroClueShortcutsRecyclerViewAdapter
import com.ralsavex.zennolio.common.view.DividerGridItemDecoration

import shared.core.base.listener.shortcuts.OnShortcutsClickListener
import shared.core.ui.util.density.DensityUtils

/**
 * 快捷方式集合视图
 */
class HeroShortcutsView @JvmOverloads constructor(
      context: Context,
      attrs: AttributeSet? = null,
      @AttrRes defStyleAttr: Int = R.attr.recyclerViewStyle
) : RecyclerView(context, attrs, defStyleAttr) {

    //快捷方式Adapter
    val shortcutsAdapter: HeroClueShortcutsRecyclerViewAdapter = HeroClueShortcutsRecyclerViewAdapter()

    init {
        // Fixed size tells RecyclerView that changes to the adapter's items do not change its own
        // size.
        setHasFixedSize(true)
        layoutManager = GridLayoutManager(
            context,
            5
        )

        // In layout preview, isInEditMode skips DensityUtils and passes 8 and 4 as raw pixels. On
        // a device, the same values are converted from dp.
        addItemDecoration(
            DividerGridItemDecoration.newInstance(
                if (isInEditMode) 8 else DensityUtils.instance.dp2px(8f),
                if (isInEditMode) 4 else DensityUtils.instance.dp2px(4f)
            )
        )
        adapter = shortcutsAdapter;
    }

    /**
     * 加载视图数据
     *
     * @param dataList 数据源
     */
    fun setDataList(dataList: List<AdvertisementVo?>?) {
        shortcutsAdapter.setDataList(dataList)
    }

    /**
     * 注册点击事件监听
     *
     * @param onShortcutsClickListener 监听
     */
    fun setOnShortcutsClickListener(onShortcutsClickListener: OnShortcutsClickListener?) {
        shortcutsAdapter.setClickCallback(onShortcutsClickListener)
    }
}
