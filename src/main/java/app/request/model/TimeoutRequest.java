/*
 * NetRequest carrying one timeout in milliseconds, stored exactly as passed, with no range check.
 */
package app.request.model;

import com.meituan.robust.ChangeQuickRedirect;

import app.net.request.NetRequest;

public class TimeoutRequest extends NetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long timeoutMillis;

    public TimeoutRequest(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }
}
