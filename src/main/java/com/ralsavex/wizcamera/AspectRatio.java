/*
 * Width-to-height ratios kept in lowest terms and shared through a static cache, so of() returns
 * one instance per reduced pair. Both of() and matches() reduce with Euclid's algorithm, and
 * compareTo orders ratios by their float value. The Parcelable pair writes the width, then the
 * height, and rebuilds through of(), so a ratio read back from a parcel is reduced and cached.
 */
package com.ralsavex.wizcamera;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import camera.preview.PreviewSize;

/**
 * Immutable class for describing proportional relationship between width and height.
 */
public class AspectRatio implements Comparable, Parcelable {
    /**
     * When set, each method below first offers its call to PatchProxy and returns the proxy's
     * result instead of running its own body whenever that result isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Two-level cache keyed first by reduced width, then by reduced height; only of() fills it,
     * and nothing removes entries.
     */
    public static final SparseArrayCompat<SparseArrayCompat<AspectRatio>> cache
            = new SparseArrayCompat<>(16);

    public static AspectRatio of(int width, int height) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{width, height}, null, changeQuickRedirect, true, 32655, new Class[]{int.class, int.class},
                    AspectRatio.class);
            if (proxyResult.isSupported) {
                return (AspectRatio) proxyResult.result;
            }
        }

        // greatest common divisor of width and height
        int gcd = width;
        // Euclid's loop: for 1920 by 1080 the remainders run 840, 240, 120, 0, leaving a gcd of
        // 120 and the ratio 16:9. A height of 0 leaves the gcd equal to the width, and 0 by 0
        // makes the divisions below throw ArithmeticException.
        int rest = height;
        while (rest != 0) {
            int next = gcd % rest;
            gcd = rest;
            rest = next;
        }
        width /= gcd;
        height /= gcd;

        // Reuses the instance stored for this reduced pair and creates and caches it on first
        // request, so equal ratios obtained from of() are also the same object.
        SparseArrayCompat<AspectRatio> arrayOfRatios = cache.get(width);
        if (arrayOfRatios == null) {
            AspectRatio ratio = new AspectRatio(width, height);
            arrayOfRatios = new SparseArrayCompat<>();
            arrayOfRatios.put(height, ratio);
            cache.put(width, arrayOfRatios);
            return ratio;
        } else {
            AspectRatio ratio = arrayOfRatios.get(height);
            if (ratio == null) {
                ratio = new AspectRatio(width, height);
                arrayOfRatios.put(height, ratio);
            }
            return ratio;
        }
    }

    // The width
    public final int width;

    // The height
    public final int height;

    /**
     * Stores the values as given, without reducing or caching them, so new AspectRatio(32, 18) is
     * not equal to of(32, 18).
     */
    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * True when the preview size reduces to exactly this width and height: for 16:9, 1280x720
     * matches after dividing by its gcd of 80. An instance that is not in lowest terms never
     * matches, because the reduced preview always is.
     */
    public boolean matches(PreviewSize PreviewSize) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{PreviewSize}, this, changeQuickRedirect, false, 32651, new Class[]{PreviewSize.class},
                    Boolean.TYPE);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
        }
        // greatest common divisor of the preview size
        int gcd = PreviewSize.width;
        int rest = PreviewSize.height;
        while (rest != 0) {
            int next = gcd % rest;
            gcd = rest;
            rest = next;
        }
        return width == PreviewSize.width / gcd && height == PreviewSize.height / gcd;
    }

    public float toFloat() {
        // Float division, so 16:9 gives about 1.778, and a zero height with a nonzero width gives
        // infinity instead of throwing.
        return (float) width / height;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        if (o instanceof AspectRatio) {
            AspectRatio ratio = (AspectRatio) o;
            return width == ratio.width && height == ratio.height;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // assuming most sizes are <2^16, doing a rotate will give us perfect hashing
        return height ^ ((width << (Integer.SIZE / 2)) | (width >>> (Integer.SIZE / 2)));
    }

    @Override
    public String toString() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32652, new Class[]{},
                    String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
        }
        return width + ":" + height;
    }

    @Override
    public int compareTo(@NonNull Object o) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 32658, new Class[]{Object.class},
                    Integer.TYPE);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }
        }
        AspectRatio anotherRatio = (AspectRatio) o;
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult1 = PatchProxy.proxy(new Object[]{anotherRatio}, this, changeQuickRedirect, false, 32653, new Class[]{AspectRatio.class},
                    Integer.TYPE);
            if (proxyResult1.isSupported) {
                return (Integer) proxyResult1.result;
            }
        }
        // Equal fields give 0; otherwise the sign of the float difference decides, so unequal
        // pairs with the same float value, such as 32:18 and 16:9, give -1. A non-AspectRatio
        // argument fails at the cast with ClassCastException.
        return equals(anotherRatio) ? 0 : toFloat() - anotherRatio.toFloat() > 0 ? 1 : -1;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 32656, new Class[]{Parcel.class, int.class},
                    Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // The order matters: createFromParcel reads the width first, then the height.
        dest.writeInt(width);
        dest.writeInt(height);
    }

    public static final Creator<AspectRatio> CREATOR = new Creator<AspectRatio>() {
        @Override
        public AspectRatio createFromParcel(Parcel source) {
            if (changeQuickRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 32661, new Class[]{Parcel.class},
                        Object.class);
                if (proxyResult.isSupported) {
                    return (AspectRatio) proxyResult.result;
                }
                PatchProxyResult proxyResult1 = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 32659, new Class[]{Parcel.class},
                        AspectRatio.class);
                if (proxyResult1.isSupported) {
                    return (AspectRatio) proxyResult1.result;
                }
            }
            // Java evaluates arguments left to right, so the first int read is the width, matching
            // writeToParcel.
            return AspectRatio.of(source.readInt(), source.readInt());
        }

        @Override
        public AspectRatio[] newArray(int size) {
            if (changeQuickRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{size}, this, changeQuickRedirect, false, 32660, new Class[]{int.class},
                        Object[].class);
                if (proxyResult.isSupported) {
                    return (AspectRatio[]) proxyResult.result;
                }
            }

            return new AspectRatio[size];
        }
    };
}
