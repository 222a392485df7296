/*
 * Forwards each rating change, whether from the user or from code, to ZPMManager.handleViewClick
 * with the rating bar as the view.
 */
package app.zpm.track

import android.widget.RatingBar
import app.zpm.base.listener.TrackingListener
import com.ralsavex.zpm.ZPMManager

class RatingChangeTracker : TrackingListener, RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        ZPMManager.handleViewClick(ratingBar)
    }
}
