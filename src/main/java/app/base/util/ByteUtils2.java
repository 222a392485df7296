/*
 * Null-tolerant helpers for byte arrays, lists and collections, kept as instance methods, so
 * callers need an object to use them. Each method lets PatchProxy return a patched result first.
 * Otherwise getItem relies on isListEmpty, and the size and emptiness checks treat a null argument
 * like an empty one.
 */
package app.base.util;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Collection;
import java.util.List;

public final class ByteUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String toHexString(byte[] bArr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bArr}, this, changeQuickRedirect, false, 19603, new Class[]{byte[].class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder sb = new StringBuilder();
        if (bArr != null && bArr.length != 0) {
            // Only the first sixteen entries can be reached, because both indexes below are masked
            // with 15.
            char[] cArr = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z'};
            int length = bArr.length;
            for (int i = 0; i < length; i++) {
                // Shifting and then masking yields the high nibble despite sign extension: byte
                // 0xA5 is -91, -91 >> 4 is -6, and -6 & 15 is 10, giving 'a'; the low nibble 5
                // then gives '5', so that byte becomes "a5".
                sb.append(cArr[(bArr[i] >> 4) & 15]);
                sb.append(cArr[bArr[i] & 15]);
            }
            return sb.toString();
        }
        // A null or zero-length array yields null, not an empty string.
        return null;
    }

    @Nullable
    public <V> V getItem(List<V> list, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list, new Integer(i)}, this, changeQuickRedirect, false, 19604, new Class[]{List.class, Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return (V) result.result;
        }
        // Null and empty lists return null, as does any index outside 0..size-1, so a null result
        // cannot tell a stored null element from a miss.
        if (isListEmpty(list)) {
            return null;
        }
        if (i < 0 || i >= list.size()) {
            return null;
        }
        return list.get(i);
    }

    public int size(@Nullable Collection collection) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 19588, new Class[]{Collection.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A null collection counts as size 0 instead of throwing.
        if (collection != null) {
            return collection.size();
        }
        return 0;
    }

    public <V> boolean isListEmpty(List<V> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 19589, new Class[]{List.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return list == null || list.size() == 0;
    }

    public boolean isCollectionEmpty(Collection collection) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 19587, new Class[]{Collection.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Same rule as isListEmpty, applied to any Collection, such as a Set.
        return collection == null || collection.size() == 0;
    }
}
