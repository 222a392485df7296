/*
 * Attaches a loaded bitmap as the prefix icon of one danmaku item, then asks the danmaku view to
 * redraw. Nothing happens once the info view is released or has no danmaku controller.
 */
package app.mine.footer

import android.graphics.Bitmap
import danmaku.engine.render.cache.bitmap.DanmakuPrefixIcon
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.mine.view.MinePersonalInfoView
import com.ralsavex.zennolio.danmaku.advanced.DiggData

class DanmakuPrefixIconRunnable(val infoView: MinePersonalInfoView,
                                val danmakuData: DiggData,
                                val notification: Int,
                                val bitmap: Bitmap) : Runnable {
    override fun run() {
        if (PatchProxy.proxy(arrayOf(infoView, danmakuData, notification, bitmap),  null,  DiggImageLoadListener.changeQuickRedirect,  true,  8154,  arrayOf(MinePersonalInfoView::class.java, DiggData::class.java, Int::class.javaPrimitiveType, Bitmap::class.java),  Void.TYPE).isSupported) {
             return
        }
        // This drops stale loads: a bitmap that arrives after release, or while there is no
        // controller, is discarded.
        if (infoView.danmakuController != null && !infoView.released) {
            val icon = DanmakuPrefixIcon()
            // Position and index both take the notification value, so 2 gives position 2 and index
            // 2.
            icon.position = notification
            icon.index = notification
            icon.bitmap = bitmap
            danmakuData.prefixIcon = icon
            // postInvalidate queues the redraw, so it can be called from a thread other than the
            // UI thread.
            infoView.binding.headView.danmakuView.postInvalidate()
        }
    }
}
