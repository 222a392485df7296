package com.dortefen.api.filter.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapSimpleUtils {

    /**
     * Decodes a texture resource at its stored size (no density scaling, so lookup tables keep
     * their exact pixels). Returns null when the context is missing or decoding fails.
     */
    public static Bitmap decodeBitmap(Context context, int resId) {
        if (context == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            return BitmapFactory.decodeResource(context.getResources(), resId, options);
        } catch (Throwable t) {
            LogUtil.e(BitmapSimpleUtils.class, "decodeBitmap " + resId + " failed: " + t);
            return null;
        }
    }
}
