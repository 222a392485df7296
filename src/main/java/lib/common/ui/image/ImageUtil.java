package lib.common.ui.image;

import com.facebook.drawee.view.SimpleDraweeView;

import app.image.fresco.FrescoImageUtils;

/**
 * Image loading for views built in code, through the app's Fresco helpers.
 */
public final class ImageUtil {

    private ImageUtil() {
    }

    /**
     * Fetches the image into the disk cache ahead of its first show (nothing for an empty URL).
     */
    public static void preload(String url) {
        FrescoImageUtils.prefetchImage(url);
    }

    /**
     * Clears what the view shows, so a reused view does not keep its last image while loading.
     */
    public static void reset(SimpleDraweeView view) {
        if (view != null) {
            view.setController(null);
        }
    }

    /**
     * Loads the image of the URL into the view.
     */
    public static boolean load(SimpleDraweeView view, String url) {
        return FrescoImageUtils.loadImageFromUrl(view, url);
    }
}
