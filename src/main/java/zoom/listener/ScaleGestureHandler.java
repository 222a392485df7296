/*
 * Turns pinch gestures from an Android ScaleGestureDetector into scale calls on its host, which
 * must be an Attacher since onScale and onScaleEnd cast it. Each finite scale step goes to the
 * host with its focus point, and a pinch ending below the host's minimum scale posts an animated
 * zoom back to that minimum. The constructor also lifts the detector's minimum span and reads
 * touch thresholds from ViewConfiguration.
 */
package zoom.listener;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.core.view.MotionEventCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.uilib.image.zoomable.subscale.Attacher;

import java.lang.reflect.Field;

public class ScaleGestureHandler implements ScaleGestureDetector.OnScaleGestureListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ScaleGestureDetector scaleDetector;
    /**
     * touchSlop and minFlingVelocity are in pixels, scaled by ViewConfiguration for the device
     * density.
     */
    public final float touchSlop;
    public final float minFlingVelocity;
    public final ZoomHost host;
    public float lastFocusX;
    public float lastFocusY;
    public VelocityTracker velocityTracker;
    public boolean dragging;
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * Starts at 0, so the pointer helpers read the first pointer until this index is changed.
     */
    public int activePointerIndex = 0;

    public ScaleGestureHandler(Context context, ZoomHost host) {
        this.scaleDetector = new ScaleGestureDetector(context, this);
        // Must run after scaleDetector is assigned, since it changes that detector's field.
        setScaleDetectorMinSpan();
        this.host = host;
        final ViewConfiguration configuration = ViewConfiguration
                .get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
    }

    /**
     * Sets the detector's private mMinSpan to 0 by reflection.
     */
    private void setScaleDetectorMinSpan() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30273, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) return;
        try {
            // mMinSpan is private, so reflection is used; at 0 a pinch may start with the fingers
            // close together. On failure the error is printed and the default stays.
            Field field = this.scaleDetector.getClass().getDeclaredField("mMinSpan");
            field.setAccessible(true);
            field.set(this.scaleDetector, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final float getPointerX(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 30277, new Class[]{MotionEvent.class}, Float.TYPE);
        if (proxyResult.isSupported) {
            return (float) proxyResult.result;
        }
        try {
            // If the stored index is out of range for this event the read throws, and the first
            // pointer's X is used instead; getPointerY falls back the same way.
            return MotionEventCompat.getX(event, activePointerIndex);
        } catch (Exception e) {
            return event.getX();
        }
    }

    public final float getPointerY(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 30278, new Class[]{MotionEvent.class}, Float.TYPE);
        if (proxyResult.isSupported) {
            return (float) proxyResult.result;
        }
        try {
            return MotionEventCompat.getY(event, activePointerIndex);
        } catch (Exception e) {
            return event.getY();
        }
    }

    public boolean isScaleInProgress() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30276, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return scaleDetector.isInProgress();
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{detector}, this, changeQuickRedirect, false, 30274, new Class[]{ScaleGestureDetector.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        float scaleFactor = detector.getScaleFactor();

        // A NaN or infinite factor is dropped so no non-finite value reaches the host; returning
        // false leaves the detector to keep accumulating the span change.
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) return false;

        ((Attacher) host).onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());

        // Returning true tells the detector the step was used, so the next factor is measured from
        // this point.
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on and report the pinch.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{detector}, this, changeQuickRedirect, false, 30275, new Class[]{ScaleGestureDetector.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        Attacher attacher = (Attacher) host;
        // If PatchProxy handles either of two Attacher hooks, the end-of-pinch handling is
        // skipped.
        if (PatchProxy.proxy(new Object[0], attacher, Attacher.changeQuickRedirect, false, 30231, new Class[0], Void.TYPE).isSupported
                || PatchProxy.proxy(new Object[0], attacher, Attacher.changeQuickRedirect, false, 30229, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        ImageView imageView = attacher.getDraweeView();

        if (null != imageView) {

            // Animate back to the minimum scale when zoomed out below it
            if (attacher.getScale() < attacher.minimumScale) {
                // For example, ending at scale 0.6 with minimumScale 1.0 posts an animation from
                // 0.6 to 1.0 centred on the displayed rect; posting runs it on the view's thread
                // after the current event.
                RectF rect = attacher.getDisplayRect();

                if (null != rect) {
                    imageView.post(attacher.new AnimatedZoomRunnable(attacher.getScale(), attacher.minimumScale, rect
                            .centerX(), rect.centerY()));
                }
            }
        }
    }
}
