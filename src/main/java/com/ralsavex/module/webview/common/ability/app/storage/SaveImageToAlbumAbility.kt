/*
 * Web bridge ability that saves an image from a page-supplied URL into the device album, but only
 * after storage permission is granted. saveImageToAlbum picks a usage scene and a rationale text
 * from the request and asks PermissionManager through ResultCallbackAdapter. On grant, it hands
 * the URL to ImageSaver on the IO dispatcher. Results are reported through callbackJs, with code
 * "0" for a saved file and "-1" for denial or a saver error.
 */
package com.ralsavex.module.webview.common.ability.app.storage

import android.Manifest
import app.log.Logger2
import app.privacy.state.PrivacyFlag
import app.permission.request.PermissionInfo2
import app.permission.request.PermissionManager
import app.privacy.permission.event.ResultCallback
import webcontainer.ability.LegacyAbility
import webcontainer.ability.WebContainerBridge
import app.common.util.ImageSaver
import com.ralsavex.module.privacy.permission.RequestParams
import com.ralsavex.module.privacy.permission.UsageScene
import com.ralsavex.module.webview.common.model.SceneAuthForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * saveImageToAlbum
 *
 *
 */
@AbilityGroupForWeb
class SaveImageToAlbumAbility : WebContainerBridge() {

    private fun callbackJs(req: LegacyAbility<SaveImageParam>, code: String, msg:String) {
        Logger2.log("saveImageToAlbum code=$code msg=$msg")
        // Completion is posted to the main dispatcher because SaveImageCallback can call this from
        // the IO coroutine or the saver's own thread.
        launch(Dispatchers.Main) {
            req.completeWithStringMessage(code, msg)
        }
    }

    /**
     * Returns UNKNOWN when the privacy flag is off. Otherwise the page's scene is used only if
     * both its id and name are non-empty; for example, authScene "x" with an empty authSceneName
     * falls back to the "album" default pair.
     */
    private fun getPermissionScene(sceneAuth: SceneAuthForWeb?): UsageScene {
        return if (!PrivacyFlag.isEnabled()) {
             UsageScene.UNKNOWN
        } else {
            if (sceneAuth?.authScene.isNullOrEmpty() || sceneAuth?.authSceneName.isNullOrEmpty()) {
                UsageScene(DEFAULT_SCENE_ID, DEFAULT_SCENE_NAME)
            } else {
                UsageScene(sceneAuth.authScene!!, sceneAuth.authSceneName!!)
            }
        }
    }

    // Saving runs off the main thread; the result is reported back to JS through SaveImageCallback
    private fun realSaveImageToAlbum(req: LegacyAbility<SaveImageParam>) {
        launch(Dispatchers.IO) {
            ImageSaver.saveImageToAlbum(
                req.param.imageUrl,
                SaveImageCallback(this@SaveImageToAlbumAbility, req)
            )
        }
    }

    @AbilityMethodForWeb(param = SaveImageParam::class)
    fun saveImageToAlbum(req: LegacyAbility<SaveImageParam>) {
        val sceneAuth = req.param.albumSceneAuth
        // A null authAlertContent selects the default rationale, but an empty string is passed
        // through as it is.
        val description = sceneAuth?.authAlertContent ?: DEFAULT_STORAGE_PERMISSION_DESCRIPTION
        requestPermission(getPermissionScene(sceneAuth), description, Manifest.permission.WRITE_EXTERNAL_STORAGE) {
            if (it) {
                realSaveImageToAlbum(req)
            } else {
                callbackJs(req, "-1", "无存储权限")
            }
        }
    }

    private fun requestPermission(scene: UsageScene,
                            description: String, permission: String, onResult: (Boolean) -> Unit) {
        val hostActivity = hostActivity
        // A missing, finishing or destroyed activity counts as a denial, so the page still
        // receives a "-1" reply and no dialog is shown on a dead window.
        if (hostActivity == null || hostActivity.isFinishing || hostActivity.isDestroyed) {
            onResult(false)
            return
        }
        val params = RequestParams.create()
            .setUsageScene(scene)
            .addPermission(PermissionInfo2(permission, description))
        PermissionManager.instance.requestPermission(hostActivity, params, ResultCallbackAdapter(onResult))
    }

    companion object {
        private const val DEFAULT_SCENE_ID = "album"
        private const val DEFAULT_SCENE_NAME = "选取或拍摄照片、视频"
        private const val DEFAULT_STORAGE_PERMISSION_DESCRIPTION = "我们需要您的“存储”权限，以便为您提供保存图片到相册的功能"
    }

    /**
     * Wraps the permission library's ResultCallback around a Kotlin lambda, so requestPermission
     * can accept a plain Boolean handler.
     */
    private class ResultCallbackAdapter(private val callback: (Boolean) -> Unit) : ResultCallback<Boolean> {
        override fun onResult(isGranted: Boolean) {
            callback(isGranted)
        }
    }

    /**
     * Keeps the ability and the request, so the saver's asynchronous result completes the same JS
     * call; on success the message includes the saved file path.
     */
    private class SaveImageCallback(
        private val ability: SaveImageToAlbumAbility,
        private val req: LegacyAbility<SaveImageParam> ) : ImageSaver.Callback2 {
        override fun onSuccess(filePath: String) {
            ability.callbackJs(req, "0", "图片保存在$filePath")
        }

        override fun onError(message: String) {
            ability.callbackJs(req, "-1", message)
        }
    }

    /**
     * imageUrl is marked required by AbilityRequiredFiled; a null albumSceneAuth selects both the
     * default scene and the default description.
     */
    class SaveImageParam(
        @AbilityRequiredFiled val imageUrl: String,
        val albumSceneAuth: SceneAuthForWeb?
    ) : InvokeParam()
}
