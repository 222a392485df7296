/*
 * Tracking codes 1 to 4 for scan-page controls, where model selection and done both use 4.
 */
package app.dialog.promotion

internal object ScanClickTypes {
    val voiceButton = TrackParams(1, "语音按钮")
    val imeiScanButton = TrackParams(2, "imei扫码按钮")
    val imeiPhotoButton = TrackParams(3, "imei拍照按钮")
    val selectModelButton = TrackParams(4, "选择机型按钮")
    val selectedDoneClick = TrackParams(4, "选好了点击")
}
