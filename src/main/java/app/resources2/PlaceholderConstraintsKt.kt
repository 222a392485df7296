/*
 * Provides ConstraintSet helpers for ConstraintLayout. applyConstraints copies the layout's
 * current constraints, lets a block edit them and applies the result back. clearTopAndBottom can
 * run inside such a block to drop a view's vertical anchors. Both functions return early when the
 * shared redirect hook reports the call as handled.
 */
package app.resources2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * This redirect hook is read by both functions below and starts as null.
 */
@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

/** 通过 ConstraintSet 修改并应用 ConstraintLayout 的约束 */
fun ConstraintLayout.applyConstraints(block: ConstraintSet.() -> Unit) {
    if (PatchProxy.proxy(
            arrayOf<Any>(this, block), null,
            changeQuickRedirect, true, 31907,
            arrayOf<Class<*>>(
                ConstraintLayout::class.java,
                Function1::class.java
            ), Void.TYPE
        ).isSupported
    ) {
        return
    }
    val constraintSet = ConstraintSet()
    // Cloning first means the block starts from the layout's current constraints, so it only has
    // to state the changes it wants.
    constraintSet.clone(this)
    constraintSet.run(block)
    constraintSet.applyTo(this)
}

/** 清除 [view] 的上下约束 */
fun ConstraintSet.clearTopAndBottom(view: View) {
    if (PatchProxy.proxy(
            arrayOf<Any>(this, view), null, changeQuickRedirect, true,
            31937, arrayOf<Class<*>>(
                ConstraintSet::class.java,
                View::class.java
            ), Void.TYPE
        ).isSupported
    ) {
        return
    }
    // Top and bottom have separate hook checks. The top is cleared only when this check is not
    // handled. If the next check is handled, the function returns before the bottom is cleared.
    if (!PatchProxy.proxy(
            arrayOf<Any>(this, view), null,
            changeQuickRedirect, true, 31935,
            arrayOf<Class<*>>(ConstraintSet::class.java, View::class.java), Void.TYPE
        ).isSupported
    ) {
        clear(view.id, ConstraintSet.TOP)
    }
    if (PatchProxy.proxy(
            arrayOf<Any>(this, view),
            null,
            changeQuickRedirect,
            true,
            31936,
            arrayOf<Class<*>>(
                ConstraintSet::class.java,
                View::class.java
            ),
            Void.TYPE
        ).isSupported
    ) {
        return
    }
    clear(view.id, ConstraintSet.BOTTOM)
}
