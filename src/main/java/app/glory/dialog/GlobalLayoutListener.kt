/*
 * Caps the label grid's height after a layout pass. The cap is 112 converted through
 * platformHelper.toInt, and a grid that measured taller is set to that height. A shorter grid
 * keeps its measured size.
 */
package app.glory.dialog

import android.view.ViewTreeObserver
import app.base.util.ServiceRegistry
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 简述  : 限制标签列表的最大高度
 */
class GlobalLayoutListener(private val dialog: GloryDialog) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (!PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 16398, arrayOfNulls(0), Void.TYPE).isSupported) {
            // Unregistering first means later passes don't run this again, including the layout
            // set off by the new params.
            dialog.mRecycleView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val maxHeight = ServiceRegistry.platformHelper.toInt(112f)
            val layoutParams = dialog.mRecycleView.layoutParams
            if (dialog.mRecycleView.measuredHeight > maxHeight) {
                layoutParams.height = maxHeight
                dialog.mRecycleView.layoutParams = layoutParams
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
