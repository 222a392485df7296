package image.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Decodes a whole image in one call, unlike RegionDecoder, which decodes parts.
 */
public interface BitmapDecoder {
    /**
     * Decode an image from a Uri.
     *
     * @param context used to access resources.
     * @param uri     image URI.
     * @return the decoded bitmap.
     * @throws Exception if decoding fails.
     */
    Bitmap decode(Context context, Uri uri) throws Exception;
}
