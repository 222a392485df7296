/*
 * Dialog shown while work is in progress, with a message text and optional back-key behavior.
 * setMessage stores the message in a field and refreshMessage copies it to the text view when one
 * exists. onCreate picks the normal or busy layout from the busy flag, finds that view and copies
 * the message again, so a message set before creation still shows. The back key either dismisses
 * the dialog or finishes the host activity, depending on two flags, and Builder creates a
 * non-cancelable dialog and copies its fields into it.
 */
package com.ralsavex.base.page;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res2.IdRes2;
import app.base.lib.page.LayoutIds;
import app.base.lib.page.StyleIds;

import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Description : ILoadingDialog实现类
 */
public class ZZLoadingDialog extends ILoadingDialog {

    /**
     * Default text shown when no message is set.
     */
    public String message = "正在加载";
    public TextView textView;
    /**
     * Both flags are read on each back key event. cancelOnBack wins when both are set, and
     * finishOnBack has no builder setter.
     */
    public boolean cancelOnBack;
    public boolean finishOnBack;
    /**
     * Read only in onCreate, so it must be set before the dialog is first created to choose the
     * busy layout.
     */
    public boolean busy;

    public Context context;

    public ZZLoadingDialog(Context context) {
        super(context, StyleIds.lib_basepage_alert_no_bg);
        this.context = context;
    }

    /**
     * Does nothing before onCreate has found the text view; the stored message is applied then.
     */
    public final void refreshMessage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 744, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (textView != null) {
            textView.setText(message);
        }
    }

    public void setMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 745, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.message = message;
        refreshMessage();
    }

    @Override
    public boolean dispatchKeyEvent(@NonNull KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 746, new Class[]{KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Only the key code is checked, not the action, so the first back event delivered,
        // normally the key-down, triggers this.
        if (cancelOnBack && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            this.dismiss();
            return true;
        }
        if (finishOnBack && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // finishOnBack applies only when the dialog was built with an Activity context;
            // otherwise the event falls through to default handling.
            if (context != null && context instanceof Activity) {
                ((Activity) context).finish();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 743, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (busy) {
            setContentView(LayoutIds.lib_basepage_busy_progress_dialog);
        } else {
            setContentView(LayoutIds.lib_basepage_progress_dialog);
        }
        // The text view is looked up in whichever layout was chosen, so both layouts must contain
        // this id.
        textView = findViewById(IdRes2.progress_text_view);
        refreshMessage();
    }

    /**
     * Each build makes a new dialog and keeps the latest one in the dialog field.
     */
    public static class Builder {

        public ZZLoadingDialog dialog;
        public Context context;
        public boolean cancelOnBack;
        public String message;
        public boolean busy;

        public Builder(Context context) {
            this.context = context;
        }

        public ZZLoadingDialog build() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 748, new Class[0], ZZLoadingDialog.class);
            if (result.isSupported) {
                return (ZZLoadingDialog) result.result;
            }
            dialog = new ZZLoadingDialog(context);
            // With standard cancel turned off, the back key acts only through cancelOnBack or
            // finishOnBack.
            dialog.setCancelable(false);
            dialog.cancelOnBack = cancelOnBack;
            // A null builder message keeps the dialog's default text.
            if (message != null) {
                dialog.setMessage(message);
            }
            // Setting busy after setMessage works because the layout is chosen later, in onCreate.
            dialog.busy = busy;
            return dialog;
        }
        public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
    }
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
}
