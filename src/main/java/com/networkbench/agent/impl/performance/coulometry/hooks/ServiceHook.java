/*
 * Adds a service name and binder interface descriptor to the base hook. Each intercepted binder
 * call is routed to the table handler registered under the method's name.
 */
package com.networkbench.agent.impl.performance.coulometry.hooks;

import android.content.Context;

import com.networkbench.agent.impl.log.AgentLog;
import com.networkbench.agent.impl.performance.coulometry.tracker.CoulometryEvent;

import java.lang.reflect.Method;

abstract public class ServiceHook extends BaseServiceHook {

    public ServiceHook(Context context, CoulometryEvent hook) {
        super(context, hook);
    }

    abstract public String getServiceName();

    abstract public String getInterfaceDescriptor();

    /**
     * BinderStubHandler appends "$Stub" to this name to load the stub class.
     */
    public String getInterfaceName() {
        return getInterfaceDescriptor();
    }

    public void dispatch(Method method, Object[] args) {
        try {
            MethodHook methodHook = table.getHandler(method);
            if (methodHook != null) {
                methodHook.invoke(method, args);
            }
        } catch (Throwable e) {
            AgentLog.log("ServiceProxyHook invoke error:" + e.getMessage());
        }
    }
}
