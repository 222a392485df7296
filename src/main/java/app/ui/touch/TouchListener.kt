/*
 * Declares one touch handler that takes a MotionEvent and returns a Boolean.
 */
package app.ui.touch

import android.view.MotionEvent

interface TouchListener {
    
    fun onTouchEvent(event: MotionEvent): Boolean
    
}
