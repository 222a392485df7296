/*
 * Decides whether a view belongs to a filter area, either through an ancestor tagged
 * "filterHolder" or through a descendant FilterBarView with a shown item. isInFilterHolder
 * combines the upward ancestor walk with the downward subtree search, and isFilterTouchable runs
 * it only for a negative position.
 */
package app.util2

import android.view.View
import android.view.ViewGroup
import com.ralsavex.zennolio.common.uilib.filter.view.FilterBarView

object FilterViewUtils {
    fun containsFilterBar(view: View?): Boolean {
        // A FilterBarView counts only while some item is shown, and its own children are not
        // searched further.
        if (view is FilterBarView) {
            return view.isAnyItemShown()
        }
        if (view is ViewGroup) {
            val childCount = view.childCount
            for (i in 0 until childCount) {
                val child = view.getChildAt(i)
                if (containsFilterBar(child)) {
                    return true
                }
            }
        }
        return false
    }

    /** 判断view是否位于filterHolder容器内，或包含筛选栏 */
    fun isInFilterHolder(view: View): Boolean {
        return isInFilterHolder2(view) || containsFilterBar(view)
    }

    /**
     * 判断是否拦截筛选view的touch事件，position >= 0 时不拦截
     *
     * @param position 筛选位置
     */
    fun isFilterTouchable(view: View, position: Int): Boolean {
        // Any position of zero or more returns false whatever the view is.
        if (position >= 0) {
            return false
        }
        return isInFilterHolder(view)
    }

    private fun isInFilterHolder2(view: View?): Boolean {
        var currentView: View? = view
        // Checks the view itself first, then recurses through each View ancestor until one matches
        // or a non-View parent ends the chain.
        while (currentView?.tag == "filterHolder") {
            return true
        }
        val parent = currentView?.parent as? View
        if (parent != null) {
            return isInFilterHolder2(parent)
        }
        return false
    }
}
