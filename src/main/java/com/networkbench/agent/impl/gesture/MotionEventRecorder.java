/*
 * Collects the touch event sequence of one gesture as a list of NBSMotionEvent copies. The
 * constructor stores the first event with the gesture time from the base detector, then
 * recordEvent appends later events stamped with the current wall-clock time. Once the base class's
 * consumed flag is set, further events are dropped. Callers read the live list through getEvents,
 * and read the separately supplied start time through getStartTime.
 */
package com.networkbench.agent.impl.gesture;

import android.view.MotionEvent;

import com.networkbench.agent.impl.session.screen.NBSMotionEvent;

import java.util.LinkedList;

/**
 * 记录触摸 事件序列
 */
public class MotionEventRecorder extends BaseGestureDetector {
    private static final String TAG = "NBSGestureDetector";
    /**
     * 触摸事件序列集合
     */
    private LinkedList<NBSMotionEvent> events = new LinkedList<>();
    // 保存开始触摸时间
    private long startTime;

    public MotionEventRecorder(GestureType companion, MotionEvent event, String windowTag, long startTime) {
        super(companion, event,windowTag);
        NBSMotionEvent nbsMotionEvent = new NBSMotionEvent().conversionMotionEvent(event, getGestureTime());
        events.add(nbsMotionEvent);
        this.startTime = startTime;
    }

    public void recordEvent(MotionEvent motionEvent) {
        if (consumed) {
            return;
        }
        if (motionEvent == null) {
            return;
        }
        // Later events are stamped with System.currentTimeMillis(), while the first event uses
        // getGestureTime().
        NBSMotionEvent nbsMotionEvent = new NBSMotionEvent().conversionMotionEvent(motionEvent, System.currentTimeMillis());
        events.add(nbsMotionEvent);
    }

    public LinkedList<NBSMotionEvent> getEvents() {
        // Returns the internal list itself, so changes by the caller affect this recorder.
        return events;
    }

    public long getStartTime() {
        return startTime;
    }
}
