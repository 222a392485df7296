/* Stand-in for com.networkbench.agent.impl.crash.CrashReporter of the Tingyun APM agent: records agent-side errors. */
package com.networkbench.agent.impl.crash;

import android.content.Context;
import com.networkbench.agent.impl.performance.cpu.sampling.CpuErrorEvent;
import com.networkbench.agent.impl.util.Logger;

public class CrashReporter {
    public static void recordError(Context context, CpuErrorEvent event) {
        Logger.debug("NBSAgent", "cpu error " + event.asJsonObject());
    }
}
