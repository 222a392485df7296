/* Stand-in for com.tencent.cos.xml.exception.CosXmlClientException of the Tencent COS XML SDK. */
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public final int errorCode;

    public CosXmlClientException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
