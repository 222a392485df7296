/*
 * Shows an image through a Fresco controller and, once the final image is known, rewrites its own
 * layout width or height so the view matches the image's aspect ratio. setImageURI clears the
 * stored URI and image info. The controller listener stores them again when the final image is set
 * and triggers a resize, and onDraw repeats the resize on every draw. Which side changes depends
 * on fitOrientation, which is read from the ZennoLioAttrs styleable when the view is built with
 * attributes.
 */
package com.ralsavex.zennolio.common.uilib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

import app.boot.MaxHeightStyleables;
import app.log.Logger2;

/**
 * 根据图片资源调整控件大小的 DraweeView。
 *
 */
public class AutoFitDraweeView extends ZZSimpleDraweeView {

    public static ChangeQuickRedirect changeQuickRedirect;

    public enum FitOrientation {
        horizontal, vertical;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Chooses which side resizeToImageRatio changes; it stays null with the one-argument
     * constructor or a negative attribute, and null takes the vertical branch.
     */
    public FitOrientation fitOrientation;

    /**
     * Both are set together by the final-image callback and cleared together in setImageURI;
     * resizing runs only when both are non-null.
     */
    public Uri imageUri;
    public ImageInfo imageInfo;

    public AutoFitDraweeView(Context context) {
        super(context);
    }

    public AutoFitDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public AutoFitDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public final void resizeToImageRatio() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12692, new Class[0], Void.TYPE).isSupported) { return; }
        if (imageUri != null && imageInfo != null) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();

            float imageWidth = imageInfo.getWidth();
            float imageHeight = imageInfo.getHeight();
            float currentViewWidth = getMeasuredWidth();
            float currentViewHeight = getMeasuredHeight();
            // Layout params may hold negative sizes such as MATCH_PARENT or WRAP_CONTENT, so
            // taking the max with the measured size gives a real pixel size to scale from.
            float originalViewWidth = layoutParams.width;
            float originalViewHeight = layoutParams.height;
            float maxViewWidth = Math.max(originalViewWidth, currentViewWidth);
            float maxViewHeight = Math.max(originalViewHeight, currentViewHeight);

            // The GIF check looks only at the URI string's extension; it disables the early
            // returns below, so GIFs always reach the layout-param comparison.
            boolean isGif = imageUri.toString().toLowerCase().endsWith(".gif");

            int targetViewWidth = layoutParams.width;
            int targetViewHeight = layoutParams.height;
            // Horizontal keeps the height and derives the width: a 400x200 image with a max view
            // height of 100 gives ratio 0.5 and width 200; if the max view width were already 200,
            // a non-GIF would return here.
            if (fitOrientation == FitOrientation.horizontal) {
                float scaleRatio = maxViewHeight / imageHeight;
                float scaledWidth = imageWidth * scaleRatio;
                if (!isGif && (int) scaledWidth == maxViewWidth) { return; }
                // Math.max keeps the width at least 1 pixel, so the view is never collapsed to
                // zero.
                targetViewWidth = (int) Math.max(1, scaledWidth);
            } else {
                // Vertical keeps the width and derives the height, truncating to int before the
                // comparison; a 400x200 image in a 300-wide view gives height 150.
                float scaleRatio = maxViewWidth / imageWidth;
                int scaledHeight = (int) (imageHeight * scaleRatio);
                if (!isGif && maxViewHeight == scaledHeight) { return; }
                targetViewHeight = Math.max(1, scaledHeight);
            }
            // Layout params are written only when they differ from their earlier values, because
            // setLayoutParams requests a new layout and this method runs on every draw.
            if (originalViewWidth != targetViewWidth || originalViewHeight != targetViewHeight) {
                layoutParams.width = targetViewWidth;
                layoutParams.height = targetViewHeight;
                setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Attribute 1 of ZennoLioAttrs is an enum index into FitOrientation, with 0 (horizontal) as
     * the default. A value past the last entry throws.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 12691, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) { return; }
        TypedArray a = context.obtainStyledAttributes(attrs, MaxHeightStyleables.ZennoLioAttrs);
        int fitOrientationValue = a.getInt(1, 0);
        if (fitOrientationValue >= 0) { fitOrientation = FitOrientation.values()[fitOrientationValue]; }
        a.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 12689, new Class[]{Canvas.class}, Void.TYPE).isSupported) { return; }
        // Drawing happens first at the current size; any size change from the resize applies on
        // the following layout pass.
        super.onDraw(canvas);

        /* 按图片比例调整 View 大小 */
        resizeToImageRatio();
    }

    @Override
    public void setImageURI(Uri uri, Object callerContext) {
        if (PatchProxy.proxy(new Object[]{uri, callerContext}, this, changeQuickRedirect, false, 12690, new Class[]{Uri.class, Object.class}, Void.TYPE).isSupported) { return; }
        if (callerContext == null) {
            // The uri is only concatenated here, so a null uri is logged as "null".
            Logger2.log(20, "callerContext 为 null: " + getClass().getSimpleName() + " " + uri);
        }
        // Cleared before loading, so draws during the new load do not resize against the previous
        // image's size.
        imageUri = null;
        imageInfo = null;
        try {
           // setOldController lets Fresco reuse the existing controller, and setAutoPlayAnimations
           // starts animated images as soon as they are ready.
           setController(Fresco.newDraweeControllerBuilder()
                   .setControllerListener(new ControllerListener() {
                       public static ChangeQuickRedirect changeQuickRedirect;

                       @Override
                       public void onSubmit(String id, Object callerContext) {

                       }
                       @Override
                       public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                           if (PatchProxy.proxy(new Object[]{id, imageInfo, animatable}, this, changeQuickRedirect, false, 12696, new Class[]{String.class, Object.class, Animatable.class}, Void.TYPE).isSupported) { return; }
                           ImageInfo info = (ImageInfo) imageInfo;
                           if (PatchProxy.proxy(new Object[]{id, info, animatable}, this, changeQuickRedirect, false, 12694, new Class[]{String.class, ImageInfo.class, Animatable.class}, Void.TYPE).isSupported) { return; }
                           // The captured uri is stored only at this point, so imageUri and
                           // imageInfo always describe the same final image.
                           AutoFitDraweeView.this.imageUri = uri;
                           AutoFitDraweeView.this.imageInfo = info;

                           /* 更新 View 大小 */
                           if (PatchProxy.proxy(new Object[]{AutoFitDraweeView.this}, null, AutoFitDraweeView.changeQuickRedirect, true, 12693, new Class[]{AutoFitDraweeView.class}, Void.TYPE).isSupported) { return; }
                           AutoFitDraweeView.this.resizeToImageRatio();
                       }
                       @Override
                       public void onIntermediateImageSet(String id, Object imageInfo) {
                           if (PatchProxy.proxy(new Object[]{id, imageInfo}, this, changeQuickRedirect, false, 12695, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) { return; }
                           ImageInfo info = (ImageInfo) imageInfo;
                       }
                       @Override
                       public void onIntermediateImageFailed(String id, Throwable throwable) {
                       }
                       @Override
                       public void onFailure(String id, Throwable throwable) {
                       }
                       @Override
                       public void onRelease(String id) {
                       }
                   })
                   .setCallerContext(callerContext)
                   .setUri(uri)
                   .setOldController(getController())
                   .setAutoPlayAnimations(true)
                   .build());

        } catch (Exception ex) {
            // If building or setting the controller throws, this falls back to the parent class's
            // setImageURI; the listener above is then not installed by this method.
            super.setImageURI(uri, callerContext);
            ex.printStackTrace();
        }
    }
}
