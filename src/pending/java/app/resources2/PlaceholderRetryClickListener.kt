/*
 * Handles the placeholder layout's button click. Unless the redirect hook reports the call as
 * handled, it records the click and passes the jump button and current state to the layout's
 * callback, but only when that callback is a ButtonPlaceholderCallback.
 */
package app.resources2

import android.view.View
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.uilib.zzplaceholder.NetAndBtnLottiePlaceHolderLayout

class PlaceholderRetryClickListener(
    val placeholderLayout: NetAndBtnLottiePlaceHolderLayout
) : View.OnClickListener {
    override fun onClick(view: View?) {
        NBSActionInstrumentation.onClickEventEnter(view)
        if (PatchProxy.proxy(
                arrayOf<Any?>(placeholderLayout, view),
                null,
                NetAndBtnLottiePlaceHolderLayout.changeQuickRedirect,
                true,
                31989,
                arrayOf<Class<*>>(NetAndBtnLottiePlaceHolderLayout::class.java, View::class.java),
                Void.TYPE
            ).isSupported
        ) {
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        AutoTrackClick.autoTrackOnClick(view)
        // Any other callback type, or a null callback, makes the click do nothing. btnJump is
        // asserted non-null, so a missing button throws when a ButtonPlaceholderCallback is set.
        when (val callback = placeholderLayout.callback) {
            is ButtonPlaceholderCallback -> callback.onButtonClick(
                placeholderLayout.btnJump!!,
                placeholderLayout.state
            )
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
