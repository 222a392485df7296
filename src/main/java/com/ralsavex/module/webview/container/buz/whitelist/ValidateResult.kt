/*
 * Carries the outcome of a whitelist check: a result of "1" passes, and any other value, null
 * included, fails. An optional prompt dialog is read from the JSON key "window", and companion
 * builders create pass, failure and unsupported results.
 */
package com.ralsavex.module.webview.container.buz.whitelist

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ValidateResult(
        /**
         * 是否通过验证，"1" 表示通过，"0" 表示未通过
         */
        val result: String? = null,
        /**
         * 提示弹窗
         */
        @SerializedName("window")
        val dialog: Dialog? = null,
        /**
         * 是否已被使用缓存
         */
        var cached: Boolean = false,
        val type: String? = null
) {

    /**
     * Putting the literal first makes a null result compare as false.
     */
    fun isValid(): Boolean {
        return "1" == result
    }

    /**
     * Each text field may be null.
     */
    @Keep
    data class Dialog(
            val buttonTitle: String?,
            val content: String?,
            val title: String?
    )

    companion object {

        /**
         * 构建返回验证失败的结果
         */
        fun errorResult(dialog: Dialog? = null): ValidateResult {
            // Leaves cached false and type null.
            return ValidateResult("0", dialog)
        }

        /**
         * 构建因不支持而导致的无法打开的结果
         */
        fun unsupportedResult(target: String? = null): ValidateResult {
            // A null target is shown as "unknown" in the content.
            return errorResult(
                    Dialog(
                            buttonTitle = "关闭页面",
                            content = "暂不支持打开 ${target ?: "unknown"}",
                            title = "安全提示"
                    ))
        }

        /**
         * 返回验证通过的结果
         */
        fun passResult(): ValidateResult {
            // Has no dialog, so there is no prompt to show.
            return ValidateResult("1")
        }
    }
}
