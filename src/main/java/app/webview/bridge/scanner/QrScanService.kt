/*
 * Contract for a QR scan. A caller builds a ScanRequest and gets back a result string, which may
 * be null, through ScanCallback.
 */
package app.webview.bridge.scanner

import android.content.Context

interface QrScanService {
    fun scan(request: ScanRequest, callback: ScanCallback)

    interface ScanCallback {
        fun onResult(result: String?)
    }

    /**
     * Every field except context is nullable.
     */
    data class ScanRequest(
        val context: Context,
        val from: String?,
        val zoom: Int?,
        val title: String?,
        val desc: String?,
        val albumVisible: Boolean?,
        val isShowInput: Boolean?,
        val editHint: String?,
        val lowPerformanceMode: Boolean?,
        val cameraPermissionConf: PermissionConfig?,
        val storagePermissionConf: PermissionConfig?,
    )

    /**
     * QrScanHandler turns each config into the scanner's PermissionConf, keeping the fields in the
     * same order.
     */
    data class PermissionConfig(
        val sceneId: String?,
        val sceneName: String?,
        val description: String?,
    )
}
