/*
 * Computes a file's MD5 digest as lowercase hex, streaming the file in 8 KB chunks.
 */
package app.rn.support

import java.io.File
import java.security.MessageDigest

object Md5Util {
    private val HEX_DIGITS = "0123456789abcdef".toCharArray()

    /** md5校验 */
    fun md5Of(file: File): String? = try {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val bytes = ByteArray(8192)
            var read = input.read(bytes)
            while (read > 0) {
                digest.update(bytes, 0, read)
                read = input.read(bytes)
            }
        }
        digest.digest().toHex()
    } catch (_: Exception) {
        null
    }

    private fun ByteArray.toHex(): String {
        val out = CharArray(size * 2)
        for (i in indices) {
            // Masking with 0xff maps negative bytes into 0..255; for example, -1 becomes 255 and
            // is written as "ff".
            val v = this[i].toInt() and 0xff
            out[i * 2] = HEX_DIGITS[v ushr 4]
            out[i * 2 + 1] = HEX_DIGITS[v and 0x0f]
        }
        return String(out)
    }
}
