/*
 * Reports whether the input method is accepting text, checked against the registry's current
 * activity rather than the given owner.
 */
package app.util2

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import android.view.inputmethod.InputMethodManager
import app.base.util.ServiceRegistry

/**
 * IME <-> Input Method Editor 输入法编辑器
 */
object ImeHelper {

    /** 指定的owner是否准待好接受文本输入 */
    fun isImeAcceptingText(owner: LifecycleOwner?): Boolean {
        if (owner == null)
            return false
        return try {
            // An owner below STARTED, a dead or non-FragmentActivity current activity, a missing
            // service or any exception all give false.
            if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
                return false
            val activity = ServiceRegistry.appInfo.currentActivity.takeIf {
                !ServiceRegistry.appInfo.isActivityDead(it)
            } as? FragmentActivity
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE)
                    ?: return false).let { it as InputMethodManager }
                    .isAcceptingText
        } catch (e: Exception) {
            false
        }
    }
}
