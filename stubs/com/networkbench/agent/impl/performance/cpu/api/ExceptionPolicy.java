/* Stand-in for com.networkbench.agent.impl.performance.cpu.api.ExceptionPolicy of the Tingyun APM agent: when CPU exceptions are looked for. */
package com.networkbench.agent.impl.performance.cpu.api;

import com.networkbench.agent.impl.performance.cpu.config.CpuConfigure;

public interface ExceptionPolicy {
    void start();

    void setEnabled(boolean enabled);

    void updateConfig(CpuConfigure configure);
}
