/*
 * Builds the form body for the captcha request: callers chain setLevel, setType and setMobile,
 * each adding one field to the inherited entity, then call send, which appends a len field taken
 * from an integer resource before handing off to the base class. Every method first offers the
 * call to Robust's PatchProxy; when a loaded patch supports it, the patch's result is returned and
 * the body below is skipped.
 */
package bellania.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.netcontroller.interfaces.ICancellable;
import com.ralsavex.netcontroller.interfaces.IReqWithEntityCaller;
import com.ralsavex.netcontroller.interfaces.IRequestDefinerImpl;

import app.res3.IntegerRes;
import app.service.adapter.ServiceRegistry;

public class CaptchaRequest extends IRequestDefinerImpl {
    /**
     * Robust patch hook shared by all instances; while it holds no patch, each PatchProxy call
     * reports unsupported and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CaptchaRequest setLevel(String level) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{level}, this, changeQuickRedirect, false, 18734, new Class[]{String.class}, CaptchaRequest.class);
        if (proxy.isSupported) {
            return (CaptchaRequest) proxy.result;
        }
        // with no entity the value is silently dropped, yet this is still returned so a chain of
        // setters never breaks
        if (this.entity != null) {
            this.entity.addBody("level", level);
        }
        return this;
    }

    public CaptchaRequest setType(String type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 18733, new Class[]{String.class}, CaptchaRequest.class);
        if (proxy.isSupported) {
            return (CaptchaRequest) proxy.result;
        }
        if (this.entity != null) {
            this.entity.addBody("type", type);
        }
        return this;
    }

    public CaptchaRequest setMobile(String mobile) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mobile}, this, changeQuickRedirect, false, 18736, new Class[]{String.class}, CaptchaRequest.class);
        if (proxy.isSupported) {
            return (CaptchaRequest) proxy.result;
        }
        if (this.entity != null) {
            this.entity.addBody("mobile", mobile);
        }
        return this;
    }

    @Override
    public <T> void send(final ICancellable cancellable, final IReqWithEntityCaller<T> caller) {
        if (PatchProxy.proxy(new Object[]{cancellable, caller}, this, changeQuickRedirect, false, 18737, new Class[]{ICancellable.class, IReqWithEntityCaller.class}, Void.TYPE).isSupported) {
            return;
        }
        // the expected code length comes from the app's integer resources
        setLen(String.valueOf(ServiceRegistry.getBaseService().getLoginService().getResources().getInteger(IntegerRes.validate_code_length)));
        // len must be added before the base send or it would not be part of the body; a resource
        // value of 6 puts the string "6" under len
        super.send(cancellable, caller);
    }

    /**
     * private because send fills it on every call; each send adds len again, so what a repeated
     * key does depends on the entity
     */
    private CaptchaRequest setLen(String len) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{len}, this, changeQuickRedirect, false, 18735, new Class[]{String.class}, CaptchaRequest.class);
        if (proxy.isSupported) {
            return (CaptchaRequest) proxy.result;
        }
        if (this.entity != null) {
            this.entity.addBody("len", len);
        }
        return this;
    }

    @Override
    public String url() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18732, new Class[0], String.class);
        return proxy.isSupported ? ((String) proxy.result) : "https://api.service.example/open/getCaptcha";
    }
}
