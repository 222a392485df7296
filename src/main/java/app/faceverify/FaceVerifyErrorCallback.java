/*
 * Handles the server's reply after a failed face-verification login has been reported. Each of the
 * three outcomes clears the busy state set before the request and shows a toast. Then, if the
 * manager has a callback, it receives the original SDK error, the server's toast data (only on
 * success, otherwise null) and the agreement number. These three values are captured at
 * construction in FaceVerifyLoginListener.onLoginFailed, so the reply can be tied back to the
 * failure that caused it.
 */
package app.faceverify;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.ralsavex.zennolio.business.faceverify.vo.UserAuthErrorToastVo;
import com.ralsavex.module.network.retrofitzz.ZZCallback;

import app.base.util.ServiceRegistry;
import app.base.util.StringUtils;
import app.toast.ToastStyle;
import app.toast.ToastUtils;

/**
 * 用户提交检测结果失败接口回调
 *
 */
public class FaceVerifyErrorCallback extends ZZCallback {

	public final FaceVerifyManager presenter;
	public final WbFaceError error;
	public final String agreementNo;

	/**
	 * 构造方法
	 *
	 * @param presenter   presenter
	 * @param error       SDK错误
	 * @param agreementNo 协议号
	 */
	public FaceVerifyErrorCallback(FaceVerifyManager presenter, WbFaceError error, String agreementNo) {
		this.presenter = presenter;
		this.error = error;
		this.agreementNo = agreementNo;
	}

	@Override
	public void onSuccess(@Nullable Object data) {
		// 显示弹窗，当参数为null时，显示默认文案
		var callbackVo = (UserAuthErrorToastVo) data;
		// 收起菊花
		presenter.setBusy(false);
		// A null body still counts as a successful call: the fixed server-error text is shown
		// instead of the server's copy, and the callback is still invoked with a null vo.
		if (callbackVo != null) {
			var ts = ToastUtils.makeAppText(callbackVo.getCopywriting(), ToastStyle.redStyle);
			ts.show();
		} else {
			ToastUtils.makeAppText("服务端错误，请稍后重试", ToastStyle.redStyle).show();
		}
		if (this.presenter.callback != null) {
			this.presenter.callback.onVerifyError(this.error, callbackVo, this.agreementNo);
		}
	}

	@Override
	public void onFail(int errCode, @Nullable String message) {
		// 收起菊花
		presenter.setBusy(false);
		// A null or blank server message falls back to the same fixed server-error text.
		message = ((StringUtils) ServiceRegistry.stringUtil).isBlank(message, true) ? "服务端错误，请稍后重试" : message;
		var ts = ToastUtils.makeAppText(message, ToastStyle.redStyle);
		ts.show();
		if (this.presenter.callback != null) {
			this.presenter.callback.onVerifyError(this.error, null, this.agreementNo);
		}
	}

	@Override
	public void onError(@NonNull Throwable t) {
		// 收起菊花
		presenter.setBusy(false);
		// Transport failures use a different toast style from server-side failures.
		var ts = ToastUtils.makeAppText("网络错误，请稍后重试", ToastStyle.quaternaryStyle);
		ts.show();
		if (this.presenter.callback != null) {
			this.presenter.callback.onVerifyError(this.error, null, this.agreementNo);
		}
	}
}
