/*
 * Adds zoom and pan to a SimpleDraweeView by pairing it with an Attacher built in every
 * constructor. onDraw applies the attacher's matrix while enableDraweeMatrix is on. onTouchEvent
 * offers touches to the attacher before the normal view handling. The setters and getters only
 * forward to the attacher, storing the tap and scale listeners in its public fields.
 */
package com.ralsavex.uilib.image.zoomable.subscale;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;

import zoom.listener.OnScaleChangeListener;
import zoom.listener.OnViewTapListener;
import zoom.listener.PhotoTapListener;

/**
 * A drawee view that can be zoomed and panned once setEnableDraweeMatrix(true) is called,
 * normally after the image is set and its size passed to updateImageSize.
 */
public class ExcellentDraweeView extends SimpleDraweeView {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Attacher attacher;
    /**
     * Starts true; while false the matrix is neither drawn nor fed touches.
     */
    private boolean enableDraweeMatrix = true;

    public ExcellentDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
        attacher = new Attacher(this);
    }

    public ExcellentDraweeView(Context context) {
        super(context);
        attacher = new Attacher(this);
    }

    public ExcellentDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = new Attacher(this);
    }

    public ExcellentDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        attacher = new Attacher(this);
    }

    public Attacher getAttacher() {
        return attacher;
    }

    public void setEnableDraweeMatrix(boolean enable) {
        enableDraweeMatrix = enable;
        if (!enable) {
            // Disabling resets the matrix, so switching back on starts at scale 1 rather than an
            // old zoom.
            attacher.reset();
        }
    }

    public boolean isEnableDraweeMatrix() {
        return enableDraweeMatrix;
    }

    public void updateImageSize(int imageWidth, int imageHeight) {
        attacher.updateImageSize(imageWidth, imageHeight);
    }

    public float getScale() {
        return attacher.getScale();
    }

    public void setScale(float scale, boolean animate) {
        // Zooms around the centre of the view.
        attacher.setScale(scale, getWidth() / 2f, getHeight() / 2f, animate);
    }

    public void setOnPhotoTapListener(PhotoTapListener listener) {
        attacher.photoTapListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        attacher.viewTapListener = listener;
    }

    public void setOnScaleChangeListener(OnScaleChangeListener listener) {
        attacher.scaleChangeListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring around the drawee keeps the zoom matrix from reaching anything
        // drawn after it.
        int count = canvas.save();
        if (enableDraweeMatrix) {
            canvas.concat(attacher.getDrawMatrix());
        }
        super.onDraw(canvas);
        canvas.restoreToCount(count);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The attacher runs first and only when enabled, but super still gets the event for
        // clicks. The attacher answers true whenever its view exists, so an enabled view consumes
        // every touch.
        boolean zoomed = enableDraweeMatrix && attacher.onTouch(event);
        return super.onTouchEvent(event) || zoomed;
    }
}
