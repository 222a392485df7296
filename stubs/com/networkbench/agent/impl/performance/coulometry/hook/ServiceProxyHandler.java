/* Stand-in for com.networkbench.agent.impl.performance.coulometry.hook.ServiceProxyHandler of the Tingyun APM agent: the binder proxy of a hooked service (the agent's BinderStubHandler does the work). */
package com.networkbench.agent.impl.performance.coulometry.hook;

import android.os.IBinder;
import com.networkbench.agent.impl.performance.coulometry.hooks.BinderStubHandler;
import com.networkbench.agent.impl.performance.coulometry.hooks.ServiceHook;

public class ServiceProxyHandler extends BinderStubHandler {
    public ServiceProxyHandler(IBinder service, ServiceHook hook) {
        super(service, hook);
    }
}
