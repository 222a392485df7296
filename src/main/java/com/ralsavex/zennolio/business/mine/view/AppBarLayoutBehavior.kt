/*
 * Stops nested scrolls that start inside the view tagged "filterHolder", or inside any view below
 * it, from moving the app bar toward its top when their dy is negative. All other scrolls fall
 * through to AppBarLayout.Behavior. Both scroll callbacks call isInFilterHolder, which climbs the
 * parent chain from the scroll target. The (Context, AttributeSet) constructor is the one used
 * when a behavior is named in layout XML.
 */
package com.ralsavex.zennolio.business.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewParent
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class AppBarLayoutBehavior(context: Context?, attrs: AttributeSet?) : AppBarLayout.Behavior(context, attrs) {

    /**
     * 获取当前View是否在筛选栏中
     */
    fun isInFilterHolder(currentView: View): Boolean {
        // If a patch is registered in changeQuickRedirect and supports this method, its result
        // replaces the parent walk below. The other overrides use the same early return.
        val patchRet = PatchProxy.proxy(arrayOf<Any>(currentView), this, changeQuickRedirect, false, 4520, arrayOf<Class<*>?>(View::class.java), Boolean::class.javaPrimitiveType)
        if (patchRet.isSupported) {
            return patchRet.result as Boolean
        }
        var view = currentView
        // The walk includes the starting view itself and compares tags with equals. Example: a
        // RecyclerView whose parent LinearLayout is tagged "filterHolder" returns true after one
        // step. Reaching a parent that is not a View, or a null parent, returns false.
        while (view.tag != "filterHolder") {
            val parent: ViewParent? = view.parent
            if (parent !is View) {
                return false
            }
            view = parent
        }
        return true
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(coordinatorLayout, child, target, dx, dy, consumed, type), this, changeQuickRedirect, false, 4518, arrayOf<Class<*>?>(CoordinatorLayout::class.java, AppBarLayout::class.java, View::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, IntArray::class.java, Int::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        // Negative dy means scrolling toward the top of the content. Returning without calling
        // super leaves consumed at zero, so the target keeps the whole distance and the app bar
        // does not move.
        if (isInFilterHolder(target) && dy < 0) {
            return
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }

    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        if (PatchProxy.proxy(arrayOf<Any>(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed), this, changeQuickRedirect, false, 4519, arrayOf<Class<*>?>(CoordinatorLayout::class.java, AppBarLayout::class.java, View::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, IntArray::class.java), Void.TYPE).isSupported) {
            return
        }
        // Unconsumed scroll toward the top would otherwise be passed to the app bar once the
        // target can scroll no further. Positive leftover and scrolls from outside the holder
        // still reach super.
        if (isInFilterHolder(target) && dyUnconsumed < 0) {
            return
        }
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        val patchRet = PatchProxy.proxy(arrayOf<Any>(coordinatorLayout, child, directTargetChild, target, axes, type), this, changeQuickRedirect, false, 4517, arrayOf<Class<*>?>(CoordinatorLayout::class.java, AppBarLayout::class.java, View::class.java, View::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType), Boolean::class.javaPrimitiveType)
        if (patchRet.isSupported) {
            return patchRet.result as Boolean
        }
        // Decides whether the app bar takes part in the nested scroll at all, using the default
        // rules.
        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
