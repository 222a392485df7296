/*
 * Empty FlagMarker implementation whose only member is the static patch redirect field.
 */
package app.service.adapter;

import com.meituan.robust.ChangeQuickRedirect;

import app.common.api.FlagMarker;

@Deprecated
public final class DefaultFlags implements FlagMarker {
    public static ChangeQuickRedirect changeQuickRedirect;
}
