/*
 * Binds a quick-access card's data to its title, a category-and-state line and the rotating
 * subtitle. Null data clears all three and hides the state line.
 */
package com.ralsavex.zennolio.business.clue.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.LayoutInflater
import com.ralsavex.zennolio.business.clue.bean.HeroClueQuickAccess
import com.ralsavex.zennolio.business.clue.bean.HeroClueQuickAccessInfoVo
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout
import com.ralsavex.zennolio.databinding.LayoutClueQuickAccessInfoViewBinding

/**
 * 快捷入口卡片的文字区：标题、线索分类/状态、轮播副标题
 */
class HeroClueQuickAccessInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HeroConstraintLayout<HeroClueQuickAccessInfoVo>(context, attrs) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * view.
     */
    private val binding = LayoutClueQuickAccessInfoViewBinding.inflate(LayoutInflater.from(context), this, true)

    override fun fillData(data: HeroClueQuickAccessInfoVo?) {
        if (data == null) {
            binding.title.text = null
            binding.opera.visibility = View.GONE
            binding.subTitle.setTexts(null)
            return
        }
        // 没有标题时以线索分类名代替
        binding.title.text = data.title ?: HeroClueQuickAccess.from(data).typeName
        // Joins the non-empty parts with ｜. Type "2" with clueState S shows 卖货｜S, an unknown type
        // shows only the state, and when both parts are missing the line is empty and hidden.
        val opera = listOfNotNull(
            HeroClueQuickAccess.from(data).typeName.takeIf { it.isNotEmpty() },
            data.clueState?.takeIf { it.isNotBlank() }
        ).joinToString("｜")
        binding.opera.text = opera
        binding.opera.visibility = if (opera.isEmpty()) View.GONE else View.VISIBLE
        binding.subTitle.setTexts(data.subTitleList)
    }
}
