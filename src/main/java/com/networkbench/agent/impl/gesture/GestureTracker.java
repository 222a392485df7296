/*
 * Listens to Android GestureDetector callbacks and turns them into MotionEventRecorder objects
 * handed to a RageClickDetector. Each onDown starts a new recorder, and so does each scroll at
 * least 300 ms after the current recorder's time. The old recorder is marked consumed and the new
 * one is dispatched. Other callbacks only relabel, extend or mark the current recorder. The
 * detector keeps references to dispatched recorders, so relabeling here also changes what it
 * holds.
 */
package com.networkbench.agent.impl.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.networkbench.agent.impl.harvest.ScreenNameManager;
import com.networkbench.agent.impl.util.Logger;

public class GestureTracker implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {

    private static final String TAG = "NBSGestureDetector";
    /**
     * Most recently started recorder. It is null until the first onDown, which is why the other
     * callbacks return early on null.
     */
    public MotionEventRecorder currentGesture;
    private RageClickDetector rageClickDetector;
    private long lastScrollTime;

    public GestureTracker(RageClickDetector detector) {
        rageClickDetector = detector;
    }

    private void dispatchGesture(MotionEventRecorder gesture){
        rageClickDetector.processGesture(gesture);
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        Logger.debug(TAG, "onDoubleTap");
        if (currentGesture == null) {
            return false;
        }
        // Relabels whatever recorder is current. It has already been dispatched, so the detector's
        // reference sees the new type too.
        currentGesture.setGestureType(GestureType.DOUBLE_TAP);
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        Logger.debug(TAG, "onDoubleTapEvent");
        if (currentGesture == null) {
            return false;
        }
        currentGesture.setGestureType(GestureType.DOUBLE_TAP_EVENT);
        // Adds the event only when the recorder holds none yet, so this path stores at most one
        // event.
        if (currentGesture.getEvents().size() < 1) {
            currentGesture.recordEvent(event);
        }
        return false;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        Logger.debug(TAG, "onDown");
        // The outgoing recorder is marked consumed before it is replaced.
        if (currentGesture != null && !currentGesture.consumed) {
            currentGesture.consumed = true;
        }
        // The screen name is read at the moment of the down event, and the time comes from the
        // clock here.
        currentGesture = new MotionEventRecorder(GestureType.DOWN, event, ScreenNameManager.getCurrentScreenName(), System.currentTimeMillis());
        // 同时将其加入到指定的堆栈当中，同时处理真正的逻辑
        dispatchGesture(currentGesture);
        // Returns true, unlike every other boolean callback in this class, which all return false.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent motionEvent1, MotionEvent motionEvent2, float v, float v1) {
        Logger.debug(TAG, "onFling");
        if (currentGesture == null) {
            return false;
        }
        // The fling's end event is stored on the current recorder only; no FLING recorder is
        // dispatched from here.
        currentGesture.recordEvent(motionEvent2);
        currentGesture.consumed = true;
        return false;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        Logger.debug(TAG, "onLongPress");
        if (currentGesture == null) {
            return;
        }
        currentGesture.consumed = true;
    }

    @Override
    public boolean onScroll(MotionEvent firstEvent, MotionEvent secondEvent, float distanceX, float distanceY) {
        Logger.debug(TAG, "onScroll");
        if (currentGesture == null) {
            return false;
        }
        // 每300毫秒处理一次
        if (System.currentTimeMillis() - currentGesture.getGestureTime() >= 300) {
            // 滑动事件直接记录
            currentGesture.consumed = true;
            // For example, with a recorder started at 1000 ms, a scroll at 1250 is appended to it.
            // One at 1300 starts a new SCROLL recorder, whose time becomes the new reference. The
            // rage check ignores SCROLL, but handleGesture may still take a screenshot for it.
            currentGesture = new MotionEventRecorder(GestureType.SCROLL, secondEvent, ScreenNameManager.getCurrentScreenName(), System.currentTimeMillis());
            // 同时将其加入到指定的堆栈当中，同时处理真正的逻辑
            dispatchGesture(currentGesture);
        } else { // 更新最后的滑动事件
            currentGesture.recordEvent(secondEvent);
        }
        return false;
    }

    @Override
    public void onShowPress(MotionEvent event) {
        Logger.debug(TAG, "onShowPress");
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        Logger.debug(TAG, "Don't deal with onSingleTapConfirmed");
        if (currentGesture == null) {
            return false;
        }
        // Marks the current recorder finished without changing its type.
        currentGesture.consumed = true;
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        Logger.debug(TAG, "onSingleTapUp");
        return false;
    }
}
