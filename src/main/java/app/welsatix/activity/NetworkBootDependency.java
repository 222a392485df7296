/*
 * Carries only the instrumentation annotation and the static hot-patch hook field.
 */
package app.welsatix.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class NetworkBootDependency {
    public static ChangeQuickRedirect changeQuickRedirect;
}
