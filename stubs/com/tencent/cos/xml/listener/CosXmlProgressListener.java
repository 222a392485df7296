/* Stand-in for com.tencent.cos.xml.listener.CosXmlProgressListener of the Tencent COS XML SDK. */
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
