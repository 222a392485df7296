/*
 * Produces lowercase hex MD5 digests, one of a given string and one of the app's first signing
 * certificate. Both write the 16 digest bytes as two hex digits each, giving 32 characters.
 */
package app.util2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.security.MessageDigest;

import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;

public class Md5Util {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    public static String md5(@Nullable String contentToMd5) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{contentToMd5}, null, changeQuickRedirect, true, 13669, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Null or empty input returns null, while a digest failure below returns "", so callers
        // must handle both.
        if (TextUtils.isEmpty(contentToMd5)) {
            return null;
        }
        try {
            // getBytes uses the platform default charset, which is UTF-8 on Android. For example,
            // "abc" gives "900150983cd24fb0d6963f7d28e17f72".
            byte[] digestBytes = MessageDigest.getInstance("MD5").digest(contentToMd5.getBytes());
            StringBuilder hashValueBuilder = new StringBuilder();
            for (byte digestByte : digestBytes) {
                // Masking with 255 turns a negative byte such as -1 into 255, so %02x prints "ff"
                // and not a sign-extended value. The zero padding keeps 0x0a as "0a".
                hashValueBuilder.append(String.format("%02x", Integer.valueOf(digestByte & 255)));
            }
            return hashValueBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Hex MD5 of the app's signing certificate (the first signature of this package), for the
     * "bmhhnajke" cookie; an empty string when the signature cannot be read.
     */
    public static String getBmhhnajkeToMD5() {
        try {
            Context context = ((ContextResources) ServiceRegistry.appInfo).getAppContext();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // A package info with no signatures gives an empty string instead of an index error.
            if (info.signatures == null || info.signatures.length == 0) {
                return "";
            }
            // Only signatures[0] is hashed, so a package signed with several certificates is
            // identified by the first one alone.
            byte[] digestBytes = MessageDigest.getInstance("MD5").digest(info.signatures[0].toByteArray());
            StringBuilder hashValueBuilder = new StringBuilder();
            for (byte digestByte : digestBytes) {
                hashValueBuilder.append(String.format("%02x", Integer.valueOf(digestByte & 255)));
            }
            return hashValueBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
