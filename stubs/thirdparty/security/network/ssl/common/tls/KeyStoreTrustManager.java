/* Stand-in for the TLS trust manager of the SSL helper that the Huawei HMS SDK bundles (renamed
 * thirdparty.security.network.ssl): it trusts the certificates of a keystore read from a stream
 * (BKS where the platform has it, else the default type) and checks server chains against them. */
package thirdparty.security.network.ssl.common.tls;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class KeyStoreTrustManager implements X509TrustManager {
    private final X509TrustManager delegate;

    public KeyStoreTrustManager(InputStream in, String password) throws IOException, NoSuchAlgorithmException {
        KeyStore keyStore;
        try {
            keyStore = KeyStore.getInstance("BKS");
        } catch (KeyStoreException e) {
            try {
                keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            } catch (KeyStoreException e2) {
                throw new IOException(e2);
            }
        }
        try {
            keyStore.load(in, password == null ? null : password.toCharArray());
        } catch (CertificateException e) {
            throw new IOException(e);
        } finally {
            in.close();
        }
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        try {
            factory.init(keyStore);
        } catch (KeyStoreException e) {
            throw new IOException(e);
        }
        X509TrustManager found = null;
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                found = (X509TrustManager) manager;
                break;
            }
        }
        if (found == null) {
            throw new NoSuchAlgorithmException("no X509TrustManager for the keystore");
        }
        delegate = found;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }
}
