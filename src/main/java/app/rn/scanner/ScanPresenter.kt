/*
 * Lifecycle and action contract for a scan screen's presenter; onStart and onStop default to
 * no-ops, so implementers may skip them.
 */
package app.rn.scanner

import android.content.Intent
import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface ScanPresenter {
    fun attach(view: ScanView)
    fun onStart() {}
    fun onResume()
    fun onPause()
    fun albumClick()
    fun requestCameraPermission()
    fun onStop() {}
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onDestroy()
}
