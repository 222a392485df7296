/*
 * Returns the process-wide AssistStatImpl for a context, or null when the context is null.
 */
package com.networkbench.agent.impl.performance.cpu.monitor;

import android.content.Context;

/**
 * 创建辅助采样类
 */
public class AssistStatFactory {


    public static AssistStatImpl create(Context context) {
        if (context == null)
            return null;
        return AssistStatImpl.getInstance(context);
    }

}
