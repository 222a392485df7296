/*
 * Reads a whole stream into memory and decrypts a leading block when the stream starts with the
 * ASCII bytes E, N, C, R. In that case the layout is the magic, a big-endian 32-bit raw size, a
 * big-endian 32-bit block length, the DES-encrypted block, and then plain bytes that are appended
 * unchanged after the decrypted block. readFully and readInt32 do the exact-length and integer
 * reads, and StreamUtils.copy drains the rest. Any exception, including a short block or a failed
 * decryption, prints the stack trace and returns null. The stream is never closed here.
 */
package i.stream;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class SecureStreamReader {

    public final static byte[] MAGIC_HEADER = new byte[]{'E', 'N', 'C', 'R',};

    /***
     * 读取流：带 ENCR 头时解密头部数据块并拼接剩余内容，否则原样读取；出错返回 null
     */
    public static byte[] readDecrypted(InputStream stream) {
        try {
            final byte[] magicHeader = new byte[4];
            // headerLen drops below 4 when the stream ends early, and unread slots stay zero, so a
            // short stream never matches the magic and comes back as only the bytes it held.
            final int headerLen = readFully(stream, magicHeader, magicHeader.length);
            //加密区分
            if (magicHeader[0] == MAGIC_HEADER[0] && magicHeader[1] == MAGIC_HEADER[1]
                    && magicHeader[2] == MAGIC_HEADER[2] && magicHeader[3] == MAGIC_HEADER[3]) {
                // rawSize only sets the initial buffer capacity; a negative value makes the
                // constructor throw, and the method returns null.
                final int rawSize = readInt32(stream);
                final ByteArrayOutputStream rawOut = new ByteArrayOutputStream(rawSize);

                final int packageSize = readInt32(stream);
                final byte[] pkg = new byte[packageSize];
                // A block shorter than its declared length ends the read with null rather than
                // passing partial data to the cipher.
                if (readFully(stream, pkg, packageSize) < packageSize)
                    throw new EOFException();
                //解析数据
                String keySeedb64 = "YOUR_DES_KEY_BASE64";
                final byte[] key = Base64.decode(keySeedb64, Base64.DEFAULT);
                DESKeySpec spec = new DESKeySpec(key);
                SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
                SecretKey sk = factory.generateSecret(spec);
                Cipher cipher = Cipher.getInstance("DES");
                cipher.init(Cipher.DECRYPT_MODE, sk);
                final byte[] rawBuffer = cipher.doFinal(pkg);
                rawOut.write(rawBuffer, 0, rawBuffer.length);
                StreamUtils.copy(stream, rawOut);
                return rawOut.toByteArray();
            } else {
                final ByteArrayOutputStream rawOut = new ByteArrayOutputStream();
                rawOut.write(magicHeader, 0, headerLen);
                StreamUtils.copy(stream, rawOut);
                return rawOut.toByteArray();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * A single read may return fewer bytes than asked for, so this loops until length bytes arrive
     * or the stream ends and returns the count actually read.
     */
    private static int readFully(InputStream stream, byte[] buffer, int length) throws IOException {
        int total = 0;
        while (total < length) {
            int n = stream.read(buffer, total, length - total);
            if (n < 0) break;
            total += n;
        }
        return total;
    }

    public static int readInt32(InputStream stream) throws IOException {
        int ch1 = stream.read();
        int ch2 = stream.read();
        int ch3 = stream.read();
        int ch4 = stream.read();
        // If any of the four reads hit end of stream it returned -1, which makes the OR negative.
        if ((ch1 | ch2 | ch3 | ch4) < 0)
            throw new EOFException();
        // Big-endian: the bytes 00 00 01 02 give 256 + 2 = 258.
        return ((ch1 << 24) + (ch2 << 16) + (ch3 << 8) + (ch4 << 0));
    }
}
