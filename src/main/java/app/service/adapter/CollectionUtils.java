/*
 * Null-tolerant helpers for lists, collections, arrays and byte arrays behind the
 * app.common.api.CollectionUtils interface. All methods except getArrayLength and isArrayEmpty
 * first let a Robust patch supply the result. Null containers and out-of-range indexes yield null,
 * zero, true or no action instead of exceptions.
 */
package app.service.adapter;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

@Deprecated
public final class CollectionUtils implements app.common.api.CollectionUtils {
    /**
     * Shared by every PatchProxy.proxy call in this class; a patch attached here can replace those
     * methods' results.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public <V> boolean isListEmpty(List<V> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 32118,
                new Class[]{List.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null list counts as empty, so callers can skip their own null check.
        return list == null || list.size() == 0;
    }

    @Override
    public boolean isCollectionEmpty(Collection collection) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 32116,
                new Class[]{Collection.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return collection == null || collection.size() == 0;
    }

    @Override
    public <V> int getArrayLength(V[] v) {
        // Neither array helper goes through the patch hook, so a patch cannot change their
        // results.
        return v == null ? 0 : v.length;
    }

    @Override
    public <V> boolean isArrayEmpty(V[] v) {
        return v == null || v.length == 0;
    }

    @Override
    @Nullable
    public <V> V getListItem(List<V> list, int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list, index}, this, changeQuickRedirect, false, 32132,
                new Class[]{List.class, int.class}, Object.class);
        if (result.isSupported) {
            return (V) result.result;
        }
        // The emptiness test runs through isListEmpty, including its own patch hook.
        if (isListEmpty(list)) {
            return null;
        }
        // Returns null both for an out-of-range index and for a stored null element, so callers
        // cannot tell the two apart.
        if (index >= 0 && index < list.size()) {
            return list.get(index);
        }
        return null;
    }

    @Override
    public int getCollectionSize(@Nullable Collection collection) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 32117,
                new Class[]{Collection.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return collection != null ? collection.size() : 0;
    }

    @Nullable
    @Override
    public List<String> splitToList(String text, String reg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text, reg}, this, changeQuickRedirect, false, 32126,
                new Class[]{String.class, String.class}, List.class);
        if (result.isSupported) {
            return (List<String>) result.result;
        }
        // A null text gives null, not an empty list.
        if (text == null) {
            return null;
        }
        // reg is a regular expression and trailing empty strings are dropped, e.g. "a,b,," split
        // on "," gives [a, b], and splitting on "." rather than "\\." matches every character.
        String[] array = text.split(reg);
        // Copied into an ArrayList, so the caller may add to or remove from the result.
        return new ArrayList<>(Arrays.asList(array));
    }

    @Override
    public void removeAt(List list, int index) {
        if (PatchProxy.proxy(new Object[]{list, index}, this, changeQuickRedirect, false, 32136,
                new Class[]{List.class, int.class}, void.class).isSupported) {
            return;
        }
        if (list == null) {
            return;
        }
        // An out-of-range index is ignored silently; the int argument selects the positional
        // remove(int), not remove(Object).
        if (index >= 0 && index < list.size()) {
            list.remove(index);
        }
    }

    @Override
    public String toHexString(byte[] bytes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, this, changeQuickRedirect, false, 32131,
                new Class[]{byte[].class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder sb = new StringBuilder();

        // A null or empty array gives null rather than an empty string.
        if (bytes != null && bytes.length != 0) {
            // The table holds 36 characters, but masking with 0xf reaches only the first 16, so
            // the output is lowercase hexadecimal.
            char[] chars = new char[]{
                    '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                    'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j',
                    'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't',
                    'u', 'v', 'w', 'x', 'y', 'z'
            };
            for (byte b : bytes) {
                // The mask undoes sign extension for negative bytes, e.g. -1 (0xFF) gives (b >> 4)
                // & 0xf = 15 and b & 0xf = 15, so "ff", and 0x3C gives "3c".
                sb.append(chars[(b >> 4) & 0xf]);
                sb.append(chars[(b) & 0xf]);
            }
            return sb.toString();
        }
        return null;
    }

}
