/*
 * Sends a tracking event whenever the ViewPager2 selects a page. The event carries the fragment's
 * belongUid, mIsMy, the member type and a tab id derived from the page index.
 */
package com.ralsavex.zennolio.business.mine

import androidx.viewpager2.widget.ViewPager2
import lib.shared.trace.logger.TraceLogger

class MineFragmentInitFragmentClosure3(

        val fragment: MineFragment

) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        fragment.apply {
            // A null memberType is sent as "1". The zero-based position is shifted up by one
            // before mapping, so position 2 (the third page) reports tab "5".
            TraceLogger.instance.report("Q4866", "300", 0, mutableMapOf(
                    "belonguid" to belongUid,
                    "ismy" to mIsMy,
                    "membertype" to (memberType?.toString() ?: "1"),
                    // page number mapped to the tab id used in the tracking event
                    "belongtabId" to when (position + 1) {
                        1 -> "1"
                        2 -> "2"
                        3 -> "5"
                        4 -> "3"
                        5 -> "4"
                        else -> ""
                    }
            ))
        }
    }
}
