/*
 * Receives WeChat pay callbacks. onCreate and onNewIntent pass the intent to the shared WeChat API
 * when it exists, and the API calls back onResp. For pay responses, extData is parsed from JSON
 * into PayExtDataVo, and a payType of "0" posts the response in a PayResultHolder on the event
 * bus. The activity finishes after every response, while requests are ignored.
 */
package com.ralsavex.zennolio.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.zennolio.pay.PayExtDataVo;

import app.pay.callback.PayResultHolder;
import app.pay.wechat.WeChatApiHolder;
import app.net.request.EventBusHelper;
import app.gson.GsonProvider;
import app.log.Logger2;

@NBSInstrumented
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	/**
	 * 处理
	 *
	 * @param intent
	 */
	private void handleIntent(Intent intent) {
		if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 18406, new Class[]{Intent.class}, Void.TYPE).isSupported) {
			return;
		}
		// Without a WeChat API nothing is handled and no onResp arrives, so this activity stays
		// open because only onResp calls finish().
		if (WeChatApiHolder.getWxApi() == null) {
			return;
		}
		try {
			WeChatApiHolder.getWxApi().handleIntent(intent, this);
		} catch (Exception e) {
			// Exceptions are logged rather than thrown, so a bad intent does not crash the
			// activity.
			Logger2.logException(20, "微信支付:", e);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSAppInstrumentation.activityCreateBeginIns(this);
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18401, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);
		handleIntent(getIntent());
		NBSAppInstrumentation.activityCreateEndIns();
	}
	
	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18405, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onDestroy();
	}
	
	@Override
	public void onNewIntent(Intent intent) {
		if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 18402, new Class[]{Intent.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onNewIntent(intent);
		// setIntent makes later getIntent() calls return this newest intent.
		setIntent(intent);
		handleIntent(intent);
	}
	
	/**
	 * Requests from WeChat are ignored here and do not finish the activity.
	 */
	@Override
	public void onReq(BaseReq baseReq) {
	}
	
	@Override
	public void onResp(BaseResp baseResp) {
		if (PatchProxy.proxy(new Object[]{baseResp}, this, changeQuickRedirect, false, 18403, new Class[]{BaseResp.class}, Void.TYPE).isSupported) {
			return;
		}
		Logger2.v("resp.getType()=%s", baseResp.getType());
		if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			// The cast assumes a COMMAND_PAY_BY_WX response is a PayResp.
			String extData = ((PayResp) baseResp).extData;
			PayExtDataVo mExtDataVo = null;
			// A null or empty extData leaves mExtDataVo null, so the response is finished without
			// posting anything.
			if (!TextUtils.isEmpty(extData)) {
				mExtDataVo = GsonProvider.gsonUtil.fromJsonString(extData, PayExtDataVo.class);
			}
			// Gson serializes a null value as the text "null", so this log line also works when
			// parsing was skipped.
			Logger2.v("mExtDataVo=%s", GsonProvider.gsonUtil.getDefaultGson().toJson(mExtDataVo));
			if (mExtDataVo != null) {
				// A payType of "0" posts the result. Any other value, such as "1", or a null
				// payType, only finishes the activity.
				if ("0".equals(mExtDataVo.getPayType())) {
					dealOrderPayResp(baseResp);
				}
			}
		}
		// finish() runs for every response, whether or not it was a pay response.
		finish();
	}
	
	private void dealOrderPayResp(BaseResp baseResp) {
		if (PatchProxy.proxy(new Object[]{baseResp}, this, changeQuickRedirect, false, 18404, new Class[]{BaseResp.class}, Void.TYPE).isSupported) {
			return;
		}
		PayResultHolder resultHolder = new PayResultHolder();
		// The holder carries the raw BaseResp, so subscribers get errCode and the other pay fields
		// unchanged.
		resultHolder.resp = baseResp;
		EventBusHelper.post(resultHolder);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The touch is recorded before the event goes through the normal dispatch.
		NBSGestureInstrument.dispatchTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode);
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onRestart() {
		// Begin and end hooks bracket the super call; onResume and onStart follow the same
		// pattern, and onStop uses one hook before super.
		NBSAppInstrumentation.activityRestartBeginIns(this);
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}
	
	@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this);
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}
	
	@Override
	public void onStart() {
		NBSAppInstrumentation.activityStartBeginIns(this);
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}
	
	@Override
	public void onStop() {
		NBSAppInstrumentation.activityStop(this);
		super.onStop();
	}
}
