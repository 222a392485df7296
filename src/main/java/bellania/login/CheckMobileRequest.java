/*
 * Describes the check-mobile call: a fixed URL and one chainable setter that stores the number
 * under mobileNo.
 */
package bellania.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.netcontroller.interfaces.IRequestDefinerImpl;

public class CheckMobileRequest extends IRequestDefinerImpl {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String url() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18729, new Class[0], String.class);
        return proxy.isSupported ? ((String) proxy.result) : "https://api.service.example/open/checkMobile";
    }

    /**
     * no PatchProxy check here, so a patch cannot replace it; note the key mobileNo, where the
     * other requests use mobile
     */
    public CheckMobileRequest setMobileNo(String mobileNo) {
        if (this.entity != null) {
            this.entity.addBody("mobileNo", mobileNo);
        }
        return this;
    }
}
