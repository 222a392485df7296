/*
 * Receives the danmaku item, the touched region's rectangle and the touch point.
 */
package app.ui.touch

import android.graphics.PointF
import android.graphics.RectF
import danmaku.engine.model.DanmakuItem

interface TouchRegionListener {
    
    /**
     * 某个region被点击了
     */
    fun onTouchRegion(item: DanmakuItem, region: RectF, point: PointF)
    
}
