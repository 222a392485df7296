/*
 * Once a SimpleDraweeView gets its final image, resizes the view's height to keep the image's
 * aspect ratio at the view's current width, padding included. The listener must be attached to the
 * view it was built with, since it reads and writes that view's layout params.
 */
package app.image.fresco;

import android.graphics.drawable.Animatable;
import android.view.ViewGroup;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Drawee宽高加载完成监听
 */
public class DraweeSizeListener extends BaseControllerListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final SimpleDraweeView view;

    public DraweeSizeListener(SimpleDraweeView view) {
        this.view = view;
    }

    @Override
    public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        if (!PatchProxy.proxy(new Object[]{id, imageInfo, animatable}, (Object) this, changeQuickRedirect, false, 31426, new Class[]{String.class, Object.class, Animatable.class}, Void.TYPE).isSupported) {
            // The controller hands over the image info as an Object. It is cast here and then
            // checked for null and for a positive size before any math.
            ImageInfo info = (ImageInfo) imageInfo;
            // 检查高宽
            if (!PatchProxy.proxy(new Object[]{id, info, animatable}, (Object) this, changeQuickRedirect, false, 31425, new Class[]{String.class, ImageInfo.class, Animatable.class}, Void.TYPE).isSupported && info != null && info.getWidth() > 0 && info.getHeight() > 0) {
                // Changing these params and setting them back below makes the view lay out again
                // with the new height.
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                int realWidth = layoutParams.width;
                // MATCH_PARENT and WRAP_CONTENT are not pixel sizes, so the measured width is used
                // instead.
                if (realWidth == ViewGroup.LayoutParams.MATCH_PARENT || realWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    realWidth = view.getWidth();
                }
                // 缩放(固定宽度，高按比例缩放)
                int diffWidth = realWidth - (view.getPaddingStart() + view.getPaddingEnd());
                // Example: an 800x600 image in a view 1080 wide with 20 px padding on each side
                // gives diffWidth 1040 and realHeight 600*1040/800 = 780.
                int realHeight = (int) (info.getHeight() * diffWidth * 1.0f / info.getWidth());
                layoutParams.height = realHeight;
                // Vertical padding is added on top, so with 10 px top and bottom padding the 780
                // above becomes 800.
                layoutParams.height = view.getPaddingTop() + realHeight + view.getPaddingBottom();
                view.setLayoutParams(layoutParams);
            }
        }
    }
}
