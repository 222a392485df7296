/* Stand-in for com.networkbench.agent.impl.util.sm.SmHashUtil of the Tingyun APM agent: SM3 hash, computed by Bouncy Castle. */
package com.networkbench.agent.impl.util.sm;

import org.bouncycastle.crypto.digests.SM3Digest;

public class SmHashUtil {
    public static byte[] hash(byte[] data) {
        SM3Digest digest = new SM3Digest();
        digest.update(data, 0, data.length);
        byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        return out;
    }
}
