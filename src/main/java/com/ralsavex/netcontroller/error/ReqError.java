/*
 * Exception that carries an error code along with a description.
 */
package com.ralsavex.netcontroller.error;

/**
 * 请求链路中的错误：错误码加描述
 */
public class ReqError extends Exception {

    private final String errCode;
    private final String errDes;

    /**
     * errDes is also passed as the exception message, so getMessage() returns the same text as
     * getErrDes().
     */
    public ReqError(String errCode, String errDes) {
        super(errDes);
        this.errCode = errCode;
        this.errDes = errDes;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrDes() {
        return errDes;
    }

    @Override
    public String toString() {
        // Prints both parts, e.g. "ReqError{errCode=404, errDes=not found}".
        return "ReqError{errCode=" + errCode + ", errDes=" + errDes + "}";
    }
}
