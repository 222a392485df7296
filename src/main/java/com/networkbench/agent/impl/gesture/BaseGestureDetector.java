/*
 * Represents one recorded gesture: its type, its touch coordinates, and the wall-clock time when
 * the instance was built from a MotionEvent. RageClickDetector compares instances pairwise with
 * isDistantFrom and isTimeGapExceeded. When it reports, it calls buildTouchMap on the newest
 * gesture, passing its gesture stack, to produce JSON touch points.
 */
package com.networkbench.agent.impl.gesture;

import android.view.MotionEvent;

import androidx.annotation.VisibleForTesting;

import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Queue;
import java.util.Stack;
import java.util.concurrent.ConcurrentLinkedQueue;

public class BaseGestureDetector {

    /**
     * Distance limit in the same units as MotionEvent getX and getY; taps further apart than this
     * do not count as close.
     */
    private static final int DISTANCE_THRESHOLD = 100;
    private static final int TIME_THRESHOLD_MS = 300;

    private GestureType gestureType;
    public float x;
    public float y;
    private long gestureTime;
    public boolean consumed = false;

    private String screenName;
    /**
     * RageClickDetector appends here each gesture it drops for arriving within its minimum
     * interval after this one. The queue is a concurrent queue.
     */
    public Queue<MotionEventRecorder> gestureQueue = new ConcurrentLinkedQueue<>();


    public BaseGestureDetector(GestureType gestureType, MotionEvent event, String screenName) {
        this.gestureType = gestureType;
        x = event.getX();
        y = event.getY();
        // Time is read from the clock at construction, not from the MotionEvent, so comparisons
        // measure when the callbacks ran.
        gestureTime = System.currentTimeMillis();
        this.screenName = screenName;
    }

    public void setGestureType(GestureType gestureType) {
        this.gestureType = gestureType;
    }

    public String getScreenName() {
        return screenName;
    }

    public GestureType getGestureType() {
        return gestureType;
    }


    @Override
    public String toString() {
        return "NBSGesture{" +
                "gestureType=" + gestureType +
                ", gestureHappenedTime=" + gestureTime +
                ", motion=[" + x + "," + y + "]" +
                '}';
    }

    public long getGestureTime() {
        return gestureTime;
    }

    public boolean isDistantFrom(BaseGestureDetector baseGestureDetector2) {
        float x2 = baseGestureDetector2.x;
        float y2 = baseGestureDetector2.y;
        float deltaX = Math.abs(x - x2);
        float deltaY = Math.abs(y - y2);
        // Euclidean distance. For example, offsets of 60 and 80 give exactly 100, which is not
        // greater than the threshold, so those points count as close.
        double distance = Math.sqrt(deltaX * deltaX + deltaY * deltaY);
        return distance > DISTANCE_THRESHOLD;
    }

    @VisibleForTesting
    public int getTimeThreshold() {
        return TIME_THRESHOLD_MS;
    }


    public boolean isTimeGapExceeded(BaseGestureDetector baseGestureDetector2) {
        // The gap is signed: this gesture's time minus the other's. If the other is later, the gap
        // is negative and never counts as exceeded. E.g. 1250 - 1000 = 250, which is within 300.
        long timeGap = gestureTime - baseGestureDetector2.gestureTime;
        return timeGap > getTimeThreshold();
    }

    /**
     * Pops two entries off gestureStack, top first, so the stack must hold at least two or
     * Stack.pop throws. Points come out oldest first: the second pop, then the first pop, then
     * this gesture.
     */
    public ArrayList buildTouchMap(Stack<BaseGestureDetector> gestureStack, int orientation) {
        ArrayList touchPoints = new ArrayList();
        BaseGestureDetector lastGesture = gestureStack.pop();
        BaseGestureDetector previousGesture = gestureStack.pop();
        addTouchPoint(touchPoints, previousGesture, orientation);
        addTouchPoint(touchPoints, lastGesture, orientation);
        addTouchPoint(touchPoints, this, orientation);
        return touchPoints;
    }

    private void addTouchPoint(ArrayList touchPoints, BaseGestureDetector gesture, int orientation) {
        JsonObject jsonObject = new JsonObject();
        // Each point gets the time it is built, converted with toServerTime, not the gesture's own
        // time, so the three points carry nearly the same timestamp.
        jsonObject.add("timestamp", new JsonPrimitive(AgentConfig.getInstance().toServerTime(System.currentTimeMillis())));
        jsonObject.add("x", new JsonPrimitive(gesture.x));
        jsonObject.add("y", new JsonPrimitive(gesture.y));
        jsonObject.add("or", new JsonPrimitive(orientation));
        jsonObject.add("page", new JsonPrimitive(gesture.getScreenName()));
        touchPoints.add(jsonObject);
    }

}
