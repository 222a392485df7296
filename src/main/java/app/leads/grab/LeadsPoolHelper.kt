/*
 * Formats counts for display, holds a shared one-shot event carrying LeadsPoolTabVo, and finds the
 * enclosing LeadsPoolFragment from any nested fragment.
 */
package app.leads.grab

import androidx.fragment.app.Fragment
import com.ralsavex.zennolio.business.leads.fragment.LeadsPoolFragment
import com.ralsavex.zennolio.business.leads.vo.LeadsPoolTabVo
import com.ralsavex.zennolio.business.peers.utils.SingleLiveEvent

object LeadsPoolHelper {

    fun formatCount(count: Int): String {
        // For example, 9999 prints as "9999", and 10000 or more prints as "1W+". Negative counts
        // print unchanged.
        return if (count <= 9999) {
            count.toString()
        } else {
            "1W+"
        }
    }

    /**
     * Module-internal handle; tabEvent exposes this same instance.
     */
    internal val mutableTabEvent = SingleLiveEvent<LeadsPoolTabVo>()
    val tabEvent: SingleLiveEvent<LeadsPoolTabVo> = mutableTabEvent

    // Walks up the parent chain until a LeadsPoolFragment is found
    fun findPoolFragment(fragment: Fragment): LeadsPoolFragment? {
        var current: Fragment? = fragment
        while (current != null && current !is LeadsPoolFragment) {
            current = current.parentFragment
        }
        return current as? LeadsPoolFragment
    }
}
