/*
 * Computes a 64-bit perceptual hash of an image file. The decoded bitmap is scaled to 32x32 and
 * desaturated, and its blue channel is sampled into a matrix. That matrix goes through a 2-D DCT,
 * and the top-left 8x8 coefficients are compared against their mean to form bits. perceptualHash
 * decodes the file and hands it to calculatePHash, which recycles each intermediate bitmap once
 * the next one exists. Each stage first asks PatchProxy and uses a patched result in place of the
 * local computation when one is supported.
 */
package app.base.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Array;
import java.math.BigInteger;

@NBSInstrumented
public class ImageHasher {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Per-index DCT scale factors for 32 indices: 1/sqrt(2), about 0.7071, at index 0 and 1.0
     * elsewhere; the constructor fills it and calculatePHash reads it.
     */
    public double[] dctCoefficients;

    public ImageHasher() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19712, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.dctCoefficients = new double[32];
        for (int i = 1; i < 32; i++) {
            this.dctCoefficients[i] = 1.0d;
        }
        this.dctCoefficients[0] = 1.0d / Math.sqrt(2.0d);
    }

    private static int getBlue(Bitmap bitmap, int x, int y) {
        Object[] args = {bitmap, new Integer(x), new Integer(y)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = {Bitmap.class, Integer.TYPE, Integer.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(args, null, redirect, true, 19711, paramTypes, Integer.TYPE);
        // Masks the low 8 bits of the ARGB pixel, the blue channel, giving 0..255; after zero
        // saturation R, G and B are equal, so this is the gray level.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : bitmap.getPixel(x, y) & 255;
    }

    public String perceptualHash(String path, boolean binary) {
        Object[] args = {path, new Byte(binary ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = {String.class, Boolean.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 19706, paramTypes, String.class);
        // If decoding yields null, createScaledBitmap throws NullPointerException, which
        // calculatePHash catches and turns into a null result.
        return proxy.isSupported ? (String) proxy.result : calculatePHash(NBSBitmapFactoryInstrumentation.decodeFile(path), binary);
    }

    // Only routes through the patch proxy; nothing is logged here.
    public final void logElapsed(String label, long startMillis) {
        PatchProxy.proxy(new Object[]{label, new Long(startMillis)}, this, changeQuickRedirect, false, 19714, new Class[]{String.class, Long.TYPE}, Void.TYPE);
    }

    // Only routes through the patch proxy; nothing is logged here.
    public final void logPair(String label, String value) {
        PatchProxy.proxy(new Object[]{label, value}, this, changeQuickRedirect, false, 19715, new Class[]{String.class, String.class}, Void.TYPE);
    }

    private String calculatePHash(Bitmap bitmap, boolean binary) {
        Bitmap image;
        Object[] args = {bitmap, new Byte(binary ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = {Bitmap.class, Boolean.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 19707, paramTypes, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        Object[] scaleArgs = {bitmap, 32, 32};
        ChangeQuickRedirect scaleRedirect = changeQuickRedirect;
        Class[] scaleParamTypes = {Bitmap.class, Integer.TYPE, Integer.TYPE};
        PatchProxyResult scaleProxy = PatchProxy.proxy(scaleArgs, this, scaleRedirect, false, 19709, scaleParamTypes, Bitmap.class);
        if (scaleProxy.isSupported) {
            image = (Bitmap) scaleProxy.result;
        } else {
            try {
                // Scaling without filtering fixes the 32x32 grid the DCT loops assume; the source
                // is recycled only when a new bitmap was made, since createScaledBitmap can return
                // the same object.
                image = Bitmap.createScaledBitmap(bitmap, 32, 32, false);
                if (image != bitmap && bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                image = null;
            }
        }
        if (image == null) {
            return null;
        }
        Object[] grayArgs = {image};
        ChangeQuickRedirect grayRedirect = changeQuickRedirect;
        Class[] grayParamTypes = {Bitmap.class};
        PatchProxyResult grayProxy = PatchProxy.proxy(grayArgs, this, grayRedirect, false, 19710, grayParamTypes, Bitmap.class);
        if (grayProxy.isSupported) {
            image = (Bitmap) grayProxy.result;
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0.0f);
            ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
            // The copy is mutable ARGB_8888 so a Canvas can wrap it; it is drawn onto itself
            // through a zero-saturation filter, turning it gray in place, and the scaled input is
            // recycled once copied.
            Bitmap copy = image.copy(Bitmap.Config.ARGB_8888, true);
            if (!image.isRecycled()) {
                image.recycle();
            }
            Paint paint = new Paint();
            paint.setColorFilter(colorMatrixColorFilter);
            new Canvas(copy).drawBitmap(copy, 0.0f, 0.0f, paint);
            image = copy;
            logElapsed("grayscale", currentTimeMillis);
        }
        // Indexed [x][y] with x as the column, matching the x and y loops of the DCT below.
        double[][] matrix = (double[][]) Array.newInstance(Double.TYPE, 32, 32);
        long pixelStart = System.currentTimeMillis();
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                matrix[x][y] = getBlue(image, x, y);
            }
        }
        if (!image.isRecycled()) {
            image.recycle();
        }
        logElapsed("calculatePHash1", pixelStart);
        long dctStart = System.currentTimeMillis();
        Object[] dctArgs = {matrix};
        ChangeQuickRedirect dctRedirect = changeQuickRedirect;
        Class[] dctParamTypes = {double[][].class};
        PatchProxyResult dctProxy = PatchProxy.proxy(dctArgs, this, dctRedirect, false, 19713, dctParamTypes, double[][].class);
        if (dctProxy.isSupported) {
            matrix = (double[][]) dctProxy.result;
        } else {
            long transformStart = System.currentTimeMillis();
            // Two-dimensional DCT-II over the 32x32 samples
            double[][] transformed = (double[][]) Array.newInstance(Double.TYPE, 32, 32);
            // Each coefficient is C(u)C(v)/4 times the sum over all 1024 samples of
            // cos((2x+1)uπ/64)·cos((2y+1)vπ/64)·f(x,y), about a million cosine products in all.
            // For u=v=0 both cosines are 1 and C(0)² is 0.5, so a flat gray of 128 gives
            // 1024·128/8 = 16384 at [0][0].
            for (int u = 0; u < 32; u++) {
                for (int v = 0; v < 32; v++) {
                    double sum = 0.0d;
                    for (int x = 0; x < 32; x++) {
                        for (int y = 0; y < 32; y++) {
                            sum += Math.cos(((((x * 2) + 1) / (32 * 2.0d)) * u) * 3.141592653589793d) * Math.cos(((((y * 2) + 1) / (64.0d)) * v) * 3.141592653589793d) * matrix[x][y];
                        }
                    }
                    transformed[u][v] = (((this.dctCoefficients[u] * this.dctCoefficients[v]) / 4.0d) * sum);
                }
            }
            matrix = transformed;
            logElapsed("applyDCT", transformStart);
        }
        logElapsed("calculatePHash2", dctStart);
        long hashStart = System.currentTimeMillis();
        double total = 0.0d;
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                total += matrix[i][j];
            }
        }
        // Mean of the low-frequency 8x8 block, leaving out the DC term
        double average = (total - matrix[0][0]) / 63.0d;
        // Row-major over [i][j], 64 characters, '1' where the coefficient exceeds the average;
        // [0][0] is still compared even though the average leaves it out.
        StringBuilder bits = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                bits.append(matrix[i][j] > average ? "1" : "0");
            }
        }
        System.gc();
        logElapsed("calculatePHash3", hashStart);
        // With binary true the 64-character bit string is returned as is; otherwise it is
        // converted to hex below.
        if (binary) {
            return bits.toString();
        }
        String binaryString = bits.toString();
        Object[] hexArgs = {binaryString};
        ChangeQuickRedirect hexRedirect = changeQuickRedirect;
        Class[] hexParamTypes = {String.class};
        PatchProxyResult hexProxy = PatchProxy.proxy(hexArgs, this, hexRedirect, false, 19708, hexParamTypes, String.class);
        if (hexProxy.isSupported) {
            return (String) hexProxy.result;
        }
        String hex = null;
        if (!TextUtils.isEmpty(binaryString)) {
            try {
                // Reads the bits as an unsigned base-2 number, so leading zeros vanish: four zeros
                // followed by sixty ones give "fffffffffffffff", 15 digits rather than 16, and all
                // zeros give "0".
                hex = new BigInteger(binaryString, 2).toString(16);
            } catch (Exception e) {
                e.printStackTrace();
            }
            logPair("binary2hexString:binary=", binaryString);
            logPair("binary2hexString:hex=", hex);
        }
        return hex;
    }
}
