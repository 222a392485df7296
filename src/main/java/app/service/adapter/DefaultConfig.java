/*
 * Marker implementation of ObserverMarker with no behavior; its only member is the static patch
 * redirect field.
 */
package app.service.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import app.common.api.ObserverMarker;

@Deprecated
@NBSInstrumented
public final class DefaultConfig implements ObserverMarker {
    public static ChangeQuickRedirect changeQuickRedirect;
}
