/*
 * Callback for taps on a view, with x and y in view coordinates.
 */
package zoom.listener;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
