/*
 * Encrypts a string with AES in CBC mode using a constant key and IV, and returns the ciphertext
 * as single-line Base64. Any failure, including empty input, comes back as an empty string instead
 * of an exception.
 */
package app.relation.callback

import android.util.Base64
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES-256/CBC/PKCS5Padding 加密工具类
 */
object AesEncryptor {
  /**
   * 热更新资源重定向参数
   *
   */
  var changeQuickRedirect: ChangeQuickRedirect? = null

  // 配置参数（AES-256固定16字节IV + 32字节密钥）
  private const val IV_STRING = "0000000000000000"

  private const val KEY_STRING = "REPLACE_WITH_32_CHAR_AES_KEY_000"
  private val charset = Charset.forName(StandardCharsets.UTF_8.name())

  /**
   * 加密入口
   * @param plainText 待加密字符串
   * @return Base64编码后的加密文本，失败返回空字符串
   */
  fun encrypt(plainText: String): String? {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(plainText), this, changeQuickRedirect, false, 17829, arrayOf<Class<*>>(String::class.java), String::class.java)
    // A patch that handles this call can return null. Without a patch the result is never null.
    if (result.isSupported) return result.result as String?
    return try {
      // 参数校验（不通过时抛异常走外层catch）
      require(plainText.length > 0) { "待加密字符串不能为空" }
      // This check counts characters, but the key bytes are built from UTF-8, so the key is 32
      // bytes only if every character encodes to a single byte.
      require(KEY_STRING.length == 32) { "密钥长度必须为32位（AES-256）" }

      // 初始化IV和密钥
      val ivSpec = IvParameterSpec(IV_STRING.toByteArray(charset))
      val keySpec = SecretKeySpec(KEY_STRING.toByteArray(charset), "AES")

      // 获取加密器实例
      val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
      // doFinal pads the input to whole 16-byte blocks. A 5-byte input becomes 16 bytes, which is
      // 24 Base64 characters. A 16-byte input gains a full padding block and becomes 32 bytes,
      // which is 44 characters.
      cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)

      // 执行加密
      val encryptedBytes = cipher.doFinal(plainText.toByteArray(charset))

      // Base64编码
      Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
    } catch (e: Exception) {
      ""
    }
  }
}
