/*
 * Builds custom tab views that stack a light normal text over a bold selected text and swaps which
 * one shows as selection changes. configureTab inflates one ItemTabBinding per tab and shows the
 * selected text only at position 0. bindTabLayout attaches a TabSelectionListener, which re-binds
 * each tab's custom view and flips the two visibilities. Tabs must get their custom view from
 * configureTab, or the listener skips them.
 */
package com.ralsavex.zennolio.common.utils

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.util.ServiceRegistry
import com.google.android.material.tabs.TabLayout
import com.ralsavex.zennolio.databinding.ItemTabBinding

object TabLayoutHelper {

    /**
     * Created on first use and then shared by every tab configured here.
     */
    private val typefaceNormal by lazy {
        Typeface.create("sans-serif-light", Typeface.NORMAL)
    }

    private val typefaceSelected by lazy {
        Typeface.create("sans-serif-medium", Typeface.BOLD)
    }

    fun bindTabLayout(tabLayout: TabLayout) {
        tabLayout.addOnTabSelectedListener(TabSelectionListener())
    }

    fun configureTab(
        tabLayout: TabLayout,
        tab: TabLayout.Tab,
        position: Int,
        text: String?,
        textSp: Float? = null,
        textColorNormal: Int? = null,
        textColorSelected: Int? = null,
        contentWidthDp: Float? = null
    ) {
        // the first tab starts out selected
        val isFirst = position == 0
        val tabView = ItemTabBinding.inflate(LayoutInflater.from(tabLayout.context))
        tabView.tvNormal.run {
            typeface = typefaceNormal
            this.text = text
            // INVISIBLE rather than GONE keeps the hidden text's layout space, so the tab's size
            // stays put when the two texts swap.
            visibility = if (isFirst) View.INVISIBLE else View.VISIBLE
        }
        tabView.tvSelected.run {
            typeface = typefaceSelected
            this.text = text
            visibility = if (isFirst) View.VISIBLE else View.INVISIBLE
        }

        textSp?.let {
            tabView.tvNormal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it)
            tabView.tvSelected.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it)
        }
        textColorNormal?.let {
            tabView.tvNormal.setTextColor(it)
        }
        textColorSelected?.let {
            tabView.tvSelected.setTextColor(it)
        }

        // A root inflated without a parent may have no layout params, so new ones are made. Width
        // is contentWidthDp in pixels, or MATCH_PARENT when null.
        val lp = (tabView.root.layoutParams ?: ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)).apply {
            width = contentWidthDp?.let {
                ServiceRegistry.platformHelper.dp2px(it)
            } ?: ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        tabView.root.layoutParams = lp
        tab.customView = tabView.root
    }

    class TabSelectionListener : TabLayout.OnTabSelectedListener {

        override fun onTabReselected(tab: TabLayout.Tab?) {
            // do nothing
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // Binding an existing custom view only looks up its two texts. Tabs without a custom
            // view are left alone.
            tab?.customView?.let {
                val item = ItemTabBinding.bind(it)
                item.tvNormal.visibility = View.VISIBLE
                item.tvSelected.visibility = View.INVISIBLE
            }
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.customView?.let {
                val item = ItemTabBinding.bind(it)
                item.tvNormal.visibility = View.INVISIBLE
                item.tvSelected.visibility = View.VISIBLE
            }
        }
    }
}
