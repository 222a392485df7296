/*
 * Decodes in two passes, first only the bounds and then the pixels at a power-of-two sample size.
 */
package app.color.res.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Decodes an image file, halving its size until it fits in maxWidth x maxHeight. */
public final class BitmapLoader {

    public static Bitmap loadBitmap(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A file that cannot be decoded leaves the bounds at zero or below, which gives null.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        // Integer division, e.g. 4000x3000 into 1080x1920: a size of 2 still gives 2000, but 4
        // gives 1000 and 750, so 4 is used.
        while (options.outWidth / sampleSize > maxWidth || options.outHeight / sampleSize > maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
