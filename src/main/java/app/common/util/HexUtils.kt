/*
 * Converts byte arrays to lower-case hex text, two characters per byte, and builds MD5
 * fingerprints on top of that.
 */
package app.common.util

/**
 * 16进制转换工具类。
 *
 */
object HexUtils {
    /**
     * 根据字节数组得到其16进制编码形式。
     *
     * @param input 字节数组。
     * @return 16进制编码。
     */
    fun toHex(input: ByteArray): String {
        val result = StringBuilder()
        var len: Int = input.size
        for (i in 0 until len) {
            var t: Int = input[i].toInt()
            // Maps a signed byte to 0..255; for example, -1 becomes 255, which splits into 15 and
            // 15 and appends "ff".
            if (t < 0) {
                t += 256
            }
            val j: Int = t / 16
            t %= 16
            result.append(hexDigits[j] + hexDigits[t])
        }
        return result.toString()
    }

    /**
     * MD5 digest of the bytes as lower-case hex.
     */
    fun toMd5(input: ByteArray): String {
        // MD5 yields 16 bytes, so the result is always 32 characters.
        return toHex(java.security.MessageDigest.getInstance("MD5").digest(input))
    }

    @JvmField
    val hexDigits = arrayOf<String>(
        "0", "1", "2", "3",
        "4", "5", "6", "7",
        "8", "9", "a", "b",
        "c", "d", "e", "f"
    )
}
