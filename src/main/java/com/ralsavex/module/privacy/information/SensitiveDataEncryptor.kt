/*
 * Masks personal strings such as names, phone numbers, ID numbers, IP addresses, birthdays,
 * addresses, card numbers and passwords by replacing characters with '*'. Several methods first
 * pass their arguments to PatchProxy.proxy with the shared changeQuickRedirect. When isSupported
 * is true, they return that result instead of running their own masking. All masking goes through
 * stars, either directly or through maskAll. Some methods only delegate to maskIdentityNumber or
 * maskAll and have no proxy check of their own. Several maskers return short inputs unchanged.
 */
package com.ralsavex.module.privacy.information

import app.analytics.concatThreeStrings
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 敏感信息加密工具类
 */
object SensitiveDataEncryptor {

    /**
     * Redirect passed to every PatchProxy.proxy call in this object, so all proxied methods
     * consult this one field.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 文字加* 根据长度返回相应的*
     *
     * @param count 字数
     * @return 生成的*字符串
     */
    private fun stars(count: Int): String {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(
                count
            ), this, changeQuickRedirect, false, 22717,
            arrayOf<Class<*>>(
                Int::class.java
            ), String::class.java
        )
        if (result.isSupported) {
            return result.result
                    as String
        }
        // Zero or negative counts give an empty string, so callers can pass a length minus the
        // kept part without checking it first; stars(3) gives "***".
        return if (count <= 0) "" else "*".repeat(count)
    }

    /**
     * 按字符串长度生成等长的*
     */
    private fun maskAll(text: String): String {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(
                text
            ), this, changeQuickRedirect, false, 22718,
            arrayOf<Class<*>>(
                String::class.java
            ), String::class.java
        )
        if (result.isSupported) {
            return result.result
                    as String
        }
        // Gives one star per UTF-16 char, so "abc" becomes "***" and an empty string stays empty.
        return stars(text.length)
    }

    fun maskName(name: String): String {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(name), this, changeQuickRedirect, false, 22719,
            arrayOf<Class<*>>(String::class.java), String::class.java
        )
        if (result.isSupported) return result.result as String
        // Empty and one-character names come back unchanged, because the last character is always
        // kept.
        if (name.length <= 1) return name
        return StringBuilder().apply {
            // All but the last character become stars, so "Alice" gives "****e".
            append(stars(name.length - 1))
            append(name.last())
        }.toString()
    }

    fun maskMobile(mobile: String): String {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(
                mobile
            ), this, changeQuickRedirect, false, 22720,
            arrayOf<Class<*>>(
                String::class.java
            ), String::class.java
        )
        if (result.isSupported) {
            return result.result
                    as String
        }
        // Keeps the first three and last two characters, so anything of length 5 or less is
        // returned as is; "13812345678" gives "138******78".
        return if (mobile.length <= 5) mobile else concatThreeStrings(
            mobile.substring(0, 3),
            stars(mobile.length - 5),
            mobile.substring(mobile.length - 2, mobile.length)
        )
    }

    fun maskIdentityNumber(identityNumber: String): String {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(
                identityNumber
            ), this, changeQuickRedirect, false, 22723,
            arrayOf<Class<*>>(
                String::class.java
            ), String::class.java
        )
        if (result.isSupported) {
            return result.result
                    as String
        }
        // Two characters or fewer are returned unmasked, because the kept first and last
        // characters would already cover the whole string.
        if (identityNumber.length <= 2) return identityNumber
        return StringBuilder().apply {
            append(identityNumber.first())
            // Only the middle is starred: "A12345Z" gives "A*****Z".
            append(stars(identityNumber.length - 2))
            append(identityNumber.last())
        }.toString()
    }

    fun maskIpAddress(ip: String): String {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(
                ip
            ), this, changeQuickRedirect, false, 22722,
            arrayOf<Class<*>>(
                String::class.java
            ), String::class.java
        )
        if (result.isSupported) {
            return result.result
                    as String
        }
        return if (ip.contains('.')) {
            ip.split('.').mapIndexed { index, s -> if (index > 0) "*" else s }.joinToString(".")
        } else {
            ip.split(':').mapIndexed { index, s -> if (index > 0) "*" else s }.joinToString(":")
        }
    }

    fun encryptBirthday(birthday: String): String {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(
                birthday
            ), this, changeQuickRedirect, false, 22721,
            arrayOf<Class<*>>(
                String::class.java
            ), String::class.java
        )
        if (result.isSupported) {
            return result.result
                    as String
        }
        // The part before the first '-' is kept, and each later part is starred piece by piece
        // between colons. "1990-05-12" gives "1990-**-**", and a last part of "12 10:30" becomes
        // "*****:**" with its colon kept.
        return birthday.split('-').mapIndexed { index, s ->
            if (index > 0) s.split(':').joinToString(":") { maskAll(it) } else s
        }.joinToString("-")
    }

    /**
     * 地址只留前6个字
     */
    fun maskAddress(address: String): String {
        // Keeps the first six characters and stars the rest; six or fewer are returned whole.
        return if (address.length <= 6) address else address.substring(0, 6) + stars(address.length - 6)
    }

    fun maskQQ(qq: String): String {
        // Reuses the first-and-last-character rule, so "12345" gives "1***5".
        return maskIdentityNumber(qq)
    }

    fun maskWechat(wechat: String): String {
        // Same rule as maskQQ: two characters or fewer are returned as they are.
        return maskIdentityNumber(wechat)
    }

    /**
     * 银行卡号只留后4位
     */
    fun maskBankCardNo(cardNo: String): String {
        // Keeps only the last four characters, so "1234567890" gives "******7890"; four or fewer
        // are returned whole.
        return if (cardNo.length <= 4) cardNo else stars(cardNo.length - 4) + cardNo.substring(cardNo.length - 4)
    }

    fun maskPwd(pwd: String): String {
        // Stars every character, so only the length of the password stays visible.
        return maskAll(pwd)
    }
}
