/*
 * Answers a web page's request to check whether the user may act in a given scene. The page calls
 * sceneAuthenticationCheck, which hands the request to checkPermission. That method builds a
 * PermissionChecker for the host activity from the request's scene code and extras, then waits on
 * a listener. Denial or grant is sent back to the page as a map: authResult false with a
 * denied-type code, or authResult true alone.
 */
package com.ralsavex.zennolio.webview.function

import com.ralsavex.zennolio.userpermission.vo.UserPermissionDeniedType
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import app.permission.PermissionChecker
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionDeniedVo2
import app.permission.model.UserPermissionGrantedVo2
import webcontainer.ability.WebContainerBridge
import jsbridge.ability.JsCallbackResponder

/**
 * User permission authentication
 */
@AbilityGroupForWeb
class UserPermissionAbility: WebContainerBridge() {

    /**
     * These are the keys the page reads: authResult is true only on grant, and deniedType is
     * present only on denial.
     */
    private val KEY_RESPONSE_AUTH_RESULT = "authResult"
    private val KEY_RESPONSE_DENIED_TYPE = "deniedType"

    /**
     * Authentication failure callback
     */
    private fun callbackDeniedResponse(req: JsCallbackResponder<UserPermissionParam>, deniedType: UserPermissionDeniedType) {
        // linkedMapOf keeps insertion order, so authResult always comes before deniedType in the
        // reply.
        val resultMap = linkedMapOf<String, Any?>(
            KEY_RESPONSE_AUTH_RESULT to false,
            KEY_RESPONSE_DENIED_TYPE to deniedType.code
        )
        // Code 0 is sent even on denial, since the call itself worked and the outcome rides in
        // authResult.
        req.completeWithParamMap(0, "调用成功", resultMap)
    }

    /**
     * Authentication success callback
     */
    private fun callbackGrantedResponseParams(req: JsCallbackResponder<UserPermissionParam>) {
        val resultMap = linkedMapOf<String, Any?>(
            KEY_RESPONSE_AUTH_RESULT to true
        )
        req.completeWithParamMap(0, "调用成功", resultMap)
    }

    private fun checkPermission(req: JsCallbackResponder<UserPermissionParam>) {
        val hostActivity = this.hostActivity
        // The checker receives sceneCode and extraParams unchanged, including when either is null.
        val scene = req.data.sceneCode
        val extraParams = req.data.extraParams
        PermissionChecker.create(hostActivity)
            .withSceneId(scene)
            .apply { extras = extraParams }
            .check(object : DefaultPermissionResultListener()  {
                override fun onDenied(deniedData: UserPermissionDeniedVo2) {
                    // The base listener's handling runs before the page is answered.
                    super.onDenied(deniedData)
                    callbackDeniedResponse(req, deniedData.type)
                }

                override fun onGranted(grantedData: UserPermissionGrantedVo2) {
                    super.onGranted(grantedData)
                    callbackGrantedResponseParams(req)
                }
            })
    }

    /**
     * The request data is bound to the UserPermissionParam class.
     */
    @AbilityMethodForWeb(param = UserPermissionParam::class)
    fun sceneAuthenticationCheck(req: JsCallbackResponder<UserPermissionParam>) {
        checkPermission(req)
    }

    data class UserPermissionParam(
        @AbilityRequiredFiled val sceneCode: String?,
        @AbilityRequiredFiled val extraParams: Map<String, Any>?
    ): InvokeParam()
}
