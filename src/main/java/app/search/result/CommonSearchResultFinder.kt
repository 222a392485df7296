/*
 * Walks up the fragment parent chain, starting with the given fragment itself, to find the nearest
 * CommonSearchResultFragment. hasResultFragment reduces that lookup to a yes/no answer. Both
 * methods first let a patch redirect answer.
 */
package app.search.result

import androidx.fragment.app.Fragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.zennolio.business.search.fragment.CommonSearchResultFragment

/**
 * 查找查询结果Fragment
 *
 */
object CommonSearchResultFinder {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect?

    /**
     * 查找页面中匹配的结果Fragment。
     */
    fun findResultFragment(startSearch: Fragment): CommonSearchResultFragment? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(startSearch),
            this,
            changeQuickRedirect,
            false,
            10452,
            arrayOf<Class<*>>(Fragment::class.java),
            CommonSearchResultFragment::class.java
        )
        if (result.isSupported) {
            return result.result as CommonSearchResultFragment?
        }
        // The loop leaves only on a match or when parentFragment is null at the top, so the
        // nullable cast below cannot fail.
        var target: Fragment? = startSearch
        while (target != null) {
            if (target is CommonSearchResultFragment) break
            target = target.parentFragment
        }
        return target as CommonSearchResultFragment?
    }

    /**
     * 判断是否有结果Fragment
     */
    fun hasResultFragment(owner: Fragment): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(owner),
            this,
            changeQuickRedirect,
            false,
            10454,
            arrayOf<Class<*>>(Fragment::class.java),
            Boolean::class.java
        )
        return if (result.isSupported) {
            result.result as Boolean
        } else findResultFragment(owner) != null
    }

    /**
     * Sets the redirect to null when the object is first initialised.
     */
    init {
        changeQuickRedirect = null
    }
}
