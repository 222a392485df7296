/*
 * Relays each upload status to the bridge responder, completing its request with the code, message
 * and optional parameter map.
 */
package com.ralsavex.module.media.store.web_ability

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.coroutineScope
import jsbridge.ability.JsCallbackResponder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChooseMediaUploadStatusCallback(
        private val activity: FragmentActivity,
        private val req: JsCallbackResponder<NewChooseMediaAbility.ChooseMediaParam>
) : MediaPickerCallbackAndUploadHandler.UploadStatusCallback {

    override fun onStatus(code: Int, debugMsg: String, params: Map<String, Any>?) {
        // Runs on the main thread within the activity's lifecycle scope, which is cancelled when
        // the activity is destroyed.
        activity.lifecycle.coroutineScope.launch(Dispatchers.Main) {
            req.completeWithParamMap(code, debugMsg, params)
        }
    }
}
