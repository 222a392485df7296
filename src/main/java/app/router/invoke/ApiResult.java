/*
 * Holds one call outcome: the request, a status code, an optional message and JSON data text. In
 * these files, code 0 means success, 1 a handler invocation error and 3 a result encoding error.
 */
package app.router.invoke;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Deprecated
public class ApiResult {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ApiReq request;

    public int code;

    public String message;

    public String data;

    public static ApiResult obtain() {
        PatchProxyResult proxyResult=PatchProxy.proxy(new Object[0],null, changeQuickRedirect,true,28268,new Class[] {},ApiResult.class);
        if(proxyResult.isSupported) {

            return(ApiResult)proxyResult.result;
        }

        return new ApiResult();
    }

}
