/*
 * Runs the screen for changing the account's bound mobile number, in two stages. Tapping send
 * first asks the server whether the new number is already bound (sendCheckMobileRequest, then
 * dealCheckMobileSuccess). It then requests an SMS code (getValidationCodeStep1Request, then
 * handleSendCaptcha), which may detour through a slide-captcha page whose result returns over the
 * event bus to onSlideCaptchaSuccess and getValidationCodeStep2Request. Tapping bind verifies the
 * typed code (sendVerifyCaptchaReq) and, on success, opens a dialog handled by
 * LoginCallbackAdapter. An AccountRequest event later supplies a union ID that onResume compares
 * with the one saved before that dialog. The watcher flags, isTimer, mXxzlID and registerMobile
 * carry state between these steps, and onCreateView must run first because it builds the watchers,
 * views and countdown that later methods use without null checks.
 */
package com.ralsavex.hunter.login.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import i.trace.core.EventReporter;
import app.analytics.AppUtils;
import app.privacy.device.TraceReporter;
import app.base.util.DeviceInfo;
import app.platform.base.ui.device.UiServices;
import app.res3.IntegerRes;
import app.res3.LoginLayoutIds;
import app.res3.StringRes2;
import app.res3.ViewIds;
import app.net.request.EventBusHelper;
import app.login.callback.LoginCallbackAdapter;
import app.login.request.AccountRequest;
import app.login.request.RequestParams2;
import bellania.login.CheckMobileRequest;
import bellania.login.ValidationCodeRequest;
import bellania.login.VerifyCaptchaRequest;
import app.config.callback.CountDownController;
import app.config.callback.LoginInfoService;
import app.platform.login.module.util.MobileCaptchaHelper;
import app.config.callback.StringUtils;
import app.config.callback.UserSessionCache;
import app.router2.RouteDispatcher;
import app.service.adapter.ServiceRegistry;
import app.dialog3.DialogCallback;
import app.dialog3.DialogLauncher;
import app.dialog.model.DialogArgs;
import app.dialog.model.DialogLayoutConfig;
import app.dialog.model2.PopupInfo;
import app.toast.ToastStyle;
import app.toast.ToastUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.base.page.BaseFragment;
import com.ralsavex.hunter.login.vo.CaptchaVo;
import com.ralsavex.hunter.login.vo.CheckMobileVo;
import com.ralsavex.hunter.login.vo.CheckUserPunishVo;
import com.ralsavex.hunter.login.vo.GetvalidationCodeVo;
import com.ralsavex.netcontroller.entity.FormRequestEntity;
import com.ralsavex.netcontroller.entity.ResponseErrorEntity;
import com.ralsavex.netcontroller.error.ReqError;
import com.ralsavex.netcontroller.interfaces.IReqWithEntityCaller;
import com.ralsavex.netcontroller.interfaces.IRequestEntity;
import com.ralsavex.zzrouter.vo.RouteBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 更改绑定手机
 */
@NBSInstrumented
public final class ChangeMobilePhoneFragment extends BaseFragment implements View.OnClickListener, CountDownController.TimeFinishListener {

    /**
     * etMobile holds the new number and etCaptcha the SMS code; both are read directly in onClick
     * and confirmExit without null checks.
     */
    private EditText etMobile, etCaptcha;
    private Button btBind;
    /**
     * Created in initWatcher before the layout is inflated, then attached to the two inputs in
     * onCreateView.
     */
    private TextWatcher mobileWatcher, captchaWatcher;
    private TextView mTipTv, tvSendCaptcha;
    /**
     * The mobile flag is true once the number field has at least 11 characters, and the captcha
     * flag once the code field reaches validateCodeLength; btBind is enabled only when a text
     * change finds both true.
     */
    private boolean mobile = false, captcha = false;
    /**
     * Read from an integer resource in onCreateView, before any watcher can fire.
     */
    private int validateCodeLength;
    private CountDownController countDownHelper;
    /**
     * True from a successful code send, or from onSlideCaptchaSuccess, until onTimeFinish; while
     * true, mobileWatcher ignores every edit, so the mobile flag and the bind button keep their
     * last state.
     */
    private boolean isTimer = false;
    /**
     * Filled in onDestroyView with the last input texts, and with "1"/"0" for whether the send
     * view and the bind button were enabled.
     */
    private String legoPhone, legoCaptcha, legoSend, legoBind;
    private boolean isKick;
    /**
     * The old ID is captured when code verification succeeds, the new one comes from the
     * AccountRequest event, and onResume compares the two.
     */
    private String mOldUnionID, mNewUnionID;
    /**
     * The number sent with the verify request; it is taken again from the field at verify time and
     * is "" if the field or its text is missing.
     */
    private String mMobileNum;
    private CaptchaVo mCaptchaVo;
    /**
     * Taken from the "id" entry of the send response's extends map and passed to the verify
     * request through setXxzlCp, so a code must be sent before bind can verify it.
     */
    private String mXxzlID;
    /**
     * A snapshot of the number field, taken on a bind click and in confirmExit.
     */
    private String mNewMobileValue;
    private int targetPage = -1;
    /**
     * The number captured on a send click; step 2 sends to this value because the slide-captcha
     * result carries only a code id and token.
     */
    private String registerMobile;
    /**
     * Set by the AccountRequest event and consumed exactly once in onResume, which clears it
     * before acting.
     */
    private boolean mNeedDealUnionTdEvent = false;

