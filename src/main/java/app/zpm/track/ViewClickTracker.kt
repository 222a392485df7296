/*
 * A plain View click listener that passes each clicked view straight to
 * ZPMManager.handleViewClick.
 */
package app.zpm.track

import android.view.View
import app.zpm.base.listener.TrackingListener
import com.ralsavex.zpm.ZPMManager

class ViewClickTracker : TrackingListener, View.OnClickListener {
    override fun onClick(v: View?) {
        ZPMManager.handleViewClick(v)
    }
}
