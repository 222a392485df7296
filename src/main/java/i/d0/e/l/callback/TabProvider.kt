/*
 * Supplies an optional TabLayout, ViewPager2 and per-position tab title.
 */
package i.d0.e.l.callback

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

interface TabProvider {
    fun getTabLayout(): TabLayout?

    fun getViewPager(): ViewPager2?

    fun getTabTitle(position: Int): String?
}
