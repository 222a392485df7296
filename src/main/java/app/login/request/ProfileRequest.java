/*
 * NetRequest subclass whose only addition is a static Robust patch hook.
 */
package app.login.request;

import app.net.request.NetRequest;

import com.meituan.robust.ChangeQuickRedirect;

public class ProfileRequest extends NetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
}
