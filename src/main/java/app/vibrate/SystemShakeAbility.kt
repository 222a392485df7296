/*
 * Lets web and Kraken script containers make the device vibrate for a given number of
 * milliseconds. The bridge method parses the duration text, runs a one-shot vibration through the
 * private overload, and replies with "0". If the duration is not a number, it replies with "-1"
 * and does not vibrate.
 */
package app.vibrate

import android.content.Context
import android.os.Vibrator
import com.ralsavex.module.kraken.container.AbilityGroupForKraken
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForJs
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import jsbridge.ability.AbsAbility
import jsbridge.ability.JsCallbackResponder

/**
 * 系统震动
 */
@AbilityGroupForWeb
@AbilityGroupForKraken
class SystemShakeAbility : AbsAbility() {

    /**
     * 系统震动
     */
    @AbilityMethodForJs(param = SystemShakeParam::class)
    fun systemShake(req: JsCallbackResponder<SystemShakeParam>) {
        // A non-numeric time sends the error reply and returns, so the device is never vibrated
        // for that request.
        val timeParam = try {
            req.data.time.toLong()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            req.completeWithStringMessage("-1", "time不是数字")
            return
        }
        systemShake(req.jsContainer.getContext(), timeParam)
        req.completeWithStringMessage("0", "调用成功")
    }


    private fun systemShake(context: Context, time: Long) {
        val vibrator = context.getSystemService(
            Context.VIBRATOR_SERVICE,
        ) as Vibrator
        // The pattern means a 0 ms delay followed by vibration for the given time. A repeat index
        // of -1 plays it once.
        vibrator.vibrate(longArrayOf(0, time), -1)
    }

    /**
     * The time field arrives as text and is converted to milliseconds only inside systemShake.
     */
    data class SystemShakeParam(
        @AbilityRequiredFiled var time: String,
    ) : InvokeParam()
}
