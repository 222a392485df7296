/*
 * Drives the step after the face SDK login. On login success it launches the face check on the
 * manager's activity and submits the outcome to the server; FaceVerifySuccessCallback handles that
 * reply. On login failure it reports the SDK error to the server; FaceVerifyErrorCallback handles
 * that reply. The manager's busy flag is cleared when each step ends and set again before each
 * server request. The agreement number from authSignVo travels with every request into the
 * matching reply callback.
 */
package app.faceverify;

import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.ralsavex.zennolio.business.faceverify.vo.UserAuthSignVo;

import app.callback2.ZZCallHolder;
import faceverify.api.FaceVerifyCallbackApi;
import faceverify.api.FaceVerifyErrorApi;
import app.log.Logger2;

/**
 * 人脸校验登录监听回调
 *
 */
public class FaceVerifyLoginListener implements WbCloudFaceVerifyLoginListener {

	public final FaceVerifyManager presenter;
	public final UserAuthSignVo authSignVo;

	/**
	 * 构造方法
	 *
	 * @param presenter  presenter
	 * @param authSignVo 签名结果
	 */
	public FaceVerifyLoginListener(FaceVerifyManager presenter, UserAuthSignVo authSignVo) {
		this.presenter = presenter;
		this.authSignVo = authSignVo;
	}

	/**
	 * 登录成功
	 */
	@Override
	public void onLoginSuccess() {
		// Without an activity the SDK cannot be started, so the busy state is dropped and no
		// verification or report is made.
		if (presenter.activity == null) {
			// 收起菊花
			presenter.setBusy(false);
			return;
		}

		WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(presenter.activity, new WbCloudFaceVerifyResultListener() {
			@Override
			public void onFinish(WbFaceVerifyResult result) {
				// 收起菊花
				presenter.setBusy(false);
				// A null result only logs and returns: no server call is made, and the manager's
				// callback hears nothing.
				if (result == null) {
					Logger2.log(30, "sdk返回结果为空！");
					return;
				}
				Logger2.debug(new StringBuilder("刷脸结果:")
						.append(result.isSuccess())
						.append("! Sign=")
						.append(result.getSign())
						.append("; liveRate=")
						.append(result.getLiveRate())
						.append("; similarity=")
						.append(result.getSimilarity())
						.toString());
				// 刷脸结果，1：成功，0：失败
				String result1 = result.isSuccess() ? "1" : "0";
				var faceVerifyManager = presenter;
				var liveRate = result.getLiveRate();
				var similarity = result.getSimilarity();
				// When the SDK reports no error, domain, description and reason are sent as empty
				// strings and errCode as "0". For example, a result with isSuccess true and no
				// error sends result1 "1" and errCode "0".
				var domain = result.getError() == null ? "" : result.getError().getDomain();
				var errCode = result.getError() == null ? "0" : result.getError().getCode();
				var agreementNo = authSignVo.getAgreementNo();
				var realName = presenter.realName;
				var description = result.getError() == null ? "" : result.getError().getDesc();
				var reason = result.getError() == null ? "" : result.getError().getReason();
				var resultSign = result.getSign();
				// 提交刷脸结果
				faceVerifyManager.setBusy(true);
				ZZCallHolder.Holder.INSTANCE.create(FaceVerifyCallbackApi.class)
						.getSdkUserAuthCallbackText(faceVerifyManager.bizId, result1, liveRate, similarity, domain, errCode, agreementNo, realName, description, reason, resultSign, faceVerifyManager.sceneParam, faceVerifyManager.extraParam)
						.enqueue(new FaceVerifySuccessCallback(faceVerifyManager, result, agreementNo));
			}
		});
	}

	/**
	 * 登录失败
	 */
	@Override
	public void onLoginFailed(WbFaceError error) {
		// 收起菊花
		presenter.setBusy(false);
		Logger2.log(30, "登录失败！"
				+ "domain=" + error.getDomain()
				+ " ;code= " + error.getCode()
				+ " ;desc=" + error.getDesc()
				+ ";reason=" + error.getReason());

		var errCode = error.getCode();
		var agreementNo = authSignVo.getAgreementNo();
		var realName = presenter.realName;
		var description = error.getDesc();
		var reason = error.getReason();
		// The success path sends the SDK result's sign; this failure report instead sends the
		// open-API sign taken from authSignVo.
		var resultSign = authSignVo.getOpenApiSign();
		// 上报登录失败信息
		presenter.setBusy(true);
		ZZCallHolder.Holder.INSTANCE.create(FaceVerifyErrorApi.class)
				.getSdkUserAuthErrorMsg(errCode, agreementNo, realName, description, reason, resultSign, presenter.sceneParam, presenter.extraParam)
				.enqueue(new FaceVerifyErrorCallback(this.presenter, error, agreementNo));

	}

}
