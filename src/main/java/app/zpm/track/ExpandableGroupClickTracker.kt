/*
 * Passes the clicked group header view of an expandable list to ZPMManager.handleViewClick.
 */
package app.zpm.track

import android.view.View
import android.widget.ExpandableListView
import app.zpm.base.listener.TrackingListener
import com.ralsavex.zpm.ZPMManager

class ExpandableGroupClickTracker : TrackingListener, ExpandableListView.OnGroupClickListener {
    override fun onGroupClick(parent: ExpandableListView?, v: View?, groupPosition: Int, id: Long): Boolean {
        ZPMManager.handleViewClick(v)
        // Returning false leaves the click unconsumed, so the list still expands or collapses the
        // group as usual.
        return false
    }
}
