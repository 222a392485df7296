/*
 * Base activity that holds back content loading until the user is logged in. onCreate and
 * onNewIntent ask the mainApp loginInfo controller isLogin. When logged in, they call realOnCreate
 * or realOnNewIntent; otherwise they open the login page with a per-instance token. The login page
 * answers through onLoginResult, which is registered with ApiRouter from onCreate to onDestroy and
 * matched by that token. On success, loading runs at once if the page is shown, or is deferred
 * through initialWhenResume until onStart rechecks login. isShown follows onStart and onStop.
 */
package com.ralsavex.base.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.base.router.bean.LoginResultParams;
import com.ralsavex.router.api.anotation.ApiController;
import com.ralsavex.router.api.anotation.ApiMethod;
import com.ralsavex.zzrouter.vo.RouteBus;

import app.api2.ApiAction;
import app.api2.ApiCallback;
import app.api2.ApiRouter;
import app.common.api.Callback2;
import app.router.invoke.ApiReq;
import app.router2.RouteDispatcher;
import app.log.Logger2;

import java.util.concurrent.atomic.AtomicBoolean;

@ApiController(controller = "notification",module = "main")
public class CheckLoginBaseActivity extends BaseActivity {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Set when a login jump started from onNewIntent, so the post-login step runs realOnNewIntent
	 * instead of realOnCreate; cleared once that runs.
	 */
	private boolean isNewIntent = false;

	/**
	 * 用于是否需要等待页面显示后加载数据
	 */
	public final AtomicBoolean isShown = new AtomicBoolean(false);
	// 是否需要检查登录状态
	public final AtomicBoolean mCheckLogin = new AtomicBoolean(true);

	/**
	 * 用于是否需要等待页面可交互时候加载数据
	 */
	public final AtomicBoolean initialWhenResume = new AtomicBoolean(false);
	/**
	 * Read once in onCreate; set it to false from init() or earlier to skip
	 * setContentView(getLayoutResId()).
	 */
	private  boolean mIsNeedSetContentView=true;

	// 登录跳转动作的token
	private String loginToken;

	private String getLoginToken() {
			PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 678, new Class[0], String.class);
			if (patchResult.isSupported) {
					return (String) patchResult.result;
			}

