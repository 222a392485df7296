/*
 * Lazily creates and caches one WeChat IWXAPI for the process, registered with the app id. The
 * installed check and mini-program launch both go through getWxApi and do nothing useful when it
 * yields null.
 */
package app.pay.wechat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;

/**
 * @Description: 持有 IWXAPI 实例
 **/
public class WeChatApiHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until getWxApi succeeds; it stays null after a failed attempt, so the next call tries
     * again.
     */
    public static IWXAPI api;

    public static IWXAPI getWxApi() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 17180, new Class[0], IWXAPI.class);
        if (proxy.isSupported) {
            return (IWXAPI) proxy.result;
        }
        if (api == null) {
            // Any exception, such as a failed cast of ServiceRegistry.appInfo, is printed and
            // swallowed; if it came before createWXAPI returned, the method returns null.
            try {
                ContextResources contextResources = (ContextResources) ServiceRegistry.appInfo;
                api = WXAPIFactory.createWXAPI(contextResources.getContext(), "YOUR_WECHAT_APP_ID", true);
                api.registerApp("YOUR_WECHAT_APP_ID");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return api;
    }

    /**
     * Whether the WeChat app is installed; false when the API could not be created.
     */
    public static boolean isWeChatInstalled(Context context) {
        IWXAPI wxApi = getWxApi();
        return wxApi != null && wxApi.isWXAppInstalled();
    }

    /**
     * Opens the release build of the mini program userName at path in WeChat.
     */
    public static void launchMiniProgram(String userName, String path) {
        IWXAPI wxApi = getWxApi();
        // Without an API the launch is skipped and the caller gets no signal.
        if (wxApi == null) {
            return;
        }
        // The request names the target only by userName and path, both passed through unchecked.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        wxApi.sendReq(req);
    }
}
