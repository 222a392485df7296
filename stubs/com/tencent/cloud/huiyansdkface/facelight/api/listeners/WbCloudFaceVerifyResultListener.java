/* Stand-in for com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener of the Tencent face-verify SDK. */
package com.tencent.cloud.huiyansdkface.facelight.api.listeners;

import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;

public interface WbCloudFaceVerifyResultListener {
    void onFinish(WbFaceVerifyResult result);
}