		if (loginToken == null) {
			// Built once per instance, e.g. "com.example.HomeActivity@1b6d3586", and restored from
			// saved state on recreation, so a result for a jump made by the earlier instance still
			// matches.
			loginToken = this.getClass().getName() + "@" + Integer.toHexString(hashCode());
		}
		return loginToken;
	}

	/**
	 * 跳转到登录页面，并携带登录跳转动作的token
	 */
	private void jumpToLoginPage() {
			if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 677, new Class[0], Void.TYPE).isSupported) {
					return;
			}

		String token = getLoginToken();
		Logger2.logFormat("CheckLoginLog---jumpToLoginPage, loginToken=%s", token);
		RouteBus bus = RouteDispatcher.newBus();
		bus.group = "core";
		bus.page = "login";
		bus.action = "jump";
		// The token travels with the jump as LOGIN_TOKEN; onLoginResult only acts on results
		// carrying the same value.
		bus.putString("LOGIN_TOKEN", token).jumpFromContext(this);
	}

	/**
	 * 检查是否登录
	 *
	 * @param callback 接收登录状态的回调
	 */
	public void checkLogin(final Callback2<Boolean> callback) {
			if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 685, new Class[]{Callback2.class}, Void.TYPE).isSupported) {
					return;
			}

			// Asks the loginInfo controller of module mainApp for isLogin; the answer arrives in
			// onResult, not as a return value.
			ApiAction action = ApiRouter.getInstance().createAction();
			action.module = "mainApp";
			action.controller = "loginInfo";
			action.action = "isLogin";
			action.start(new ApiCallback(Boolean.class) {
					public static ChangeQuickRedirect changeQuickRedirect;

					@Override
					public void onResult(int returnCode, Object result) {
							if (PatchProxy.proxy(new Object[]{new Integer(returnCode), result}, this, changeQuickRedirect, false, 697, new Class[]{int.class, Object.class}, Void.TYPE).isSupported) {
									return;
							}

							// The result is cast to Boolean and may be null; the callers here
							// treat null as not logged in.
							Boolean isLogin = (Boolean) result;
							// A second PatchProxy check wraps delivery; when it reports supported,
							// the callback is not invoked.
							if (!PatchProxy.proxy(new Object[]{new Integer(returnCode), isLogin}, this, changeQuickRedirect, false, 696, new Class[]{int.class, Boolean.class}, Void.TYPE).isSupported) {
									if (callback != null) {
											callback.onComplete(isLogin);
									}
							}
					}
			});
	}

	/**
	 * 是否可以检查登录状态，子类可以通过设置参数决定
	 *
	 * @param enable 是否检查登录状态
	 */
	public void enableCheckLogin(boolean enable) {
			if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 675, new Class[]{boolean.class}, Void.TYPE).isSupported) {
					return;
			}

		// Only affects checks made after this call; onCreate, onNewIntent and onStart each read
		// the flag when they run.
		mCheckLogin.set(enable);
	}

	public boolean ismIsNeedSetContentView() {
		return mIsNeedSetContentView;
	}

	public void setmIsNeedSetContentView(boolean mIsNeedSetContentView) {
		this.mIsNeedSetContentView = mIsNeedSetContentView;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
			if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 680, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
					return;
			}

		// Registering before the login check lets the login page's notificationLoginResult reach
		// onLoginResult; onDestroy undoes it.
		ApiRouter.getInstance().register(this);
		// init() runs before super.onCreate and before the flags are read, so subclasses can call
		// enableCheckLogin or setmIsNeedSetContentView there.
		init();
		super.onCreate(savedInstanceState);
		// 从保存的实例中恢复状态
		if (savedInstanceState != null) {
			// Restores the token stored by onSaveInstanceState, so a recreated page still matches
			// the pending login result.
			loginToken = savedInstanceState.getString("loginToken");
		}
		if (this.mIsNeedSetContentView) {
			// The layout is set before the login check, so it is present whether the user is
			// logged in or sent to the login page.
			setContentView(getLayoutResId());
		}
		// 检查是否登录
		if (mCheckLogin.get()) {
			checkLogin(new Callback2() {
					public static ChangeQuickRedirect changeQuickRedirect;

					@Override
					public void onComplete(Object result) {
							if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 693, new Class[]{Object.class}, Void.TYPE).isSupported) {
									return;
							}

							Boolean isLogin = (Boolean) result;
							if (!PatchProxy.proxy(new Object[]{isLogin}, this, changeQuickRedirect, false, 692, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
									// 已经登录，继续加载数据
									if (isLogin != null && isLogin) {
											realOnCreate();
											initialWhenResume.set(false);
									} else {
											// 未登录：首次创建时跳转到登录页面，恢复重建时直接关闭
											if (savedInstanceState == null) {
													jumpToLoginPage();
											} else {
													finish();
											}
									}
							}
					}
			});
		} else {
			realOnCreate();
			initialWhenResume.set(false);
		}
	}

	public void init() {
	}

	/**
	 * 提供给子类在此处加载资源文件的能力
	 * - 确保可以预先设置内容
	 *
	 * @return 布局资源id
	 */
	public int getLayoutResId() {
		return 0;
	}

	/**
	 * 真实创建的时候
	 */
	public void realOnCreate() {
			if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 684, new Class[0], Void.TYPE).isSupported) {
					return;
			}

		// The base implementation only clears the deferred-load flag; its callers clear it again
		// afterwards.
		initialWhenResume.set(false);
	}

	@Override
	public void onDestroy() {
			if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 683, new Class[0], Void.TYPE).isSupported) {
					return;
			}

		ApiRouter.getInstance().unregister(this);
		super.onDestroy();
	}

	/**
	 * 登录被取消
	 */
	public void onLoginCancel() {
			if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 687, new Class[0], Void.TYPE).isSupported) {
					return;
			}

		finish();
		Logger2.log("BUGFIXX -> onLoginCancel");
	}

	/**
	 * 登录页面的返回结果
	 *
	 * @param req 携带登录结果的请求
	 */
	@ApiMethod(action = "notificationLoginResult", workThread = false)
	@Keep
	public void onLoginResult(ApiReq req) {
			if (PatchProxy.proxy(new Object[]{req}, this, changeQuickRedirect, false, 688, new Class[]{ApiReq.class}, Void.TYPE).isSupported) {
					return;
			}

		// Results without a token, or with another page's token, are ignored; a matching failed
		// login finishes the page through onLoginCancel.
		if (req == null || req.params == null) {
			Logger2.log("CheckLoginLog --- onLoginResult, req.getParams()=null");
			return;
		}
		Bundle params = req.params;
		LoginResultParams resultParams = params.getParcelable("loginResultParams");
		Logger2.logFormat("CheckLoginLog --- onLoginResult, loginToken=%s , resultLoginToken=%s ", getLoginToken(),
						resultParams == null ? null : resultParams.getLoginToken());
		if (resultParams != null && !TextUtils.isEmpty(resultParams.getLoginToken())) {
			// 只处理本页面发起的登录的结果
			if (resultParams.getLoginToken().equals(getLoginToken())) {
				if (resultParams.isLoginSuccess()) {
					onLoginSuccess();
				} else {
					onLoginCancel();
				}
			}
		}
	}

	/**
	 * 登录成功后
	 */
	public void onLoginSuccess() {
			if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 686, new Class[0], Void.TYPE).isSupported) {
					return;
			}

		// If the page is visible, load now; otherwise set initialWhenResume so that onStart
		// rechecks login and loads once the page is shown again.
		if (isShown.get()) {
			if (isNewIntent) {
				realOnNewIntent();
				isNewIntent = false;
			} else {
				realOnCreate();
			}
			initialWhenResume.set(false);
		} else {
			initialWhenResume.set(true);
		}
		Logger2.log("BUGFIXX -> onLoginSuccess");
	}

	/**
	 * 真实处理新Intent的时候
	 */
	public void realOnNewIntent() {
	}

	@Override
	public void onNewIntent(final Intent intent) {
			if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 676, new Class[]{Intent.class}, Void.TYPE).isSupported) {
					return;
			}

			super.onNewIntent(intent);
		// setIntent makes getIntent() return the new intent inside realOnNewIntent.
		setIntent(intent);
		// 检查是否登录
		if (mCheckLogin.get()) {
			checkLogin(new Callback2() {
					public static ChangeQuickRedirect changeQuickRedirect;

					@Override
					public void onComplete(Object result) {
							if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 691, new Class[]{Object.class}, Void.TYPE).isSupported) {
									return;
							}

							Boolean isLogin = (Boolean) result;
							if (!PatchProxy.proxy(new Object[]{isLogin}, this, changeQuickRedirect, false, 690, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
									// 已经登录，继续加载数据
									if (isLogin != null && isLogin) {
											realOnNewIntent();
											initialWhenResume.set(false);
									} else {
											// 未登录，身份验证失败，跳转到登录页面
											isNewIntent = true;
											jumpToLoginPage();
									}
							}
					}
			});
		} else {
			realOnNewIntent();
			initialWhenResume.set(false);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
			if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 679, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
					return;
			}

		super.onSaveInstanceState(outState);
		// Stores the field directly, so null is saved if no login jump was made; getLoginToken
		// then builds a fresh token when needed.
		outState.putString("loginToken", loginToken);
	}

	@Override
	public void onStart() {
			if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 681, new Class[0], Void.TYPE).isSupported) {
					return;
			}

			super.onStart();
		// isShown is set first, so a login success arriving from now until onStop loads
		// immediately instead of deferring.
		isShown.set(true);
		// 检查是否登录
		if (mCheckLogin.get() && initialWhenResume.get()) {
			checkLogin(new Callback2() {
					public static ChangeQuickRedirect changeQuickRedirect;

					@Override
					public void onComplete(Object result) {
							if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 695, new Class[]{Object.class}, Void.TYPE).isSupported) {
									return;
							}

							Boolean isLogin = (Boolean) result;
							if (!PatchProxy.proxy(new Object[]{isLogin}, this, changeQuickRedirect, false, 694, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
									// 已经登录，继续加载数据
									if (isLogin != null && isLogin) {
											if (isNewIntent) {
													realOnNewIntent();
													isNewIntent = false;
											} else {
													realOnCreate();
											}
											initialWhenResume.set(false);
									}
							}
					}
			});
		}
	}

	@Override
	public void onStop() {
			if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 682, new Class[0], Void.TYPE).isSupported) {
					return;
			}

			super.onStop();
		// From here on, a login success is deferred to the next onStart.
		isShown.set(false);
	}
}
