/*
 * Forwards each checked-state change of a compound button, whether to on or off, to
 * ZPMManager.handleViewClick as that button.
 */
package app.zpm.track

import android.widget.CompoundButton
import app.zpm.base.listener.TrackingListener
import com.ralsavex.zpm.ZPMManager

class CheckedChangeTracker : TrackingListener, CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        ZPMManager.handleViewClick(buttonView)
    }
}
