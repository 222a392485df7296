/*
 * Supplies TLS pieces for network requests: a single shared hostname verifier, and an SSL socket
 * factory trusting a key store read from the app assets under the brand prefix from GrsApp
 * followed by grs_sp.bks.
 */
package com.huawei.hms.framework.network.grs.h.g;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsApp;

import thirdparty.security.network.ssl.common.tls.KeyStoreTrustManager;
import thirdparty.security.network.ssl.common.tls.TrustStoreSslSocketFactory;
import thirdparty.security.network.ssl.common.tls.verifier.SslHostnameVerifier;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public class a_2 {

    private static final HostnameVerifier a = new SslHostnameVerifier();

    public static HostnameVerifier a() {
        return a;
    }

    public static SSLSocketFactory a(Context context) {
        try {
            InputStream in = context.getAssets().open(GrsApp.getInstance().getBrand("/") + "grs_sp.bks");
            KeyStoreTrustManager trust = new KeyStoreTrustManager(in, "");
            return new TrustStoreSslSocketFactory(trust);
        } catch (IOException | NoSuchAlgorithmException | KeyManagementException e) {
            // Checked I/O and key setup failures are rethrown as an unchecked AssertionError, so
            // callers never receive a null factory.
            throw new AssertionError(e);
        }
    }
}
