/*
 * Declares the user query endpoint, typed by UserVo through ITypeableRequestDefiner rather than
 * the IRequestDefinerImpl base used by the other requests here; it adds no body fields.
 */
package bellania.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.hunter.login.vo.UserVo;
import com.ralsavex.netcontroller.interfaces.ITypeableRequestDefiner;

public class QueryUserRequest extends ITypeableRequestDefiner<UserVo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 获取请求url
     */
    @Override
    public String url() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18801, new Class[0], String.class);
        return proxy.isSupported ? ((String)proxy.result) : "https://api.service.example/open/query";
    }
}
