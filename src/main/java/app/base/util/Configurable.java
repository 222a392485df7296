/*
 * Implements MarkerF with no members beyond the static patch hook.
 */
package app.base.util;

import app.api.MarkerF;

import com.meituan.robust.ChangeQuickRedirect;

public final class Configurable implements MarkerF {

    public static ChangeQuickRedirect changeQuickRedirect;

}
