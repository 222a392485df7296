package app.core.ui.image;

import com.facebook.drawee.view.SimpleDraweeView;

import app.image.fresco.FrescoImageUtils;

/**
 * Loads an image by its URL into a Fresco view.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static boolean setImageUrl(SimpleDraweeView view, String url) {
        return FrescoImageUtils.loadImageFromUrl(view, url);
    }
}
