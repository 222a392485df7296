/*
 * Gives a web page play, pause, resume and stop control over the audio player held by the
 * MultimediaUtils singleton, so every call acts on the same playback. playAudioSession turns the
 * player's integer status into a JS code and message. The other three report success once the
 * player call returns. Of the lifecycle hooks only onDestroy acts, releasing the player when the
 * container is destroyed.
 */
package media.playback

import com.ralsavex.module.webview.common.util.MultimediaUtils
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import webcontainer.ability.AbilityLifecycle
import jsbridge.ability.JsCallbackResponder
import webcontainer.ability.WebContainerBridge

@AbilityGroupForWeb
class AudioSessionAbility: WebContainerBridge(), AbilityLifecycle {


    /**
     * loop is optional and is handed to the player unchanged as a string.
     */
    data class PlayAudioSessionParam(
            val loop: String?,
            @AbilityRequiredFiled val url: String
    ) : InvokeParam()

    @AbilityMethodForWeb(param = PlayAudioSessionParam::class)
    fun playAudioSession(req: JsCallbackResponder<PlayAudioSessionParam>) {
        val resp = MultimediaUtils.getInstance()
                .playOnlineVideo(req.data.url, req.data.loop)
        /**
         * Only status 1 maps to code "0". Status -1 (bad URL format), -2 (empty URL) and -3 (IO
         * error) map to "-1", each with its own message, and any other value, such as 0, falls to
         * the generic error.
         */
        when (resp) {
            -1 -> req.completeWithStringMessage("-1", "url格式错误")
            -2 -> req.completeWithStringMessage("-1", "url不能为空")
            1 -> req.completeWithStringMessage("0", "调用成功")
            -3 -> req.completeWithStringMessage("-1", "io异常")
            else -> req.completeWithStringMessage("-1", "其它错误")
        }
    }

    @AbilityMethodForWeb(param = InvokeParam::class)
    fun pauseAudioSession(req: JsCallbackResponder<InvokeParam>) {
        MultimediaUtils.getInstance().pauseVideo()
        req.completeWithStringMessage("0", "调用成功")
    }

    @AbilityMethodForWeb(param = InvokeParam::class)
    fun resumeAudioSession(req: JsCallbackResponder<InvokeParam>) {
        MultimediaUtils.getInstance().resumeVideo()
        req.completeWithStringMessage("0", "调用成功")
    }

    @AbilityMethodForWeb(param = InvokeParam::class)
    fun stopAudioSession(req: JsCallbackResponder<InvokeParam>) {
        MultimediaUtils.getInstance().releasePlayer()
        req.completeWithStringMessage("0", "调用成功")
    }

    override fun onCreate() {

    }

    override fun onStart() {

    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onStop() {

    }

    override fun onDestroy() {
        MultimediaUtils.getInstance().releasePlayer()
    }

}
