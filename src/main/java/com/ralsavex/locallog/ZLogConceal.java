/*
 * A lazily created singleton Conceal subclass that encrypts log bytes with a Crypto built from
 * ZLogKeyChain and SystemNativeCryptoLibrary. The constructor and encrypt both read the context
 * from ZLogManager.getInstance(), so that manager must already hold a context before getInstance
 * or encrypt is first called. encrypt gets an Entity from native code on each call and returns
 * null, never throwing, when anything fails.
 */
package com.ralsavex.locallog;

import android.content.Context;

import com.facebook.android.crypto.keychain.FixedSecureRandom;
import com.facebook.crypto.Conceal;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.Entity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.log.ZLogManager;

public class ZLogConceal extends Conceal {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    public volatile static ZLogConceal instance = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    public Crypto crypto;

    public ZLogConceal() {
        super(new SystemNativeCryptoLibrary(ZLogManager.getInstance().context),
                new FixedSecureRandom());

        // The key chain gets the same context and a 256-bit key configuration; its keys come from
        // native code.
        crypto = createDefaultCrypto(new ZLogKeyChain(ZLogManager.getInstance().context, CryptoConfig.KEY_256));
    }

    public static ZLogConceal getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19366, new Class[0],
                ZLogConceal.class);
        if (result.isSupported) {
            return (ZLogConceal) result.result;
        }
        if (instance == null) {
            synchronized (ZLogConceal.class) {
                if (instance == null) {
                    instance = new ZLogConceal();
                }
            }
        }
        return instance;
    }

    public byte[] encrypt(final byte[] data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 19368,
                new Class[]{byte[].class}, byte[].class);
        if (result.isSupported) {
            return (byte[]) result.result;
        }
        // A null result covers unavailable crypto, empty input, a null entity and any thrown error
        // alike, so callers cannot tell these cases apart.
        if (crypto == null || !crypto.isAvailable()) {
            return null;
        }
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            final Entity entity = createEntity(ZLogManager.getInstance().context);
            if (entity == null) {
                return null;
            }
            return crypto.encrypt(data, entity);
        } catch (Throwable e) {
            return null;
        }
    }

    private final native Entity createEntity(Context context);

    public final native String getCipherKey(Context context);
}
