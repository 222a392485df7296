/*
 * Handles the server's reply to a submitted face-check result. Every outcome clears the busy flag.
 * If the manager has a callback, it then receives onVerifySuccess with the SDK result and the
 * agreement number. Only a successful reply supplies the server's vo; failures show a toast and
 * pass null instead.
 */
package app.faceverify;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.ralsavex.zennolio.business.faceverify.vo.UserAuthCallbackVo;
import com.ralsavex.module.network.retrofitzz.ZZCallback;

import app.base.util.ServiceRegistry;
import app.base.util.StringUtils;
import app.toast.ToastStyle;
import app.toast.ToastUtils;

/**
 * 用户提交人脸检测成功回调
 *
 */
public class FaceVerifySuccessCallback extends ZZCallback {

	public final FaceVerifyManager presenter;
	public final WbFaceVerifyResult result;
	public final String agreementNo;

	/**
	 * 构造方法
	 *
	 * @param presenter   presenter
	 * @param result      刷脸结果
	 * @param agreementNo 协议号
	 */
	public FaceVerifySuccessCallback(FaceVerifyManager presenter, WbFaceVerifyResult result, String agreementNo) {
		this.presenter = presenter;
		this.result = result;
		this.agreementNo = agreementNo;
	}

	@Override
	public void onSuccess(@Nullable Object data) {
		var callbackVo = (UserAuthCallbackVo) data;
		// 收起菊花
		presenter.setBusy(false);
		if (this.presenter.callback != null) {
			this.presenter.callback.onVerifySuccess(result, callbackVo, this.agreementNo);
		}
	}

	@Override
	public void onFail(int errCode, @Nullable String message) {
		// 收起菊花
		presenter.setBusy(false);
		message = ((StringUtils) ServiceRegistry.stringUtil).isBlank(message, true) ? "服务端错误，请稍后重试" : message;
		var ts = ToastUtils.makeAppText(message, ToastStyle.redStyle);
		ts.show();
		// The SDK result is still forwarded through onVerifySuccess here, so a null vo marks a
		// submission the server rejected or never received.
		if (this.presenter.callback != null) {
			this.presenter.callback.onVerifySuccess(result, null, this.agreementNo);
		}
	}

	@Override
	public void onError(@NonNull Throwable t) {
		// 收起菊花
		presenter.setBusy(false);
		// Network errors use the quaternary toast style, as in FaceVerifyErrorCallback.
		var ts = ToastUtils.makeAppText("网络错误，请稍后重试", ToastStyle.quaternaryStyle);
		ts.show();
		if (this.presenter.callback != null) {
			this.presenter.callback.onVerifySuccess(result, null, this.agreementNo);
		}
	}
}
