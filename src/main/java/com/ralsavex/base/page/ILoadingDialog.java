/*
 * Abstract Dialog base that only forwards the context and theme resource id to Dialog, leaving all
 * content and behaviour to subclasses.
 */
package com.ralsavex.base.page;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class ILoadingDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ILoadingDialog(@NonNull Context context, int themeResId) {
      super(context, themeResId);
    }
}
