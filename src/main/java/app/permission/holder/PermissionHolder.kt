/*
 * Finds a LifecycleOwner for an activity, a fragment or a view, and returns null when none can be
 * found, so callers can tie work to that owner's lifecycle.
 */
package app.permission.holder

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.meituan.robust.ChangeQuickRedirect

object PermissionHolder {
  var changeQuickRedirect: ChangeQuickRedirect? = null

  /**
   * An activity that does not implement LifecycleOwner gives null instead of throwing.
   */
  fun getLifecycleOwner(activity: Activity?): LifecycleOwner? = activity as? LifecycleOwner

  fun getLifecycleOwner(fragment: Fragment?): LifecycleOwner? = fragment

  /**
   * The view's tree owner, else the activity that hosts it.
   */
  fun getLifecycleOwner(view: View?): LifecycleOwner? {
    view ?: return null
    ViewTreeLifecycleOwner.get(view)?.let { return it }
    var context: Context? = view.context
    // Each wrapper is checked before it is unwrapped, so an Activity, which is itself a
    // ContextWrapper, matches. The walk ends at the first base context that is not a wrapper.
    while (context is ContextWrapper) {
      if (context is LifecycleOwner) return context
      context = context.baseContext
    }
    return null
  }
}
