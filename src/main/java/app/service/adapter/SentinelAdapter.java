/*
 * Implements SentinelMarker with no methods of its own; its only member is Robust's static
 * redirect field.
 */
package app.service.adapter;

import com.meituan.robust.ChangeQuickRedirect;

import app.common.api.SentinelMarker;

@Deprecated
public final class SentinelAdapter implements SentinelMarker {
    public static ChangeQuickRedirect changeQuickRedirect;
}
