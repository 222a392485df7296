/*
 * Resizes and recolors the dialog that holds the web container. It finds the DialogStyleLayout
 * above the container, then checks the width ratio, height ratio and background color. For each
 * one, the wv-prefixed field is used before its deprecated counterpart. It then replaces the
 * layout's dialogStyle with a new DialogStyle that keeps every other current value. Any invalid
 * field completes the request with -1 before the style is touched, so an update is applied
 * entirely or not at all.
 */
package app.webview.dialog.ability

import android.graphics.Color
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.module.dialog_style_layout.DialogStyle
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import app.webview.dialog2.DialogStyleLookup
import webcontainer.ability.PlainLegacyAbility
import webcontainer.ability.WebContainerBridge

@AbilityGroupForWeb
class UpdateHalfWebViewAbility : WebContainerBridge() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Accepts colors with or without a leading '#': "FF0000" becomes "#FF0000" before parsing. A
     * parse exception gives null, so the caller can report a format error instead of crashing.
     */
    private fun parseColor(color: String): Int? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(color), this, changeQuickRedirect, false, 27257, arrayOf(String::class.java), Int::class.javaObjectType)
        if(result.isSupported) {
            return result.result as Int?
        }
        return try {
            if (color.startsWith("#")) {
                Color.parseColor(color)
            } else {
                Color.parseColor("#$color")
            }
        } catch (e: Exception) {
            null
        }
    }

    @AbilityMethodForWeb(param = HalfWebViewParams::class)
    fun updateHalfWebView(req: PlainLegacyAbility<HalfWebViewParams>) {
        if(PatchProxy.proxy(arrayOf(req), this, changeQuickRedirect, false, 27256, arrayOf(PlainLegacyAbility::class.java), Void.TYPE).isSupported) {
            return
        }
        val layout = DialogStyleLookup.findDialogStyleLayout(req.webContainer)
        // Without a dialog ancestor there is no style to update, so no parameter is checked.
        if (layout == null) {
            req.completeWithMessage(-1, "当前环境不是弹窗，本方法不支持")
            return
        }

        // 兼容逻辑：wvWidthRate 为当前支持的新字段，widthRate 为老版本字段

        // 处理宽度参数
        var newWidthRatio: Float? = null
        // The new field wins when both are sent: wvWidthRate 0.8 with widthRate 0.5 gives 0.8. The
        // old field is read only when the new one is null.
        val currentWidthParam = req.param.wvWidthRate ?: req.param.widthRate
        
        if (currentWidthParam != null) {
            // The allowed range is (0, 1]: 1.0 passes, while 0 and 1.2 fail and return before any
            // style change.
            if (currentWidthParam <= 0f || currentWidthParam > 1f) {
                req.completeWithMessage(-1, "widthRate必须大于0，小于等于1")
                return
            }
            newWidthRatio = currentWidthParam
        }

        // 处理高度参数
        var newHeightRatio: Float? = null
        val currentHeightParam = req.param.wvHeightRate ?: req.param.heightRate

        if (currentHeightParam != null) {
            // Same (0, 1] rule as the width; a bad height stops the call even when the width was
            // valid, so the style stays untouched.
            if (currentHeightParam <= 0f || currentHeightParam > 1f) {
                req.completeWithMessage(-1, "heightRate必须大于0，小于等于1")
                return
            }
            newHeightRatio = currentHeightParam
        }

        // 处理背景颜色
        var newBgColor: Int? = null
        // The color string uses the same new-over-old choice as the ratios, and is parsed only
        // when one of the two is present.
        val currentBgColorParam = req.param.wvBgColor ?: req.param.backgroundColor
        
        if (currentBgColorParam != null) {
            val parsed = parseColor(currentBgColorParam)
            if (parsed == null) {
                req.completeWithMessage(-1, "backgroundColor格式不正确")
                return
            }
            newBgColor = parsed
        }

        // 获取当前 Style 属性，合并更新
        val currentStyle = layout.dialogStyle

        // Margins, elevation, cancelable and canceledOnTouchOutside are copied unchanged; only the
        // fields the caller sent replace their current values.
        val finalHm = currentStyle.horizontalMargin
        val finalVm = currentStyle.verticalMargin
        val finalElevation = currentStyle.elevation
        val finalBgColor = newBgColor ?: currentStyle.backgroundColor
        val finalCancelable = currentStyle.cancelable
        val finalCanceledOnTouchOutside = currentStyle.canceledOnTouchOutside
        val finalWidthRatio = newWidthRatio ?: currentStyle.widthRatio
        val finalHeightRatio = newHeightRatio ?: currentStyle.heightRatio

        // The merged values reach the layout as a new DialogStyle assigned to dialogStyle.
        layout.dialogStyle = DialogStyle(
            horizontalMargin = finalHm,
            verticalMargin = finalVm,
            backgroundColor = finalBgColor,
            cancelable = finalCancelable,
            canceledOnTouchOutside = finalCanceledOnTouchOutside,
            elevation = finalElevation,
            widthRatio = finalWidthRatio,
            heightRatio = finalHeightRatio
        )
        req.complete2()
    }

    /**
     * Every field is nullable, so a caller may send any subset; a field left out keeps its current
     * style value.
     */
    class HalfWebViewParams(
        @Deprecated("废弃，使用wvWidthRate")
        val widthRate: Float?,
        val wvWidthRate: Float?,
        @Deprecated("废弃，使用wvHeightRate")
        val heightRate: Float?,
        val wvHeightRate: Float?,
        @Deprecated("废弃，使用wvBgColor")
        val backgroundColor: String?,
        val wvBgColor: String?
    ) : InvokeParam()
}
