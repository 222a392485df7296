/*
 * Checks WeChat availability through the shared API from WxApiProvider.
 */
package app.share.platform;

import com.meituan.robust.ChangeQuickRedirect;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class ShareDefaults {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 微信已安装
     */
    public static boolean isWxAvailable() {
        IWXAPI api = WxApiProvider.getApi();
        // A null API, e.g. after a failed setup, counts as not installed.
        return api != null && api.isWXAppInstalled();
    }

    /**
     * 已安装的微信支持小程序分享
     */
    public static boolean isWxSupportPlugin() {
        IWXAPI api = WxApiProvider.getApi();
        // True when the installed app's supported API level reaches the SDK's mini-program
        // threshold.
        return api != null && api.getWXAppSupportAPI() >= Build.MINIPROGRAM_SUPPORTED_SDK_INT;
    }
}
