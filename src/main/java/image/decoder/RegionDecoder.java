package image.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

/**
 * Call init first. decodeRegion is valid only while isReady is true, and recycle releases the
 * decoder.
 */
public interface RegionDecoder {
    /**
     * Initialise the decoder from the image URI, returning image dimensions.
     *
     * @param context Application context.
     * @param uri     URI of image.
     * @return Dimensions of the image.
     * @throws Exception if initialisation fails.
     */
    Point init(Context context, Uri uri) throws Exception;

    /**
     * Decode a region from the image at the given sample size.
     *
     * @param sRect      region to load.
     * @param sampleSize sample size to decode with.
     * @return decoded bitmap
     */
    Bitmap decodeRegion(Rect sRect, int sampleSize);

    /**
     * Returns if the decoder is ready for use.
     *
     * @return if the decoder is ready for use.
     */
    boolean isReady();

    /**
     * Clean up any resources used by this decoder.
     */
    void recycle();
}
