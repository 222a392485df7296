/*
 * Renders a peer-opportunity item's title and description into two text views, with a tag on the
 * title and the keyword list applied to it. The constructor inflates the layout into this view,
 * and the init block lifts every line limit, so text wraps in full until setLinesAndEllipsize
 * posts fixed line counts. fillData is the entry point: it hides the binding root for a null item
 * and otherwise hands the item to handleContent. Each method first calls PatchProxy and returns
 * early when the proxy reports the call as supported.
 */
package com.ralsavex.zennolio.business.peers.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo
import com.ralsavex.zennolio.common.view.BaseConstraintLayout
import com.ralsavex.zennolio.databinding.LayoutBusinessChanceInfoViewBinding
import app.util2.TagSpanBuilder

/**
 * 同行机会：内容页面
 */
class BusinessChanceInfoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : BaseConstraintLayout(context, attrs) {

    private val binding = LayoutBusinessChanceInfoViewBinding.bind(
            ViewGroup.inflate(context, R.layout.layout_business_chance_info_view, this)
    )

    /**
     * Default state is unlimited lines and no ellipsis, so both texts show completely unless
     * setLinesAndEllipsize is called afterwards.
     */
    init {
        binding.tvContent.maxLines = Int.MAX_VALUE
        binding.tvContent.ellipsize = null
        binding.tvTitle.maxLines = Int.MAX_VALUE
        binding.tvTitle.ellipsize = null
    }

    private fun handleContent(data: PeersDataVo, keyWordList: List<String>?) {
        if (PatchProxy.proxy(
                        arrayOf(data, keyWordList), this,
                        changeQuickRedirect, false, 8909, arrayOf(PeersDataVo::class.java, List::class.java), Void.TYPE
                ).isSupported
        ) {
            return
        }

        // The title row is hidden only when both contentClass and title are blank, so a blank
        // title with a non-blank contentClass still goes through the tag builder.
        val isTitleEmpty = data.contentClass.isNullOrBlank() && data.title.isNullOrBlank()
        // isInvisible keeps the row's space in the layout, so a hidden title leaves a gap instead
        // of collapsing.
        binding.tvTitle.isInvisible = isTitleEmpty
        if (!isTitleEmpty) {
            // 处理高亮文字
            val spannableStringBuilder = heightLight(data.title, keyWordList)
            // The result of heightLight is passed along with contentClass to TagSpanBuilder, and
            // whatever it builds becomes the final title text.
            binding.tvTitle.run { text = TagSpanBuilder.buildTagText(this, data.contentClass, spannableStringBuilder) }
        }
        val isContentEmpty = data.desc.isNullOrBlank()
        // A blank desc only hides the view and does not clear it, so a reused view keeps the
        // previous item's text underneath.
        binding.tvContent.isInvisible = isContentEmpty
        if (!isContentEmpty) {
            binding.tvContent.text = data.desc
        }
    }

    /**
     * 设置标题和内容最大行显示，同时设置尾部省略号
     */
    fun setLinesAndEllipsize(titleLines: Int = 1, contentLines: Int = 2) {
        if (PatchProxy.proxy(
                        arrayOf(titleLines, contentLines), this,
                        changeQuickRedirect, false, 8905, arrayOf(Int::class.java, Int::class.java), Void.TYPE
                ).isSupported
        ) {
            return
        }
        // Each change is posted to the text view's queue instead of applied at once, so it runs
        // after the current UI-thread work; equal minLines and maxLines fix the height, e.g. the
        // defaults 1 and 2 make the title exactly one line and the content exactly two, each cut
        // with a trailing ellipsis when longer.
        binding.tvTitle.post {
            if (PatchProxy.proxy(
                            arrayOf(this, titleLines), null,
                            changeQuickRedirect, true, 8910, arrayOf(BusinessChanceInfoView::class.java, Int::class.java), Void.TYPE
                    ).isSupported
            ) {
                return@post
            }
            binding.tvTitle.maxLines = titleLines
            binding.tvTitle.minLines = titleLines
            binding.tvTitle.ellipsize = TextUtils.TruncateAt.END
        }
        binding.tvContent.post {
            if (PatchProxy.proxy(
                            arrayOf(this, contentLines), null,
                            changeQuickRedirect, true, 8911, arrayOf(BusinessChanceInfoView::class.java, Int::class.java), Void.TYPE
                    ).isSupported
            ) {
                return@post
            }
            binding.tvContent.maxLines = contentLines
            binding.tvContent.minLines = contentLines
            binding.tvContent.ellipsize = TextUtils.TruncateAt.END
        }
    }

    fun fillData(data: PeersDataVo?, position: Int?, keyWordList: List<String>? = null) {
        if (PatchProxy.proxy(
                        arrayOf(data, position, keyWordList), this,
                        changeQuickRedirect, false, 8907, arrayOf(PeersDataVo::class.java, Int::class.javaObjectType, List::class.java), Void.TYPE
                ).isSupported
        ) {
            return
        }
        // A null item hides the binding root and skips handleContent, so nothing from a previous
        // item stays on screen.
        binding.root.isVisible = data != null
        if (data == null) {
            return
        }
        handleContent(data, keyWordList)
    }

    companion object {
        /**
         * Static redirect read by every PatchProxy.proxy call in this class; it is null unless
         * assigned from outside.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
