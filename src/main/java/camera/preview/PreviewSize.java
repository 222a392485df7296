/*
 * Holds an immutable width and height pair. Sizes are ordered by pixel area but count as equal
 * only when both dimensions match, and toString prints them as "WxH".
 */
package camera.preview;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PreviewSize implements Comparable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int width;
    public final int height;

    public PreviewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public int compareTo(@NonNull Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 32775, new Class[]{Object.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        PreviewSize other = (PreviewSize) o;
        // Sorts by area: 1280x720 (921600) against 640x480 (307200) gives a positive result.
        // Different shapes with the same area, such as 4x1 and 2x2, compare as 0 even though
        // equals returns false for them.
        return width * height - other.width * other.height;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (this == other) {
            return true;
        }
        if (other instanceof PreviewSize) {
            PreviewSize size = (PreviewSize) other;
            return width == size.width && height == size.height;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Rotates width by 16 bits and XORs in height, so swapped sizes usually hash apart; for
        // example, width 1 and height 2 give 65536 ^ 2 = 65538.
        return height ^ ((width << (Integer.SIZE / 2)) | (width >>> (Integer.SIZE / 2)));
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32774, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Formats as width, then "x", then height; for example, 640 and 480 become "640x480".
        return width + "x" + height;
    }
}
