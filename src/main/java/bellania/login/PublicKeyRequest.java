/*
 * Declares only the public-key endpoint; this class adds no body fields of its own.
 */
package bellania.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.netcontroller.interfaces.IRequestDefinerImpl;

public class PublicKeyRequest extends IRequestDefinerImpl {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String url() {
        // a supporting patch's result replaces the fixed URL, otherwise the constant is returned
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18738, new Class[0], String.class);
        return proxy.isSupported ? ((String) proxy.result) : "https://api.service.example/open/getpublickey";
    }
}
