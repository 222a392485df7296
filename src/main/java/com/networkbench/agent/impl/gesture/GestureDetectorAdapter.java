/*
 * Forwards touch events to a wrapped Android GestureDetector so that its listener callbacks fire;
 * key events are accepted and ignored.
 */
package com.networkbench.agent.impl.gesture;

import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class GestureDetectorAdapter implements GestureEventSink {

    private GestureDetector gestureDetector;

    public GestureDetectorAdapter(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public void handleMotionEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
    }

    @Override
    public void handleKeyEvent(KeyEvent event) {
    }
}
