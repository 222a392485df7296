/*
 * Bridges the web page's getQRCodeScan call to a native QR scanner. getQRCodeScan checks the
 * callback and host Activity, turns the page's string flags into a QrScanService.ScanRequest,
 * picks a handler from QrScanRegistry by the current page URL with query and fragment removed, and
 * starts the scan. ScanResultCallback then answers the page through the same LegacyAbility.
 */
package app.webview.bridge.scanner

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.module.webview.common.model.SceneAuthForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import webcontainer.ability.LegacyAbility
import webcontainer.ability.WebContainerBridge

/**
 * 扫码能力 - Bridge getQRCodeScan 实现
 */
@AbilityGroupForWeb
class QrScanAbility : WebContainerBridge() {

    /**
     * 去掉 URL 中的 fragment 与 query 部分
     */
    private fun removeUrlQuery(url: String?): String? {
        // When the Robust patch proxy reports support, its result replaces the body below; every
        // patched method here follows this pattern.
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(url), this, changeQuickRedirect, false, 25513, arrayOf<Class<*>>(String::class.java), String::class.java)
        if (proxyResult.isSupported) {
            return proxyResult.result as String?
        }
        // Null and empty URLs both yield null, so the registry lookup receives null rather than
        // "".
        if (url == null || url.isEmpty()) return null
        return try {
            url.substringBefore('#').substringBefore('?')
        } catch (e: Exception) {
            url
        }
    }

    @AbilityMethodForWeb(param = QrScanParam::class)
    fun getQRCodeScan(p: LegacyAbility<QrScanParam>) {
        if (PatchProxy.proxy(arrayOf<Any?>(p), this, changeQuickRedirect, false, 25512, arrayOf<Class<*>>(LegacyAbility::class.java), Void.TYPE).isSupported) {
            return
        }
        val param = p.data
        // 校验必须参数 callback
        val callback = param.callback
        // Missing and empty callbacks are rejected with code -100 before any scanner work starts.
        if (callback == null || callback.isEmpty()) {
            p.completeWithStringMessage("-100", "缺少参数callback")
            return
        }
        val activity = getHostActivity()
        // The Activity becomes the request's context, so the call fails with -100 instead of
        // scanning without one.
        if (activity == null) {
            p.completeWithStringMessage("-100", "宿主Activity为空")
            return
        }

        // 将 SceneAuthForWeb 转换为 PermissionConfig
        val cameraPermission = param.cameraSceneAuth?.let {
            // Each permission config is built only when the page sent that SceneAuthForWeb;
            // otherwise it stays null.
            QrScanService.PermissionConfig(it.authScene, it.authSceneName, it.authAlertContent)
        }
        val albumPermission = param.albumSceneAuth?.let {
            QrScanService.PermissionConfig(it.authScene, it.authSceneName, it.authAlertContent)
        }

        // from defaults to "3". A non-numeric zoom such as "2x" becomes null. The album is visible
        // unless photoAlbumVisible is exactly "0", so null shows it. isShowInput and
        // lowPerformanceMode stay null when absent and are true only for "1".
        val request = QrScanService.ScanRequest(
            context = activity,
            from = param.from ?: "3",
            zoom = param.zoom?.toIntOrNull(),
            title = param.QRCodeTitle,
            desc = param.QRCodeDes,
            albumVisible = "0" != param.photoAlbumVisible,  // 默认显示相册
            isShowInput = param.isShowInput?.let { "1" == it },
            editHint = param.editHint,
            lowPerformanceMode = param.lowPerformanceMode?.let { "1" == it },
            cameraPermissionConf = cameraPermission,
            storagePermissionConf = albumPermission
        )
        val h5Url = removeUrlQuery(webContainer.webView?.url)
        // The handler is chosen per page path, so different pages can be served by different scan
        // services.
        val service = QrScanRegistry.getHandler(h5Url)

        // p is not completed here on the success path; ScanResultCallback completes it.
        service.scan(request, ScanResultCallback(p))
    }

    /**
     * GetQRCodeScan 入参模型
     */
    data class QrScanParam(
        val from: String?,
        val photoAlbumVisible: String?,
        val QRCodeTitle: String?,
        val QRCodeDes: String?,
        val zoom: String?,
        val isShowInput: String?,
        val editHint: String?,
        val lowPerformanceMode: String?,
        val cameraSceneAuth: SceneAuthForWeb?,
        val albumSceneAuth: SceneAuthForWeb?
    ) : InvokeParam() {
        override fun toString(): String {
            val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 25516, arrayOf<Class<*>>(), String::class.java)
            if (proxyResult.isSupported) {
                return proxyResult.result as String
            }
            // Prints the fields under the name GetQRCodeScanParam, not the class name.
            return "GetQRCodeScanParam(from=$from, photoAlbumVisible=$photoAlbumVisible, QRCodeTitle=$QRCodeTitle, QRCodeDes=$QRCodeDes, zoom=$zoom, isShowInput=$isShowInput, editHint=$editHint, lowPerformanceMode=$lowPerformanceMode, cameraSceneAuth=$cameraSceneAuth, albumSceneAuth=$albumSceneAuth)"
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * 扫码结果回调适配器
     */
    class ScanResultCallback(private val responder: LegacyAbility<QrScanParam>) : QrScanService.ScanCallback {
        override fun onResult(result: String?) {
            if (PatchProxy.proxy(arrayOf<Any?>(result), this, changeQuickRedirect, false, 25519, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                return
            }
            // Both null and "" count as a cancelled scan (-1). Any other text is returned with
            // code 0 under the key resultString.
            if (result.isNullOrEmpty()) {
                responder.completeWithStringMessage("-1", "扫码取消")
            } else {
                responder.completeWithStringVarargs("0", "扫码成功", "resultString", result)
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * One static redirect for QrScanAbility, separate from the nested classes' own fields.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
