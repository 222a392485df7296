/* Stand-in for com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus of the Tencent face-verify SDK. */
package com.tencent.cloud.huiyansdkface.facelight.process;

public class FaceVerifyStatus {
    public enum Mode { GRADE, REFLECTION, ACT }
}
