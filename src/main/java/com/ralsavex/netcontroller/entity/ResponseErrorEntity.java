/*
 * Carries the details of a failed response: two code and message pairs, the raw source string, and
 * the HTTP status and headers. Every setter returns this, so the fields can be filled in one
 * chained expression; the getters only read them back.
 */
package com.ralsavex.netcontroller.entity;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

/**
 * package: com.ralsavex.netcontroller.entity
 * className: ResponseErrorEntity
 * Description:
 */
public class ResponseErrorEntity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * errorcode stays -1 until setErrorcode is called, while respCode and responseHttpStatusCode
     * start at 0, so an unset errorcode can be told apart from a zero one.
     */
    private int errorcode = -1;
    private String errormsg = null;
    private int respCode;
    private String respErrorMsg;
    private String sourceString;

    @Nullable
    private Map<String, String> responseHeaders = null;
    private int responseHttpStatusCode = 0;


    public int getErrorcode() {
        return errorcode;
    }

    public String getErrormsg() {
        return errormsg;
    }

    public int getRespCode() {
        return respCode;
    }

    public String getRespErrorMsg() {
        return respErrorMsg;
    }

    @Nullable
    public Map<String, String> getResponseHeaders() {
        return responseHeaders;
    }

    public int getResponseHttpStatusCode() {
        return responseHttpStatusCode;
    }

    /**
     * Returns the raw text stored by setSourceString, or null if it was never called.
     */
    public String getSourceStzring() {
        return sourceString;
    }


    public ResponseErrorEntity setErrorcode(int errorcode) {
        this.errorcode = errorcode;
        return this;
    }

    public ResponseErrorEntity setErrormsg(String errormsg) {
        this.errormsg = errormsg;
        return this;
    }

    public ResponseErrorEntity setRespCode(int respCode) {
        this.respCode = respCode;
        return this;
    }

    public ResponseErrorEntity setRespErrorMsg(String respErrorMsg) {
        this.respErrorMsg = respErrorMsg;
        return this;
    }

    /**
     * Keeps the given map reference as is; null is allowed, and getResponseHeaders then returns
     * null.
     */
    public ResponseErrorEntity setResponseHeaders(@Nullable Map<String, String> responseHeaders) {
        this.responseHeaders = responseHeaders;
        return this;
    }

    public ResponseErrorEntity setResponseHttpStatusCode(int responseHttpStatusCode) {
        this.responseHttpStatusCode = responseHttpStatusCode;
        return this;
    }

    public ResponseErrorEntity setSourceString(String sourceString) {
        this.sourceString = sourceString;
        return this;
    }

}
