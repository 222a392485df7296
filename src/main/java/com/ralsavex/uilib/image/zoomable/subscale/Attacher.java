/*
 * Zooms and pans a DraweeView by keeping one Matrix, which the view applies while drawing through
 * getDrawMatrix. Touches go to onTouch, which feeds the pinch and double-tap detectors and then
 * pans on single-finger drags. Every matrix change ends in checkAndInvalidate, which clamps and
 * centres the image. That clamping needs the image size from updateImageSize, so until it is
 * called the image is not kept inside the view. The view is held weakly, and each entry point
 * returns quietly once it is gone.
 */
package com.ralsavex.uilib.image.zoomable.subscale;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.ref.WeakReference;

import zoom.listener.OnScaleChangeListener;
import zoom.listener.OnViewTapListener;
import zoom.listener.PhotoTapListener;
import zoom.listener.ScaleGestureHandler;
import zoom.listener.TapGestureListener;
import zoom.listener.ZoomHost;

/**
 * Pinch, double-tap and drag zoom for a DraweeView. The view draws through getDrawMatrix; pinches
 * come from ScaleGestureHandler, taps from TapGestureListener, and a drag pans the zoomed image,
 * leaving the gesture to the parent (a pager) once the image edge is reached.
 */
public class Attacher implements ZoomHost {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The scale range: setScale clamps to it, and a release below minimumScale animates back up to
     * it.
     */
    public float minimumScale = 1.0f;
    public float doubleTapScale = 2.0f;
    public float maximumScale = 3.0f;
    public long zoomDuration = 200L;
    public PhotoTapListener photoTapListener;
    public OnViewTapListener viewTapListener;
    public OnScaleChangeListener scaleChangeListener;

