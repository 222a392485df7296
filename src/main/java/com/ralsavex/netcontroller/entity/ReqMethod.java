package com.ralsavex.netcontroller.entity;

import com.android.volley.Request;

/**
 * HTTP method of a netcontroller request; getMethodId gives the matching Volley
 * Request.Method constant that FormStringRequest is built with.
 */
public enum ReqMethod {
    GET(Request.Method.GET),
    POST(Request.Method.POST);

    private final int methodId;

    ReqMethod(int methodId) {
        this.methodId = methodId;
    }

    public int getMethodId() {
        return methodId;
    }
}
