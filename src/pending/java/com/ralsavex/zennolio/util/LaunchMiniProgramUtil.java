/*
 * Router target that opens a WeChat mini program after the user confirms. jump, the RouteJumper
 * entry point, passes the path route parameter to redirect. On a BaseActivity, redirect shows a
 * confirmation dialog, and on confirmation its callback builds a launch request from userName, the
 * path and getMiniprogramType and sends it through the WeChat API. The static onWeChatResp handles
 * a WeChat response, showing a toast and reporting failures.
 */
package com.ralsavex.zennolio.util;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.zzrouter.annotation.Route;
import com.ralsavex.zzrouter.annotation.RouteParam;
import com.ralsavex.zzrouter.vo.RouteBus;

import shared.log.report.core.common.base.tools.LogReporter;
import shared.platform.external.wechat.sdk.WeChatApiProvider;
import shared.platform.foundation.base.util.StringUtil;
import shared.platform.host.feature.api.StringChecker;
import shared.platform.host.feature.impl.StringCheckerImpl;
import shared.platform.host.feature.impl.UtilRegistry;
import app.router.RouteJumper;
import shared.platform.ui.dialog.builder.DialogBuilder;
import shared.platform.ui.dialog.builder.DialogCallback;
import shared.platform.ui.dialog.event.DialogEvent;
import shared.platform.ui.dialog.model.DialogParams;
import shared.platform.ui.toast.ToastHelper;
import shared.platform.ui.toast.ToastStyle;

/**
 * <p>
 * 跳转小程序
 * </p>
 */
@Route(action = "jump", pageType = "miniProgram", tradeLine = "core")
@RouteParam
public class LaunchMiniProgramUtil implements RouteJumper {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 原始id
     */
    @RouteParam(name = "userName")
    private String userName;
    /**
     * 拉起小程序页面的可带参路径，不填默认拉起小程序首页
     */
    @RouteParam(name = "path")
    private String path = "";
    /**
     * 进入小程序时候的mode
     */
    @RouteParam(name = "miniprogramType")
    private String miniprogramType;

    /**
     * 获取小程序的环境（正式/预览/开发）
     *
     * @return 0-正式版 1-开发版 2-体验版
     */
    private int getMiniprogramType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10755, new Class[]{}, int.class);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Maps the route string to a type code; only an exact "1" or "2" is recognized, so null,
        // empty or anything else, such as "3" or " 1", falls back to 0.
        int targetMiniProgramType = 0;
        if (StringUtil.isEmpty(miniprogramType)) {
            return targetMiniProgramType;
        }
        if ("1".equals(miniprogramType)) {
            targetMiniProgramType = 1;
            return targetMiniProgramType;
        }
        if ("2".equals(miniprogramType)) {
            targetMiniProgramType = 2;
            return targetMiniProgramType;
        }
        return targetMiniProgramType;
    }


    /**
     * Handles the result of the launch request: success is silent, a cancel gets an info toast, a
     * denial gets its own error toast, and a send failure or any unknown code gets a generic error
     * toast.
     */
    public static void onWeChatResp(@NonNull BaseResp baseResp) {
        if (PatchProxy.proxy(new Object[]{baseResp}, null, changeQuickRedirect, true, 10756, new Class[]{BaseResp.class}, Void.TYPE).isSupported) {
            return;
        }
        String toast;
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                toast = "您已取消跳转小程序";
                ToastHelper.make(toast, ToastStyle.INFO).show();
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
            // The default label sits before ERR_AUTH_DENIED, but Java matches cases by value, so a
            // denial still reaches its own message.
            default:
                toast = "跳转微信小程序失败~";
                ToastHelper.make(toast, ToastStyle.ERROR).show();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                toast = "跳转微信小程序被拒绝";
                ToastHelper.make(toast, ToastStyle.ERROR).show();
                break;
        }
        // Every non-zero code, including a user cancel, is also logged with its errStr.
        if (baseResp.errCode != 0) {
            LogReporter.report(30, "LaunchMiniProgramCallBack" + "errCode: " + baseResp.errCode + " errStr: " + baseResp.errStr);
        }
    }

    /**
     * 唤起小程序
     *
     * @param redirectStr 需要小程序跳转至path
     * @param context     为上下文
     */
    private void redirect(String redirectStr, Context context) {
        if (PatchProxy.proxy(new Object[]{redirectStr, context}, this, changeQuickRedirect, false, 10754, new Class[]{String.class, Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any other context, including a plain Context or an activity that is not a BaseActivity,
        // gets no dialog and so no launch.
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            DialogBuilder<Object> dialog = DialogBuilder.create();
            dialog.dialogType = "lineInterrupt";
            DialogParams<Object> dialogContent = new DialogParams<>();
            dialogContent.content = "即将跳转至微信小程序，是否继续？";
            dialog.params = dialogContent;
            dialog.callback = new DialogCallback<Object>() {
                @Override
                public void callback(DialogEvent<Object> event) {
                    if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 10758, new Class[]{DialogEvent.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Only position 1 starts the launch; any other dialog event stops after the
                    // base callback.
                    super.callback(event);
                    if (event.position == 1) {
                        IWXAPI iwxapi = WeChatApiProvider.getApi();

                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        // userName is read from the field when the user answers, not when the
                        // dialog is built.
                        req.userName = userName;
                        StringChecker stringChecker = UtilRegistry.stringChecker;
                        // An empty redirectStr leaves req.path unset instead of assigning an empty
                        // string.
                        if (!((StringCheckerImpl) stringChecker).isEmpty(redirectStr, true)) {
                            req.path = redirectStr;
                        }
                        req.miniprogramType = getMiniprogramType();
                        iwxapi.sendReq(req);
                    }
                }
            };
            dialog.show(activity.getSupportFragmentManager());
        }
    }

    @Override
    public Intent jump(Context context, RouteBus routeBus) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, routeBus}, this, changeQuickRedirect, false, 10753, new Class[]{Context.class, RouteBus.class}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        // The launch runs inside the dialog callback, so an empty Intent is returned rather than
        // null; the path field is handed on unchanged.
        redirect(path, context);
        return new Intent();
    }
}
