package com.ralsavex.uilib.util;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;

import app.image.fresco.FrescoImageUtils;

/**
 * Image helpers of the ui library: size a CDN image url and load it into a drawee view, through
 * the app's Fresco helpers.
 */
public final class ImageLoadUtils {

    private ImageLoadUtils() {
    }

    /**
     * The url with the CDN size suffix for the given size (0: the default size).
     */
    public static String convertImageUrlSize(@Nullable String url, int size) {
        return FrescoImageUtils.getResizedUrl(url, size);
    }

    /**
     * Loads the url into the view without animation; false when there is no view or url.
     */
    public static boolean setImageUrl(@Nullable SimpleDraweeView view, @Nullable String url) {
        return FrescoImageUtils.loadImageWithoutAnimation(view, url);
    }
}
