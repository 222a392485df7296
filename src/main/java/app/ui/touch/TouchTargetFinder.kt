/*
 * Maps a MotionEvent to a TouchListener, returning null when none matches.
 */
package app.ui.touch

import android.view.MotionEvent

interface TouchTargetFinder {
    
    /**
     * 查找能够处理对应Touch事件的响应者
     */
    fun findTouchTarget(event: MotionEvent): TouchListener?
    
}
