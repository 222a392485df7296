/*
 * Wraps a Volley error as a ReqError with code -20004, and makes getMessage and toString report
 * the wrapped error instead of the base text. Each override first lets PatchProxy run an installed
 * Robust patch, and returns that patch's result if it handled the call.
 */
package com.ralsavex.netcontroller.error;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ReqVolleyError extends ReqError {
    public static ChangeQuickRedirect changeQuickRedirect;
    private VolleyError volleyError;

    public ReqVolleyError(VolleyError volleyError) {
        super("-20004", "ReqVolleySenderNode执行错误，" + volleyError);
        this.volleyError = volleyError;
    }

    public VolleyError getVolleyError() {
        return volleyError;
    }

    @Override
    public String getMessage() {
    	PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28129, new Class[0], String.class);
    	if (!result.isSupported) {
    		// A null volleyError yields the fixed text noVolleyError instead of throwing.
    		return volleyError == null ? "noVolleyError" : volleyError.getMessage();
    	}
    	return (String) result.result;
    }

    @Override
    public String toString() {
    	PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28128, new Class[0], String.class);
    	if (!result.isSupported) {
    		return volleyError == null ? "noVolleyError" : volleyError.toString();
    	}
    	return (String) result.result;
    }
}
