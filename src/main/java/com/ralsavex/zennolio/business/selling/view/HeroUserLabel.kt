/*
 * Displays one user label as an optional icon plus a title, and keeps the label object with its
 * source name, id and extra parameters in public fields. The click listener is attached in init
 * with this view, before any data exists. bindLabel later stores the context fields and then calls
 * applyData to draw the icon and the title.
 */
package com.ralsavex.zennolio.business.selling.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.selling.vo.UserLabelVo
import com.ralsavex.zennolio.common.widget.HeroLinearLayout
import com.ralsavex.zennolio.databinding.LayoutGloryFilpperBinding
import app.selling.click.UserLabelClickListener
import app.util2.ImageUrlUtils
import com.meituan.robust.ChangeQuickRedirect

/**
 * 用户标签
 */
class HeroUserLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HeroLinearLayout(context, attrs) {

    /**
     * vo 用于记录具体业务上下文
     */
    var labelVo: UserLabelVo? = null

    /**
     * 其他附带的参数
     */
    var extraParams: MutableMap<String, String>? = null

    /**
     * 订阅该标签的事件回调
     */
    var onLabelClickListener: ((UserLabelVo) -> Unit)? = null

    var sourceName: String? = ""

    var sourceId: String? = ""

    val binding: LayoutGloryFilpperBinding =
        LayoutGloryFilpperBinding.bind(View.inflate(context, R.layout.layout_glory_filpper, this))

    init {
        setOnClickListener(UserLabelClickListener(this))
    }

    /**
     * 绑定数据并且存储上下文
     */
    fun bindLabel(
        vo: UserLabelVo?,
        sourceName: String?,
        sourceId: String?,
        extraParams: MutableMap<String, String>?
    ) {
        // A null vo leaves every field, and the content shown from the previous bind, unchanged.
        if (vo == null) return
        this.labelVo = vo
        this.sourceName = sourceName
        this.sourceId = sourceId
        this.extraParams = extraParams
        applyData(vo)
    }

    /**
     * A null or empty icon hides the icon view. Otherwise the view is shown and the image is
     * loaded through ImageUrlUtils. A null labelName shows as empty text.
     */
    private fun applyData(vo: UserLabelVo) {
        // 图标
        if (vo.icon.isNullOrEmpty()) {
            binding.iconGlory.isVisible = false
        } else {
            binding.iconGlory.isVisible = true
            ImageUrlUtils.loadImage(binding.iconGlory, vo.icon)
        }
        // 文字
        binding.gloryTitle.text = vo.labelName.orEmpty()
    }

    /**
     * 修改文字颜色
     */
    fun setTextColor(color: Int) {
        binding.gloryTitle.setTextColor(color)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
