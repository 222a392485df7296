/*
 * Builds the action id URL from module, controller and action.
 */
package app.router.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.analytics.AppUtils;

@Deprecated
public class UrlUtil {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static String buildUrl(String module, String controller, String action) {
        PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{module,controller,action},null, changeQuickRedirect,true,28279,new Class[] {String.class,String.class,String.class},String.class);
        if(proxyResult.isSupported) {

            return(String)proxyResult.result;
        }

        return AppUtils.newBuilderConcat5("exampleapp://", module, "/", controller, "/").append(action).toString();
    }

}
