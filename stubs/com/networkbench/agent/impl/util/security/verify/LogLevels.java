/*
 * Stand-in for com.networkbench.agent.impl.util.security.verify.LogLevels of the Tingyun APM agent:
 * checks that a certificate was signed with the given key (SM2 with SM3, by Bouncy Castle).
 */
package com.networkbench.agent.impl.util.security.verify;

import java.security.cert.X509Certificate;
import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPublicKey;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class LogLevels {
    public static boolean verify(BCECPublicKey key, X509Certificate certificate) {
        try {
            certificate.verify(key, new BouncyCastleProvider());
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
