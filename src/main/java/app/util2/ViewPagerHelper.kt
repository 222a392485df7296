/*
 * Prepares a ViewPager2 by calling its disableOverScroll extension on it.
 */
package app.util2

import androidx.viewpager2.widget.ViewPager2

object ViewPagerHelper {

    fun initViewPager(vpContent: ViewPager2) = run {
        vpContent.disableOverScroll()
    }

}
