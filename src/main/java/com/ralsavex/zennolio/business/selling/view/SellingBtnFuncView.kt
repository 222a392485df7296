/*
 * Renders one function button from a FuncButtonConfig: the title, a background chosen from the
 * button type, clickability and position, and an optional subtitle. fillData sets the static look
 * and the click handler. setTime, which the container calls afterwards for confirm buttons, can
 * turn the same subtitle view into a countdown or hide it again.
 */
package com.ralsavex.zennolio.business.selling.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.selling.vo.FuncButtonConfig
import com.ralsavex.zennolio.business.selling.vo.SellingBtnRightType
import com.ralsavex.zennolio.common.widget.HeroLinearLayout
import com.ralsavex.zennolio.databinding.SellingBottomFuncBinding
import app.selling.click.FuncButtonClickListener
import app.callback.DataItem

class SellingBtnFuncView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HeroLinearLayout(context, attrs) {

    companion object {
        @JvmField
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }

    val binding: SellingBottomFuncBinding =
        SellingBottomFuncBinding.bind(View.inflate(context, R.layout.selling_bottom_func, this))

    /**
     * 绑定按钮数据
     *
     * @param data 按钮配置
     * @param isLastBtn 是否为最后一个按钮
     */
    fun fillData(data: DataItem?, isLastBtn: Boolean?) {
        // Any data that is not a FuncButtonConfig, including null, hides the whole button.
        val config = data as? FuncButtonConfig
        if (config != null) {
            binding.root.visibility = View.VISIBLE
            binding.root.setOnClickListener(FuncButtonClickListener(config, this))
            binding.funcTitle.text = config.title
            // Only an explicit false counts as not last. A null isLastBtn therefore gets the
            // last-button style: #f7f6f6 text and the solid background.
            val isNotLastBtn = isLastBtn == false
            val textColor = Color.parseColor(if (isNotLastBtn) "#111111" else "#f7f6f6")
            val isQuoteSuccess = config.type == SellingBtnRightType.QUOTE_SUCCESS.type
            // The background starts as the disabled drawable and is replaced only when canClick is
            // true. A clickable QUOTE_SUCCESS button uses shape_3f64f4_radius12, while other
            // clickable types use the stroke drawable unless they are last.
            var bgRes = R.drawable.bg_btn_solid_disable
            if (isQuoteSuccess) {
                if (config.canClick) {
                    bgRes = R.drawable.shape_3f64f4_radius12
                }
            } else if (config.canClick) {
                bgRes = if (isNotLastBtn) R.drawable.shape_ff111111_radius12_stoke
                else R.drawable.shape_ff111111_radius12
            }
            binding.funcRoot.setBackgroundResource(bgRes)
            binding.funcTitle.setTextColor(textColor)
            val hasSubTitle = !config.subTitle.isNullOrBlank()
            binding.funcSubtitle.visibility = if (hasSubTitle) View.VISIBLE else View.GONE
            if (hasSubTitle) {
                binding.funcSubtitle.text = config.subTitle
                binding.funcSubtitle.setTextColor(Color.parseColor("#ffffff"))
            }
        } else {
            binding.root.visibility = View.GONE
        }
    }

    /**
     * 设置副标题倒计时
     *
     * @param countDown 倒计时时长（秒）
     * @param startTime 倒计时开始时间
     * @param subTitle 副标题配置
     */
    fun setTime(countDown: Long?, startTime: Long?, subTitle: String?) {
        // Both values must be positive, or the subtitle is hidden, overriding what fillData
        // showed. countDown is in seconds, so 90 becomes 90000 milliseconds.
        if (countDown != null && countDown > 0L && startTime != null && startTime > 0L) {
            val countDownMillis = countDown * 1000
            binding.funcSubtitle.visibility = View.VISIBLE
            binding.funcSubtitle.setSubTitleConfig(subTitle)
            binding.funcSubtitle.setTime(startTime, countDownMillis)
        } else {
            binding.funcSubtitle.visibility = View.GONE
        }
    }
}
