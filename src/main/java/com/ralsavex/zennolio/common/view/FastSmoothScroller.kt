package com.ralsavex.zennolio.common.view

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.math.abs

/**
 * Snaps the target item to the start edge.
 */
class FastSmoothScroller(private val rvContent: RecyclerView) :
    LinearSmoothScroller(rvContent.context) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
    override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(displayMetrics),
            this,
            changeQuickRedirect,
            false,
            14073,
            arrayOf<Class<*>>(DisplayMetrics::class.java),
            java.lang.Float.TYPE
        )
        // When a patch handles this method, its result replaces the whole calculation below.
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Float
        }
        val sourceSpeed = super.calculateSpeedPerPixel(displayMetrics)
        val layoutManager = rvContent.layoutManager
        val linearLayoutManager =
            if (layoutManager is LinearLayoutManager) layoutManager else null
        // 不是LinearLayoutManager时保持源速度
        if (linearLayoutManager == null) return sourceSpeed

        val firstVisItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        // 没有可见item时使用源速度
        if (firstVisItemPosition < 0) return sourceSpeed

        val skip = abs(targetPosition - firstVisItemPosition)

        // 跳过的item越多滑动越快,且不慢于源速度
        return (250.0f / skip / displayMetrics.densityDpi).coerceAtMost(sourceSpeed)
    }
}
