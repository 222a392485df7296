/*
 * Averages the x and y positions held in a GestureState over its counted pointers, and registers
 * itself as that state's listener so drag start and stop can reach its targetLimiter.
 */
package zoom.touch;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AverageTracker implements GestureState.GestureStateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GestureState stateListener;
    public GestureTarget targetLimiter = null;

    public AverageTracker(GestureState listener) {
        stateListener = listener;
        // GestureState casts its listener back to AverageTracker when a drag starts or stops.
        listener.listener = this;
    }

    public final float average(float[] data, int count) {
        float sum = 0;
        for (int i = 0; i < count; i++) {
            sum += data[i];
        }
        // A count of 0 returns 0 instead of dividing by zero; count must not exceed the array
        // length. Example: [100, 300] with count 2 gives 200.
        return count > 0 ? sum / count : 0;
    }

    public float getAverageX() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30203, new Class[0], Float.TYPE);
        if (proxyResult.isSupported) {
            return (Float) proxyResult.result;
        }
        return average(stateListener.xHistory, stateListener.pointerCount);
    }

    public float getAverageY() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30204, new Class[0], Float.TYPE);
        if (proxyResult.isSupported) {
            return (Float) proxyResult.result;
        }
        return average(stateListener.yHistory, stateListener.pointerCount);
    }

    public interface GestureTarget {
    }
}
