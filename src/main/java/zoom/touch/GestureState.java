/*
 * Tracks up to two pointers of a touch gesture: their ids, positions and velocities in two-slot
 * arrays, the pointer count, and whether a drag is active. startDrag and stopDrag act only when
 * the active flag changes, so repeated calls do nothing. On stop, the listener, which must be an
 * AverageTracker, passes through to its ZoomTarget, which copies its active transform into its
 * previous one.
 */
package zoom.touch;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.MotionEvent;

import com.facebook.drawee.gestures.GestureDetector;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import zoom.controller.ZoomTarget;

public class GestureState {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean multiTouch;
    // Number of pointers in use.
    public int pointerCount;
    // IDs for the first and second pointers.
    public final int[] pointerIds;
    /**
     * Each array holds one slot per tracked pointer, indexed like pointerIds; AverageTracker reads
     * only the first pointerCount slots.
     */
    public final float[] xHistory, yHistory, xVelocities, yVelocities;
    public long downTime;
    // Set while a drag is in progress.
    public boolean active;
    public float startX, startY;
    public GestureStateListener listener = null;
    public GestureDetector.ClickListener clickListener = null;

    public GestureState() {
        this.pointerIds = new int[2];
        this.xHistory = new float[2];
        this.yHistory = new float[2];
        this.xVelocities = new float[2];
        this.yVelocities = new float[2];
        // reset runs last so the ids start as INVALID_POINTER_ID rather than 0.
        reset();
    }

    /**
     * Clears the active flag, count and ids but leaves positions and velocities as they are; with
     * the count at 0, AverageTracker's averages return 0 until pointers are counted again.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void reset() {
        active = false;
        pointerCount = 0;
        for (int i = 0; i < 2; i++) {
            pointerIds[i] = MotionEvent.INVALID_POINTER_ID;
        }
    }

    public final void startDrag() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30189, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        if (!active) {
            active = true;
            if (listener != null) {
                AverageTracker tracker = (AverageTracker) listener;
                // Unless PatchProxy handles the tracker hook, the tracker's targetLimiter, a
                // ZoomTarget when set, is looked up; nothing more is done on start.
                if (!PatchProxy.proxy(new Object[]{this}, tracker, AverageTracker.changeQuickRedirect, false, 30198,
                        new Class[]{GestureState.class}, Void.TYPE).isSupported) {
                    AverageTracker.GestureTarget target = tracker.targetLimiter;
                    if (target != null) {
                        // The zoom target has nothing to do when a drag starts.
                        ZoomTarget zoomTarget = (ZoomTarget) target;
                    }
                }
            }
        }
    }

    public final void stopDrag() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30190, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        if (active) {
            active = false;
            if (listener != null) {
                AverageTracker tracker = (AverageTracker) listener;
                if (!PatchProxy.proxy(new Object[]{this}, tracker, AverageTracker.changeQuickRedirect, false, 30200,
                        new Class[]{GestureState.class}, Void.TYPE).isSupported) {
                    AverageTracker.GestureTarget target = tracker.targetLimiter;
                    if (target != null) {
                        ZoomTarget zoomTarget = (ZoomTarget) target;
                        // The copy stores the transform the drag ended with in previousTransform,
                        // unless PatchProxy handles the ZoomTarget hook.
                        if (!PatchProxy.proxy(new Object[]{tracker}, zoomTarget, ZoomTarget.changeQuickRedirect, false, 30294,
                                new Class[]{AverageTracker.class}, Void.TYPE).isSupported) {
                            zoomTarget.previousTransform.set(zoomTarget.activeTransform);
                        }
                    }
                }
            }
        }
    }

    public interface GestureStateListener {
    }
}
