/*
 * Contract a scan screen offers its presenter: the host activity and preview views, plus callbacks
 * for permission changes, decoded ZXing results and launching activities for a result.
 */
package app.rn.scanner

import android.content.Intent
import android.view.SurfaceView
import androidx.annotation.RestrictTo
import androidx.fragment.app.FragmentActivity
import com.google.zxing.Result
import com.ralsavex.uilib.zxing.QRCodeFinderView

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface ScanView {
    val hostActivity: FragmentActivity
    val surfaceView: SurfaceView
    val viewfinderView: QRCodeFinderView
    fun permissionChange(granted: Boolean)
    fun scanResult(result: Result)
    fun startActivityForResult(intent: Intent, requestCode: Int)
}
