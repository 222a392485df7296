/*
 * Callback for photo taps, with x and y given as fractions of the displayed image.
 */
package zoom.listener;

import android.view.View;

public interface PhotoTapListener {
    void onPhotoTap(View view, float x, float y);
}
