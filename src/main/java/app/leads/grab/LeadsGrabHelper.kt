/*
 * Finds the enclosing LeadsGrabFragment for any nested fragment and reads or drives its app bar
 * and refresh view. Every other method goes through findGrabFragment. When no ancestor matches,
 * each returns null or does nothing, except isAppBarExpanded, which reports true.
 */
package app.leads.grab

import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.ralsavex.zennolio.business.leads.LeadsGrabFragment
import com.ralsavex.zennolio.business.leads.view.LeadsRefreshView

object LeadsGrabHelper {

    // Walks up the parent chain until a LeadsGrabFragment is found
    fun findGrabFragment(fragment: Fragment): LeadsGrabFragment? {
        var current: Fragment? = fragment
        // The starting fragment is checked first, so a LeadsGrabFragment passed in is returned as
        // is. The loop ends at the root, whose parentFragment is null.
        while (current != null && current !is LeadsGrabFragment) {
            current = current.parentFragment
        }
        return current as? LeadsGrabFragment
    }

    fun findAppBarLayout(fragment: Fragment): AppBarLayout? {
        return findGrabFragment(fragment)?.getAppBarLayout()
    }

    fun findRefreshView(fragment: Fragment): LeadsRefreshView? {
        return findGrabFragment(fragment)?.getRefreshView()
    }

    fun isAppBarExpanded(fragment: Fragment): Boolean {
        return findGrabFragment(fragment)?.isAppBarAppBarLayoutExpanded() ?: true
    }

    fun setAppBarExpanded(fragment: Fragment, expanded: Boolean, animated: Boolean) {
        findAppBarLayout(fragment)?.setExpanded(expanded, animated)
    }
}
