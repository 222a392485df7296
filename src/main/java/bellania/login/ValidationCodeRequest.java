/*
 * Builds the validation-code request: url joins the shared base path with getvalidationcode
 * through AppUtils.concatTwoStrings, and chainable setters add tel, channel, action, type, codeId
 * and codeToken to the inherited entity. url and the first four setters consult PatchProxy and
 * return a supporting patch's result instead; setCodeId and setCodeToken do not.
 */
package bellania.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.netcontroller.interfaces.IRequestDefinerImpl;

import app.analytics.AppUtils;

public class ValidationCodeRequest extends IRequestDefinerImpl {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String url() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18743, new Class[0], String.class);
        // the URL is rebuilt on every call rather than stored
        return proxy.isSupported ? ((String) proxy.result) : AppUtils.concatTwoStrings("https://api.service.example/open/", "getvalidationcode");
    }

    /**
     * the phone number goes in under tel here, where the other requests use mobile or mobileNo
     */
    public ValidationCodeRequest setTel(String tel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tel}, this, changeQuickRedirect, false, 18744, new Class[]{String.class}, ValidationCodeRequest.class);
        if (proxy.isSupported) {
            return (ValidationCodeRequest) proxy.result;
        }
        if (this.entity != null) {
            this.entity.addBody("tel", tel);
        }
        return this;
    }

    /**
     * channel is supplied by the caller here, unlike RegisterRequest, which reads it from the base
     * service in send
     */
    public ValidationCodeRequest setChannel(String channel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{channel}, this, changeQuickRedirect, false, 18745, new Class[]{String.class}, ValidationCodeRequest.class);
        if (proxy.isSupported) {
            return (ValidationCodeRequest) proxy.result;
        }
        if (this.entity != null) {
            this.entity.addBody("channel", channel);
        }
        return this;
    }

    public ValidationCodeRequest setAction(String action) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 18746, new Class[]{String.class}, ValidationCodeRequest.class);
        if (proxy.isSupported) {
            return (ValidationCodeRequest) proxy.result;
        }
        // as with every setter, no entity means the value is dropped and this is still returned
        if (this.entity != null) {
            this.entity.addBody("action", action);
        }
        return this;
    }

    public ValidationCodeRequest setType(String type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 18749, new Class[]{String.class}, ValidationCodeRequest.class);
        if (proxy.isSupported) {
            return (ValidationCodeRequest) proxy.result;
        }
        if (this.entity != null) {
            this.entity.addBody("type", type);
        }
        return this;
    }

    /**
     * codeId and codeToken are added as given, with no patch hook and no check on the values
     */
    public ValidationCodeRequest setCodeId(String codeId) {
        if (this.entity != null) {
            this.entity.addBody("codeId", codeId);
        }
        return this;
    }

    public ValidationCodeRequest setCodeToken(String codeToken) {
        if (this.entity != null) {
            this.entity.addBody("codeToken", codeToken);
        }
        return this;
    }
}
