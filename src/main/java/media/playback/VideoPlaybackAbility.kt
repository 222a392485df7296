package media.playback

import android.content.Intent
import android.net.Uri
import com.ralsavex.module.kraken.container.AbilityGroupForKraken
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForJs
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import jsbridge.ability.AbsAbility
import jsbridge.ability.JsCallbackResponder

@AbilityGroupForKraken
@AbilityGroupForWeb
class VideoPlaybackAbility: AbsAbility() {

    data class PlayVideoBySystemParam(
            val url: String?
    ) : InvokeParam()

    @AbilityMethodForJs(param = PlayVideoBySystemParam::class)
    fun playVideoBySystem(req: JsCallbackResponder<PlayVideoBySystemParam>) {
        val url = req.data.getOrDefault(req.data.url, "")
        val intent = Intent(Intent.ACTION_VIEW)
        /**
         * setDataAndType sets both values in one call, because setting data and type separately
         * would clear the one set first.
         */
        intent.setDataAndType(Uri.parse(url), "video/*")
        /**
         * With no host activity nothing is started, yet complete2 below still completes the
         * request.
         */
        hostActivity?.startActivity(intent)
        req.complete2()
    }
}
