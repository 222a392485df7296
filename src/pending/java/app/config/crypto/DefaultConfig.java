/*
 * Serves configuration strings for one package, building its reader, decryptor and region lazily
 * on first use. getString gives a single leading slash to the key, asks a registered
 * ResolverRegistry resolver first, and otherwise reads through CachingResourceReader, passing
 * values that EncryptionUtil flags as encrypted through the decryptor. initialize uses
 * double-checked locking on lock.
 */
package app.config.crypto;

import android.content.Context;

import app.analytics.AppUtils;
import app.common.helper.Logger2;
import app.config.Region;
import app.config.ResolverRegistry;
import app.config.store.ConfigManager;
import app.config.store.ResourceReader;

import java.util.HashMap;
import java.util.Map;

/**
 * AppGallery Config Manager
 */
public class DefaultConfig extends ConfigManager {
    public final Context context;
    public final String packageName;
    /**
     * Volatile so that the unlocked null checks in initialize, getString and getRegion see a
     * reader published by another thread.
     */
    public volatile ResourceReader reader;
    public volatile EncryptionUtil decryptor;
    public final Object lock = new Object();
    public final Map<String, String> cache = new HashMap<>();
    public Region region = Region.DEFAULT;

    /**
     * Constructor
     *
     * @param context Context
     * @param packageName PackageName
     */
    public DefaultConfig(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public Region getRegion() {
        if (this.region == null) {
            this.region = Region.DEFAULT;
        }
        // A region still at DEFAULT before any reader exists has not been parsed yet, so
        // initialize runs to derive it.
        if (this.region == Region.DEFAULT && this.reader == null) {
            initialize();
        }

        return this.region == null ? Region.DEFAULT : region;
    }

    @Override
    public String getString(String key) {
        if (reader == null) {
            initialize();
        }

        // Skip the leading '/' characters of the key
        int sl;
        final int size = key.length();
        if (size > 0) {
            // For "//a/b" the loop stops at sl = 2 and the key becomes "/a/b"; a key with no
            // leading slash, such as "a", becomes "/a".
            for (sl = 0; key.charAt(sl) == '/'; sl++) {
            }
        } else {
            sl = 0;
        }

        /*
         * Normalize the key to start with a single "/" character
         */
        key = AppUtils.appendSubstringFromIndex(key, sl, AppUtils.newBuilderWithChar('/'));
        String value = cache.get(key);
        if (value == null) {
            ResolverRegistry.ValueResolver resolver;
            if (ResolverRegistry.resolvers.containsKey(key) && (resolver = ResolverRegistry.resolvers.get(key)) != null) {
                value = resolver.resolve(this);
            }
            if (value == null) {
                String raw = reader.getString(key, null);
                value = EncryptionUtil.isEncrypted(raw) ? decryptor.decrypt(raw, null) : raw;
            }
        }

        return value;
    }

    public final void initialize() {
        if (reader == null) {
            synchronized (lock) {
                if (reader == null) {
                    ResourceReader newReader = new CachingResourceReader(context, packageName);
                    // decryptor is assigned before the volatile write of reader, so a thread that
                    // sees a non-null reader also sees the decryptor.
                    decryptor = new EncryptionUtil(newReader);
                    reader = newReader;
                }

                // The region is parsed from the "/region" and "/agcgw/url" entries only in the
                // call that found reader null, and only while it is still DEFAULT.
                if (region == Region.DEFAULT && reader != null) {
                    String str = reader.getString("/region", null);
                    String value = reader.getString("/agcgw/url", null);
                    region = Logger2.parseRegion(str, value);
                }

            }
        }
    }

    /**
     * Instance identifier
     * @return identifier
     */
    @Override
    public String getIdentifier() {
        return "DEFAULT_INSTANCE";
    }
}
