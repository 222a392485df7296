package app.core.ui.image;

import com.facebook.drawee.view.SimpleDraweeView;

import app.image.fresco.FrescoImageUtils;

/**
 * Shows the image of a user label (its URL) in a label view.
 */
public final class LabelImageHelper {

    private LabelImageHelper() {
    }

    public static boolean display(SimpleDraweeView view, String imageUrl) {
        return FrescoImageUtils.loadImageFromUrl(view, imageUrl);
    }
}
