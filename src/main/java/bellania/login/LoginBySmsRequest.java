/*
 * Describes the SMS login call: url supplies the endpoint, which a Robust patch may override, and
 * five chainable setters fill the body through the inherited entity, each doing nothing when it is
 * null.
 */
package bellania.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.netcontroller.interfaces.IRequestDefinerImpl;

public class LoginBySmsRequest extends IRequestDefinerImpl {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String url() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18774, new Class[0], String.class);
        return proxy.isSupported ? ((String) proxy.result) : "https://api.service.example/open/loginBySms";
    }

    /**
     * none of these setters consults PatchProxy, so only url can be patched in this class
     */
    public LoginBySmsRequest setType(String type) {
        if (this.entity != null) {
            this.entity.addBody("type", type);
        }
        return this;
    }

    /**
     * keys here are snake_case (captcha_id, captcha_type, captcha_input), unlike the camelCase
     * captchaType and captchaInput of VerifyCaptchaRequest
     */
    public LoginBySmsRequest setCaptcha_id(String captcha_id) {
        if (this.entity != null) {
            this.entity.addBody("captcha_id", captcha_id);
        }
        return this;
    }

    public LoginBySmsRequest setCaptcha_type(String captcha_type) {
        if (this.entity != null) {
            this.entity.addBody("captcha_type", captcha_type);
        }
        return this;
    }

    public LoginBySmsRequest setCaptcha_input(String captcha_input) {
        if (this.entity != null) {
            this.entity.addBody("captcha_input", captcha_input);
        }
        return this;
    }

    public LoginBySmsRequest setMobile(String mobile) {
        if (this.entity != null) {
            this.entity.addBody("mobile", mobile);
        }
        return this;
    }
}
