/*
 * Turns bytes into lowercase hex text and hashes UTF-8 strings with MD5. md5 passes its digest
 * back through bytesToHex, so every hash comes out as 32 hex characters. Digest failures are
 * reported through delegate.json and give null.
 */
package app.net.security.impl

import app.net.security.SdkHolder
import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * Md5通用算法工具类
 */
public object Md5Utils {

    /**
     * 字节数据转换成16进制字符串
     */
    fun bytesToHex(byteBytes: ByteArray?): String? {
        var md5str: String? = null
        if (byteBytes != null) {
            val buf = StringBuilder()
            val length = byteBytes.size
            for (i in 0..length - 1) {
                // Masking with 0xff undoes sign extension, and a single digit gets a leading zero.
                // For example, byte -1 gives "ff" and byte 10 gives "0a".
                val low = Integer.toHexString(byteBytes[i].toInt() and 0xff)
                if (low.length < 2) {
                    buf.append(0)
                }
                buf.append(low)
            }
            md5str = buf.toString()
        }
        return md5str
    }

    /**
     * 对数据进行md5算法摘要计算
     */
    fun md5(data: String?): String? {
        // Null and empty input return null without hashing.
        if (data == null || data.isEmpty()) {
            return null
        }
        var ret: String? = null
        try {
            val md = MessageDigest.getInstance("MD5")
            val bytes = data.toByteArray(Charset.forName("utf-8"))
            val byteBytes = md.digest(bytes)
            ret = Md5Utils.bytesToHex(byteBytes)
        } catch (e: Throwable) {
            SdkHolder.current!!.delegate.json
                    .onError("#zzhotfix#Md5Utils#getMd5 error", e)
        }

        return ret
    }

}
