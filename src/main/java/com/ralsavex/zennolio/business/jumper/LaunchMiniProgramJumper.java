/*
 * A router handler for the jump action on the miniProgram page type. When jump is called, it uses
 * the injected userName, miniprogramType and path parameters, and shows a confirm dialog only if
 * the context is a BaseActivity. Confirming builds a WeChat launch-mini-program request and sends
 * it through the shared API instance. The static onWeChatResp separately turns a WeChat response
 * into toasts and logging. jump returns an empty Intent whatever happens, so the dialog carries
 * all the effect.
 */
package com.ralsavex.zennolio.business.jumper;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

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

import app.config.callback.StringUtils;
import app.base.util.ServiceRegistry;
import app.toast.ToastUtils;
import app.toast.ToastStyle;
import app.dialog3.DialogLauncher;
import app.dialog3.DialogCallback;
import app.dialog.model.DialogArgs;
import app.dialog.model2.PopupInfo;
import app.router.RouteJumper;
import app.pay.wechat.WeChatApiHolder;
import app.log.Logger2;

@Route(action = "jump",pageType = "miniProgram",tradeLine = "core")
@RouteParam
public class LaunchMiniProgramJumper implements RouteJumper {

    public static ChangeQuickRedirect changeQuickRedirect;

    @RouteParam(name = "userName")
    private String userName;

    @RouteParam(name = "miniprogramType")
    private String miniprogramType;

    /**
     * path defaults to empty, so a route without it reaches redirect as an empty string, and the
     * request leaves path unset.
     */
    @RouteParam(name = "path")
    private String path = "";

    /**
     * Maps the string parameter to the request type. "1" and "2" pass through as the same numbers.
     * Null, empty or any other text, such as "3", falls back to the release constant.
     */
    private int getMiniprogramType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5420, new Class[0],
                Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (StringUtils.isNullOrEmpty(miniprogramType)) {
            return WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        } else if ("1".equals(miniprogramType)) {
            return 1;
        } else if ("2".equals(miniprogramType)) {
            return 2;
        }
        return WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
    }

    /**
     * Cancel shows a default-style toast. Denial and every unlisted error code show legacy-style
     * toasts. OK shows nothing.
     */
    public static void onWeChatResp(@NonNull BaseResp baseResp) {
        if (PatchProxy.proxy(new Object[]{baseResp}, null, changeQuickRedirect, true, 5421, new Class[]{BaseResp.class},
                void.class).isSupported) {
            return;
        }
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtils.makeAppText("您已取消跳转小程序", ToastStyle.defaultStyle).show();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtils.makeAppText("跳转微信小程序被拒绝", ToastStyle.legacyStyle).show();
                break;
            case BaseResp.ErrCode.ERR_OK:
                break;
            default:
                ToastUtils.makeAppText("跳转微信小程序失败~", ToastStyle.legacyStyle).show();
                break;
        }
        // Every non-OK code is logged with its code and error string, including a cancel that
        // already showed a toast.
        if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
            Logger2.log(30, "LaunchMiniProgramCallBack" + "errCode: " + baseResp.errCode + " errStr: " + baseResp.errStr);
        }
    }

    private void redirect(final String path, Context context) {
        if (PatchProxy.proxy(new Object[]{path, context}, this, changeQuickRedirect, false, 5419, new Class[]{String.class, Context.class}, void.class).isSupported) {
            return;
        }
        // Any other context, such as an application context, shows no dialog and sends no request,
        // yet jump still returns an Intent.
        if (context instanceof BaseActivity) {
            FragmentActivity activity = (BaseActivity) context;
            DialogLauncher launcher = DialogLauncher.create();
            launcher.tag = "lineInterrupt";
            DialogArgs args = new DialogArgs<>();
            args.data = "即将跳转至微信小程序，是否继续？";
            launcher.dialogData = args;
            launcher.callback = new DialogCallback<Object>() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(PopupInfo popupInfo) {
                    if (PatchProxy.proxy(new Object[]{popupInfo}, this, changeQuickRedirect, false, 5423, new Class[]{PopupInfo.class}, void.class).isSupported) {
                        return;
                    }
                    // Only a popup result code of 1 sends the request; any other code closes the
                    // dialog without launching.
                    if (popupInfo.code == 1) {
                        IWXAPI iwxLaunchMiniProgram = WeChatApiHolder.getWxApi();
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        // userName and the type are read from the fields when the user confirms,
                        // not when the dialog is built.
                        req.userName = userName;
                        // An empty or null path leaves req.path unset instead of sending an empty
                        // string.
                        if (!ServiceRegistry.stringUtils.isEmptyOrNull(path, true)) {
                            req.path = path;
                        }
                        req.miniprogramType = getMiniprogramType();
                        iwxLaunchMiniProgram.sendReq(req);
                    }
                }
            };
            launcher.show(activity.getSupportFragmentManager());
        }
    }

    @Override
    public Intent jump(Context context, RouteBus routeBus) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, routeBus}, this, changeQuickRedirect, false, 5418, new Class[]{Context.class, RouteBus.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // The field is passed as the argument. The returned Intent has no action or component.
        redirect(path, context);
        return new Intent();
    }
}
