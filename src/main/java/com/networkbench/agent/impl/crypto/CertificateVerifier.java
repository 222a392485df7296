/*
 * Holds one built-in X.509 certificate, parsed from the PEM text below when the single eager
 * instance is created, and checks other certificates against it. Parsing strips the PEM markers,
 * base64-decodes the body and hands the bytes to the standard X.509 CertificateFactory. Validity
 * checks only compare the certificate's dates with the current time, while verifyAgainstBuiltIn
 * and encryptContent rebuild a BouncyCastle EC public key through EcKeyUtils before calling the
 * helpers. Failures are logged and turned into null, false or an empty string, never thrown.
 */
package com.networkbench.agent.impl.crypto;

import com.networkbench.agent.impl.util.Logger;
import com.networkbench.agent.impl.util.security.verify.LogLevels;
import com.networkbench.agent.impl.util.security.AppDataFormatter;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;

import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPublicKey;
import org.bouncycastle.pqc.legacy.math.linearalgebra.ByteUtils;

public class CertificateVerifier {

    private final static String TAG = "NBSAgent";

    /**
     * PEM text of the built-in certificate; the constructor parses it once, so its body must be
     * base64 that toPemStream can decode.
     */
    private final static String certificatePem = "-----BEGIN CERTIFICATE-----\n" +
            "MIICQDCCAeWgAwIBAgIUEccQ1pQAHHi/b2ls8Z5y8QWCn+MwCgYIKoZIzj0EAwIw\n" +
            "gZQxCzAJBgNVBAYTAkNOMRAwDgYDVQQIDAdCRUlKSU5HMREwDwYDVQQHDAhDSEFP\n" +
            "WUFORzEiMCAGA1UECgwZQmVpamluZyBOZXR3b3JrQmVuY2ggSW5jLjEMMAoGA1UE\n" +
            "CwwDREVWMQ0wCwYDVQQDDARBUkNIMR8wHQYJKoZIhvcNAQkBFhBhcmNoQHRpbmd5\n" +
            "dW4uY29tMB4XDTIxMDcxNjA3NTUwNloXDTMxMDcxNDA3NTUwNlowgZQxCzAJBgNV\n" +
            "BAYTAkNOMRAwDgYDVQQIDAdCRUlKSU5HMREwDwYDVQQHDAhDSEFPWUFORzEiMCAG\n" +
            "A1UECgwZQmVpamluZyBOZXR3b3JrQmVuY2ggSW5jLjEMMAoGA1UECwwDREVWMQ0w\n" +
            "CwYDVQQDDARBUkNIMR8wHQYJKoZIhvcNAQkBFhBhcmNoQHRpbmd5dW4uY29tMFkw\n" +
            "EwYHKoZIzj0CAQYIKoEcz1UBgi0DQgAEhyEn2tgeg99EHANIEJood9CMqxn2sO1C\n" +
            "fKviQFOqsY2xyHpKy803ZMpMrnGNzHVdhE5nYuiwhTCyrmEyAfXEnKMTMBEwDwYD\n" +
            "VR0TAQH/BAUwAwEB/zAKBggqhkjOPQQDAgNJADBGAiEA9ynsJejokMdc7w/BI6Lx\n" +
            "z55TSnloc1i6X1FMdfyK1p8CIQCYAsABkPu8Z4QsSTl/iiYH0oT8Kayot451Ot4e\n" +
            "Ef02xw==\n" +
            "-----END CERTIFICATE-----\n";

    private CertificateVerifier() {
        // If parsing fails this stays null, and isBuiltInCertValid and verifyAgainstBuiltIn then
        // always return false.
        builtInCertificate = parseCertificate(certificatePem);
    }

    private static CertificateVerifier INSTANCE = new CertificateVerifier();

    public static CertificateVerifier getInstance() {
        return INSTANCE;
    }

    /**
     * Only the exact header with its trailing newline and the footer are removed; whatever remains
     * is passed whole to Base64.decode.
     */
    private InputStream toPemStream(String pemCertPath) {
        if (pemCertPath == null || pemCertPath.isEmpty()) {
            // Thrown for null or empty input; parseCertificate catches it as a Throwable, logs it
            // and returns null.
            throw new IllegalArgumentException("convertPemCert is error");
        } else {
            String cleanPem = pemCertPath
                    .replace("-----BEGIN CERTIFICATE-----\n", "")
                    .replace("-----END CERTIFICATE-----", "");

            InputStream inputStream = new ByteArrayInputStream(Base64.decode(cleanPem));
            return inputStream;
        }
    }

    private X509Certificate builtInCertificate;

    /**
     * The null check comes first, so a failed parse at startup reports false.
     */
    public boolean isBuiltInCertValid() {
        return builtInCertificate != null && isCertificateValid(builtInCertificate);
    }

    /**
     * parseCertificate yields null on any parse error, and isCertificateValid maps null to false,
     * so bad PEM never throws here.
     */
    public boolean isPemValid(String certPem) {
        X509Certificate x509Certificate = parseCertificate(certPem);
        return isCertificateValid(x509Certificate);

    }

    public boolean isCertificateValid(X509Certificate x509Certificate) {
        if (x509Certificate != null) {
            try {
                // Throws when the current time is outside the certificate's not-before and
                // not-after dates; both cases are reported as false.
                x509Certificate.checkValidity();
                return true;
            } catch (CertificateExpiredException | CertificateNotYetValidException ignored) {
            }
        }
        return false;
    }

    public boolean verifyAgainstBuiltIn(X509Certificate compare) {
        if (builtInCertificate == null || compare == null) {
            return false;
        }

        // The built-in key is re-encoded and re-parsed on every call; EcKeyUtils returns null on
        // failure, and casting null succeeds, so null reaches LogLevels.verify.
        BCECPublicKey builtInPublickKey = (BCECPublicKey) EcKeyUtils.parsePublicKey(builtInCertificate.getPublicKey().getEncoded());
        return LogLevels.verify(builtInPublickKey, compare);
    }

    public String encryptContent(X509Certificate certificate, String content) {
        try {
            // A null content throws here, which the catch below turns into an empty string.
            Logger.debug(TAG, "encryptString content length is " + content.length());
            BCECPublicKey builtInPublicKey = (BCECPublicKey) EcKeyUtils.parsePublicKey(certificate.getPublicKey().getEncoded());
            // content.getBytes() uses the platform default charset, and the encrypted bytes come
            // back as a hex string, two characters per byte.
            return ByteUtils.toHexString(AppDataFormatter.encrypt(builtInPublicKey, content.getBytes()));
        } catch (Throwable exception) {
            Logger.error(TAG, "encryptString error:", exception);
            return "";
        }
    }

    public X509Certificate parseCertificate(String certPem) {
        InputStream inputStream = null;
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            inputStream = toPemStream(certPem);
            X509Certificate x509Certificate = (X509Certificate) cf.generateCertificate(inputStream);
            // The stream is closed only on success; on failure the method logs and falls through
            // to null.
            inputStream.close();
            return x509Certificate;
        } catch (CertificateException e) {
            Logger.error(TAG, "getCertificate error:", e);
        } catch (Throwable e1) {
            Logger.error(TAG, "getCertificate ioException:", e1);
        }
        return null;
    }
}
