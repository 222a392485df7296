/*
 * Non-final ReservedMarker implementation with no behavior beyond its static patch redirect field.
 */
package app.service.adapter;

import com.meituan.robust.ChangeQuickRedirect;

import app.common.api.ReservedMarker;

@Deprecated
public class DefaultSettings implements ReservedMarker {
    public static ChangeQuickRedirect changeQuickRedirect;
}
