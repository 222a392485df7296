/*
 * Lets a web page ask for an IMEI code read by the camera and get it back as a string result.
 * ocrData keeps the caller's request and calls startOCR, which first asks for storage and camera
 * permission and then routes to a reader page in the core module under a request code. The code
 * comes back through onActivityResult, which handles only that request code and completes the kept
 * request with success or failure. onDetach drops the kept request, so a result that arrives after
 * it completes nothing.
 */
package com.ralsavex.zennolio.webview.function

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.permission.request.PermissionInfo2
import app.permission.request.PermissionManager
import app.privacy.permission.event.ResultCallback
import app.router2.RouteDispatcher
import app.service.adapter.ServiceRegistry
import com.ralsavex.module.privacy.permission.RequestParams
import com.ralsavex.module.webview.container.buz.bridge.AbilityActivityRequestCode
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import privacy.permission.text.PermissionRegistry
import webcontainer.ability.ActivityResultListener
import webcontainer.ability.LegacyAbility
import webcontainer.ability.WebContainerBridge

@AbilityGroupForWeb
class OCRAbility : WebContainerBridge(), ActivityResultListener {

    companion object {

        const val KEY_IMEI_CODE = "imei_code"

        /**
         * Picks the newer reader page only when isSwitch is true; with startOCR's default of false
         * it opens imeiCodeReader. The result goes back to the given fragment under requestCode.
         */
        private fun jumpOCR(fragment: Fragment?, requestCode: Int, isSwitch: Boolean) {
            val coreTarget = if (isSwitch) {
                "imeiCodeReaderNew"
            } else {
                "imeiCodeReader"
            }
            RouteDispatcher.newBus()
                    .setModule("core")
                    .setPage(coreTarget)
                    .setAction("jump")
                    .putInt("inputCodeViewVisible", 1)
                    .putString("scan_type", "1")
                    .setRequestCode(requestCode)
                    .jumpFromFragment(fragment)
        }

        /**
         * 权限申请 + ocr跳转
         */
        fun startOCR(fragment: Fragment?, requestCode: Int, isSwitch: Boolean = false) {
            // The current activity must be a FragmentActivity or the cast throws. Both permissions
            // are asked for in one call, and the callback's single flag decides between opening
            // the reader and reporting cancellation.
            PermissionManager.requestPermission(ServiceRegistry.getBaseService().getCurrentActivity() as FragmentActivity,
                    RequestParams.create().setUsageScene(PermissionRegistry.UsageScenes.activityRemind)
                            .addPermission(PermissionInfo2(Manifest.permission.WRITE_EXTERNAL_STORAGE, "我们需要您的‘储存’权限，以便进行数据识别"))
                            .addPermission(PermissionInfo2(Manifest.permission.CAMERA, "我们需要您的‘相机’权限，以获取您需要识别的信息")),

                    object : ResultCallback<Boolean> {
                        override fun onResult(b: Boolean) {
                            // When permission is refused, no page opens and the fragment gets a
                            // cancelled result, as when the reader page is left without a code.
                            if (b) {
                                jumpOCR(fragment, requestCode, isSwitch)
                            } else {
                                fragment?.onActivityResult(requestCode, Activity.RESULT_CANCELED, null)
                            }
                        }
                    }
            )
        }

    }

    /**
     * Only the latest web request is kept, so a second ocrData call before a result arrives
     * replaces the first, which is then never completed here.
     */
    private var mReq: LegacyAbility<InvokeParam>? = null

    @AbilityActivityRequestCode
    private var TAKE_OCR_RESULT_CODE = 12


    @AbilityMethodForWeb(param = InvokeParam::class)
    fun ocrData(req: LegacyAbility<InvokeParam>) {
        mReq = req
        startOCR(hostFragment, TAKE_OCR_RESULT_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == TAKE_OCR_RESULT_CODE) {
            onTakeImeiResult(data, resultCode)
        }
    }

    override fun onDetach() {
        super.onDetach()
        mReq = null
    }

    private fun onTakeImeiResult(data: Intent?, r: Int) {
        // Any non-null Intent counts as success, even one without an imei_code extra; then the
        // imei passed on is null. Null data, as from a cancelled reader, gives code -1 with an
        // empty imei.
        val value = data?.getStringExtra(KEY_IMEI_CODE)
        if (data != null) {
            mReq?.completeWithStringVarargs("0", "成功",
                    "imei", value)
        } else {
            mReq?.completeWithStringVarargs("-1", "失败",
                    "imei", "")
        }
    }

}
