/*
 * Exposes status bar queries and settings to web and Kraken pages through string-coded callbacks,
 * with "0" for success and "-1" when StatusBarTint throws. Reads go straight to StatusBarTint. The
 * setter parses the page's color and dark flag before applying them to the host activity.
 */
package app.webview.bridge.statusbar

import android.graphics.Color
import com.ralsavex.module.kraken.container.AbilityGroupForKraken
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForJs
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import app.common.util.StatusBarTint
import jsbridge.ability.AbsAbility
import jsbridge.ability.JsCallbackResponder

/**
 * 状态栏组件条
 */
@AbilityGroupForKraken
@AbilityGroupForWeb
class StatusBarAbility : AbsAbility() {
    /**
     * 获取状态栏高度
     */
    @AbilityMethodForJs(param = InvokeParam::class)
    fun getStatusBarHeight(req: JsCallbackResponder<InvokeParam>) {
        // Both keys are filled from the same StatusBarTint.getStatusBarType() value, converted to
        // strings.
        val map = HashMap<String, String>().apply {
            put("height", "${StatusBarTint.getStatusBarType()}")
            put("pixelHeight", "${StatusBarTint.getStatusBarType()}")
        }
        req.completeWithStringParamMap("0", null, map)
    }

    /**
     * 获取状态栏支持深色模式
     */
    @AbilityMethodForJs(param = InvokeParam::class)
    fun isStatusBarSupportDarkMode(req: JsCallbackResponder<InvokeParam>) {
        // 出错时回调-1后直接返回
        val supported = try {
            // Support is reported as the string "1" or "0" under the supported key.
            if (StatusBarTint.isDarkModeSupported()) "1" else "0"
        } catch (e: Exception) {
            e.printStackTrace()
            req.completeWithStringCode("-1")
            return
        }
        req.completeWithStringVarargs(
            "0",
            "success",
            "supported",
            supported
        )
    }

    @AbilityMethodForJs(param = StatusBarDarkModeParam::class)
    fun setStatusBarDarkMode(req: JsCallbackResponder<StatusBarDarkModeParam>) {
        try {
            val colorStr = req.data.color
            // A null or empty color means transparent; otherwise parseColor accepts forms like
            // "#RRGGBB", and an unparseable string throws and is answered with -1.
            val colorInt = if (colorStr.isNullOrEmpty()) {
                Color.TRANSPARENT
            } else {
                Color.parseColor(colorStr)
            }
            // Dark mode is on only for the exact string "1"; null, "true" or "0" all pass false.
            StatusBarTint.setStatusBarColor(hostActivity, colorInt, "1" == req.data.dark)
            req.completeWithStringMessage("0", "success")
        } catch (e: Exception) {
            req.completeWithStringCode("-1")
        }
    }

    data class StatusBarDarkModeParam(
        val color: String?,
        val dark: String?
    ) : InvokeParam()
}
