/*
 * Base class for fragment launch takeover hooks asked through FragmentAspect.anyMatch. Both hooks
 * default to false, meaning the fragment launches normally.
 */
package app.aspect

import com.meituan.robust.ChangeQuickRedirect
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

abstract class FragmentEvent {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Each returns true to take the launch over from the fragment.
     */
    open fun onStartActivity(fragment: Fragment, intent: Intent, options: Bundle?): Boolean = false
    open fun onStartActivityForResult(fragment: Fragment, intent: Intent, requestCode: Int, options: Bundle?): Boolean = false
}
