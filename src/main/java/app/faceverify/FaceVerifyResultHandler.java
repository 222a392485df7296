/*
 * Continues face verification after the camera permission request. When permission is granted, the
 * stored sign data goes to the manager's verifyWithFaceVerifySdk. When it is denied, the manager's
 * callback receives error 41002. Each instance serves exactly one permission request.
 */
package app.faceverify;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.ralsavex.zennolio.business.faceverify.vo.UserAuthSignVo;

import app.privacy.permission.event.ResultCallback;

/**
 * 根据权限申请结果继续实人认证流程
 */
public class FaceVerifyResultHandler implements ResultCallback<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FaceVerifyManager owner;
    public final UserAuthSignVo signVo;

    public FaceVerifyResultHandler(FaceVerifyManager owner, UserAuthSignVo signVo) {
        this.owner = owner;
        this.signVo = signVo;
    }

    @Override
    public void onResult(Boolean res) {
        if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 4540, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 4539, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (res) {
            // Uses FaceVerifyManager's patch slot with id 4532. If a patch handles it, the direct
            // SDK call is skipped.
            if (!PatchProxy.proxy(new Object[]{this.owner, this.signVo}, null, FaceVerifyManager.changeQuickRedirect, true, 4532, new Class[]{FaceVerifyManager.class, UserAuthSignVo.class}, Void.TYPE).isSupported) {
                this.owner.verifyWithFaceVerifySdk(this.signVo);
            }
        } else {
            // When the manager has no callback, a denial ends the flow without any report.
            if (owner.callback != null) {
                WbFaceError error = new WbFaceError();
                error.setCode("41002");
                error.setReason("用户拒绝相机权限。");
                owner.callback.onVerifyError(error, null, null);
            }
        }
    }
}
