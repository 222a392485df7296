/*
 * Lets a page open three system screens: the dialer with a number filled in, the app's
 * notification settings and the app's details page. Each method builds an Intent, starts it from
 * the caller's container context, then completes the JS request. The first two catch
 * ActivityNotFoundException, so a device without the target screen still gets a completion. The
 * third does not catch it, so it completes only after startActivity returns.
 */
package app.bridge.intent

import jsbridge.ability.context
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.ralsavex.module.kraken.container.AbilityGroupForKraken
import com.ralsavex.module.rn.bridge.AbilityGroupForRN
import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForJs
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import jsbridge.ability.AbsAbility
import jsbridge.ability.JsCallbackResponder

@AbilityGroupForKraken
@AbilityGroupForWeb
@AbilityGroupForRN
class PhoneSettingsAbility : AbsAbility() {

    data class PhoneParam(
            @AbilityRequiredFiled val phoneNum: String
    ) : InvokeParam()

    @AbilityMethodForJs(param = PhoneParam::class)
    fun callPhoneNumber(req: JsCallbackResponder<PhoneParam>) {

        try {
            //用intent启动拨打电话
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + req.data.phoneNum))
            // ACTION_DIAL only puts the number in the dialer and the user still places the call,
            // so no call permission is involved; the number is appended as is, e.g. 12345 gives
            // tel:12345.
            req.jsContainer.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
        req.complete2()
    }

    @AbilityMethodForJs(param = InvokeParam::class)
    fun openSysPushSetting(req: JsCallbackResponder<InvokeParam>) {
        val intent: Intent
        // From Android 8.0 the app's notification page is addressed through EXTRA_APP_PACKAGE;
        // older releases lack that action, so the app details page is opened by a package: URI
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, WebContainer.application.packageName)
        } else {
            intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.parse("package:" + WebContainer.application.packageName)
        }
        // As in callPhoneNumber, a missing settings activity is swallowed here, so the page still
        // gets its completion below.
        try {
            req.jsContainer.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
        req.complete2()
    }

    @AbilityMethodForJs(param = InvokeParam::class)
    fun openSystemPermissionSetting(req: JsCallbackResponder<InvokeParam>) {
        val intent = Intent()
        // NEW_TASK lets startActivity work even when the container context is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", WebContainer.application.packageName, null)
        req.jsContainer.context.startActivity(intent)
        req.completeWithStringVarargs("0", "调用成功",
                "enable", "1")
    }
}
