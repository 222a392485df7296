/*
 * On a global layout pass, runs one exposure check and upload for the list, but only when it has
 * children and the listener is flagged ready.
 */
package app.countdown

import android.view.ViewTreeObserver
import com.ralsavex.zennolio.common.view.RVItemExposureListener

/**
 * 监听布局变化
 */
class ExposureLayoutListener(private val exposureListener: RVItemExposureListener) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (exposureListener.mRecyclerView.getChildCount() == 0) {
            return
        }
        if (!exposureListener.ready) {
            return
        }
        exposureListener.checkExposure()
        exposureListener.uploadExposures()
        // Clearing the flag makes later layouts skip the check until ready is set again.
        exposureListener.ready = false
    }
}
