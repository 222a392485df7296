/*
 * Reports a bad request URL as a ReqError with code -1, keeping the URL so toString can append it.
 */
package com.ralsavex.netcontroller.error;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 请求参数（url）错误
 */
public class UrlError extends ReqError {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String url;

    public UrlError(String url) {
        super("-1", "UrlError错误");
        this.url = url;
    }

    @Override
    public String toString() {
    	PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28130, new Class[0], String.class);
    	if (!result.isSupported) {
    		// Adds the URL after the base text; a null url shows up as #errorUrl=null.
    		return super.toString() + " #errorUrl=" + url;
    	}
    	return (String) result.result;
    }
}
