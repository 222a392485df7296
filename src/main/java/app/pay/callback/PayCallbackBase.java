/*
 * Network request subclass that adds only a static redirect field for Robust patches.
 */
package app.pay.callback;

import com.meituan.robust.ChangeQuickRedirect;

import app.net.request.NetRequest;

public class PayCallbackBase extends NetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
}
