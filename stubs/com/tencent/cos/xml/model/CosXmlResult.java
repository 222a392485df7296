/* Stand-in for com.tencent.cos.xml.model.CosXmlResult of the Tencent COS XML SDK. */
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode;
    public String accessUrl;
}
