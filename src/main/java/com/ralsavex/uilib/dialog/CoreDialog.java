/*
 * A Dialog that hands its back key entirely to a BackPressListener given at construction.
 */
package com.ralsavex.uilib.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.dialog.countdown.BackPressListener;

/**
 * Dialog that hands back presses over to a listener.
 */
public class CoreDialog extends Dialog {
    /**
     * Public and mutable, so it can be replaced after construction; it is read again on each back
     * press.
     */
    public BackPressListener backPressHandler;
    public static ChangeQuickRedirect changeQuickRedirect;

    public CoreDialog(@NonNull Context context, @StyleRes int themeResId, BackPressListener listener) {
        super(context, themeResId);
        this.backPressHandler = listener;
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29320, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // super.onBackPressed is never called, so back never cancels this dialog, and with a null
        // handler the key does nothing.
        if (this.backPressHandler != null) {
            this.backPressHandler.onBackPressDeal();
        }
    }
}
