/*
 * Sizes itself to an anchor view and crops its image with Fresco's FOCUS_CROP scale type, choosing
 * the visible part by a CropOrientation. The anchor id and orientation come from the ZennoLioAttrs
 * styleable. setImageURI installs a controller whose listener stores the final ImageInfo and calls
 * updateFocusAndSize, and onDraw calls it again on each draw. Resizing happens only when an anchor
 * id is set and image info has arrived; the anchor is looked up through the parent view.
 */
package com.ralsavex.zennolio.common.uilib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.imagepipeline.image.ImageInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.boot.MaxHeightStyleables;
import app.log.Logger2;

/**
 * 可调整剪裁焦点的 DraweeView，可通过 anchorViewId 参照其它View进行裁剪处理，图片裁剪方向可通过 CropOrientation 自由指定
 *
 */
public class FreeCropDraweeView extends HTSimpleDraweeView {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 自由裁剪方向枚举
     */
    public enum CropOrientation {
        /**
         * Attribute values map to these constants by position, so reordering them changes what
         * existing XML values mean.
         */
        LEFT, TOP, RIGHT, BOTTOM;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * 裁剪参照View的ID，通过XML资源id指定
     */
    public int anchorViewId = 0;

    /**
     * 裁剪方向
     */
    public CropOrientation cropOrientation;

    /**
     * 图片信息
     */
    public ImageInfo imageInfo;

    /**
     * setupFocusCrop runs before readAttributes, so FOCUS_CROP with a top-left focus is in place
     * even when no attributes are read, as in this constructor.
     */
    public FreeCropDraweeView(Context context) {
        super(context);
        setupFocusCrop();
    }

    public FreeCropDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupFocusCrop();
        readAttributes(context, attrs);
    }

