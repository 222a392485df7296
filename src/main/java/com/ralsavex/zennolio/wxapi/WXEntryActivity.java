/*
 * Receives WeChat open SDK callbacks. onCreate and onNewIntent hand the incoming intent to the
 * shared WeChat API, which calls back onReq or onResp on this activity. onReq closes the activity
 * for message-display requests. onResp sends login-auth responses to an event-bus post, and sends
 * mini-program launch responses either to a route built from extMsg or to LaunchMiniProgramJumper,
 * then finishes. Each lifecycle and input override brackets its super call with NBS
 * instrumentation hooks.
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
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.ralsavex.zennolio.base.activity.HeroBaseActivity;
import com.ralsavex.zennolio.business.jumper.LaunchMiniProgramJumper;

import app.log.Logger2;
import app.pay.wechat.WeChatApiHolder;
import app.login.request.ProfileRequest;
import app.net.request.EventBusHelper;
import app.router2.RouteDispatcher;

/**
 * 微信回调
 *
 **/
@NBSInstrumented
public class WXEntryActivity extends HeroBaseActivity implements IWXAPIEventHandler {
	/**
	 * Passed to each PatchProxy.proxy call; when the returned result is marked supported, the
	 * method returns without running its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	
	/**
	 * 处理
	 *
	 * @param intent
	 */
	private void handleIntent(Intent intent) {
		if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 18393, new Class[]{Intent.class}, Void.TYPE).isSupported) {
			return;
		}
		// Exceptions are only printed, so a failing intent does not crash onCreate or onNewIntent,
		// but no callback then finishes the activity.
		try {
			WeChatApiHolder.getWxApi().handleIntent(intent, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSAppInstrumentation.activityCreateBeginIns(this);
		// The end hook is still called before this early return, so the begin and end
		// instrumentation calls stay paired.
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18391, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		Logger2.t("onCreate ...");
		super.onCreate(savedInstanceState);
		// The intent is handled after super.onCreate because the callbacks it triggers may call
		// finish().
		handleIntent(getIntent());
		NBSAppInstrumentation.activityCreateEndIns();
	}
	
	@Override
	public void onNewIntent(Intent intent) {
		if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 18392, new Class[]{Intent.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onNewIntent(intent);
		// setIntent is not called here, so getIntent() keeps returning the intent the activity was
		// created with.
		handleIntent(intent);
	}
	
	/**
	 * 微信发送请求到第三方应用时，会回调到该方法
	 *
	 * @param baseReq
	 */
	@Override
	public void onReq(BaseReq baseReq) {
		if (PatchProxy.proxy(new Object[]{baseReq}, this, changeQuickRedirect, false, 18394, new Class[]{BaseReq.class}, Void.TYPE).isSupported) {
			return;
		}
		// Only ShowMessageFromWX requests finish the activity; any other request type leaves it
		// open.
		if (baseReq instanceof ShowMessageFromWX.Req) {
			ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) baseReq;
			//进入到这里说明微信已经打开，用户可以自己进入到第三方应用，不需要再做操作
			
			finish();
		}
	}
	
	/**
	 * 微信向第三方应用发送请求结束时，会回调到该方法
	 *
	 * @param baseResp
	 */
	@Override
	public void onResp(BaseResp baseResp) {
		if (PatchProxy.proxy(new Object[]{baseResp}, this, changeQuickRedirect, false, 18395, new Class[]{BaseResp.class}, Void.TYPE).isSupported) {
			return;
		}
		// Every response type, including ones that fall to default, reaches the finish() call
		// below.
		switch (baseResp.getType()) {
			case ConstantsAPI.COMMAND_SENDAUTH:// 登录授权回调
				dispatchWeChatAuthResp(baseResp);
				break;
			case 19:// 拉起小程序回调
				// A non-empty extMsg is treated as a route string and navigated from this
				// activity. An empty extMsg, or a response of another class, goes to
				// LaunchMiniProgramJumper instead.
				if (baseResp instanceof WXLaunchMiniProgram.Resp) {
					WXLaunchMiniProgram.Resp response = (WXLaunchMiniProgram.Resp) baseResp;
					// 使用这个携带的参数extMsg
					if (!TextUtils.isEmpty(response.extMsg)) {
						RouteDispatcher.buildBusFromString(response.extMsg).navigate(this);
					} else {
						LaunchMiniProgramJumper.onWeChatResp(baseResp);
					}
				} else {
					LaunchMiniProgramJumper.onWeChatResp(baseResp);
				}
				break;
			default:
				break;
		}
		// Finishing after dispatch means any navigation started above is launched before this
		// activity closes.
		finish();
	}
	
	/**
	 * 分发微信授权信息
	 *
	 * @param baseResp
	 */
	private void dispatchWeChatAuthResp(BaseResp baseResp) {
		if (PatchProxy.proxy(new Object[]{baseResp}, this, changeQuickRedirect, false, 18396, new Class[]{BaseResp.class}, Void.TYPE).isSupported) {
			return;
		}
		Logger2.t("authFinished before ...");
		// The cast assumes a COMMAND_SENDAUTH response is a SendAuth.Resp; any other class would
		// throw ClassCastException here.
		authFinished(baseResp.errCode, (SendAuth.Resp) baseResp);
		Logger2.t("authFinished after ...");
		
	}
	
	/**
	 * 微信授权回调处理, 发布授权事件
	 *
	 * @param code    回调码
	 * @param authResp 微信授权响应
	 */
	private void authFinished(int code, SendAuth.Resp authResp) {
		if (PatchProxy.proxy(new Object[]{new Integer(code), authResp}, this, changeQuickRedirect, false, 18397, new Class[]{Integer.TYPE, SendAuth.Resp.class}, Void.TYPE).isSupported) {
			return;
		}
		// The post happens whatever the value of code, so a failed or cancelled authorization also
		// posts a ProfileRequest.
		ProfileRequest profileRequest = new ProfileRequest();
		String.valueOf(code);
		String microAuthCode = authResp.code;
		EventBusHelper.post(profileRequest);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The gesture is recorded before the event reaches the normal view dispatch.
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
		// pattern.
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
		// onStop uses a single hook, called before super.onStop.
		NBSAppInstrumentation.activityStop(this);
		super.onStop();
	}
}
