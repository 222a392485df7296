/*
 * Rebuilds the bottom button row from a SellingGoodsClueDetailVo each time it is bound. fillData
 * casts its untyped arguments and forwards them to bindBottomButtons. That method clears the row,
 * then adds icon buttons for type 0 or fixed-size function buttons for type 1. Each child receives
 * this container's onItemClick value.
 */
package com.ralsavex.zennolio.business.selling.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.ralsavex.zennolio.business.selling.vo.SellingBtnRightType
import com.ralsavex.zennolio.business.selling.vo.SellingGoodsClueDetailVo
import com.ralsavex.zennolio.common.widget.HeroLinearLayout
import app.callback.DataFiller
import app.callback.DataItem
import app.util2.DensityUtils

/**
 * 底部按钮栏
 */
class SellingBtnContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HeroLinearLayout(context, attrs), DataFiller<Any, Any, Any> {

    /**
     * data, type and unRead are cast unchecked; a value of another type throws ClassCastException.
     */
    override fun fillData(data: Any?, type: Any?, unRead: Any?) {
        bindBottomButtons(data as DataItem?, type as Int?, unRead as Boolean?)
    }

    /**
     * 根据卖家的页面类型绑定按钮
     *
     * @param type 卖家页面类型 0:主页 1:详情
     * @param data 页面数据
     * @param unRead 传给图标按钮的未读状态
     */
    fun bindBottomButtons(data: DataItem?, type: Int?, unRead: Boolean?) {
        // Missing data or type hides the row. Data of another class returns before any change,
        // keeping the visibility and children as they were.
        if (data == null || type == null) {
            visibility = View.GONE
            return
        }
        if (data !is SellingGoodsClueDetailVo) return
        visibility = View.VISIBLE
        // 清除全部view
        removeAllViews()
        when (type) {
            0 -> {
                data.bottomMessageVO?.iconButtonConfigs?.forEach {
                    val iconButtonView = SellingBtnIconView(context)
                    gravity = Gravity.CENTER_VERTICAL
                    iconButtonView.fillData(it, unRead, data.unReadCount)
                    iconButtonView.onItemClick = onItemClick
                    addView(iconButtonView)
                }
            }
            1 -> {
                // Null function configs return after the row was already made visible and cleared,
                // which leaves it empty. Type values other than 0 and 1 also end with no children.
                val funcBtnList = data.bottomMessageVO?.funcButtonConfigs ?: return
                funcBtnList.forEachIndexed { index, funcButtonConfig ->
                    val isLastBtn = index == (funcBtnList.size - 1)
                    // isLastBtn marks only the final index, for example index 2 of three buttons,
                    // and SellingBtnFuncView styles that button differently.
                    val view = SellingBtnFuncView(context)
                    view.layoutParams = LinearLayout.LayoutParams(
                        DensityUtils.dpToPx(98),
                        DensityUtils.dpToPx(40)
                    ).apply {
                        marginStart = DensityUtils.dpToPx(4)
                        marginEnd = DensityUtils.dpToPx(4)
                        gravity = Gravity.CENTER_VERTICAL
                    }
                    view.fillData(funcButtonConfig, isLastBtn)
                    // 确认按钮添加倒计时
                    if (funcButtonConfig.type == SellingBtnRightType.CONFIRM.type) {
                        // A missing or non-numeric countdown becomes 0, which makes setTime hide
                        // the subtitle. A countdown such as "120" becomes 120 seconds.
                        val countDown = data.clueRealDealCountDown?.toLongOrNull() ?: 0L
                        val startTime = data.countDownStartTime
                        view.setTime(countDown, startTime, funcButtonConfig.subTitle)
                    }
                    view.onItemClick = onItemClick
                    addView(view)
                }
            }
        }
    }
}
