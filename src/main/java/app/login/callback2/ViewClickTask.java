/*
 * Runnable that taps the login button of its owner's login view through performClick, unless the
 * Robust patch point takes over.
 */
package app.login.callback2;

import com.meituan.robust.PatchProxy;

public final class ViewClickTask implements Runnable {

    public final LoginEventListener2 owner;

    public ViewClickTask(final LoginEventListener2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], owner, LoginEventListener2.changeQuickRedirect, false, 19119, new Class[0], Void.TYPE).isSupported) {
            owner.loginView.loginButton.performClick();
        }
    }

}
