/* Stand-in for com.networkbench.agent.impl.util.DigestUtil of the Tingyun APM agent: upper-case hex SHA-256 of a body. */
package com.networkbench.agent.impl.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtil {
    public static String digest(byte[] data) throws NoSuchAlgorithmException {
        return ConvertUtils.bytesToHex(MessageDigest.getInstance("SHA-256").digest(data)).toUpperCase();
    }
}
