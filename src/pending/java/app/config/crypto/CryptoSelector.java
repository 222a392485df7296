/*
 * Chooses, once at construction, which ValueLookup backs resource reads, based on a hex-encoded
 * resource value and the running Android version.
 */
package app.config.crypto;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.common.helper.Logger2;
import app.config.store.ValueLookup;

import java.io.UnsupportedEncodingException;

public class CryptoSelector {
    public final ValueLookup delegate;

    public CryptoSelector(Context context, String cfgName) {
        String s;
        String cfgvalue = Logger2.getResourceValue(context, cfgName, "agc_plugin_", "crypto");
        if (cfgvalue != null) {
            try {
                s = new String(HexCodec.hexToBytes(cfgvalue), "utf-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.getMessage();
                s = null;
            }
        } else {
            s = null;
        }
        // LegacyDelegate is used when that value is absent, is not valid hex, decodes to an empty
        // string, or the device runs a version before Android O; otherwise KeyStoreDelegate is
        // used.
        this.delegate = (TextUtils.isEmpty(s) || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) ? new LegacyDelegate(context, cfgName) : new KeyStoreDelegate(context, cfgName);
    }
}
