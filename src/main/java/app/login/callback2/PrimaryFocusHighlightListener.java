/*
 * Colors phoneDot on focus changes: ColorRes2.rgb_111111 while the watched field has focus,
 * ColorRes2.rgb_F7F6F6 when it loses focus. The colors are read through UtilRegistry.appInfo, cast
 * to ContextResources.
 */
package app.login.callback2;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.hunter.login.view.LoginMainView;

import app.base.util.ContextResources;
import app.base.util.UtilRegistry;
import app.res3.ColorRes2;

public class PrimaryFocusHighlightListener implements View.OnFocusChangeListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final LoginMainView view;

    public PrimaryFocusHighlightListener(LoginMainView loginView) {
        this.view = loginView;
    }


    /**
     * The parameter shadows the field, so this.view is used below to reach the login view.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19095, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (hasFocus) {
            this.view.phoneDot.setBackgroundColor(((ContextResources) UtilRegistry.appInfo).getColor2(ColorRes2.rgb_111111));
        } else {
            this.view.phoneDot.setBackgroundColor(((ContextResources) UtilRegistry.appInfo).getColor2(ColorRes2.rgb_F7F6F6));
        }
    }

}
