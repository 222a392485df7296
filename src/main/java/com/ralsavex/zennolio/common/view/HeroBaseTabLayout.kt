/*
 * Sets up a Material TabLayout with fill gravity, scrollable mode and a minimum width of 67 dp,
 * and holds an optional item-click listener that callers or subclasses can read.
 */
package com.ralsavex.zennolio.common.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import app.callback.ItemClickListener
import app.util2.DensityUtils

open class HeroBaseTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null
) :
    TabLayout(context, attrs) {


    /**
     * Runs after the TabLayout constructor has read its attributes, so these settings override any
     * tab mode or gravity given in XML.
     */
    init {
        tabGravity = GRAVITY_FILL;
        tabMode = MODE_SCROLLABLE;
        setMinimumWidth(DensityUtils.dpToPx(67));
    }

    /**
     * Stays null until setOnItemClick is called; this class only stores the listener and never
     * invokes it.
     */
    private var mOnItemClick: ItemClickListener? = null

    val onItemClick: ItemClickListener?
        get() = mOnItemClick

    fun setOnItemClick(onItemClick: ItemClickListener) {
        if (PatchProxy.proxy(
                arrayOf<Any>(onItemClick),
                this,
                changeQuickRedirect,
                false,
                14091,
                arrayOf<Class<*>>(ItemClickListener::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        mOnItemClick = onItemClick
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
