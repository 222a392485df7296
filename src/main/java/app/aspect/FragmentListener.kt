package app.aspect

import com.meituan.robust.ChangeQuickRedirect
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Receiver type for the callbacks passed to FragmentAspect.dispatchEvent.
 */
abstract class FragmentListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    open fun onAttach(fragment: Fragment, context: Context) {}
    open fun onCreate(fragment: Fragment, savedInstanceState: Bundle?) {}
    open fun onViewCreated(fragment: Fragment, view: View, savedInstanceState: Bundle?) {}
    open fun onStart(fragment: Fragment) {}
    open fun onResume(fragment: Fragment) {}
    open fun onPause(fragment: Fragment) {}
    open fun onStop(fragment: Fragment) {}
    open fun onDestroyView(fragment: Fragment) {}
    open fun onDestroy(fragment: Fragment) {}
    open fun onDetach(fragment: Fragment) {}
    open fun onHiddenChanged(fragment: Fragment, hidden: Boolean) {}
    open fun setUserVisibleHint(fragment: Fragment, isVisibleToUser: Boolean) {}
}
