/*
 * Implements the PlaceholderMarker interface with no methods of its own; its only member is
 * Robust's static redirect field.
 */
package app.service.adapter;

import com.meituan.robust.ChangeQuickRedirect;

import app.common.api.PlaceholderMarker;

@Deprecated
public final class PlaceholderAdapter implements PlaceholderMarker {
    public static ChangeQuickRedirect changeQuickRedirect;
}
