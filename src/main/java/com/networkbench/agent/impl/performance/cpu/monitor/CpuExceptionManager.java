/*
 * Holds one CpuExceptionPolicy for the process and forwards start() and non-null configuration
 * updates to it.
 */
package com.networkbench.agent.impl.performance.cpu.monitor;

import com.networkbench.agent.impl.log.AgentLog;
import com.networkbench.agent.impl.performance.cpu.api.ExceptionPolicy;
import com.networkbench.agent.impl.performance.cpu.config.CpuConfigure;

/**
 * 异常侦测管理类：启动异常策略并向其下发 configure 参数
 */
public class CpuExceptionManager {


    private ExceptionPolicy policy;

    private CpuExceptionManager() {
        this.policy = new CpuExceptionPolicy();
    }

    public static final class CpuExceptionManagerHolder {
        /**
         * Created on first getInstance call; JVM class initialisation makes this creation happen
         * once, even with several threads.
         */
        private static final CpuExceptionManager instance = new CpuExceptionManager();

        public static CpuExceptionManager getInstance() {
            return instance;
        }
    }

    public void start() {
        this.policy.start();
    }

    /**
     * Synchronized so concurrent updates reach the policy one at a time; a null configure is
     * ignored.
     */
    public final synchronized void updateConfig(CpuConfigure configure) {
        if (configure == null)
            return;
        AgentLog.debug("CpuExceptionManagerupdateExceptionConfig" + configure.toString());

        this.policy.updateConfig(configure);
    }

}
