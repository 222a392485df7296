/*
 * Receives each dispatched gesture and does two things in order. First, handleGesture decides
 * whether to take a screenshot, dropping gestures that come within 300 ms of the last accepted
 * one. Second, checkRageClick feeds DOWN gestures into a three-tap chain. Three downs in a row,
 * each within 300 ms and 100 units of the one before, form a rage click. It is reported once, as
 * an event with a touch map built from gestureStack, until the chain breaks. A fling resets the
 * chain, and the drop decision does not affect the rage check.
 */
package com.networkbench.agent.impl.gesture;

import android.content.res.Configuration;
import android.os.Build;

import androidx.annotation.VisibleForTesting;

import com.networkbench.agent.impl.harvest.HarvestData;
import com.networkbench.agent.impl.session.Event;
import com.networkbench.agent.impl.session.screen.NBSScreenShotController;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.Logger;
import com.networkbench.com.google.gson.Gson;
import com.networkbench.com.google.gson.JsonElement;
import com.networkbench.com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Stack;

public class RageClickDetector {

    private static final String TAG = "NBSGestureCollection";

    private static final int TIME_WINDOW_MS = 10000;
    private static final int MIN_INTERVAL_MS = 300;

    @VisibleForTesting
    public BaseGestureDetector previousGesture;
    @VisibleForTesting
    public BaseGestureDetector lastGesture;
    public BaseGestureDetector currentGesture;
    /**
     * Stays true after a report while the chain keeps matching, so a long run of fast taps gives
     * one event. A non-matching tap clears it.
     */
    public boolean rageClickReported = false;

    @VisibleForTesting
    public Stack<BaseGestureDetector> gestureStack = new Stack<>();

    /**
     * Time of the last gesture that was not dropped. It starts at 0, so the first gesture is
     * always accepted.
     */
    private long lastEventTime = 0;

    private void reportRageClick(BaseGestureDetector gesture) {
        Event event = new Event("rage click", 3, null);
        // Must run before the stack is cleared, because it pops the two previous taps from it.
        ArrayList touchMap = gesture.buildTouchMap(gestureStack, getOrientationCode());

        try {
            // A serialization failure is swallowed, and the event is still added, just without a
            // touchMap attribute.
            JsonElement touchMapJson = new Gson().toJsonTree(touchMap, new TypeToken<ArrayList>() {
            }.getType());
            event.getAttributes().add("touchMap", touchMapJson);
        } catch (Throwable e) {

        }
        HarvestData.getSpanDatas().addEvent(event);
        // After clearing, trackGesture pushes the current tap as the first entry of the next
        // chain.
        gestureStack.clear();
    }

    public void processGesture(MotionEventRecorder gesture) {
        Logger.debug(TAG, "processGesture:" + gesture.toString());
        // Order matters: handleGesture updates currentGesture and the drop clock first.
        // checkRageClick then runs on the same gesture whether or not it was dropped.
        handleGesture(gesture);
        checkRageClick(gesture);
    }

    @VisibleForTesting
    public void handleGesture(MotionEventRecorder gesture) {
        if (shouldDropGesture(gesture)) {
            Logger.debug(TAG,"drop gesture type is:" + gesture.getGestureType().name());
            // A dropped gesture is appended to the queue of the last accepted gesture.
            // currentGesture is always set by then, because the first call is never dropped.
            currentGesture.gestureQueue.add(gesture);
        } else {
            Logger.debug(TAG, "add gesture to queue gesture type is:" + gesture.getGestureType());
            currentGesture = gesture;
            captureScreenshot(System.currentTimeMillis(), gesture);
        }
    }