    public FreeCropDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupFocusCrop();
        readAttributes(context, attrs);
    }

    /**
     * Each orientation keeps one anchor side and scales the other, never past the anchor: LEFT and
     * RIGHT scale the width by anchorHeight / imageHeight, while TOP and BOTTOM scale the height
     * by anchorWidth / imageWidth.
     */
    public final void updateFocusAndSize() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12703, new Class[0], Void.TYPE).isSupported) { return; }
        if (anchorViewId != 0 && imageInfo != null) {
            // The anchor is found through the parent view, so the parent must be a View that
            // contains the anchor id.
            View anchorView = ((View) getParent()).findViewById(anchorViewId);
            float anchorWidth = anchorView.getWidth();
            float anchorHeight = anchorView.getHeight();

            float bmpImageWidth = imageInfo.getWidth();
            float bmpImageHeight = imageInfo.getHeight();

            // Because the sizes start from the anchor, the side not scaled by the orientation
            // keeps the anchor's size.
            int targetWidth = (int) anchorWidth;
            int targetHeight = (int) anchorHeight;

            GenericDraweeHierarchy hierarchy = getHierarchy();
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP);

            float ratio;
            switch (cropOrientation) {
                // Example: an anchor of 300x100 and an image of 400x200 give ratio 0.5 and width
                // min(300, 200) = 200, so the view becomes 200x100.
                case LEFT: {
                    ratio = anchorHeight / bmpImageHeight;
                    targetWidth = (int) Math.min(anchorWidth, bmpImageWidth * ratio);
                    // Fresco focus points are fractions of the image, so (0, 0) keeps the top-left
                    // corner in view.
                    hierarchy.setActualImageFocusPoint(new PointF(0.0f, 0.0f));
                }
                break;
                case TOP: {
                    // Example: an anchor of 300x100 and an image of 600x400 give ratio 0.5 and a
                    // scaled height of 200, so the height is capped at the anchor's 100.
                    ratio = anchorWidth / bmpImageWidth;
                    targetHeight = (int) Math.min(anchorHeight, bmpImageHeight * ratio);
                    hierarchy.setActualImageFocusPoint(new PointF(0.0f, 0.0f));
                }
                break;
                // RIGHT sizes the width exactly as LEFT does; only the focus point differs.
                case RIGHT: {
                    ratio = anchorHeight / bmpImageHeight;
                    targetWidth = (int) Math.min(anchorWidth, bmpImageWidth * ratio);
                    hierarchy.setActualImageFocusPoint(new PointF(targetWidth, 0.0f));
                }
                break;
                // BOTTOM sizes the height exactly as TOP does; only the focus point differs.
                case BOTTOM: {
                    ratio = anchorWidth / bmpImageWidth;
                    targetHeight = (int) Math.min(anchorHeight, bmpImageHeight * ratio);
                    hierarchy.setActualImageFocusPoint(new PointF(targetWidth, targetHeight));
                }
                break;
            }

            // The target is compared against the current laid-out size, and layout params are
            // written only on a mismatch, since this runs from onDraw and setLayoutParams requests
            // another layout.
            if (getWidth() != targetWidth || getHeight() != targetHeight) {
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.width = targetWidth;
                layoutParams.height = targetHeight;
                setLayoutParams(layoutParams);
            }
        }
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 12702, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) { return; }
        TypedArray a = context.obtainStyledAttributes(attrs, MaxHeightStyleables.ZennoLioAttrs);
        // Resource id taken from attribute index 2; 0 when it is absent, which turns resizing off.
        anchorViewId = a.getResourceId(2, 0);
        int cropOrientationValue = a.getInt(0, 1);
        // Indexed by position: 0 is LEFT, 1 is TOP (the default), 2 is RIGHT and 3 is BOTTOM; any
        // other value throws ArrayIndexOutOfBoundsException.
        cropOrientation = CropOrientation.values()[cropOrientationValue];
        a.recycle();
    }

    /**
     * Sets FOCUS_CROP with a top-left focus as the starting crop, before any image info is known.
     */
    public void setupFocusCrop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12701, new Class[0], Void.TYPE).isSupported) { return; }
        GenericDraweeHierarchy hierarchy = getHierarchy();
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP);
        hierarchy.setActualImageFocusPoint(new PointF(0.0f, 0.0f));
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 12699, new Class[]{Canvas.class}, Void.TYPE).isSupported) { return; }
        // Drawing happens first at the current size; a size change from updateFocusAndSize applies
        // on the next layout pass.
        super.onDraw(canvas);

        /* 调整 View 大小并设置裁剪焦点 */
        updateFocusAndSize();
    }

    @Override
    public void setImageURI(Uri uri, Object callerContext) {
        if (PatchProxy.proxy(new Object[]{uri, callerContext}, this, changeQuickRedirect, false, 12700, new Class[]{Uri.class, Object.class}, Void.TYPE).isSupported) { return; }
        // Unlike AutoFitDraweeView, imageInfo is not cleared here, so draws during a new load
        // still size against the previous image's info.
        if (callerContext == null) {
            Logger2.log(20, "callerContext 为 null: " + getClass().getSimpleName() + " " + uri);
        }
        try {
            setController(Fresco.newDraweeControllerBuilder()
                    .setControllerListener(new ControllerListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSubmit(String id, Object callerContext) {

                        }
                        @Override
                        public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                            if (PatchProxy.proxy(new Object[]{id, imageInfo, animatable}, this, changeQuickRedirect, false, 12707, new Class[]{String.class, Object.class, Animatable.class}, Void.TYPE).isSupported) { return; }
                            ImageInfo info = (ImageInfo) imageInfo;
                            if (PatchProxy.proxy(new Object[]{id, info, animatable}, this, changeQuickRedirect, false, 12705, new Class[]{String.class, ImageInfo.class, Animatable.class}, Void.TYPE).isSupported) { return; }
                            // Stored before the update, so updateFocusAndSize sees the new image
                            // size.
                            FreeCropDraweeView.this.imageInfo = info;

                            /* 更新 View 大小并设置裁剪焦点 */
                            if (PatchProxy.proxy(new Object[]{FreeCropDraweeView.this}, null, FreeCropDraweeView.changeQuickRedirect, true, 12704, new Class[]{FreeCropDraweeView.class}, Void.TYPE).isSupported) { return; }
                            FreeCropDraweeView.this.updateFocusAndSize();
                        }
                        @Override
                        public void onIntermediateImageSet(String id, Object imageInfo) {
                            if (PatchProxy.proxy(new Object[]{id, imageInfo}, this, changeQuickRedirect, false, 12706, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) { return; }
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
            // If building or setting the controller throws, this falls back to
            // HTSimpleDraweeView's setImageURI, and the listener above is not installed.
            super.setImageURI(uri, callerContext);
            ex.printStackTrace();
        }
    }
}
