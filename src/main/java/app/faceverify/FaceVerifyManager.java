/*
 * Runs a real-person face verification for a host page and reports every outcome through a
 * FaceVerifyCallback. startChangeModule stores the request values, host and callback, then either
 * calls startVerive at once or waits for the privacy page result in onActivityResult. startVerive
 * asks the server for sign data and passes a non-null response to processSignResult, which
 * requests the camera permission. FaceVerifyResultHandler then calls verifyWithFaceVerifySdk,
 * which starts the face SDK. The stored fields are shared state across these steps, so
 * startChangeModule must run first; without an activity, startVerive and verifyWithFaceVerifySdk
 * do nothing.
 */
package app.faceverify;

import android.Manifest;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;
import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.zennolio.business.faceverify.vo.UserAuthCallbackVo;
import com.ralsavex.zennolio.business.faceverify.vo.UserAuthErrorToastVo;
import com.ralsavex.zennolio.business.faceverify.vo.UserAuthSignVo;
import com.ralsavex.module.network.retrofitzz.ZZCallback;
import com.ralsavex.module.privacy.permission.RequestParams;

import app.base.util.ServiceRegistry;
import app.base.util.StringUtils;
import app.callback2.ZZCallHolder;
import faceverify.api.FaceVerifySignApi;
import app.permission.request.PermissionInfo2;
import app.permission.request.PermissionManager;
import app.privacy.permission.event.PermissionDescriptions;
import app.router2.RouteDispatcher;
import privacy.permission.text.PermissionRegistry;
import app.toast.ToastStyle;
import app.toast.ToastUtils;

/**
 * 人脸验证管理器
 */
public class FaceVerifyManager {
    /**
     * Every method passes this slot to PatchProxy.proxy with its own id. When an installed patch
     * reports support, the patched code has already run and the original body returns at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null; each error path checks it, and with no callback a failure only shows its toast
     * or ends silently.
     */
    public FaceVerifyCallback callback;
    /**
     * Parsed from the authType string; 0 when that string is not an integer.
     */
    public int authType;
    public String customerTip;
    public String idNumber;
    public String realName;
    public String requestId;
    public String sign;
    public String bizNo;
    public String agreementNo;
    /**
     * Required host: it carries the busy indicator and is passed to the permission request and the
     * SDK.
     */
    public BaseActivity activity;
    public Fragment fragment;

