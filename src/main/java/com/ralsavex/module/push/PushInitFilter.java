/*
 * Abstract hooks for the push init request. Subclasses return an int for a request params map and
 * for a response code, and return a params map from filterRequestParams.
 */
package com.ralsavex.module.push;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

/**
 * Define push notification init request.
 */
public abstract class PushInitFilter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract int filterRequest(Map<String, String> params);

    public abstract int filterResponse(int responseCode);


    /**
     * Handle request params.
     */
    public abstract Map<String, String> filterRequestParams(Map<String, String> params);
}
