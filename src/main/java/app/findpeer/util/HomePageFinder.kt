/*
 * Looks up the nearest HomePageFragment at or above a given fragment in the fragment hierarchy.
 */
package app.findpeer.util

import androidx.fragment.app.Fragment
import com.ralsavex.zennolio.business.findpeer.HomePageFragment

object HomePageFinder {

    /**
     * The check starts with the given fragment itself, so a HomePageFragment passed in is returned
     * as is.
     */
    fun findHomePageFragment(fragment: Fragment): HomePageFragment? {
        var parent: Fragment? = fragment
        while (parent != null) {
            if (parent is HomePageFragment) {
                return parent
            }
            // The loop ends when a fragment has no parentFragment; the result is then null.
            parent = parent.parentFragment
        }
        return null
    }


}
