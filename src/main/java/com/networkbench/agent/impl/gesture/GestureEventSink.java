/*
 * Receiver interface for the motion and key events delivered to gesture handling.
 */
package com.networkbench.agent.impl.gesture;

import android.view.KeyEvent;
import android.view.MotionEvent;

public interface GestureEventSink {
    void handleMotionEvent(MotionEvent event);
    void handleKeyEvent(KeyEvent event);
}
