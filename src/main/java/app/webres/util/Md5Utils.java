/*
 * Computes a file's MD5 hash as a lowercase hex string by streaming the file through MessageDigest
 * in 16 KB chunks. It returns null if the file is absent or reading fails.
 */
package app.webres.util;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class Md5Utils {

    @Nullable
    public static String computeMd5(@Nullable final File file) {
        if (file == null || !file.exists()) {
            return null;
        }

        final int bufferSize = 16 * 1024;
        FileInputStream fis = null;
        String md5 = null;

        try {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            byte[] bytes = new byte[bufferSize];
            int byteCount;
            fis = new FileInputStream(file);
            while ((byteCount = fis.read(bytes)) != -1) {
                digester.update(bytes, 0, byteCount);
            }
            // Signum 1 makes the digest a non-negative number. toString(16) writes no leading
            // zeros, so a digest that starts with zero bytes gives fewer than 32 characters.
            md5 = new BigInteger(1, digester.digest()).toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeQuietly(fis);
        }
        return md5;
    }
}
