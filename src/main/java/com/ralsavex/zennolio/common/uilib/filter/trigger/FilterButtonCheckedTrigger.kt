/*
 * Builds a filter button that can be checked, with a title and an optional icon, and switches its
 * look between checked and unchecked. The constructor inflates the layout into this LinearLayout
 * and shows the icon only for a non-empty URL. It then calls onSelectionChange with false, so the
 * button starts unchecked. onSelectionChange sets the title and hands the checked flag to
 * onVisibilityChange, which sets the text color and background. Each body runs only when
 * PatchProxy, asked with changeQuickRedirect, does not report isSupported.
 */
package com.ralsavex.zennolio.common.uilib.filter.trigger

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.databinding.TriggerButtonCheckedBinding

import app.filter.listener2.FilterListener
import app.util2.ImageUrlUtils

class FilterButtonCheckedTrigger(context: Context?, title: String, iconUrl: String?) :
    LinearLayout(context), FilterListener {

    /**
     * Set only in the constructor's normal path, so if PatchProxy takes over the constructor it
     * stays null and every later binding?. call does nothing.
     */
    private var binding: TriggerButtonCheckedBinding? = null

    init {
        if (!PatchProxy.proxy(
                arrayOf(title, iconUrl),
                this,
                changeQuickRedirect,
                false,
                13190,
                arrayOf(String::class.java, String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            // Passing true attaches the inflated root as a child of this view, so the background
            // set later goes on that child, not on this LinearLayout.
            binding = TriggerButtonCheckedBinding.inflate(LayoutInflater.from(this.context), this, true)
            // A null or empty URL hides the icon with GONE, so it takes no space next to the text.
            if (iconUrl.isNullOrEmpty()) {
                binding?.buttonCheckedImg?.visibility = View.GONE
            } else {
                binding?.buttonCheckedImg?.let {
                    ImageUrlUtils.loadImage(it, iconUrl)
                }
                binding?.buttonCheckedImg?.visibility = View.VISIBLE
            }
            // Every new button starts unchecked, with the secondary text color and the default
            // background.
            onSelectionChange(false, title)
        }
    }

    override fun onSelectionChange(checked: Boolean, title: String) {
        if (PatchProxy.proxy(
                arrayOf(checked, title),
                this,
                changeQuickRedirect,
                false,
                13191,
                arrayOf(java.lang.Boolean.TYPE, String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        binding?.buttonCheckedTv?.text = title
        // Despite its name, onVisibilityChange is what applies the checked or unchecked style
        // here.
        onVisibilityChange(checked)
    }

    override fun onVisibilityChange(checked: Boolean) {
        if (PatchProxy.proxy(
                arrayOf(checked),
                this,
                changeQuickRedirect,
                false,
                13192,
                arrayOf(java.lang.Boolean.TYPE),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Checked shows white text on the active background; anything else shows second-level text
        // on the default background.
        if (checked) {
            binding?.buttonCheckedTv?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
            binding?.root?.background = ContextCompat.getDrawable(
                context,
                R.drawable.bg_button_checked_active
            )
        } else {
            binding?.buttonCheckedTv?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.text_level_second
                )
            )
            binding?.root?.background = ContextCompat.getDrawable(
                context,
                R.drawable.bg_button_checked_default
            )
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
