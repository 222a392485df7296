/*
 * Debug item that scans a QR code and passes the raw result to CommonUtils.openUri, leaving
 * resolution to that call instead of the in-app RouteDispatcher used by QrScanKit.
 */
package app.debug

import android.app.Activity
import android.content.Context
import app.welsatix.kit.WelsaTixItem
import app.welsatix.kit.RootKitGroup
import app.log.Logger2
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.module.scanner.QRCodeScanner
import com.ralsavex.zzkit.core.annotation.WelsaTix
import com.ralsavex.zzkit.core.kit.KitType

@WelsaTix(
    group = RootKitGroup::class,
    type = KitType.MORE,
    name = "扫码-通过系统跳转",
    sortNum = 3
)
class QrScanSystemKit : WelsaTixItem() {
    private val tag = QrScanSystemKit::class.simpleName

    override fun onStart(context: Context?) {
        // A null or non-Activity context returns before the scanner starts.
        val activity = context as? Activity ?: return

        QRCodeScanner.startScanner(activity, tag, object : QRCodeScanner.ScanCallback {
            override fun onResult(result: String?) {
                Logger2.log(20, "$tag onResult: $result")
                // The result is passed on unchecked, including null or empty values; context here
                // is the same object as activity.
                CommonUtils.openUri(context, result, null)
            }
        })
    }
}