    /**
     * Static entry that the anonymous network callback uses to toggle busy state. It has its own
     * patch id, 4530, separate from setBusy.
     */
    public static void setBusyState(FaceVerifyManager manager, boolean isBusy) {
        if (PatchProxy.proxy(new Object[]{manager, new Byte(isBusy ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4530, new Class[]{FaceVerifyManager.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        manager.setBusy(isBusy);
    }

    /**
     * 人脸验证入口（H5 的 startFaceVerify）：记下本次请求的参数、宿主与回调，然后开始实人认证。
     * The six request values are kept in the fields startVerive sends, in the order of
     * FaceVerifySignApi (strategyid, sourcecode, name, cardid, authtype, zljToken).
     * With isShowPrivacyPage "1" the flow waits for the host's privacy page result (requestCode,
     * see onActivityResult); otherwise it starts at once.
     */
    public final void startChangeModule(String sourceCode, String strategyId, String name, String cardId,
                                        String authType, String zljToken, String isShowPrivacyPage,
                                        int requestCode, String customerLongTip, BaseActivity activity,
                                        Fragment fragment, FaceVerifyCallback callback) {
        this.idNumber = strategyId;
        this.realName = sourceCode;
        this.requestId = name;
        this.bizNo = cardId;
        this.sign = authType;
        this.agreementNo = zljToken;
        this.bizId = strategyId;
        this.sceneParam = authType;
        this.extraParam = zljToken;
        // For example, "2" gives 2, while null, "" or "abc" throw NumberFormatException and give
        // 0.
        try {
            this.authType = Integer.parseInt(authType);
        } catch (NumberFormatException e) {
            this.authType = 0;
        }
        this.customerTip = customerLongTip;
        this.activity = activity;
        this.fragment = fragment;
        this.callback = callback;
        this.privacyRequestCode = requestCode;
        // Only the exact string "1" waits. null, "0" or "true" start at once. When it waits, the
        // privacy route is opened from the fragment if one was given, otherwise from the activity.
        this.waitingPrivacyResult = "1".equals(isShowPrivacyPage);
        if (!waitingPrivacyResult) {
            startVerive();
        } else {
            // The privacy page (route realPersonAuthPrivacy) answers RESULT_OK once agreed, to the host's onActivityResult.
            RouteDispatcher.newBus().setModule("core").setPage("realPersonAuthPrivacy").setAction("jump")
                    .setRequestCode(requestCode).navigate(fragment != null ? fragment : activity);
        }
    }

    /**
     * 隐私说明页的结果：同意（RESULT_OK）后开始实人认证，否则以 41001 结束本次验证。
     */
    public final void onActivityResult(int requestCode, int resultCode) {
        // The host may forward every activity result here. Results with another request code, and
        // any result that arrives after the first one has been handled, are ignored.
        if (!waitingPrivacyResult || requestCode != privacyRequestCode) {
            return;
        }
        // Cleared before acting, so a repeated result cannot start a second verification.
        waitingPrivacyResult = false;
        // Any other result code, such as RESULT_CANCELED after going back, ends the flow with code
        // 41001. Nothing is reported when no callback is set.
        if (resultCode == android.app.Activity.RESULT_OK) {
            startVerive();
        } else if (callback != null) {
            WbFaceError error = new WbFaceError();
            error.setCode("41001");
            error.setReason("未同意隐私说明");
            callback.onVerifyError(error, null, null);
        }
    }

    /**
     * Only meaningful while waitingPrivacyResult is true.
     */
    private int privacyRequestCode;

    /** strategyid, authtype and zljToken of this request, sent again with the verify result or error. */
    public String bizId;
    public String sceneParam;
    public String extraParam;

    /**
     * Set to true only by startChangeModule when isShowPrivacyPage is "1".
     */
    private boolean waitingPrivacyResult;

    /**
     * 开始实人认证
     */
    public final void startVerive() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4523, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a host there is no busy indicator or permission request, so the flow stops
        // without calling the callback.
        if (activity == null) {
            return;
        }
        // The busy state is turned on before the async request. onError, onFail and onSuccess each
        // turn it off before doing anything else.
        setBusy(true);
        // Sends strategyId, sourceCode, name, cardId, authType and zljToken, in that order,
        // through the fields they were stored in. enqueue returns at once and the result arrives
        // in one of the three callbacks.
        ZZCallHolder.Holder.INSTANCE
                .create(FaceVerifySignApi.class)
                .getSdkUserAuthSign(this.idNumber, this.realName, this.requestId, this.bizNo, this.sign, this.agreementNo)
                .enqueue(new ZZCallback<UserAuthSignVo>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 4537, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        FaceVerifyManager.setBusyState(FaceVerifyManager.this, false);
                        // A transport failure shows a fixed toast and reports code 21100.
                        ToastUtils.makeAppText("网络错误", ToastStyle.quaternaryStyle).show();
                        if (callback != null) {
                            WbFaceError error = new WbFaceError();
                            error.setCode("21100");
                            error.setReason("网络错误");
                            callback.onVerifyError(error, null, null);
                        }
                    }

                    @Override
                    public void onFail(int errCode, @Nullable String msg) {
                        if (PatchProxy.proxy(new Object[]{new Integer(errCode), msg}, this, changeQuickRedirect, false, 4536, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        FaceVerifyManager.setBusyState(FaceVerifyManager.this, false);
                        // A blank server message is replaced by a default text. The same text is
                        // used for the toast and as the reason of error 21200.
                        msg = ((StringUtils) ServiceRegistry.stringUtils).isBlank(msg, true) ? "服务端错误，请稍后重试" : msg;
                        ToastUtils.makeAppText(msg, ToastStyle.redStyle).show();
                        if (callback != null) {
                            WbFaceError error = new WbFaceError();
                            error.setCode("21200");
                            error.setReason(msg);
                            callback.onVerifyError(error, null, null);
                        }
                    }

                    @Override
                    public void onSuccess(@Nullable UserAuthSignVo data) {
                        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 4538, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 4535, new Class[]{UserAuthSignVo.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Busy is cleared here. verifyWithFaceVerifySdk sets it again later, after
                        // the permission step.
                        FaceVerifyManager.setBusyState(FaceVerifyManager.this, false);
                        if (PatchProxy.proxy(new Object[]{FaceVerifyManager.this, data}, null, FaceVerifyManager.changeQuickRedirect, true, 4531, new Class[]{FaceVerifyManager.class, UserAuthSignVo.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        FaceVerifyManager.this.processSignResult(data);
                    }
                });
    }

    /**
     * 处理签名获取结果，下一步异步申请权限
     */
    private void processSignResult(UserAuthSignVo signVo) {
        if (PatchProxy.proxy(new Object[]{signVo}, this, changeQuickRedirect, false, 4524, new Class[]{UserAuthSignVo.class}, Void.TYPE).isSupported) {
            return;
        }
        // A successful response without data ends the flow with no callback, and busy was already
        // cleared.
        if (signVo == null) {
            return;
        }
        // Asks for CAMERA in the real-person-auth usage scene with a built description. The
        // handler keeps this manager and the sign data for the next step.
        PermissionManager.INSTANCE.requestPermission(activity,
                RequestParams.create()
                        .setUsageScene(PermissionRegistry.UsageScenes.realPersonAuth)
                        .addPermission(new PermissionInfo2(
                                Manifest.permission.CAMERA,
                                PermissionDescriptions.buildPermissionDescription(PermissionRegistry.PermissionInfos.cameraPermission.title,
                                        "实人认证"))),
                new FaceVerifyResultHandler(this, signVo));
    }

    /**
     * 获取到OpenApi签名以后，调用人脸核身SDK进行人脸核身
     */
    void verifyWithFaceVerifySdk(@NonNull UserAuthSignVo signVo) {
        if (PatchProxy.proxy(new Object[]{signVo}, this, changeQuickRedirect, false, 4525, new Class[]{UserAuthSignVo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Checked again because the camera permission answer arrives asynchronously.
        if (signVo == null || this.activity == null) {
            return;
        }

        // The SDK input is built from the server's sign response. Only the "1.0.0" string and the
        // GRADE mode are fixed here.
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                signVo.getFaceId(),
                signVo.getAgreementNo(),
                signVo.getOpenApiAppId(),
                "1.0.0",
                signVo.getOpenApiNonce(),
                signVo.getOpenApiUserId(),
                signVo.getOpenApiSign(),
                FaceVerifyStatus.Mode.GRADE,
                signVo.getXkhKeyLicence());
        // Options handed to the SDK together with the input: the caller's customerLongTip, video
        // upload and check turned off, and compareType set to idCard.
        final Bundle extras = new Bundle();
        extras.putSerializable("inputData", inputData);
        extras.putString("customerLongTip", this.customerTip);
        extras.putBoolean("videoUpload", false);
        extras.putBoolean("videoCheck", false);
        extras.putString("compareType", "idCard");

        // Busy is shown again while the SDK initializes. The listener receives this manager and
        // the sign data.
        setBusy(true);
        WbCloudFaceVerifySdk.getInstance().initSdk(this.activity, extras, new FaceVerifyLoginListener(this, signVo));
    }

    /**
     * Delegates to the activity's setOnBusy and is a no-op when no activity is set.
     */
    public final void setBusy(boolean isBusy) {
        if (PatchProxy.proxy(new Object[]{new Byte(isBusy ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4529, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.activity != null) {
            this.activity.setOnBusy(isBusy);
        }
    }


    /**
     * In the error paths shown, the toast value object and errorMsg are passed as null, so the
     * WbFaceError code and reason are the only details.
     */
    public interface FaceVerifyCallback {
        void onVerifySuccess(WbFaceVerifyResult result, UserAuthCallbackVo callbackVo, String errorMsg);

        void onVerifyError(WbFaceError error, UserAuthErrorToastVo errorToastVo, String errorMsg);
    }
}
