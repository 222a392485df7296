/* Stand-in for com.tencent.cos.xml.exception.CosXmlServiceException of the Tencent COS XML SDK. */
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    private String errorCode;

    public CosXmlServiceException(String message) {
        super(message);
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}
