/*
 * Declares a native method that maps a width and height to an ImageSize, loading its native
 * library when the class first initializes.
 */
package com.ralsavex.module.logic.init;

import app.media.image.ImageSize;
import com.meituan.robust.ChangeQuickRedirect;

public class ZZImageSampling {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        System.loadLibrary("zz-logic");
    }

    public native static ImageSize downSampling(int width, int height);

}
