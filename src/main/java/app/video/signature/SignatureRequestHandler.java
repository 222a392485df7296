/*
 * Turns the outcome of the upload-signature request into SignatureCallback calls and log lines.
 * Transport errors, and responses whose signature is null or empty, go to onFail with
 * Integer.MIN_VALUE as the code. Server error responses pass on their own code and message. Only a
 * non-empty signature reaches onSuccess. The callback may be null, in which case only the logging
 * happens.
 */
package app.video.signature;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.netcontroller.entity.ResponseErrorEntity;
import com.ralsavex.netcontroller.error.ReqError;
import com.ralsavex.netcontroller.interfaces.IReqWithEntityCaller;
import com.ralsavex.netcontroller.interfaces.IRequestEntity;
import com.ralsavex.video.vo.SignatureVo;

import app.log.Logger2;

/**
 * 视频上传签名请求结果处理
 */
public class SignatureRequestHandler implements IReqWithEntityCaller {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final SignatureRequest.SignatureCallback callback;

    public SignatureRequestHandler(SignatureRequest.SignatureCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ReqError error, IRequestEntity requestEntity) {
        // If a patch covers this method, the proxy's result ends the call here and nothing below
        // runs.
        if (PatchProxy.proxy(new Object[]{error, requestEntity}, this, changeQuickRedirect, false, 32493, new Class[]{ReqError.class, IRequestEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (callback != null) {
            // A transport error carries no response code, so the code passed is Integer.MIN_VALUE.
            callback.onFail(Integer.MIN_VALUE, error.getMessage());
        }
        Logger2.logFormat(30, "TencentVideoUploaderLog --> 获取签名失败，error = %s", error);
    }

    @Override
    public void onFail(ResponseErrorEntity responseErrorEntity, IRequestEntity requestEntity) {
        if (PatchProxy.proxy(new Object[]{responseErrorEntity, requestEntity}, this, changeQuickRedirect, false, 32492, new Class[]{ResponseErrorEntity.class, IRequestEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (callback != null) {
            // The server's own response code and message are passed on unchanged.
            callback.onFail(responseErrorEntity.getRespCode(), responseErrorEntity.getRespErrorMsg());
        }
        Logger2.logFormatArgs(30, "TencentVideoUploaderLog --> 获取签名失败，code = %s，error = %s", responseErrorEntity.getRespCode(), responseErrorEntity.getRespErrorMsg());
    }

    @Override
    public void onSuccess(Object result, IRequestEntity requestEntity) {
        // The first proxy covers the Object-typed entry point and the second covers the
        // SignatureVo-typed one; if either is patched, the rest is skipped.
        if (PatchProxy.proxy(new Object[]{result, requestEntity}, this, changeQuickRedirect, false, 32494, new Class[]{Object.class, IRequestEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast assumes the request was defined as SignatureRequest, whose result type is
        // SignatureVo.
        SignatureVo signatureVo = (SignatureVo) result;
        if (PatchProxy.proxy(new Object[]{signatureVo, requestEntity}, this, changeQuickRedirect, false, 32491, new Class[]{SignatureVo.class, IRequestEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null SignatureVo and an empty randomStr both lead to onFail, with the object's text
        // included in the message.
        String signature = signatureVo == null ? null : signatureVo.getRandomStr();
        if (!TextUtils.isEmpty(signature)) {
            if (callback != null) {
                callback.onSuccess(signature);
            }
        } else {
            if (callback != null) {
                callback.onFail(Integer.MIN_VALUE, "签名为空，signatureVo = " + signatureVo);
            }
        }
        // 签名是上传凭证，日志中不输出原文
        Logger2.logFormatArgs(30, "TencentVideoUploaderLog --> 获取视频上传签名，signature=%s", TextUtils.isEmpty(signature) ? signature : "***");
    }
}
