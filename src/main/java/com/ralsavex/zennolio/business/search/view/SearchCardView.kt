/*
 * Renders a titled card of tappable search words and forwards taps to an optional ActionListener.
 * The layout is inflated at construction and the clean action is wired in init. bindWords then
 * sets the title, shows or hides the clean action, and adds one word chip per entry. The listener
 * can be set before or after binding, because each click reads it at tap time.
 */
package com.ralsavex.zennolio.business.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import com.meituan.robust.ChangeQuickRedirect
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.databinding.ItemSearchWordBinding
import com.ralsavex.zennolio.databinding.LayoutSearchCardBinding
import com.ralsavex.zennolio.util.CommonUtils

@NBSInstrumented
class SearchCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr, defStyleRes) {

    val binding = LayoutSearchCardBinding.inflate(LayoutInflater.from(context), this, true)
    internal var actionListener: ActionListener? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        // The clean action reports to whatever listener is set when tapped; with none set, the tap
        // does nothing.
        binding.layoutActionClean.setOnClickListener {
            actionListener?.onCleanClick()
        }
    }

    fun bindWords(title: String?, wordList: List<String>, showClean: Boolean = false) {
        binding.tvTitle.text = title
        binding.layoutActionClean.visibility = if (showClean) VISIBLE else GONE

        // Each non-empty word inflates one chip attached into layoutContent. The chip shows the
        // text shortened by CommonUtils.truncate with a limit of 10, while onWordClick receives
        // the full, untruncated word.
        for (item in wordList) {
            if (item.isNullOrEmpty()) {
                continue
            }
            val itemBinding =
                ItemSearchWordBinding.inflate(LayoutInflater.from(context), binding.layoutContent, true)
            itemBinding.tvContent.text = CommonUtils.truncate(item, 10)
            itemBinding.tvContent.setOnClickListener {
                actionListener?.onWordClick(item)
            }
        }
    }

    fun setActionListener(actionListener: ActionListener) {
        this.actionListener = actionListener
    }

    interface ActionListener {
        fun onCleanClick()

        fun onWordClick(word: String)
    }
}
