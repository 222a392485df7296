/*
 * Describes one patch entry and decides whether it may be used on this device. isValid checks the
 * entry's own fields, while isLimitAllow delegates to the optional Extra, which applies a
 * Limitation white list that must fully match and a black list that must not match at all.
 * Matching reads Build values on every call rather than caching them.
 */
package com.ralsavex.lib.zzhotfix.model

import android.os.Build

import androidx.annotation.Keep

import java.util.Locale

@Keep
class PatchVo {
    var c = TYPE_NO
    var patchVer = -1
    var sk: String? = ""
    var url: String? = null
    var extra: Extra? = null

    /**
     * Valid only with an http-prefixed url, a non-empty sk and a patchVer of at least zero, so the
     * default patchVer of -1 fails.
     */
    val isValid: Boolean
        get() = if (url != null && url!!.startsWith("http") && sk != null && sk!!.isNotEmpty() && patchVer > -1) {
            true
        } else {
            false
        }

    /**
     * With no Extra present there is no restriction, so the patch is allowed.
     */
    fun isLimitAllow(): Boolean {
        return if (extra != null) {
            extra!!.isValid
        } else {
            true
        }
    }

    override fun toString(): String {
        return "PatchVo{" +
                "c=" + c +
                ", patchVer=" + patchVer +
                ", sk='" + sk + '\''.toString() +
                ", url='" + url + '\''.toString() +
                ", extra='" + extra + '\''.toString() +
                '}'.toString()
    }

    /**
     *  扩展限制，满足条件才允许使用补丁
     */
    @Keep
    class Extra {
        // 白名单，需要全部命中
        private var white: Limitation? = null

        // 黑名单，不能命中任何黑名单
        private var black: Limitation? = null

        /**
         * Each list is optional: a missing white list passes, and a missing black list blocks
         * nothing.
         */
        internal val isValid: Boolean
            get() {
                if (white != null) {
                    if (!white!!.isHitWhite) {
                        return false
                    }
                }
                if (black != null) {
                    if (black!!.isHitBlack()) {
                        return false
                    }
                }
                return true
            }


        override fun toString(): String {
            return "white:" + white.toString() + ",black:" + black.toString()
        }

        @Keep
        class Limitation {
            var osVer: String? = null
            var brand: String? = null
            var model: String? = null

            /**
             * Each null field matches anything, and each set field must contain the device value;
             * for example osVer "28,29" on SDK 29 with brand and model null is a hit.
             */
            val isHitWhite: Boolean
                get() = if ((osVer == null || osVer!!.contains(Build.VERSION.SDK_INT.toString() + ""))
                        && (brand == null || brand!!.contains(lowerBrand))
                        && (model == null || model!!.contains(lowerModel))
                    ) {
                    true
                } else {
                    false
                }

            /**
             * Unlike isHitWhite, a single set field that contains the device value is enough for a
             * hit.
             */
            fun isHitBlack(): Boolean {
                return if (osVer != null && osVer!!.contains(Build.VERSION.SDK_INT.toString() + "")) {
                    true
                } else if (brand != null && brand!!.contains(lowerBrand)) {
                    true
                } else {
                    (model != null
                            && model!!.contains(lowerModel))
                }
            }

            /**
             * The device brand is lowercased, so a configured brand only matches when written in
             * lowercase; a missing Build.BRAND becomes the text "null".
             */
            private val lowerBrand: String
                get() = if (Build.BRAND != null) Build.BRAND.lowercase(Locale.getDefault()) else "null"

            private val lowerModel: String
                get() = if (Build.MODEL != null) Build.MODEL.lowercase(Locale.getDefault()) else "null"

            override fun toString(): String {
                return "osVer=" + osVer +
                        "&brand=" + brand +
                        "&model=" + model
            }
        }
    }

    companion object {
        const val TYPE_NO = 0x00000000 // 没有补丁
        const val TYPE_NEW = 0x00000001 // 补丁有新版本
        const val TYPE_SIG = 0x00000002 // 补丁升级，包签名变化
        const val TYPE_VERSION = 0x00000003 // 补丁升级，主要是app版本变化
        const val TYPE_PVERSION = 0x00000004 // 补丁升级，主要是补丁版本变化
        const val TYPE_CHANNEL = 0x00000005 // 渠道不一样
        const val TYPE_DISABLE = 0x00000006 // 补丁功能禁用
        const val TYPE_UNKNOWN = -0x00000001 // 未知
    }
}
