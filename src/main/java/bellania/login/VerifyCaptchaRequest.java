/*
 * Builds the captcha verification request: url gives the endpoint from the shared base and
 * verifyCaptcha, a supporting patch may override it, and five chainable setters add fields to the
 * inherited entity without any patch hook.
 */
package bellania.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.netcontroller.interfaces.IRequestDefinerImpl;

import app.analytics.AppUtils;

public class VerifyCaptchaRequest extends IRequestDefinerImpl {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String url() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18846, new Class[0], String.class);
        return proxy.isSupported ? ((String) proxy.result) : AppUtils.concatTwoStrings("https://api.service.example/open/", "verifyCaptcha");
    }

    public VerifyCaptchaRequest setType(String type) {
        if (this.entity != null) {
            this.entity.addBody("type", type);
        }
        return this;
    }

    /**
     * xxzlCp is sent under that exact key; the value is passed through unchanged
     */
    public VerifyCaptchaRequest setXxzlCp(String xxzlCp) {
        if (this.entity != null) {
            this.entity.addBody("xxzlCp", xxzlCp);
        }
        return this;
    }

    /**
     * keys are camelCase here (captchaType, captchaInput), whereas LoginBySmsRequest sends
     * captcha_type and captcha_input
     */
    public VerifyCaptchaRequest setCaptchaType(String captchaType) {
        if (this.entity != null) {
            this.entity.addBody("captchaType", captchaType);
        }
        return this;
    }

    public VerifyCaptchaRequest setCaptchaInput(String captchaInput) {
        if (this.entity != null) {
            this.entity.addBody("captchaInput", captchaInput);
        }
        return this;
    }

    /**
     * with no entity, this and the other setters drop the value and return this
     */
    public VerifyCaptchaRequest setMobile(String mobile) {
        if (this.entity != null) {
            this.entity.addBody("mobile", mobile);
        }
        return this;
    }
}