    @VisibleForTesting
    public void trackGesture(BaseGestureDetector gesture) {

        // 0 表示主进程
        if (AgentConfig.processType != 0) {
            Logger.debug(TAG, "angry happened  isMainProcess :  not  .. ");
            return;
        }

        // The first two taps after a reset only fill lastGesture and previousGesture.
        if (lastGesture != null && previousGesture != null) {
            if (isRageClick(gesture)) {
                if (!rageClickReported) {
                    reportRageClick(gesture);
                    rageClickReported = true;
                }
            } else {
                // On a break, the stack is rebuilt with lastGesture and then the current tap. E.g.
                // taps A, B, C match: the report pops B and A and clears the stack, then C is
                // pushed. If D then breaks the chain, the stack becomes [C, D].
                rageClickReported = false;
                gestureStack.clear();
                gestureStack.add(lastGesture);
            }
        }

        // The stack holds the current run of taps; a report, a fling or a break in the run trims it.
        gestureStack.add(gesture);

        previousGesture = lastGesture;
        lastGesture = gesture;
    }

    @VisibleForTesting
    public boolean isRageClick(BaseGestureDetector gesture) {
        // Both earlier taps must be non-null, as trackGesture checks. E.g. close downs at 1000,
        // 1250 and 1500 ms match. A third at 1600 instead fails, since 1600 - 1250 = 350 > 300.
        return !gesture.isTimeGapExceeded(lastGesture) &&
                !lastGesture.isTimeGapExceeded(previousGesture) &&
                !previousGesture.isDistantFrom(lastGesture) &&
                !lastGesture.isDistantFrom(gesture);
    }


    public void checkRageClick(BaseGestureDetector gesture) {

        // While the agent is disabled even the fling reset is skipped, so chain state stays as it
        // was.
        if (!AgentConfig.getInstance().isEnabled()) {
            return;
        }

        // A fling breaks the tap chain and clears gestureStack, but it does not clear rageClickReported.
        if (gesture.getGestureType() == GestureType.FLING) {
            Logger.debug(TAG,"dropFlingWithDown invoke");
            resetGestures();
            return;
        }

        if (!isDownGesture(gesture.getGestureType())) {
            Logger.debug(TAG, "gestureType is not suit for angry hit:" + gesture.getGestureType());
            return;
        }

        trackGesture(gesture);

    }



    private void resetGestures() {
        previousGesture = null;
        lastGesture = null;
        gestureStack.clear();
    }

    @VisibleForTesting
    public boolean shouldDropGesture(BaseGestureDetector gesture) {
        Logger.debug(TAG, "shouldDropGesture  gesture :" + gesture.getGestureTime());
        // For example, after one gesture is accepted at 1000, ones at 1100 and 1200 are dropped.
        // One at 1300 is accepted, since 300 is not below the minimum. Dropped gestures do not
        // move lastEventTime.
        long interval = gesture.getGestureTime() - lastEventTime;
        if (interval < getMinInterval()) {
            Logger.debug(TAG, "shouldDropGesture  lastMotionEventTime :" + lastEventTime);
            return true;
        }
        lastEventTime = gesture.getGestureTime();
        Logger.debug(TAG, "shouldDropGesture  new :" + lastEventTime);
        return false;
    }

    @VisibleForTesting
    public void captureScreenshot(long gestureHappenedTime, MotionEventRecorder gesture) {
        // Screenshots are taken only on API 26 (Android 8.0) and above.
        if (Build.VERSION.SDK_INT < 26) {
            Logger.debug(TAG,"os version is small 8.0, skip screen shot");
            return;
        }
        NBSScreenShotController.getShotController(NBSScreenShotController.ShotControllerType.SCREEN_SHOT_TYPE).doShot(gestureHappenedTime, gesture, null);
    }

    @VisibleForTesting
    public int getOrientationCode() {
        Configuration configuration = AgentConfig.getInstance().getContext().getResources().getConfiguration();
        // Any orientation other than portrait, including undefined, maps to 1.
        return (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) ? 0 : 1;
    }

    private boolean isDownGesture(GestureType gestureType) {
        return gestureType == GestureType.DOWN;
    }

    public int getMinInterval() {
        return MIN_INTERVAL_MS;
    }

    @VisibleForTesting
    public int getTimeWindow() {
        return TIME_WINDOW_MS;
    }

}
