/* Stand-in for com.networkbench.agent.impl.util.security.AppDataFormatter of the Tingyun APM agent: SM2 encryption by Bouncy Castle. */
package com.networkbench.agent.impl.util.security;

import javax.crypto.Cipher;
import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPublicKey;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class AppDataFormatter {
    public static byte[] encrypt(BCECPublicKey key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("SM2", new BouncyCastleProvider());
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(data);
    }
}
