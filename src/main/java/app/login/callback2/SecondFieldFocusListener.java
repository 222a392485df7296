/*
 * Colours the captchaDot indicator of a LoginMainVirtualView by focus: rgb_111111 while the
 * watched field has focus, and rgb_F7F6F6 once it loses focus. It mirrors FirstFieldFocusListener,
 * which does the same for phoneDot.
 */
package app.login.callback2;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.hunter.login.view.LoginMainVirtualView;

import app.base.util.UtilRegistry;
import app.res3.ColorRes2;

public class SecondFieldFocusListener implements View.OnFocusChangeListener {
    public final LoginMainVirtualView virtualView;
    public static ChangeQuickRedirect changeQuickRedirect;

    public SecondFieldFocusListener(LoginMainVirtualView loginView) {
        this.virtualView = loginView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The focus flag reaches PatchProxy boxed as a Byte of 1 or 0. A handled call leaves the
        // dot unchanged.
        if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19134, new Class[]{View.class, boolean.class}, void.class).isSupported) {
            return;
        }
        if (hasFocus) {
            virtualView.captchaDot.setBackgroundColor(UtilRegistry.appInfo.getColor2(ColorRes2.rgb_111111));
        } else {
            virtualView.captchaDot.setBackgroundColor(UtilRegistry.appInfo.getColor2(ColorRes2.rgb_F7F6F6));
        }
    }
}
