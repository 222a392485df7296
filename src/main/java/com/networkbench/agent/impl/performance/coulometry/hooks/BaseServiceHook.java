/*
 * Holds the context and the per-service handler table. The constructor builds the table with
 * createHook and then calls install. Both run before any subclass constructor body, so overrides
 * can rely only on their argument.
 */
package com.networkbench.agent.impl.performance.coulometry.hooks;

import android.content.Context;

import com.networkbench.agent.impl.performance.coulometry.tracker.CoulometryEvent;

public abstract class BaseServiceHook {
    public Context context;
    public MethodHookTable table;

    public BaseServiceHook(Context context, CoulometryEvent event) {
        this.context = context;
        this.table = createHook(event);
        install();
    }

    public abstract MethodHookTable createHook(CoulometryEvent event);

    public MethodHookTable getHook() {
        return table;
    }

    /**
     * Called from the constructor once the hook table has been created.
     */
    abstract public void install();
}
