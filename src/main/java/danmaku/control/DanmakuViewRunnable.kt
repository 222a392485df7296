/*
 * Runnable that simply asks the given view to redraw when run.
 */
package danmaku.control

import android.view.View
import app.ui.danmaku.invalidateView

/**
 * 执行页面重绘的实现类
 */
class DanmakuViewRunnable constructor(private val view: View) : Runnable {
    override fun run() {
        view.invalidateView()
    }
}
