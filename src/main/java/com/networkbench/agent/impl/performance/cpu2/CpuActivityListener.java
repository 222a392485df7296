/*
 * Turns activity foreground and background notifications into calls on every registered
 * ActivityCallback, passing the activity's local class name on foreground. The other lifecycle
 * hooks do nothing, and isEnabled is fixed to true.
 */
package com.networkbench.agent.impl.performance.cpu2;

import android.app.Activity;

import com.networkbench.agent.impl.data.type.TextChecker;
import com.networkbench.agent.impl.performance.cpu.listener.ActivityCallback;
import com.networkbench.agent.impl.performance.cpu.listener.ActivityRegistry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CpuActivityListener implements TextChecker, ActivityRegistry {

    /**
     * A copy-on-write list lets callbacks be added while another thread iterates over them in the
     * notification loops.
     */
    private List<ActivityCallback> callbacks = new CopyOnWriteArrayList<>();
    @Override
    public void onActivityForeground(Activity activity, boolean fromNativeUpload) {
        // Foreground reports only the name; onForegroundChanged is not called here.
        for(ActivityCallback callback : callbacks) {
            callback.onActivityName(activity.getLocalClassName());
        }
    }

    @Override
    public void onActivityBackground(Activity activity, boolean fromNativeUpload) {
        // Reports the app as no longer in the foreground.
        for(ActivityCallback callback : callbacks) {
            callback.onForegroundChanged(false);
        }
    }

    @Override
    public void onActivityCreated(Activity activity) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void addCallback(ActivityCallback callback) {
        // Null callbacks and ones already present (by equals) are ignored, so registering twice
        // does not double the notifications.
        if(callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getName() {
        return "demoavtivity";
    }


}
