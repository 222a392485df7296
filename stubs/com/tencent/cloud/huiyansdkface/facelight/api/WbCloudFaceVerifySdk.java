/* Stand-in for com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk of the Tencent face-verify SDK: it checks the input it is given; with no camera liveness and no verify service here, a started verification finishes unsuccessful. */
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;
import java.io.Serializable;

/**
 * initSdk here only checks the Bundle's "inputData" locally (faceId and sign, then keyLicence,
 * must be non-empty) and reports success with no server login, unlike the Tencent SDK, whose login
 * contacts its service; startWbFaceVerifySdk opens no camera screen and at once hands the listener
 * a failed result with code 41000, its reason telling whether initSdk had succeeded first.
 */
public class WbCloudFaceVerifySdk {
    public static class InputData implements Serializable {
        public final String faceId;
        public final String agreementNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion, String openApiNonce,
                         String openApiUserId, String openApiSign, FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }

    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();
    private InputData inputData;

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    public void initSdk(Context context, Bundle extras, WbCloudFaceVerifyLoginListener listener) {
        Object data = extras != null ? extras.getSerializable("inputData") : null;
        if (!(data instanceof InputData) || TextUtils.isEmpty(((InputData) data).faceId) || TextUtils.isEmpty(((InputData) data).openApiSign)) {
            if (listener != null) listener.onLoginFailed(error("WBFaceErrorDomainParams", "11000", "传入参数有误", "faceId or sign is empty"));
            return;
        }
        if (TextUtils.isEmpty(((InputData) data).keyLicence)) {
            if (listener != null) listener.onLoginFailed(error("WBFaceErrorDomainParams", "11001", "licence 为空", "keyLicence is empty"));
            return;
        }
        inputData = (InputData) data;
        if (listener != null) listener.onLoginSuccess();
    }

    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        WbFaceVerifyResult result = new WbFaceVerifyResult();
        result.setSuccess(false);
        result.setError(error("WBFaceErrorDomainNativeProcess", "41000", "刷脸失败", inputData == null ? "sdk not initialised" : "no liveness check available"));
        if (listener != null) listener.onFinish(result);
    }

    private static WbFaceError error(String domain, String code, String desc, String reason) {
        WbFaceError e = new WbFaceError();
        e.setDomain(domain);
        e.setCode(code);
        e.setDesc(desc);
        e.setReason(reason);
        return e;
    }
}
