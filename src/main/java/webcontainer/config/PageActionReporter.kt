/*
 * Forwards page action events, with their optional extra map, to the provider's burying point
 * tracker.
 */
package webcontainer.config

import com.ralsavex.module.webview.container.WebContainer
import i.d0.i.h0.g.callback.MapCallback

/**
 * 行为上报回调。
 */
object PageActionReporter : MapCallback {

    override fun submit(pageType: String, actionType: String, extra: MutableMap<String, String>?) {
        WebContainer.webProvider.buryingPointDelegate.track(pageType, actionType, extra)
    }

}