    /**
     * Root of the inflated layout, assigned in onCreateView.
     */
    public View view;

    /**
     * Static redirect passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Clears the code input and resets the countdown; onResume calls it when the union IDs differ.
     * Clearing the text fires captchaWatcher, which disables bind because 0 is below
     * validateCodeLength when that length is positive.
     */
    public final void cleanCapture() {
        // Most methods here start this way: if PatchProxy reports the call as supported, the
        // method returns at once and its body does not run.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18543, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (etCaptcha != null)
            etCaptcha.setText(null);
        if (countDownHelper != null) {
            countDownHelper.reset();
        }
    }

    /**
     * Asks before leaving when anything was typed, and otherwise finishes straight away.
     */
    private void confirmExit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18549, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no host activity there is nothing to finish or show a dialog on.
        if (mActivity == null) {
            return;
        }
        boolean bindChange = false;
        mNewMobileValue = etMobile.getText().toString();
        // Either field being non-empty counts as unsaved work, for example a code typed with an
        // empty number field.
        if (!StringUtils.isNullOrEmpty(mNewMobileValue) || !StringUtils.isNullOrEmpty(etCaptcha.getText().toString())) {
            bindChange = true;
        }
        if (bindChange) {
            final DialogLauncher dialogLauncher = DialogLauncher.create();
            dialogLauncher.tag = "HunterTitleContentLeftAndRightTwoBtnType";
            DialogArgs dialogArgs = new DialogArgs<>();
            dialogArgs.title = ServiceRegistry.getBaseService().getString(StringRes2.sure_quit_bind_process);
            // Cancel comes first and confirm second; only the confirm result is acted on below.
            dialogArgs.buttons = new String[]{ServiceRegistry.getBaseService().getString(StringRes2.cancel), "确定"};
            dialogLauncher.dialogData = dialogArgs;
            DialogLayoutConfig dialogConfig = new DialogLayoutConfig();
            dialogConfig.gravity = 0;
            dialogLauncher.config = dialogConfig;
            dialogLauncher.callback = new DialogCallback() {
                @Override
                public void onResult(PopupInfo popupInfo) {
                    if (PatchProxy.proxy(new Object[]{popupInfo}, this, changeQuickRedirect, false, 18577, new Class[]{PopupInfo.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Only popup code 1002 ends the page; any other result leaves the user on it
                    // with inputs intact.
                    if (popupInfo.code == 1002) {
                        finishActivity();
                    }
                }
            };
            dialogLauncher.show(getFragmentManager());
        } else {
            finishActivity();
        }
    }

    /**
     * With a null response it shows a server-error toast and stops. Otherwise it clears mCaptchaVo
     * and requests an SMS code at once for an unbound number; for a bound number it requests the
     * code only after the user confirms the dialog.
     */
    private void dealCheckMobileSuccess(final CheckMobileVo vo, final String mobile) {
        if (PatchProxy.proxy(new Object[]{vo, mobile}, this, changeQuickRedirect, false, 18537, new Class[]{CheckMobileVo.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (vo == null) {
            ToastUtils.makeAppText("服务器错误", ToastStyle.redStyle).show();
            return;
        }
        mCaptchaVo = null;
        if (!vo.isIsBind()) {
            getValidationCodeStep1Request(mobile);
        } else {
            final DialogLauncher dialogLauncher = DialogLauncher.create();
            dialogLauncher.tag = "HunterTitleContentLeftAndRightTwoBtnType";
            DialogArgs dialogArgs = new DialogArgs<>();
            dialogArgs.title = "提示";
            // The string resource is a format pattern, and the checked number is inserted into it.
            dialogArgs.content = String.format(ServiceRegistry.getBaseService().getString(StringRes2.phone_number_has_already_bind), mobile);
            dialogArgs.buttons = new String[]{"取消", "确定"};
            dialogLauncher.dialogData = dialogArgs;
            DialogLayoutConfig dialogConfig = new DialogLayoutConfig();
            dialogConfig.gravity = 0;
            dialogLauncher.config = dialogConfig;
            dialogLauncher.callback = new DialogCallback() {
                @Override
                public void onResult(PopupInfo popupInfo) {
                    if (PatchProxy.proxy(new Object[]{popupInfo}, this, changeQuickRedirect, false, 18563, new Class[]{PopupInfo.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (popupInfo.code == 1002) {
                        // The number is captured by the anonymous callback, so the code goes to
                        // the number that was checked even if the field has changed since.
                        getValidationCodeStep1Request(mobile);
                    }
                }
            };
            dialogLauncher.show(getFragmentManager());
        }
    }

    /**
     * 退出绑定手机页面
     */
    /**
     * The page that LoginCallbackAdapter acts on when the verify dialog closes.
     */
    public static final class ChangeMobileListener {
        public final ChangeMobilePhoneFragment fragment;

        /**
         * Package-private, so only code in this package can wrap a fragment for the adapter.
         */
        ChangeMobileListener(ChangeMobilePhoneFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Leaving the verify dialog without verifying leaves the page.
     */
    public static void finishActivityOf(ChangeMobilePhoneFragment fragment) {
        // Static entry point that lets code outside the class reach the private finishActivity.
        fragment.finishActivity();
    }

    private void finishActivity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18550, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getActivity().finish();
    }

    /**
     * Requests an SMS code for the given number over the plain SMS channel. Success hands the
     * response and the same number to handleSendCaptcha, and both failure paths clear the busy
     * state and report a capture-failure event with a red toast.
     */
    private void getValidationCodeStep1Request(String mobile) {
        if (PatchProxy.proxy(new Object[]{mobile}, this, changeQuickRedirect, false, 18538, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The action and type values here match the step 2 request; only the channel and the
        // slide-captcha fields differ.
        FormRequestEntity.get().addReqParamInfo(ValidationCodeRequest.class).setTel(mobile).setChannel("sms").setAction("2501").setType("4").send(
                getCancellable()
                , new IReqWithEntityCaller<GetvalidationCodeVo>() {
                    @Override
                    public void onSuccess(@Nullable GetvalidationCodeVo vo, IRequestEntity entity) {
                        if (PatchProxy.proxy(new Object[]{vo, entity}, this, changeQuickRedirect, false, 18564, new Class[]{GetvalidationCodeVo.class, IRequestEntity.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        handleSendCaptcha(vo, mobile);
                    }

                    @Override
                    public void onError(ReqError e, IRequestEntity entity) {
                        if (PatchProxy.proxy(new Object[]{e, entity}, this, changeQuickRedirect, false, 18566, new Class[]{ReqError.class, IRequestEntity.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // If no activity is on top, the method returns without clearing busy,
                        // showing a toast or reporting.
                        if (ServiceRegistry.getBaseService().getTopActivity() == null) {
                            return;
                        }
                        if (ServiceRegistry.getBaseService().getTopActivity() instanceof BaseActivity) {
                            ((BaseActivity) ServiceRegistry.getBaseService().getTopActivity()).setOnBusy(false);
                        }
                        // The first report argument is the result of AppUtils.toastAndContext,
                        // which stands where the success report passes a plain context; errExp
                        // carries the error's text, or "onError" when it is null.
                        EventReporter.report(AppUtils.toastAndContext("获取验证码失败", ToastStyle.redStyle), "loginByMobilePage"
                                , "LOGINPHONEGETCAPTCHAFAIL"
                                , "errCode", "NO_CODE"
                                , "errMsg", "获取验证码失败"
                                , "errExp", e == null ? "onError" : e.toString()
                        );
                    }

                    @Override
                    public void onFail(ResponseErrorEntity e, IRequestEntity entity) {
                        if (PatchProxy.proxy(new Object[]{e, entity}, this, changeQuickRedirect, false, 18565, new Class[]{ResponseErrorEntity.class, IRequestEntity.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (ServiceRegistry.getBaseService().getTopActivity() == null) {
                            return;
                        }
                        if (ServiceRegistry.getBaseService().getTopActivity() instanceof BaseActivity) {
                            ((BaseActivity) ServiceRegistry.getBaseService().getTopActivity()).setOnBusy(false);
                        }
                        // Uses the server message when the error entity exists; errCode is the
                        // response code turned to text through a builder, so a code of 500 becomes
                        // "500", with "NO_CODE" when the entity is null.
                        EventReporter.report(AppUtils.toastAndContext(e == null ? "获取验证码失败"
                                : e.getRespErrorMsg(), ToastStyle.redStyle), "loginByMobilePage"
                                , "LOGINPHONEGETCAPTCHAFAIL"
                                , "errCode", e == null ? "NO_CODE" : AppUtils.newBuilder("").append(e.getRespCode()).toString()
                                , "errMsg", e != null ? e.getRespErrorMsg() : "获取验证码失败"
                                , "errExp", "onFail"
                        );
                    }
                });
    }

    /**
     * Repeats the SMS-code request after a slide captcha, on the "smsslg" channel. It sends
     * params.label as the code id and params.content as the code token, and it handles callbacks
     * the same way as step 1.
     */
    private void getValidationCodeStep2Request(RequestParams2 params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 18541, new Class[]{RequestParams2.class}, Void.TYPE).isSupported) {
            return;
        }
        FormRequestEntity.get().addReqParamInfo(ValidationCodeRequest.class).setTel(registerMobile).setChannel("smsslg").setAction("2501").setCodeId(params.label).setCodeToken(params.content).setType("4").send(
                getCancellable()
                , new IReqWithEntityCaller<GetvalidationCodeVo>() {
                    @Override
                    public void onSuccess(@Nullable GetvalidationCodeVo vo, IRequestEntity entity) {
                        if (PatchProxy.proxy(new Object[]{vo, entity}, this, changeQuickRedirect, false, 18568, new Class[]{GetvalidationCodeVo.class, IRequestEntity.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // registerMobile is used because the slide-captcha params carry no number.
                        handleSendCaptcha(vo, registerMobile);
                    }

                    @Override
                    public void onError(ReqError e, IRequestEntity entity) {
                        if (PatchProxy.proxy(new Object[]{e, entity}, this, changeQuickRedirect, false, 18570, new Class[]{ReqError.class, IRequestEntity.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (ServiceRegistry.getBaseService().getTopActivity() == null) {
                            return;
                        }
                        if (ServiceRegistry.getBaseService().getTopActivity() instanceof BaseActivity) {
                            ((BaseActivity) ServiceRegistry.getBaseService().getTopActivity()).setOnBusy(false);
                        }
                        EventReporter.report(AppUtils.toastAndContext("获取验证码失败", ToastStyle.redStyle), "loginByMobilePage"
                                , "LOGINPHONEGETCAPTCHAFAIL"
                                , "errCode", "NO_CODE"
                                , "errMsg", "获取验证码失败"
                                , "errExp", e == null ? "onError" : e.toString()
                        );
                    }

                    @Override
                    public void onFail(ResponseErrorEntity e, IRequestEntity entity) {
                        if (PatchProxy.proxy(new Object[]{e, entity}, this, changeQuickRedirect, false, 18569, new Class[]{ResponseErrorEntity.class, IRequestEntity.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (ServiceRegistry.getBaseService().getTopActivity() == null) {
                            return;
                        }
                        if (ServiceRegistry.getBaseService().getTopActivity() instanceof BaseActivity) {
                            ((BaseActivity) ServiceRegistry.getBaseService().getTopActivity()).setOnBusy(false);
                        }
                        EventReporter.report(AppUtils.toastAndContext(e == null ? "获取验证码失败"
                                : e.getRespErrorMsg(), ToastStyle.redStyle), "loginByMobilePage"
                                , "LOGINPHONEGETCAPTCHAFAIL"
                                , "errCode", e == null ? "NO_CODE" : AppUtils.newBuilder("").append(e.getRespCode()).toString()
                                , "errMsg", e != null ? e.getRespErrorMsg() : "获取验证码失败"
                                , "errExp", "onFail"
                        );
                    }
                });
    }

    /**
     * Clears the busy state on the top activity, then branches on the response. A null response or
     * a blank alert code ends here, as a success when the response exists and as a data error when
     * it is null; alert code "111" opens the slide-captcha page.
     */
    private void handleSendCaptcha(GetvalidationCodeVo vo, String mobile) {
        if (PatchProxy.proxy(new Object[]{vo, mobile}, this, changeQuickRedirect, false, 18540, new Class[]{GetvalidationCodeVo.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (ServiceRegistry.getBaseService().getTopActivity() instanceof BaseActivity) {
            ((BaseActivity) ServiceRegistry.getBaseService().getTopActivity()).setOnBusy(false);
        }
        // A null response also enters this block; the inner test separates success from the
        // missing response.
        if (vo == null || StringUtils.isBlank(vo.getAlertCode())) {
            if (vo != null) {
                EventReporter.report(ServiceRegistry.getBaseService().getContext(), "loginByMobilePage"
                        , "LOGINPHONEGETCAPTCHASUCCESS");
                ToastUtils.makeAppText("验证码发送成功", ToastStyle.tertiaryStyle).show();
                // This id is required later by sendVerifyCaptchaReq.
                mXxzlID = vo.getExtendsMap().get("id");
                // isTimer is set before the countdown starts, so mobile edits are frozen for the
                // whole countdown.
                isTimer = true;
                countDownHelper.start();
                countDownHelper.start();
            } else {
                EventReporter.report(AppUtils.toastAndContext("服务器数据错误，请重试", ToastStyle.redStyle), "loginByMobilePage"
                        , "LOGINPHONEGETCAPTCHAFAIL"
                        , "errCode", "0"
                        , "errMsg", "服务器数据错误，请重试"
                        , "errExp", "onSuccess"
                );
            }
            return;
        }
        String alertCode = vo.getAlertCode();
        if ("111".equals(alertCode)) {
            // 需要滑块验证，跳转滑块验证码页面
            String url = ServiceRegistry.getTaskService().appendParams("https://captcha.example/spam?clientid=slidecaptcha", "type", "4", "uuid", mobile, "scene", "2501");
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            final RouteBus bus = RouteDispatcher.buildBusFromString("exampleapp://jump/core/slideCaptcha/jump").resetExtras(bundle);
            // Request code 1002 tags this jump; the verified result is then taken through
            // onSlideCaptchaSuccess.
            bus.requestCode = 1002;
            bus.jumpFromContext(getContext());
        } else if ("17".equals(alertCode)) {
            CheckUserPunishVo alertWinInfo = vo.getAlertWinInfo();
            if (getContext() == null || alertWinInfo == null || !alertWinInfo.isInterdicted()) {
                return;
            }
            return;
        }
    }

    /**
     * Builds both watchers; onCreateView must call it before addTextChangedListener, or null
     * listeners would be attached.
     */
    private void initWatcher() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18534, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mobileWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 18557, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // During a countdown the whole check is skipped, so clearing the number then does
                // not disable bind.
                if(!isTimer) {
                    // Example: 10 characters disables bind and clears the flag; an 11th character
                    // sets the flag and enables bind only if the code is already long enough.
                    if (s.length() < 11) {
                        btBind.setEnabled(false);
                        mobile = false;
                    } else {
                        mobile = true;
                        if (captcha) {
                            btBind.setEnabled(true);
                        }
                    }
                }
            }
        };
        captchaWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 18558, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Unlike the mobile watcher this runs during the countdown too. If the resource
                // length is 6, five characters disable bind and six enable it only when the mobile
                // flag is set.
                if (s.length() < validateCodeLength) {
                    btBind.setEnabled(false);
                    captcha = false;
                } else {
                    if (mobile) {
                        btBind.setEnabled(true);
                    }
                    captcha = true;
                }
            }
        };

    }

    /**
     * 检测手机号码是否已注册、绑定
     */
    private void sendCheckMobileRequest(final String mobile) {
        // Both success and failure callbacks return early when the fragment has lost its activity,
        // so busy is cleared only while it is still attached. Success passes the response and the
        // checked number to dealCheckMobileSuccess.
        if (PatchProxy.proxy(new Object[]{mobile}, this, changeQuickRedirect, false, 18536, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        FormRequestEntity.get().addReqParamInfo(CheckMobileRequest.class).setMobileNo(mobile).send(
                getCancellable()
                , new IReqWithEntityCaller<CheckMobileVo>() {
                    @Override
                    public void onSuccess(CheckMobileVo vo, IRequestEntity entity) {
                        if (PatchProxy.proxy(new Object[]{vo, entity}, this, changeQuickRedirect, false, 18559, new Class[]{CheckMobileVo.class, IRequestEntity.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (getActivity() == null) {
                            return;
                        }
                        ((BaseActivity) getActivity()).setOnBusy(false);
                        dealCheckMobileSuccess(vo, mobile);
                    }

                    @Override
                    public void onError(ReqError e, IRequestEntity entity) {
                        if (PatchProxy.proxy(new Object[]{e, entity}, this, changeQuickRedirect, false, 18561, new Class[]{ReqError.class, IRequestEntity.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (getActivity() == null) {
                            return;
                        }
                        ((BaseActivity) getActivity()).setOnBusy(false);
                        ToastUtils.makeAppText("验证手机失败", ToastStyle.redStyle).show();
                    }

                    @Override
                    public void onFail(ResponseErrorEntity e, IRequestEntity entity) {
                        if (PatchProxy.proxy(new Object[]{e, entity}, this, changeQuickRedirect, false, 18560, new Class[]{ResponseErrorEntity.class, IRequestEntity.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (getActivity() == null) {
                            return;
                        }
                        ((BaseActivity) getActivity()).setOnBusy(false);
                        // Falls back to the generic failure text when the entity is null or its
                        // message is empty.
                        ToastUtils.makeAppText(e == null || ServiceRegistry.getRouteService().isEmpty(e.getRespErrorMsg(), false) ? "验证手机失败" : e.getRespErrorMsg(), ToastStyle.redStyle).show();
                    }
                });
    }

    /**
     * 校验验证码
     */
    private void sendVerifyCaptchaReq(String captcha) {
        // Verifies the typed code against the number now in the field and the id saved from the
        // send step. A true result saves the current union ID and opens the verify dialog, while
        // false or any failure shows a red toast.
        if (PatchProxy.proxy(new Object[]{captcha}, this, changeQuickRedirect, false, 18542, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        mMobileNum = (etMobile == null || etMobile.getText() == null) ? "" : etMobile.getText().toString();
        // Reports a trace event with the number before sending.
        TraceReporter.INSTANCE.report("A02_14", mMobileNum);
        FormRequestEntity.get().addReqParamInfo(VerifyCaptchaRequest.class).setType("1").setXxzlCp(mXxzlID).setCaptchaType("400")
                .setCaptchaInput(captcha).setMobile(mMobileNum).send(getCancellable()
                , new IReqWithEntityCaller<Boolean>() {
                    @Override
                    public void onSuccess(Boolean success, IRequestEntity entity) {
                        if (PatchProxy.proxy(new Object[]{success, entity}, this, changeQuickRedirect, false, 18572, new Class[]{Boolean.class, IRequestEntity.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (getActivity() == null) {
                            return;
                        }
                        ((BaseActivity) getActivity()).setOnBusy(false);
                        if (success) {
                            // Saved before the dialog opens, so onResume can compare it with the
                            // ID the AccountRequest event brings back.
                            mOldUnionID = LoginInfoService
                                    .getInstance().getUnionID();
                            final DialogLauncher dialogLauncher = DialogLauncher.create();
                            dialogLauncher.tag = "HunterTitleContentLeftAndRightTwoBtnType";
                            DialogArgs dialogArgs = new DialogArgs<>();
                            dialogArgs.title = "提示";
                            dialogArgs.content = ServiceRegistry.getBaseService().getString(StringRes2.ensure_security_change_phone_need_login_auth);
                            dialogArgs.buttons = new String[]{ServiceRegistry.getBaseService().getString(StringRes2.cancel), ServiceRegistry.getBaseService().getString(StringRes2.to_verify)};
                            dialogLauncher.dialogData = dialogArgs;
                            DialogLayoutConfig dialogConfig = new DialogLayoutConfig();
                            dialogConfig.gravity = 0;
                            dialogLauncher.config = dialogConfig;
                            // LoginCallbackAdapter receives the dialog result through a
                            // ChangeMobileListener that wraps this fragment.
                            dialogLauncher.callback = new LoginCallbackAdapter(new ChangeMobileListener(ChangeMobilePhoneFragment.this));
                            dialogLauncher.show(getFragmentManager());
                        } else {
                            ToastUtils.makeAppText("验证码验证失败", ToastStyle.redStyle).show();
                        }
                    }

                    @Override
                    public void onError(ReqError e, IRequestEntity entity) {
                        if (PatchProxy.proxy(new Object[]{e, entity}, this, changeQuickRedirect, false, 18574, new Class[]{ReqError.class, IRequestEntity.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (getActivity() == null) {
                            return;
                        }
                        ((BaseActivity) getActivity()).setOnBusy(false);
                        ToastUtils.makeAppText("验证码验证失败", ToastStyle.redStyle).show();
                    }

                    @Override
                    public void onFail(ResponseErrorEntity e, IRequestEntity entity) {
                        if (PatchProxy.proxy(new Object[]{e, entity}, this, changeQuickRedirect, false, 18573, new Class[]{ResponseErrorEntity.class, IRequestEntity.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (getActivity() == null) {
                            return;
                        }
                        ((BaseActivity) getActivity()).setOnBusy(false);
                        ToastUtils.makeAppText(e == null ? "验证码验证失败" : e.getRespErrorMsg(), ToastStyle.redStyle).show();
                    }
                });
    }

    /**
     * 返回事件
     */
    @Override
    public boolean onBackPressedDispatch() {
        // A supported patch decides the return value; otherwise confirmExit decides whether to
        // leave, and the method itself always returns false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18548, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        confirmExit();
        return false;
    }

    @Override
    public void onClick(View v) {
        // Every return path below calls onClickEventExit, so the enter and exit calls stay paired.
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18535, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        // Bind requires a non-empty code but does not re-check its length here; busy is set before
        // the async verify, and every verify callback that still has an activity clears it.
        if (v.getId() == ViewIds.bt_bind) {
            String captcha = etCaptcha.getText().toString();
            if (ServiceRegistry.getRouteService().isEmpty(captcha, false)) {
                ToastUtils.makeAppText(ServiceRegistry.getBaseService().getContext().getString(StringRes2.please_input_verification_code), ToastStyle.redStyle).show();
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            ((BaseActivity) getActivity()).setOnBusy(true);
            mNewMobileValue = etMobile.getText().toString();
            sendVerifyCaptchaReq(captcha);
        } else if (v.getId() == ViewIds.tv_send_captcha) {
            // The number is captured before validation, so step 2 later sends to whatever was in
            // the field at this click.
            registerMobile = etMobile.getText().toString();
            tvSendCaptcha.requestFocus();
            etMobile.clearFocus();
            // An empty number or one MobileCaptchaHelper rejects only shows a toast; no busy state
            // or request follows.
            if (ServiceRegistry.getRouteService().isEmpty(registerMobile, false) || !MobileCaptchaHelper.isValidMobile(registerMobile)) {
                ToastUtils.makeAppText("请输入正确的手机号", ToastStyle.redStyle).show();
            } else {
                ((BaseActivity) getActivity()).setOnBusy(true);
                // Clearing the old code fires captchaWatcher and disables bind until a new code of
                // full length is typed.
                etCaptcha.setText("");
                sendCheckMobileRequest(registerMobile);
            }
        } else if (v.getId() == ViewIds.tv_get_capture_fail) {
            MobileCaptchaHelper.showCaptchaDialog(getFragmentManager());
        }
        // A separate if rather than an else-if, but only the back view's id can match it, so other
        // clicks pass through unaffected.
        if (v.getId() == ViewIds.back_img && getActivity() != null) {
            getActivity().finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 18533, new Class[]{
                LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View patchedView = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this);
            return patchedView;
        }
        // Read before initWatcher; the watcher reads the field each time the text changes.
        validateCodeLength = ServiceRegistry.getBaseService().getContext().getResources().getInteger(IntegerRes.validate_code_length);
        initWatcher();

        view = inflater.inflate(LoginLayoutIds.fragment_change_mobile_phone, container, false);

        mTipTv = (TextView) view.findViewById(ViewIds.tip_tv);
        UserSessionCache userInfo = UserSessionCache.INSTANCE;
        // The tip shows the current account's number only when a user record is cached.
        if (userInfo.getUserVo() != null) {
            mTipTv.setText(userInfo.getUserVo().getMobile());
        }
        btBind = (Button) view.findViewById(ViewIds.bt_bind);
        btBind.setOnClickListener(this);
        tvSendCaptcha = (TextView) view.findViewById(ViewIds.tv_send_captcha);
        tvSendCaptcha.setOnClickListener(this);

        view.findViewById(ViewIds.back_img).setOnClickListener(this);
        view.findViewById(ViewIds.tv_get_capture_fail).setOnClickListener(this);

        etMobile = (EditText) view.findViewById(ViewIds.et_mobile);
        etMobile.addTextChangedListener(mobileWatcher);
        etCaptcha = (EditText) view.findViewById(ViewIds.et_captcha);
        etCaptcha.addTextChangedListener(captchaWatcher);
        // The countdown drives tvSendCaptcha, and setting this fragment as its listener lets
        // onTimeFinish clear isTimer and re-enable sending.
        countDownHelper = new CountDownController(tvSendCaptcha, "重新发送", 60, 1);
        countDownHelper.timeFinishListener = this;

        // The title bar is pushed down by the status bar height; if the bar is missing or its
        // params are not FrameLayout params, the exception is printed and the view is still
        // returned.
        try {
            View ll = view.findViewById(ViewIds.rl_title_bar);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ll.getLayoutParams();
            params.topMargin = ((DeviceInfo) UiServices.deviceInfo).getStatusBarHeight();
            ll.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registration here pairs with the unregister in onDestroyView; the AccountRequest and
        // RequestParams2 subscribers only receive events between the two.
        EventBusHelper.register(this);
        View viewNBSFragment = view;
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return viewNBSFragment;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18551, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // The countdown is reset again at destroy, as cleanCapture does, guarded because
        // onCreateView may not have run.
        if (countDownHelper != null) {
            countDownHelper.reset();
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18547, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Widget state is copied into the lego fields before super.onDestroyView; each view is
        // null-checked because it may never have been created.
        if (etMobile != null) {
            legoPhone = etMobile.getText().toString();
        }
        if (etCaptcha != null) {
            legoCaptcha = etCaptcha.getText().toString();
        }
        if (tvSendCaptcha != null) {
            legoSend = (tvSendCaptcha.isEnabled() ? "1" : "0");
        }
        if (btBind != null) {
            legoBind = (btBind.isEnabled() ? "1" : "0");
        }
        EventBusHelper.unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onEventMainThread(final AccountRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 18545, new Class[]{AccountRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only records the event; the union-ID check is deferred to onResume.
        mNeedDealUnionTdEvent = true;
        mNewUnionID = request.getUnionId();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18546, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentResumeEnd(this);
            return;
        }
        super.onResume();
        if (mNeedDealUnionTdEvent) {
            mNeedDealUnionTdEvent = false;
            // Example: old "A" and new "A" sets busy; a blank old ID, or a null new ID, takes the
            // mismatch branch, which toasts and clears the code and countdown.
            if (StringUtils.isNotBlank(mOldUnionID) && mOldUnionID.equals(mNewUnionID)) {
                setOnBusy(true);
            } else {
                ToastUtils.makeAppText(ServiceRegistry.getBaseService().getString(StringRes2.wechat_id_not_same_bind_failed), ToastStyle.redStyle).show();
                cleanCapture();
            }
        }
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    /**
     * 滑块验证成功后重新请求短信验证码
     *
     * @param params 滑块验证结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onSlideCaptchaSuccess(RequestParams2 params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 18539, new Class[]{RequestParams2.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null result is ignored, leaving the countdown and isTimer untouched.
        if (params == null) {
            return;
        }
        // The countdown and freeze start before the step 2 request, so they run even if that
        // request fails.
        isTimer = true;
        countDownHelper.start();
        getValidationCodeStep2Request(params);
    }

    @Override
    public void onTimeFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18544, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Unfreezes mobileWatcher; edits made during the countdown are not re-checked until the
        // next change.
        isTimer = false;
        tvSendCaptcha.setEnabled(true);
    }

    @Override
    public void onStart() {
        // Only wraps the super call in the fragment-session start hooks, with no patch check.
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }

}
