package app.util2

import android.view.ViewTreeObserver
import com.ralsavex.zennolio.common.utils.AndroidBug5497Workaround

/**
 * 软键盘弹起/收起时的全局布局监听：把内容根布局的高度调整为窗口可见区域的高度（AndroidBug5497Workaround）。
 * 创建时即注册到内容视图的 ViewTreeObserver 上。
 */
class KeyboardLayoutListener(private val workaround: AndroidBug5497Workaround) :
    ViewTreeObserver.OnGlobalLayoutListener {

    init {
        workaround.contentView?.viewTreeObserver?.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val contentView = workaround.contentView ?: return
        val rect = workaround.visibleRect
        contentView.getWindowVisibleDisplayFrame(rect)
        val visibleHeight = rect.bottom
        if (visibleHeight != workaround.lastVisibleHeight) {
            workaround.lastVisibleHeight = visibleHeight
            workaround.rootViewLayoutLazy.value?.let { params ->
                params.height = visibleHeight
                workaround.rootView?.requestLayout()
            }
        }
    }
}
