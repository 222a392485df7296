/* Stand-in for com.networkbench.agent.impl.instrumentation.NBSGestureInstrument of the Tingyun APM agent: the touch hook of activities; it does nothing. */
package com.networkbench.agent.impl.instrumentation;

import android.view.MotionEvent;

public class NBSGestureInstrument {
    public static void dispatchTouchEvent(MotionEvent event) {
    }
}
