/*
 * Stand-in for com.networkbench.agent.impl.floatbtnmanager.FloatButtonManager of the Tingyun APM
 * agent: hands the application's activity lifecycle to the agent's listeners and keeps
 * Harvest.currentActivity. It starts listening when the first listener is added.
 */
package com.networkbench.agent.impl.floatbtnmanager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import com.networkbench.agent.impl.data.type.TextChecker;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.util.AgentConfig;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FloatButtonManager implements Application.ActivityLifecycleCallbacks {
    private static final FloatButtonManager INSTANCE = new FloatButtonManager();
    private final List<TextChecker> listeners = new CopyOnWriteArrayList<>();
    private boolean registered;
    private int started;

    public static FloatButtonManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(TextChecker listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        Context context = AgentConfig.getInstance().getContext();
        if (!registered && context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(this);
            registered = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (TextChecker l : listeners) {
            if (l.isEnabled()) {
                l.onActivityCreated(activity);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        boolean foreground = started++ == 0;
        for (TextChecker l : listeners) {
            if (l.isEnabled()) {
                l.onActivityStarted(activity);
                if (foreground) {
                    l.onActivityForeground(activity, false);
                }
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Harvest.currentActivity = activity.getClass().getName();
        for (TextChecker l : listeners) {
            if (l.isEnabled()) {
                l.onActivityResumed(activity);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (TextChecker l : listeners) {
            if (l.isEnabled()) {
                l.onActivityPaused(activity);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        boolean background = started > 0 && --started == 0;
        for (TextChecker l : listeners) {
            if (l.isEnabled()) {
                l.onActivityStopped(activity);
                if (background) {
                    l.onActivityBackground(activity, false);
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
