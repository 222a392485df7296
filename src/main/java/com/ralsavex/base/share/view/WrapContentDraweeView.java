/*
 * Makes an image drawee resize itself to the pixel size of the image it loads. setImageURI builds
 * a new controller with controllerListener attached, passing the current controller as the old
 * one. When the pipeline reports an intermediate or final image, the listener hands its ImageInfo
 * to adjustToImageInfo. That method writes the width and height into the layout params and sets
 * the matching aspect ratio.
 */
package com.ralsavex.base.share.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public class WrapContentDraweeView extends ZZSimpleDraweeView {

	public static ChangeQuickRedirect changeQuickRedirect;

    public WrapContentDraweeView(Context context) {
        super(context);
    }

    public WrapContentDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

	public void adjustToImageInfo(@Nullable final ImageInfo imageInfo) {
		if (PatchProxy.proxy(new Object[]{imageInfo}, this, changeQuickRedirect, false, 2431, new Class[]{ImageInfo.class}, Void.TYPE).isSupported) {
			return;
		}
		// Null info leaves the size unchanged. getLayoutParams must not be null, so the view needs
		// params already, for example from being added to a parent.
		if (imageInfo != null) {
            getLayoutParams().width = imageInfo.getWidth();
            getLayoutParams().height = imageInfo.getHeight();
            // Float division: a 400×200 image gives 2.0. A height of 0 gives an infinite ratio, or
            // NaN when the width is also 0.
            setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());
        }
	}

    @Override
    public void setImageURI(Uri uri, @Nullable Object callerContext) {
		if (PatchProxy.proxy(new Object[]{uri, callerContext}, this, changeQuickRedirect, false, 2430, new Class[]{Uri.class, Object.class}, Void.TYPE).isSupported) {
			return;
		}
        // The cast assumes the builder is the pipeline builder, so the listener, caller context
        // and URI can all be set on it.
        setController(((PipelineDraweeControllerBuilder) getControllerBuilder())
                .setControllerListener(controllerListener)
                .setCallerContext(callerContext)
                .setUri(uri)
                .setOldController(getController())
                .build());
    }

    /**
     * A single listener instance, shared by every controller this view builds.
     */
    public final ControllerListener controllerListener = new BaseControllerListener() {
		public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onIntermediateImageSet(String id, @Nullable final Object imageInfo) {
			if (PatchProxy.proxy(new Object[]{id, imageInfo}, this, changeQuickRedirect, false, 2434, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
				return;
			}
			// The untyped callback delivers Object, and the cast to ImageInfo lets progressive
			// intermediate images resize the view as well.
			ImageInfo info = (ImageInfo) imageInfo;
			if (!PatchProxy.proxy(new Object[]{id, info}, this, changeQuickRedirect, false, 2432, new Class[]{String.class, ImageInfo.class}, Void.TYPE).isSupported) {
				adjustToImageInfo(info);
			}
        }

        @Override
        public void onFinalImageSet(String id, @Nullable final Object imageInfo,
                                    @Nullable Animatable animatable) {
			if (PatchProxy.proxy(new Object[]{id, imageInfo, animatable}, this, changeQuickRedirect, false, 2435, new Class[]{String.class, Object.class, Animatable.class}, Void.TYPE).isSupported) {
				return;
			}
			// The final image runs the same resize, so the view ends at the full image's
			// dimensions even if an intermediate image differed.
			ImageInfo info = (ImageInfo) imageInfo;
			if (!PatchProxy.proxy(new Object[]{id, info, animatable}, this, changeQuickRedirect, false, 2433, new Class[]{String.class, ImageInfo.class, Animatable.class}, Void.TYPE).isSupported) {
				adjustToImageInfo(info);
			}
        }
    };
}
