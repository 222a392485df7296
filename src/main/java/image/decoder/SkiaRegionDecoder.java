/*
 * Opens an image as an Android BitmapRegionDecoder and decodes rectangular parts of it on demand.
 * init chooses how to open the image from the URI prefix, stores the decoder and returns the full
 * image size; decodeRegion, isReady and recycle all work on that stored decoder. Where PatchProxy
 * marks a call supported, its result replaces the body.
 */
package image.decoder;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.InputStream;
import java.util.List;

public class SkiaRegionDecoder implements RegionDecoder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Object lock = new Object();
    /**
     * RGB_565 uses 2 bytes per pixel and keeps no alpha, so transparent areas are not preserved.
     */
    public final Bitmap.Config config = Bitmap.Config.RGB_565;
    public BitmapRegionDecoder decoder;

    @Override
    public Bitmap decodeRegion(Rect sRect, int sampleSize) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sRect, new Integer(sampleSize)}, this, changeQuickRedirect, false, 30185, new Class[]{Rect.class, Integer.TYPE}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        // Requires a successful init first; the lock stops concurrent callers from decoding on the
        // one shared decoder at once.
        synchronized (lock) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Example: a 400x400 source rect at sampleSize 4 gives a 100x100 bitmap.
            options.inSampleSize = sampleSize;
            options.inPreferredConfig = config;
            Bitmap bitmap = decoder.decodeRegion(sRect, options);
            // Null is turned into an exception so callers never get a null bitmap.
            if (bitmap == null) {
                throw new RuntimeException("Skia image decoder returned null bitmap - image format may not be supported");
            }
            return bitmap;
        }
    }

    @Override
    public Point init(Context context, Uri uri) throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, uri}, this, changeQuickRedirect, false, 30184, new Class[]{Context.class, Uri.class}, Point.class);
        if (proxyResult.isSupported) {
            return (Point) proxyResult.result;
        }
        String uriString = uri.toString();
        // The authority is the package name; another package's resources come from PackageManager,
        // which throws if that package is not installed.
        if (uriString.startsWith("android.resource://")) {
            String packageName = uri.getAuthority();
            Resources res;
            if (context.getPackageName().equals(packageName)) {
                res = context.getResources();
            } else {
                PackageManager pm = context.getPackageManager();
                res = pm.getResourcesForApplication(packageName);
            }
            // Accepted paths are drawable/name, resolved by name and type, or one all-digit
            // segment taken as the id; any other shape, or digits too large for an int, leaves id
            // at 0.
            int id = 0;
            List<String> segments = uri.getPathSegments();
            int size = segments.size();
            if (size == 2 && segments.get(0).equals("drawable")) {
                String typeName = segments.get(0);
                String name = segments.get(1);
                id = res.getIdentifier(name, typeName, packageName);
            } else if (size == 1 && TextUtils.isDigitsOnly(segments.get(0))) {
                try {
                    id = Integer.parseInt(segments.get(0));
                } catch (NumberFormatException ignored) {
                }
            }
            InputStream resStream = res.openRawResource(id);
            try {
                // Closed in finally whether or not the decoder was built; close errors are
                // ignored.
                decoder = BitmapRegionDecoder.newInstance(resStream, false);
            } finally {
                try {
                    resStream.close();
                } catch (Exception ignored) {
                }
            }
        } else if (uriString.startsWith("file:///android_asset/")) {
            String assetName = uriString.substring(22);
            InputStream assetStream = context.getAssets().open(assetName, AssetManager.ACCESS_RANDOM);
            try {
                decoder = BitmapRegionDecoder.newInstance(assetStream, false);
            } finally {
                try {
                    assetStream.close();
                } catch (Exception ignored) {
                }
            }
        } else if (uriString.startsWith("file://")) {
            decoder = BitmapRegionDecoder.newInstance(uriString.substring(7), false);
        } else {
            InputStream inputStream = null;
            try {
                ContentResolver contentResolver = context.getContentResolver();
                inputStream = contentResolver.openInputStream(uri);
                decoder = BitmapRegionDecoder.newInstance(inputStream, false);
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        // The size is of the whole image, not of any region.
        return new Point(decoder.getWidth(), decoder.getHeight());
    }

    @Override
    public boolean isReady() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30186, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // True only after init stored a decoder and before recycle is called on it.
        return decoder != null && !decoder.isRecycled();
    }

    @Override
    public void recycle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30187, new Class[0], Void.TYPE).isSupported) return;
        decoder.recycle();
    }
}
