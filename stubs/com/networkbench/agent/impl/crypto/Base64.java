/* Stand-in for com.networkbench.agent.impl.crypto.Base64 of the Tingyun APM agent: Base64 by java.util.Base64 (decoding skips line breaks). */
package com.networkbench.agent.impl.crypto;

class Base64 {
    static byte[] encode(byte[] data) {
        return java.util.Base64.getEncoder().encode(data);
    }

    static byte[] decode(String data) {
        return java.util.Base64.getMimeDecoder().decode(data);
    }
}
