/* Stand-in for com.networkbench.agent.impl.session.screen.NBSMotionEvent of the Tingyun APM agent: a copy of a touch event's action and position. */
package com.networkbench.agent.impl.session.screen;

import android.view.MotionEvent;

public class NBSMotionEvent {
    public int action;
    public float x;
    public float y;
    public long time;

    public NBSMotionEvent conversionMotionEvent(MotionEvent event, long time) {
        this.action = event.getActionMasked();
        this.x = event.getRawX();
        this.y = event.getRawY();
        this.time = time;
        return this;
    }
}
