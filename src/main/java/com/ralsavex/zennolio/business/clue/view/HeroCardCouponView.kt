/*
 * Shows a coupon strip whose layout is inflated into the view itself. bindData hides the strip
 * when the item is null or its description is blank. Otherwise it fills the text, paints a
 * gradient shader across that text, starts the expiry countdown and installs the click listener.
 * Items of any other type return early and keep the current visibility.
 */
package com.ralsavex.zennolio.business.clue.view

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.callback.DataItem
import android.graphics.Color
import app.zennolio.clue.click.CouponClickListener
import app.zennolio.clue.click.CouponLoadCallback
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.clue.bean.HeroClueCouponInfo
import com.ralsavex.zennolio.common.widget.HeroLinearLayout
import com.ralsavex.zennolio.databinding.LayoutClueCouponBinding

class HeroCardCouponView : HeroLinearLayout {

    /**
     * Bound once in the constructor to the layout that was inflated into this view.
     */
    val binding: LayoutClueCouponBinding

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        binding = LayoutClueCouponBinding.bind(LinearLayout.inflate(context, R.layout.layout_clue_coupon, this))
    }

    fun bindData(item: DataItem?) {
        item ?: kotlin.run {
            binding.root.visibility = View.GONE
            return
        }
        if (item !is HeroClueCouponInfo) return
        //判断是否有文本数据
        if (item.couponInfoDesc.isNullOrBlank()) {
            binding.root.visibility = View.GONE
            return
        }
        binding.root.visibility = View.VISIBLE
        //信息赋值
        fillCouponInfo(item)
        //设置渐变色
        updateBackground()
        //倒计时
        fillCountDown(item)
        //点击事件
        setClickListener(item)
    }


    private fun fillCouponInfo(item: HeroClueCouponInfo) {
        val text = item.couponInfoDesc ?: ""
        binding.tvInfo.text = text
    }

    private fun fillCountDown(item: HeroClueCouponInfo) {
        val expireTime = item.couponExpireTime
        val clock = item.currentClockTime
        if (expireTime != null && clock != null) {
            // The expire time is multiplied by 1000 before use, so 3600 becomes 3,600,000. Zero or
            // negative results hide the timer.
            val millisecond = expireTime * 1000
            if (millisecond <= 0) {
                binding.tvDownTime.visibility = View.GONE
            } else {
                binding.tvDownTime.visibility = View.VISIBLE
                binding.tvDownTime.fillData(millisecond, clock, CouponLoadCallback(this))
            }
        } else {
            // A missing expire time or clock time also hides the timer.
            binding.tvDownTime.visibility = View.GONE
        }
    }

    private fun updateBackground() {
        val startColor = Color.parseColor("#FFEF4A2F")
        val endColor = Color.parseColor("#FFEF4A2F")
        // The gradient runs from x = 0 to the measured width of the info text, and CLAMP extends
        // the edge colour past that width. Both stops use the same parsed colour.
        val shader = LinearGradient(
            0f,
            0f,
            binding.tvInfo.paint.measureText(binding.tvInfo.text.toString()),
            0f, intArrayOf(startColor, endColor),
            floatArrayOf(0f, 1f),
            Shader.TileMode.CLAMP
        )
        binding.tvInfo.paint.shader = shader
    }

    private fun setClickListener(item: HeroClueCouponInfo) {
        binding.root.setOnClickListener(CouponClickListener(this, item))
    }

}
