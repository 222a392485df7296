/*
 * Creates, encodes and parses EC keys on the sm2p256v1 curve through the BouncyCastle provider.
 * generateKeyPair returns base64 text: the X.509 form of the public key and the PKCS#8 form of the
 * private key. The parse methods turn those forms back into key objects, and
 * parsePublicKey(byte[]) also accepts the raw X.509 bytes taken from a certificate. Each call
 * passes a fresh provider instance rather than relying on a registered one, and parse failures
 * return null instead of throwing.
 */
package com.networkbench.agent.impl.crypto;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class EcKeyUtils {

    public static String[] generateKeyPair() throws Exception {
        SecureRandom random = new SecureRandom();
        ECGenParameterSpec spec = new ECGenParameterSpec("sm2p256v1");
        KeyPairGenerator g = KeyPairGenerator.getInstance("EC", new BouncyCastleProvider());
        g.initialize(spec);
        // The second initialize supplies the explicit SecureRandom, and the generator uses those
        // settings.
        g.initialize(spec, random);
        KeyPair keyPair = g.generateKeyPair();
        PrivateKey privateKey = keyPair.getPrivate();
        PublicKey publicKey = keyPair.getPublic();
        // Index 0 holds the public key and index 1 the private key, matching the inputs of
        // parsePublicKey and parsePrivateKey.
        String[] result = new String[2];
        result[0] = new String(Base64.encode(publicKey.getEncoded()));
        result[1] = new String(Base64.encode(privateKey.getEncoded()));
        return result;
    }

    public static PrivateKey parsePrivateKey(String privateKey) {
        try {
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64.decode(privateKey));
            KeyFactory keyf = KeyFactory.getInstance("EC", new BouncyCastleProvider());
            return keyf.generatePrivate(priPKCS8);
        } catch (Throwable e) {
            // Any failure, bad base64 or a key that is not EC, gives null, so callers must check
            // for it.
            return null;
        }
    }

    public static PublicKey parsePublicKey(String publicKey) {
        try {
            X509EncodedKeySpec  x509EncodedKeySpec = new X509EncodedKeySpec(Base64.decode(publicKey));
            KeyFactory keyFactory = KeyFactory.getInstance("EC", new BouncyCastleProvider());
            PublicKey publicKey1 = keyFactory.generatePublic(x509EncodedKeySpec);
            return publicKey1;
        } catch (Throwable e) {
            return null;
        }
    }

    public static PublicKey parsePublicKey(byte[] publicKeyByte) {
        try {
            X509EncodedKeySpec  x509EncodedKeySpec = new X509EncodedKeySpec(publicKeyByte);
            KeyFactory keyFactory = KeyFactory.getInstance("EC", new BouncyCastleProvider());
            PublicKey publicKey = keyFactory.generatePublic(x509EncodedKeySpec);
            return publicKey;
        } catch (Throwable e) {
            return null;
        }
    }
}
