/*
 * Parses decimal strings into long and int values, returning a fallback instead of throwing; as
 * elsewhere in this package, a supported PatchProxy result replaces each body.
 */
package app.service.adapter;

import app.common.api.PrefsAccessor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Deprecated
public final class NumberParser implements PrefsAccessor {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public long getLong(String text, long defVal) {
        long value = defVal;
        Object[] objects = {text, new Long(defVal)};
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objects, this, changeQuickRedirect, false, 32340, new Class[]{String.class, Long.TYPE}, Long.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Long) patchProxyResult.result).longValue();
        }
        // Null or empty text keeps defVal; text that Long.parseLong rejects, such as "12a" or a
        // number beyond the long range, prints its stack trace and also returns defVal.
        if (text != null && text.length() != 0) {
            try {
                value = Long.parseLong(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    @Override
    public int getInt(String text) {
        int value = 0;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 32343, new Class[]{String.class}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        // The fallback is fixed at 0, so the input "0" and unparseable input such as "3000000000",
        // which overflows int, give the same result.
        if (text != null && text.length() != 0) {
            try {
                value = Integer.parseInt(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return value;
    }
}
