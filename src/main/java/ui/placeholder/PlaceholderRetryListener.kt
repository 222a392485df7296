/*
 * Turns a retry on a placeholder layout into an action. The layout's state picks which singleton
 * is dispatched through the placeholder's actionHandler.
 */
package ui.placeholder

import com.meituan.robust.PatchProxy
import com.ralsavex.base.adapter.view.Placeholder
import com.ralsavex.uilib.zzplaceholder.IPlaceHolderLayout
import app.resources2.PlaceHolderRetryCallback

class PlaceholderRetryListener(private val placeholder: Placeholder) : PlaceHolderRetryCallback {

    override fun onRetry(state: IPlaceHolderLayout.State?) {
        // The patch check goes through Placeholder's static redirect, with this placeholder and
        // the state as arguments, so a patch can replace the whole retry handling.
        if (PatchProxy.proxy(
                arrayOf<Any?>(placeholder, state), null, Placeholder.changeQuickRedirect, true, 313,
                arrayOf<Class<*>>(Placeholder::class.java, IPlaceHolderLayout.State::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }

        // A null state, or any state other than these three, dispatches nothing.
        when (state) {
            IPlaceHolderLayout.State.ERROR -> {
                placeholder.actionHandler.dispatch(ErrorAction)
            }
            IPlaceHolderLayout.State.EMPTY -> {
                placeholder.actionHandler.dispatch(EmptyAction)
            }
            IPlaceHolderLayout.State.LOADING -> {
                placeholder.actionHandler.dispatch(LoadingAction)
            }
            else -> {
            }
        }
    }
}
