/*
 * Draws a bitmap scaled to fit and centred in the view, plus red outline boxes that the user drags
 * in BOX mode. Outside BOX mode, touches go to normal View handling. In BOX mode, a down starts a
 * pending rectangle, moves resize it, and an up keeps it only if it has width and height. Setting
 * a new bitmap clears the boxes. saveBitmap renders the whole view into a new bitmap, including
 * the bands around the image.
 */
package com.ralsavex.zennolio.common.eidtimg.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralsavex.zennolio.common.eidtimg.utils.IMGMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The edit canvas: shows the image fitted into the view; in BOX mode a drag draws a box on it. The
 * edited image is the view's content with the boxes.
 */
public class IMGView extends View {

    /**
     * The stroke width is set to 4dp in pixels in the constructor, for example 12px at density 3.
     */
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Boxes are kept in view coordinates, not image pixels, so they line up with the image only at
     * the current view size.
     */
    private final List<RectF> boxes = new ArrayList<>();
    /**
     * Recomputed on each draw from the current view and bitmap sizes.
     */
    private final RectF imageRect = new RectF();
    private Bitmap bitmap;
    private IMGMode mode = IMGMode.NONE;
    /**
     * The box being dragged, or null when no drag is in progress.
     */
    private RectF drawing;
    private float downX;
    private float downY;

    public IMGView(Context context) {
        this(context, null);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setColor(Color.RED);
        boxPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        boxes.clear();
        invalidate();
    }

    public void setMode(IMGMode mode) {
        this.mode = mode;
    }

    /** Whether a box has been drawn. */
    public boolean isMarked() {
        return !boxes.isEmpty();
    }

    /** The image as shown, with its boxes. */
    public Bitmap saveBitmap() {
        // Sizes are clamped to at least 1 because createBitmap rejects a zero size, which a view
        // that has not been laid out has.
        Bitmap out = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        draw(new Canvas(out));
        return out;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            // The smaller ratio makes the whole image fit. A 1000x500 bitmap in a 500x500 view
            // gets scale 0.5, which gives a 500x250 image with 125px bands above and below.
            float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
            float w = bitmap.getWidth() * scale;
            float h = bitmap.getHeight() * scale;
            imageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
            canvas.drawBitmap(bitmap, null, imageRect, null);
        }
        for (RectF box : boxes) {
            canvas.drawRect(box, boxPaint);
        }
        if (drawing != null) {
            canvas.drawRect(drawing, boxPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode != IMGMode.BOX) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                drawing = new RectF(downX, downY, downX, downY);
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing != null) {
                    // Taking min and max keeps left at or below right and top at or below bottom,
                    // whichever way the finger drags.
                    drawing.set(Math.min(downX, event.getX()), Math.min(downY, event.getY()),
                            Math.max(downX, event.getX()), Math.max(downY, event.getY()));
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap without movement leaves a zero-size rectangle, which is dropped here.
                if (drawing != null && drawing.width() > 0 && drawing.height() > 0) {
                    boxes.add(drawing);
                }
                drawing = null;
                break;
            // Cancel and any other action discard the pending box.
            default:
                drawing = null;
                break;
        }
        invalidate();
        // Returning true consumes the gesture, so the MOVE and UP events keep arriving here.
        return true;
    }
}
