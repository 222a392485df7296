/*
 * Draws a camera overlay for photographing an identity card: a 320 by 214 dp rounded frame centred
 * in the view, a dim layer over everything outside it, a side-specific picture inside the frame
 * and a tip line below it. setCoverType picks the side and tip and requests a redraw. onDraw
 * recomputes all geometry from the current size on each pass, reusing the Path, Paint and Rect
 * fields instead of allocating. The two bitmaps are decoded in the constructors and recycled on
 * detach, after which onDraw skips them.
 */
package com.ralsavex.zennolio.business.faceverify.idcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.zennolio.R;

import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;
import app.config.callback.StringUtils;

@NBSInstrumented
public class IDCardCoverView extends View {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Reused each draw: first the frame outline, then overwritten with the area outside the frame.
     */
    public Path roundRectPath = new Path();
    public Path fullRectPath = new Path();
    public Paint paint = new Paint();
    /**
     * Holds the frame bounds first and is then overwritten with the picture's destination, so
     * later steps read frame edges from the local ints.
     */
    public RectF drawRect = new RectF();
    public boolean isFront;
    public String tipText;
    public Rect srcRect = new Rect();
    /**
     * Eight values, an x and y radius pair for each corner as addRoundRect expects, all 14 dp.
     */
    public float[] cornerRadii = {
            ServiceRegistry.dimenUtil.dp2px(14.0F),
            ServiceRegistry.dimenUtil.dp2px(14.0F),
            ServiceRegistry.dimenUtil.dp2px(14.0F),
            ServiceRegistry.dimenUtil.dp2px(14.0F),
            ServiceRegistry.dimenUtil.dp2px(14.0F),
            ServiceRegistry.dimenUtil.dp2px(14.0F),
            ServiceRegistry.dimenUtil.dp2px(14.0F),
            ServiceRegistry.dimenUtil.dp2px(14.0F)
    };
    public Bitmap peopleBitmap;
    public Bitmap badgeBitmap;
    public Matrix matrix;

    public IDCardCoverView(Context context) {
        super(context);
        // Both constructors decode the same two drawables through the app-wide resources rather
        // than the given context.
        peopleBitmap = NBSBitmapFactoryInstrumentation.decodeResource(((ContextResources) ServiceRegistry.appResources).getContext().getResources(), R.drawable.icon_authentication_bg_people);
        badgeBitmap = NBSBitmapFactoryInstrumentation.decodeResource(((ContextResources) ServiceRegistry.appResources).getContext().getResources(), R.drawable.icon_authentication_bg_badge);
        matrix = new Matrix();
    }

