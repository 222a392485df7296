/*
 * Debug item that opens the QR scanner and, when the scan returns a non-empty string, parses that
 * string with RouteDispatcher and navigates from the same activity.
 */
package app.debug

import android.app.Activity
import android.content.Context
import app.welsatix.kit.WelsaTixItem
import app.welsatix.kit.RootKitGroup
import app.log.Logger2
import app.router2.RouteDispatcher
import com.ralsavex.module.scanner.QRCodeScanner
import com.ralsavex.zzkit.core.annotation.WelsaTix
import com.ralsavex.zzkit.core.kit.KitType

@WelsaTix(
    type = KitType.MORE,
    name = "",
    sortNum = 2,
    group = RootKitGroup::class
)
class QrScanKit : WelsaTixItem() {
    private val tag = QrScanKit::class.simpleName

    override fun onStart(context: Context?) {
        // The scanner is started from an Activity, so any other or null context returns without
        // scanning.
        val activity = context as? Activity ?: return
        QRCodeScanner.startScanner(activity, tag, object : QRCodeScanner.ScanCallback {
            override fun onResult(result: String?) {
                Logger2.log(20, "$tag onResult: $result")

                // Null or empty results stop here, so no route is built.
                if (result.isNullOrEmpty()) return

                RouteDispatcher.buildBusFromString(result)
                    .navigate(activity)
            }
        })
    }
}
