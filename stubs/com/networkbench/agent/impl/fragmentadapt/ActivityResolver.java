/* Stand-in for com.networkbench.agent.impl.fragmentadapt.ActivityResolver of the Tingyun APM agent: finds the activity behind a context. */
package com.networkbench.agent.impl.fragmentadapt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ActivityResolver {
    public static Activity resolveActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
