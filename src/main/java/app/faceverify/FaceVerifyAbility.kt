/*
 * Exposes face verification to web pages through the web container bridge and reports the outcome
 * back as a map of strings. startFaceVerify fills in defaults for the request fields. It then
 * passes them to a FaceVerifyManager, together with the host activity, the host fragment,
 * RESULT_CODE and a callback object. When an activity result arrives with RESULT_CODE,
 * onActivityResult forwards it to the same manager instance. Both paths go through
 * mFaceVerifySdkManager, so they share one manager. Success and error callbacks both fill the
 * "errorMsg", "agreementNo" and "result" keys.
 */
package app.faceverify

import android.content.Intent
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult
import com.ralsavex.base.page.BaseActivity
import com.ralsavex.zennolio.business.faceverify.vo.UserAuthCallbackVo
import com.ralsavex.zennolio.business.faceverify.vo.UserAuthErrorToastVo
import com.ralsavex.module.webview.container.buz.bridge.AbilityActivityRequestCode
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import webcontainer.ability.ActivityResultListener
import webcontainer.ability.LegacyAbility
import webcontainer.ability.WebContainerBridge

/**
 * Description:人脸验证能力
 */
@AbilityGroupForWeb
class FaceVerifyAbility : WebContainerBridge(), ActivityResultListener {

    /**
     * isShowPrivacyPage is non-null and customerLongTip is read-only, so neither gets a default in
     * startFaceVerify; the other six fields do.
     */
    data class FaceVerifyParam(
        var name: String?,
        var cardId: String?,
        var sourceCode: String?,
        var strategyId: String?,
        var authType: String?,
        var zljToken: String?,
        var isShowPrivacyPage: String,
        val customerLongTip: String?
    ) : InvokeParam()

    /**
     * RESULT_CODE is passed to the manager when verification starts and checked again in
     * onActivityResult, so only results carrying this code reach the manager.
     */
    @AbilityActivityRequestCode
    private var RESULT_CODE = 0

    private var faceVerifySdkManager: FaceVerifyManager? = null

    /**
     * Creates the manager on first read and returns that same instance afterwards, which lets
     * onActivityResult reach the manager that began verification.
     */
    private val mFaceVerifySdkManager: FaceVerifyManager
        get() {
            if (faceVerifySdkManager == null) {
                faceVerifySdkManager = FaceVerifyManager()
            }
            return faceVerifySdkManager!!
        }

    @AbilityMethodForWeb(param = FaceVerifyParam::class)
    fun startFaceVerify(req: LegacyAbility<FaceVerifyParam>) {
        // When the host is not a BaseActivity, the method returns without calling req.callback, so
        // the web side receives no reply.
        if (hostActivity !is BaseActivity) {
            return
        }
        val data: FaceVerifyParam = req.param
        data.name = data.getOrDefault(data.name, "")
        data.cardId = data.getOrDefault(data.cardId, "")
        data.sourceCode = data.getOrDefault(data.sourceCode, "")
        data.strategyId = data.getOrDefault(data.strategyId, "")
        data.authType = data.getOrDefault(data.authType, "")
        data.zljToken = data.getOrDefault(data.zljToken, "")
        val sdkManager: FaceVerifyManager = mFaceVerifySdkManager
        sdkManager.startChangeModule(
            data.sourceCode,
            data.strategyId,
            data.name,
            data.cardId,
            data.authType,
            data.zljToken,
            data.isShowPrivacyPage,
            RESULT_CODE,
            data.customerLongTip,
            hostActivity as BaseActivity,
            this.hostFragment,
            object : FaceVerifyManager.FaceVerifyCallback {
                // Status "0" is sent only when both vo and result are non-null; otherwise "-1" is
                // sent with result "0". For example, a non-null result whose isSuccess is false,
                // plus a non-null vo, gives status "0", result "0" and errorMsg set to the error's
                // reason, or "" if there is none.
                override fun onVerifySuccess(result: WbFaceVerifyResult?, vo: UserAuthCallbackVo?, agreementNo: String) {
                    val error = result?.error
                    val resultStr: String = if (error != null) error.reason else ""
                    if (vo != null && result != null) {
                        val map: HashMap<String, String?> = HashMap()
                        map["result"] = if (result.isSuccess) "1" else "0"
                        map["errorMsg"] = resultStr
                        map["agreementNo"] = agreementNo
                        map["jumpUrl"] = vo.jumpUrl
                        req.callback("0", "\u8c03\u7528\u4eba\u8138\u8bc6\u522bSDK\u6210\u529f", map)
                    } else {
                        val map: HashMap<String, String?> = HashMap()
                        map["errorMsg"] = resultStr
                        map["agreementNo"] = agreementNo
                        map["result"] = "0"
                        req.callback("-1", "\u4eba\u8138\u8bc6\u522b\u5931\u8d25\uff0c\u8bf7\u518d\u8bd5\u4e00\u6b21", map)
                    }
                }

                // Always reports status "-1" and result "0". errorMsg is the error's reason
                // followed by two spaces and vo.copywriting when vo exists; if the error is null
                // but vo is present, the message starts with those two spaces.
                override fun onVerifyError(error: WbFaceError?, vo: UserAuthErrorToastVo?, agreementNo: String?) {
                    var errorMsg = if (error != null) error.reason else ""
                    if (vo != null) {
                        errorMsg = errorMsg + "  " + vo.copywriting
                    }
                    val map: HashMap<String, String?> = HashMap()
                    map["errorMsg"] = errorMsg
                    map["agreementNo"] = agreementNo
                    map["result"] = "0"
                    req.callback("-1", "\u8c03\u7528\u4eba\u8138\u8bc6\u522bSDK\u5931\u8d25", map)
                }
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any other request code are ignored. Only requestCode and resultCode are
        // forwarded; the Intent is not passed on.
        if (requestCode != RESULT_CODE) return
        mFaceVerifySdkManager.onActivityResult(requestCode, resultCode)
    }

}
