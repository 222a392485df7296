/*
 * Passes the seek bar to ZPMManager.handleViewClick when a touch drag on it ends.
 */
package app.zpm.track

import android.widget.SeekBar
import app.zpm.base.listener.SimpleSeekBarChangeListener
import com.ralsavex.zpm.ZPMManager

class SeekBarStopTracker : SimpleSeekBarChangeListener() {
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        ZPMManager.handleViewClick(seekBar)
    }
}
