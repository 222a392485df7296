/*
 * The default QR scan service. It forwards each scan request to QRCodeScanner and relays the
 * result back to the caller. Each permission config is copied field by field into the scanner's
 * own type, and the caller's callback is wrapped in an adapter class.
 */
package app.webview.bridge.scanner

import com.ralsavex.module.scanner.QRCodeScanner

open class QrScanHandler : QrScanService {

    override fun scan(request: QrScanService.ScanRequest, callback: QrScanService.ScanCallback) {
        QRCodeScanner.launchScanner(
            request.context,
            request.from,
            request.title,
            request.desc,
            request.albumVisible,
            request.isShowInput,
            request.editHint,
            request.cameraPermissionConf?.let {
                // A null config stays null, so the scanner receives no config for that permission.
                QRCodeScanner.PermissionConf(it.sceneId, it.sceneName, it.description)
            },
            request.storagePermissionConf?.let {
                QRCodeScanner.PermissionConf(it.sceneId, it.sceneName, it.description)
            },
            QrCallback(callback),
        )
    }

    /**
     * Adapts the scanner's callback to the service callback and passes a null result on unchanged.
     */
    private class QrCallback(private val callback: QrScanService.ScanCallback) : QRCodeScanner.ScanCallback {
        override fun onResult(result: String?) {
            callback.onResult(result)
        }
    }
}
