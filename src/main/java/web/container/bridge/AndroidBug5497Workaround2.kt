/*
 * Keeps the first child of the activity's content frame as tall as the bottom edge of the window's
 * visible area, so the content shrinks when that area shrinks (for instance under a soft keyboard)
 * and grows back afterwards. attach registers a GlobalLayoutListener on the child's view tree.
 * Each layout pass then calls possiblyResizeChildOfContent, which reads the visible frame into a
 * reused Rect and writes its bottom into the child's layout height. The last applied bottom is
 * cached, so the height is rewritten only when it changes. removeListener undoes attach, and the
 * two can be called repeatedly in turn.
 */
package web.container.bridge

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

// 让内容区子布局的高度跟随窗口可见区域的底部变化
class AndroidBug5497Workaround2(activity: Activity) {

    /**
     * Robust hot-patch hook: each method first asks PatchProxy whether a patch installed here
     * handles the call, and returns early if it does.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Looked up once in the constructor, so the activity must already have its content view set.
     * The cast throws if android.R.id.content is not a ViewGroup.
     */
    private val contentView: ViewGroup = activity.findViewById<View>(android.R.id.content) as ViewGroup

    // 被监听布局
    private val targetView: View? = contentView.getChildAt(0)

    // 被监听布局参数
    private val targetLayoutParams = targetView?.layoutParams

    /**
     * Created once and reused, so removeOnGlobalLayoutListener can find the same instance that
     * attach added.
     */
    val layoutListener: ViewTreeObserver.OnGlobalLayoutListener = GlobalLayoutListener(this)

    // 上次记录的可见区域底部坐标
    private var visibleBottom: Int = 0

    /**
     * Reused on every layout pass; getWindowVisibleDisplayFrame overwrites it in place.
     */
    private val visibleFrame = Rect()

    fun attach() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                25600,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val observer = targetView?.viewTreeObserver
        observer?.apply {
            // Removing first means that repeated attach calls, such as one on every resume, leave
            // a single registration rather than several.
            removeOnGlobalLayoutListener(layoutListener)
            addOnGlobalLayoutListener(layoutListener)
        }
    }

    fun removeListener() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                25601,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        targetView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    fun possiblyResizeChildOfContent() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                25602,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // If the content frame had no child when this object was built, resizing never happens.
        if (targetView != null && targetLayoutParams != null) {
            // 获取当前屏幕的可见区域
            targetView.getWindowVisibleDisplayFrame(visibleFrame)
            // 获取当前可见区域的底部坐标
            val visibleBottom = visibleFrame.bottom
            // requestLayout below triggers another global layout pass, and this equality check
            // stops that pass from resizing again in a loop. Because the cache starts at 0, the
            // first pass with a nonzero bottom always applies.
            if (visibleBottom != this.visibleBottom) {
                // For example, with a 2400 px window and a 900 px keyboard, a bottom of 1500
                // becomes the child's height; when the keyboard closes, 2400 is applied again.
                this.visibleBottom = visibleBottom
                // 改变被监听布局的高度
                targetLayoutParams.height = visibleBottom
                // 重新布局
                targetView.requestLayout()
            }
        }
    }
}