    /**
     * A weak reference, so the attacher never keeps its view alive; every method that needs the
     * view checks for null first.
     */
    private final WeakReference<DraweeView<GenericDraweeHierarchy>> viewRef;
    private final Matrix matrix = new Matrix();
    private final RectF displayRect = new RectF();
    /**
     * A scratch buffer reused by getScale so reading the scale allocates nothing.
     */
    private final float[] values = new float[9];
    private final ScaleGestureHandler scaleHandler;
    private final GestureDetector gestureDetector;
    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();
    /**
     * -1 marks an unknown size; getDisplayRect returns null until updateImageSize sets both.
     */
    private int imageWidth = -1;
    private int imageHeight = -1;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public Attacher(DraweeView<GenericDraweeHierarchy> view) {
        viewRef = new WeakReference<>(view);
        scaleHandler = new ScaleGestureHandler(view.getContext(), this);
        // The detector gets a do-nothing gesture listener; only the double-tap listener set on the
        // next line reacts.
        gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener());
        gestureDetector.setOnDoubleTapListener(new TapGestureListener(this));
    }

    public DraweeView<GenericDraweeHierarchy> getDraweeView() {
        return viewRef.get();
    }

    public Matrix getDrawMatrix() {
        return matrix;
    }

    public float getScale() {
        matrix.getValues(values);
        // The scale is the length of the first matrix column, which stays correct under rotation;
        // a plain 2x zoom gives hypot(2, 0) = 2.
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /** The image's bounds on screen after zooming, or null before its size is known. */
    public RectF getDisplayRect() {
        DraweeView<GenericDraweeHierarchy> view = getDraweeView();
        if (view == null || imageWidth == -1 || imageHeight == -1 || !view.hasHierarchy()) {
            return null;
        }
        // The image bounds are taken in unzoomed view coordinates and then mapped through the
        // matrix. The same RectF is returned each time, so the next call overwrites it.
        view.getHierarchy().getActualImageBounds(displayRect);
        matrix.mapRect(displayRect);
        return displayRect;
    }

    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        DraweeView<GenericDraweeHierarchy> view = getDraweeView();
        if (view == null) {
            return;
        }
        // Example: a request for 5 with a maximum of 3 becomes 3.
        float target = Math.max(minimumScale, Math.min(maximumScale, scale));
        if (animate) {
            view.post(new AnimatedZoomRunnable(getScale(), target, focalX, focalY));
        } else {
            // The matrix scales relatively, so the target becomes a factor: from 1.5 to 3 the
            // factor is 2.
            onScale(target / getScale(), focalX, focalY);
        }
    }

    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        // Zooming in stops at maximumScale, while zooming out is allowed down to half of
        // minimumScale (0.5 by default) so a pinch can overshoot and spring back on release. The
        // check uses the scale before this step, so one step can pass the limit.
        if ((scale >= maximumScale && scaleFactor > 1f) || (scale <= minimumScale / 2 && scaleFactor < 1f)) {
            return;
        }
        matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
        if (scaleChangeListener != null) {
            scaleChangeListener.onScaleChange(scaleFactor, focusX, focusY);
        }
        checkAndInvalidate();
    }

    /** The real size of the shown image; resets the zoom. */
    public void updateImageSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
        // The old zoom is dropped so it is not applied to an image of a different size.
        reset();
    }

    public void reset() {
        matrix.reset();
        checkAndInvalidate();
    }

    /** Feeds a touch to the zoom gestures; true when the event was used. */
    public boolean onTouch(MotionEvent event) {
        DraweeView<GenericDraweeHierarchy> view = getDraweeView();
        if (view == null) {
            return false;
        }
        // Both detectors see every event before the drag logic runs. The method returns true
        // whenever the view exists, so the view keeps receiving the gesture.
        scaleHandler.scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        ViewParent parent = view.getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = false;
                if (parent != null) {
                    // On touch down the parent is told not to intercept, so a pager cannot take
                    // the moves while the image may still need them.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                lastX = event.getX();
                lastY = event.getY();
                // The last position is updated before this check, so a drag resumed after a pinch
                // starts from the current finger position, not a stale one.
                if (event.getPointerCount() > 1 || scaleHandler.isScaleInProgress()) {
                    break;
                }
                // Dragging begins once a single move step reaches the touch slop and stays on
                // until the finger lifts.
                if (!dragging && Math.hypot(dx, dy) >= scaleHandler.touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    matrix.postTranslate(dx, dy);
                    checkAndInvalidate();
                    RectF rect = getDisplayRect();
                    // Example: a finger moving right (dx > 0) while the image's left edge is
                    // already at or inside the view (rect.left >= 0) cannot pan further. At
                    // minimum scale every move counts as at the edge.
                    boolean atEdge = rect == null || getScale() <= minimumScale
                            || (dx > 0 && rect.left >= 0) || (dx < 0 && rect.right <= view.getWidth());
                    // Only a mostly horizontal move hands the gesture back to the parent, so
                    // vertical drags at an edge stay with the image.
                    if (parent != null && atEdge && Math.abs(dx) > Math.abs(dy)) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // A pinch that ended below minimumScale springs back, zooming around the image's
                // own centre.
                if (getScale() < minimumScale) {
                    RectF rect = getDisplayRect();
                    if (rect != null) {
                        view.post(new AnimatedZoomRunnable(getScale(), minimumScale, rect.centerX(), rect.centerY()));
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Keeps the image inside the view: centred where smaller, edge to edge where larger. */
    private void checkAndInvalidate() {
        DraweeView<GenericDraweeHierarchy> view = getDraweeView();
        if (view == null) {
            return;
        }
        RectF rect = getDisplayRect();
        if (rect != null) {
            // Each axis is corrected on its own, then the view is redrawn even when no size is
            // known yet.
            matrix.postTranslate(fit(rect.left, rect.right, view.getWidth()), fit(rect.top, rect.bottom, view.getHeight()));
        }
        view.invalidate();
    }

    private static float fit(float start, float end, int size) {
        float length = end - start;
        if (length <= size) {
            // Example: an image 300 long in a view of 1000 starting at 100 moves by (1000 - 300) /
            // 2 - 100 = 250, so it starts at 350 and is centred.
            return (size - length) / 2 - start;
        }
        // A larger image never shows a gap: a start past 0 is pulled back to 0, and an end short
        // of the view is pushed out to the edge.
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }

    /** Zooms from one scale to another around a focus point over zoomDuration. */
    public class AnimatedZoomRunnable implements Runnable {
        private final float focalX;
        private final float focalY;
        private final float zoomStart;
        private final float zoomEnd;
        /**
         * The clock starts when the runnable is built, so any delay before its first run counts as
         * elapsed time.
         */
        private final long startTime = System.currentTimeMillis();

        public AnimatedZoomRunnable(float currentZoom, float targetZoom, float focalX, float focalY) {
            this.focalX = focalX;
            this.focalY = focalY;
            this.zoomStart = currentZoom;
            this.zoomEnd = targetZoom;
        }

        @Override
        public void run() {
            DraweeView<GenericDraweeHierarchy> view = getDraweeView();
            if (view == null) {
                return;
            }
            // Example: 100 ms into a 200 ms zoom gives t = 0.5, which is eased before
            // interpolating. Each frame asks onScale for the ratio to the wanted absolute scale,
            // so frames never compound, though onScale's limit can still refuse a step.
            float t = Math.min(1f, (System.currentTimeMillis() - startTime) / (float) zoomDuration);
            float scale = zoomStart + (zoomEnd - zoomStart) * interpolator.getInterpolation(t);
            onScale(scale / getScale(), focalX, focalY);
            if (t < 1f) {
                // The zoom is rescheduled for the next animation frame until t reaches 1.
                view.postOnAnimation(this);
            }
        }
    }
}