    public IDCardCoverView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        peopleBitmap = NBSBitmapFactoryInstrumentation.decodeResource(((ContextResources) ServiceRegistry.appResources).getContext().getResources(), R.drawable.icon_authentication_bg_people);
        badgeBitmap = NBSBitmapFactoryInstrumentation.decodeResource(((ContextResources) ServiceRegistry.appResources).getContext().getResources(), R.drawable.icon_authentication_bg_badge);
        matrix = new Matrix();
    }

    /**
     * Front or back side of the card, and the tip under the frame (blank: the side's default).
     */
    public void setCoverType(boolean isFront, String tipText) {
        // A null or blank tip is replaced by the side's default at draw time.
        this.isFront = isFront;
        this.tipText = tipText;
        invalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4554, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        // Once recycled, the pictures are skipped by the isRecycled checks in onDraw if the view
        // is attached again, since nothing decodes them anew.
        if (peopleBitmap != null && !peopleBitmap.isRecycled()) peopleBitmap.recycle();
        if (badgeBitmap != null && !badgeBitmap.isRecycled()) badgeBitmap.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 4553, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        final int viewHeight = getHeight();
        int viewWidth = getWidth();
        // Example: if dp2px maps 320 dp to 960 px in a 1080 px wide view, the frame starts at
        // (1080 - 960) / 2 = 60 px and ends at 1020 px; a view smaller than the frame gives a
        // negative start.
        int drawRectStart = (viewWidth - ServiceRegistry.dimenUtil.dp2px(320.0F)) / 2;
        int drawRectTop = (viewHeight - ServiceRegistry.dimenUtil.dp2px(214.0F)) / 2;
        int drawRectBottom = ServiceRegistry.dimenUtil.dp2px(214.0F) + drawRectTop;
        int drawRectEnd = ServiceRegistry.dimenUtil.dp2px(320.0F) + drawRectStart;

        //draw rect
        drawRect.set(drawRectStart, drawRectTop, drawRectEnd, drawRectBottom);
        roundRectPath.reset();
        roundRectPath.addRoundRect(drawRect, cornerRadii, Path.Direction.CW);

        paint.setAntiAlias(true);
        paint.setColor(((ContextResources) ServiceRegistry.appResources).getColor2(R.color.zzWhiteColorForBackground));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ServiceRegistry.dimenUtil.dp2px(0.5F));
        canvas.drawPath(roundRectPath, paint);

        // dim everything outside the card frame
        paint.setColor(((ContextResources) ServiceRegistry.appResources).getColor2(R.color.black_alpha_40));
        paint.setStyle(Paint.Style.FILL);
        fullRectPath.reset();
        fullRectPath.addRect(0.0F, 0.0F, viewWidth, viewHeight, Path.Direction.CW);
        // REVERSE_DIFFERENCE keeps fullRectPath minus the rounded frame and writes it back into
        // roundRectPath, so the fill darkens only the surround and leaves the card area clear.
        roundRectPath.op(roundRectPath, fullRectPath, Path.Op.REVERSE_DIFFERENCE);
        canvas.drawPath(roundRectPath, paint);

        matrix.reset();

        // Front side: a 120 by 115 dp picture set 20 dp in from the frame's right and 58 dp up
        // from its bottom; back side: a 67 by 71 dp badge 16 dp in from its top-left corner.
        if (isFront) {
            if (peopleBitmap != null && !peopleBitmap.isRecycled()) {
                // The right edge is set first and the left derived from it, keeping the picture
                // anchored to the frame's right side.
                drawRect.right = drawRectEnd - ServiceRegistry.dimenUtil.dp2px(20.0F);
                drawRect.bottom = drawRectBottom - ServiceRegistry.dimenUtil.dp2px(58.0F);
                drawRect.left = drawRect.right - ServiceRegistry.dimenUtil.dp2px(120.0F);
                drawRect.top = drawRect.bottom - ServiceRegistry.dimenUtil.dp2px(115.0F);
                // The whole bitmap is the source and is scaled into the destination regardless of
                // its own aspect ratio.
                srcRect.left = 0;
                srcRect.top = 0;
                srcRect.right = peopleBitmap.getWidth();
                srcRect.bottom = peopleBitmap.getHeight();
                canvas.drawBitmap(peopleBitmap, srcRect, drawRect, paint);
            }
        } else {
            if (badgeBitmap != null && !badgeBitmap.isRecycled()) {
                drawRect.left = ServiceRegistry.dimenUtil.dp2px(16.0F) + drawRectStart;
                drawRect.top = ServiceRegistry.dimenUtil.dp2px(16.0F) + drawRectTop;
                drawRect.right = drawRect.left + ServiceRegistry.dimenUtil.dp2px(67.0F);
                drawRect.bottom = drawRect.top + ServiceRegistry.dimenUtil.dp2px(71.0F);
                srcRect.left = 0;
                srcRect.top = 0;
                srcRect.right = badgeBitmap.getWidth();
                srcRect.bottom = badgeBitmap.getHeight();
                canvas.drawBitmap(badgeBitmap, srcRect, drawRect, paint);
            }
        }

        // The default is written into tipText, so later draws reuse it until setCoverType replaces
        // the tip.
        if (StringUtils.isBlank(tipText)) {
            if (isFront) {
                tipText = "将身份证正面置于此区域，拍摄身份证";
            } else {
                tipText = "将身份证反面置于此区域，拍摄身份证";
            }
        }
        paint.setColor(((ContextResources) ServiceRegistry.appResources).getColor2(R.color.zzWhiteColorForText));
        paint.setTextSize(ServiceRegistry.dimenUtil.dp2px(15.0F));
        paint.setTextAlign(Paint.Align.CENTER);
        // Text is centred on the view's horizontal middle; the y value is its baseline, 24 dp
        // below the frame's bottom edge.
        canvas.drawText(tipText, viewWidth / 2, ServiceRegistry.dimenUtil.dp2px(24.0F) + drawRectBottom, paint);
    }
}
