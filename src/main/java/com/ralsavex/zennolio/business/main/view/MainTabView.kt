/*
 * Shows one bottom-tab icon that switches between a selected and an unselected image. Callers set
 * the icon resources, the URLs or both, then call refreshIcon for the first draw. After that,
 * setSelected redraws only when the selection actually changes. If both URLs are set, the matching
 * URL loads with the matching resource as placeholder; otherwise the matching resource loads, at
 * original size in both cases.
 */
package com.ralsavex.zennolio.business.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.ralsavex.zennolio.databinding.LayoutMainTabBinding

class MainTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Attaches the inflated layout directly as this FrameLayout's child.
     */
    private val binding = LayoutMainTabBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts false, so setSelected(false) on a new view returns early and draws nothing.
     */
    private var selected = false

    /**
     * tab未选中的图标
     */
    var unselectedIconRes: Int? = null

    /**
     * tab选中的图标
     */
    var selectedIconRes: Int? = null

    /**
     * tab未选中的图标
     */
    var unselectedIconUrl: String? = null

    /**
     * tab选中的图片
     */
    var selectedIconUrl: String? = null

    fun refreshIcon() {
        // If only one URL is set, both states fall back to resources.
        if (unselectedIconUrl != null && selectedIconUrl != null) {
            refreshIconByUrl()
        } else {
            refreshIconByRes()
        }
    }

    private fun refreshIconByRes() {
        val iconRes = if (selected) {
            selectedIconRes
        } else {
            unselectedIconRes
        }

        Glide.with(context)
            .load(iconRes)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .into(binding.imgContent)

    }

    private fun refreshIconByUrl() {
        val iconRes = if (selected) {
            selectedIconRes
        } else {
            unselectedIconRes
        }

        val iconUrl = if (selected) {
            selectedIconUrl
        } else {
            unselectedIconUrl
        }

        val requests = Glide.with(context)
            .load(iconUrl)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)

        // The local resource shows until the URL image arrives.
        if (iconRes != null) {
            requests.placeholder(iconRes).into(binding.imgContent)
        } else {
            requests.into(binding.imgContent)
        }
    }

    override fun setSelected(selected: Boolean) {
        // Called before the early return, so the View's own selected flag is always updated.
        super.setSelected(selected)
        if (this.selected == selected) {
            return
        }
        this.selected = selected
        refreshIcon()
    }
}
