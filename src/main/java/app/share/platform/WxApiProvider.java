/*
 * Lazily creates the WeChat API and caches it in WeChatApiHolder, so every caller shares one
 * instance.
 */
package app.share.platform;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.service.adapter.ServiceRegistry;
import app.wechat.WeChatApiHolder;

public class WxApiProvider {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static IWXAPI getApi(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1919, new Class[0], IWXAPI.class);
        if (result.isSupported) {
            return (IWXAPI) result.result;
        }

        // Creation runs on first use, and again on any later call while the holder is still null.
        if(WeChatApiHolder.api==null) {
            initApi();
        }
        return  WeChatApiHolder.api;
    }
    private static void initApi(){

        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1918, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Setup errors are printed and swallowed. getApi then returns whatever the holder has,
        // possibly null, and the next call retries if it is null.
        try {
            WeChatApiHolder.api = WXAPIFactory.createWXAPI(ServiceRegistry.getBaseService().getContext(), "YOUR_WX_APP_ID", true);
            WeChatApiHolder.api.registerApp("YOUR_WX_APP_ID");
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
