/*
 * View binding without view fields whose getRoot yields only what a Robust patch returns, and null
 * when no patch takes the call.
 */
package com.ralsavex.zennolio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

final public class FragmentMainSearchBarBinding implements ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8773, new Class[]{}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // With no patch in place there is no stored view, so the result is null.
        return null;
    }
}
