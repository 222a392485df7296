/*
 * Adds getItem to a FragmentStateAdapter so callers can reach the fragment currently attached for
 * a page. The lookup first searches the fragment manager by tag and, if that finds nothing, reads
 * the adapter's private fragment map through reflection. Either path returns a fragment only when
 * it is added.
 */
package com.ralsavex.zennolio.common.adapter

import androidx.collection.LongSparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter

abstract class FragmentViewPagerAdapter : FragmentStateAdapter {

    private val mFragmentManager: FragmentManager?

    constructor(fragment: Fragment) : super(fragment) {
        // When the fragment has no host this stays null, and getItemByTag then always returns
        // null, so lookups depend on reflection alone.
        mFragmentManager = if (fragment.host != null) fragment.childFragmentManager else null
    }

    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity) {
        mFragmentManager = fragmentActivity.supportFragmentManager
    }

    /**
     * 从mFragments中获取可以复用的fragment
     */
    private fun getItemByReflection(position: Int): Fragment? {
        try {
            val fs = FragmentStateAdapter::class.java
            // A missing field or denied access throws here and is caught below, so the method
            // returns null.
            val field = fs.getDeclaredField("mFragments")
            field.isAccessible = true
            val obj = field[this@FragmentViewPagerAdapter]
            val fragments = if (obj is LongSparseArray<*>) obj else null
            // The map is keyed by item id, so the position is converted with getItemId first.
            val fragment = fragments?.get(getItemId(position))
            if (fragment is Fragment && fragment.isAdded) {
                return fragment
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun getItemByTag(position: Int): Fragment? {
        // The tag is "f" followed by the item id, so an item id of 3 gives "f3".
        val tag = "f${getItemId(position)}"
        return mFragmentManager?.findFragmentByTag(tag)?.run {
            if (isAdded) this else null
        }
    }

    /**
     * 先按tag从FragmentManager中查找已添加的fragment，找不到再通过反射从mFragments中获取
     */
    fun getItem(position: Int): Fragment? {
        val fragment = getItemByTag(position)
        if (fragment != null) return fragment
        return getItemByReflection(position)
    }


}
