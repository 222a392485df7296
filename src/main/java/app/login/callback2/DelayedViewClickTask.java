/*
 * Posted by LoginEventListener; when run, it taps the send-captcha button through performClick,
 * unless a patch takes over the call.
 */
package app.login.callback2;

import com.meituan.robust.PatchProxy;

public final class DelayedViewClickTask implements Runnable {

    public final LoginEventListener owner;

    public DelayedViewClickTask(final LoginEventListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], owner, LoginEventListener.changeQuickRedirect, false, 19097, new Class[0], Void.TYPE).isSupported) {
            owner.view.sendCaptchaButton.performClick();
        }
    }

}
