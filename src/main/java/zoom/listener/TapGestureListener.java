/*
 * Handles taps for an Attacher: a double tap toggles between the minimum and the double-tap scale
 * around the tap point, and a confirmed single tap goes first to the photo listener when it lands
 * on the displayed image and otherwise to the view listener.
 */
package zoom.listener;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.uilib.image.zoomable.subscale.Attacher;

public class TapGestureListener implements GestureDetector.OnDoubleTapListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Attacher attacher;

    public TapGestureListener(Attacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 30246, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (attacher == null) return false;
        try {
            float scale = attacher.getScale();
            float x = event.getX();
            float y = event.getY();
            // Example with minimumScale 1 and doubleTapScale 3: at 1 a double tap zooms to 3, at 3
            // it returns to 1, and below 1 nothing happens. The equality test is exact on floats.
            if (scale > attacher.minimumScale) {
                attacher.setScale(attacher.minimumScale, x, y, true);
            } else if (scale == attacher.minimumScale) {
                attacher.setScale(attacher.doubleTapScale, x, y, true);
            }
        } catch (Exception ignored) {

        }
        // Any exception from the scale change is swallowed and the tap is still reported as
        // handled.
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        // Returning false leaves the events inside a double tap unconsumed.
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 30245, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (attacher == null) {
            return false;
        }

        DraweeView<GenericDraweeHierarchy> img = attacher.getDraweeView();
        if (img == null) {
            return false;
        }
        if (attacher.photoTapListener != null) {
            RectF rect = attacher.getDisplayRect();
            if (null != rect) {

                float x = event.getX(), y = event.getY();

                // Check to see if the user tapped on the photo
                if (rect.contains(x, y)) {

                    // Coordinates become fractions of the displayed rect: with left 100 and width
                    // 400, a tap at x 300 gives 0.5.
                    float xResult = (x - rect.left) / rect.width();
                    float yResult = (y - rect.top) / rect.height();
                    attacher.photoTapListener.onPhotoTap(img, xResult, yResult);
                    return true;
                }
            }
        }
        // Reached when there is no photo listener, no display rect, or a tap outside it.
        if (attacher.viewTapListener != null) {
            attacher.viewTapListener.onViewTap(img, event.getX(), event.getY());
            return true;
        }

        return false;
    }
}
