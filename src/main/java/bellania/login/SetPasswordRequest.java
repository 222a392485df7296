/*
 * Defines the set-password request: a fixed URL joined from two parts, plus a chainable setter
 * that puts the password into the body.
 */
package bellania.login;

import com.ralsavex.netcontroller.interfaces.IRequestDefinerImpl;

import app.analytics.AppUtils;

/**
 * Request definition for setting the account's password.
 */
public class SetPasswordRequest extends IRequestDefinerImpl {

    @Override
    public String url() {
        return AppUtils.concatTwoStrings("https://api.service.example/open/", "setPassword");
    }

    public SetPasswordRequest setPassword(String password) {
        // When there is no entity, the password is not added, but this is still returned so that
        // chained calls go on.
        if (this.entity != null) {
            this.entity.addBody("password", password);
        }
        return this;
    }
}
