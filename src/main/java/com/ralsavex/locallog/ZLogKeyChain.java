/*
 * A KeyChain for Conceal whose cipher and MAC keys come from the native generateKey and whose IVs
 * come from a FixedSecureRandom. getCipherKey and getMacKey generate each key on first request and
 * cache it behind a loaded flag. destroyKeys zeroes and drops both keys, so the next request calls
 * generateKey again. The key methods and destroyKeys are synchronized on the instance; getNewIV is
 * not.
 */
package com.ralsavex.locallog;

import android.content.Context;

import com.facebook.android.crypto.keychain.FixedSecureRandom;
import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.exception.KeyChainException;
import com.facebook.crypto.keychain.KeyChain;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.security.SecureRandom;
import java.util.Arrays;

/**
 * A key chain whose keys are produced by native code.
 */
public class ZLogKeyChain implements KeyChain {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SecureRandom secureRandom;
    public final CryptoConfig cryptoConfig;

    /**
     * Cached key bytes, valid only while the matching loaded flag is true.
     */
    public byte[] cipherKey;
    public byte[] macKey;

    public boolean cipherKeyLoaded;
    public boolean macKeyLoaded;

    public Context context;


    public ZLogKeyChain(Context context, CryptoConfig cryptoConfig) {
        this.context = context;
        this.secureRandom = new FixedSecureRandom();
        this.cryptoConfig = cryptoConfig;
    }

    private final native byte[] generateKey(Context context, int keyLen);

    public final byte[] newKey(int keyLen) throws KeyChainException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyLen)}, this, changeQuickRedirect, false,
                19381, new Class[]{int.class}, byte[].class);
        if (result.isSupported) {
            return (byte[]) result.result;
        }
        // Whatever the native call returns, null included, is handed straight back to the caller.
        return generateKey(context, keyLen);
    }


    @Override
    public synchronized void destroyKeys() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19380, new Class[0], void.class).isSupported) {
            return;
        }
        cipherKeyLoaded = false;
        macKeyLoaded = false;

        if (cipherKey != null) {
            // The arrays are zeroed in place before the references are dropped, so any caller
            // still holding a returned key array sees only zeros.
            Arrays.fill(cipherKey, (byte) 0);
        }

        if (macKey != null) {
            Arrays.fill(macKey, (byte) 0);
        }

        cipherKey = null;
        macKey = null;
    }

    @Override
    public synchronized byte[] getCipherKey() throws KeyChainException {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19377, new Class[0],
                byte[].class);
        if (result.isSupported) {
            return (byte[]) result.result;
        }
        // The flag is set after the call even when newKey returned null, so a null key stays
        // cached until destroyKeys.
        if (!cipherKeyLoaded) {
            cipherKey = newKey(cryptoConfig.keyLength);
        }

        cipherKeyLoaded = true;
        return cipherKey;
    }

    @Override
    public synchronized byte[] getMacKey() throws KeyChainException {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19378, new Class[0],
                byte[].class);
        if (result.isSupported) {
            return (byte[]) result.result;
        }
        if (!macKeyLoaded) {
            // The MAC key always requests 64 bytes, whatever cryptoConfig says, while the cipher
            // key uses cryptoConfig.keyLength.
            macKey = newKey(64);
        }

        macKeyLoaded = true;
        return macKey;
    }

    @Override
    public byte[] getNewIV() throws KeyChainException {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19379, new Class[0],
                byte[].class);
        if (result.isSupported) {
            return (byte[]) result.result;
        }
        // Each call makes a new IV of cryptoConfig.ivLength bytes, and nothing is cached.
        final byte[] iv = new byte[cryptoConfig.ivLength];
        this.secureRandom.nextBytes(iv);
        return iv;
    }
}
