/*
 * Holds only the Robust patch field and is marked with NBSInstrumented.
 */
package app.camera.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class TraceStub {
    public static ChangeQuickRedirect changeQuickRedirect;
}
