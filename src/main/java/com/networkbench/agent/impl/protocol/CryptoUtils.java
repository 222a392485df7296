/*
 * AES-CBC encryption with PKCS5 padding and gzip compression for byte arrays. The key and IV are
 * static and shared by every caller; they are set through setKey and setIv, and a null argument is
 * ignored, so the earlier value stays. Encryption and decryption both build a fresh Cipher on each
 * call from the current key and IV.
 */
package com.networkbench.agent.impl.protocol;

import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.ConvertUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密及gzip压缩工具类
 *
 */
public final class CryptoUtils {

    //加密算法
    private static final String ALGORITHM = "AES";
    // 加密模式及填充方式
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private static AgentLog config = AgentConfig.agentLog;

    private static byte[] key;       //密钥

    private static String iv;   //向量

    /**
     * Returns an empty array for empty input or before any key has been set; otherwise, because of
     * the padding, the output is rounded up to the next multiple of 16 bytes, so 20 input bytes
     * become 32.
     */
    public static byte[] encrypt(byte[] data) throws Exception {
        if (data == null || data.length == 0 || key == null)
            return new byte[]{};
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ALGORITHM);
        // The IV is the string's bytes in the platform default charset, and AES needs exactly 16
        // of them.
        IvParameterSpec ivParameters = new IvParameterSpec(iv.getBytes());
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameters);
        byte[] encrypted = cipher.doFinal(data);
        return encrypted;
    }


    /**
     * Any failure, such as a wrong key or bad padding, is rethrown as a RuntimeException that
     * carries the cause.
     */
    public static byte[] decrypt(byte[] data) throws Exception {
        if (data == null || data.length == 0)
            return new byte[0];

        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ALGORITHM);
        try {
            IvParameterSpec ivParameters = new IvParameterSpec(iv.getBytes());
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameters);
            byte[] decrypted = cipher.doFinal(data);
            return decrypted;
        } catch (Throwable t) {
            throw new RuntimeException("failed to decrypt ", t);
        }

    }

    /**
     * 压缩
     *
     * @param input
     * @return
     */
    public static byte[] gzip(byte[] input) {
        // Returns null for empty input rather than an empty array.
        if (input == null || input.length == 0) {
            return null;
        }
        GZIPOutputStream gzip;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            gzip = new GZIPOutputStream(out);
            gzip.write(input);
            // Closing the stream finishes the gzip trailer, so the bytes are complete only after
            // this call.
            gzip.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return out.toByteArray();
    }

    /**
     * 解压缩
     *
     * @param input
     * @return
     */
    public static byte[] gunzip(byte[] input) {
        // Returns null for empty input and also when the data is not valid gzip.
        if (input == null || input.length == 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(input);
        GZIPInputStream gzip = null;
        try {
            gzip = new GZIPInputStream(in);
            byte[] buffer = new byte[256];
            int n;
            // Reads in 256-byte chunks until read returns -1 at the end of the stream.
            while ((n = gzip.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        } finally {
            if (gzip != null) {
                try {
                    gzip.close();
                } catch (IOException ignored) {
                }
            }
        }
        return out.toByteArray();
    }

    /**
     * A null argument leaves the current IV in place.
     */
    public static void setIv(String iv) {
        if (iv != null) {
            CryptoUtils.iv = iv;
        }
    }

    public static String getIv() {
        return iv;
    }

    /**
     * @param key 密钥
     */
    public static void setKey(String key) {
        // A null argument leaves the current key in place; otherwise the string is converted
        // through ConvertUtil.toByteArray.
        if (key != null) {
            CryptoUtils.key = ConvertUtil.toByteArray(key);
        }
    }

}
