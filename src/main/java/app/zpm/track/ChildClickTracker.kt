/*
 * Passes the clicked child row view of an expandable list to ZPMManager.handleViewClick.
 */
package app.zpm.track

import android.view.View
import android.widget.ExpandableListView
import app.zpm.base.listener.TrackingListener
import com.ralsavex.zpm.ZPMManager

class ChildClickTracker : TrackingListener, ExpandableListView.OnChildClickListener {
    override fun onChildClick(parent: ExpandableListView?, v: View?, groupPosition: Int, childPosition: Int, id: Long): Boolean {
        ZPMManager.handleViewClick(v)
        // Returning false leaves the click unconsumed, so the list's own child-click handling
        // still runs.
        return false
    }
}
