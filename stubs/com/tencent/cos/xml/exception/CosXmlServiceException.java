/* Stand-in for com.tencent.cos.xml.exception.CosXmlServiceException of the Tencent COS XML SDK. */
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(String message) {
        super(message);
    }
}
