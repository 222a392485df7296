/* Stand-in for com.tencent.cos.xml.model.CosXmlRequest of the Tencent COS XML SDK: a request on one bucket and object key. */
package com.tencent.cos.xml.model;

public abstract class CosXmlRequest {
    protected final String bucket;
    protected final String cosPath;

    protected CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCosPath() {
        return cosPath;
    }
}
