/*
 * Pairs a position with a fragment class and, once assigned, its fragment instance, which starts
 * as null.
 */
package media.editor.ui

import com.meituan.robust.ChangeQuickRedirect
import com.ralsavex.base.page.BaseFragment

class FragmentHolder(
    @JvmField val position: Int,
    @JvmField val fragmentClazz: Class<out BaseFragment>,
    @JvmField var fragment: BaseFragment? = null
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
