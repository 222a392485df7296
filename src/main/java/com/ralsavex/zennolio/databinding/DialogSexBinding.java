/*
 * Binds the three children of R.layout.dialog_sex, whose root must be a LinearLayout, into final
 * fields. Both inflate overloads end in bind, which looks up female, male and maleClose in that
 * order and throws NullPointerException naming the first one absent. Each public method lets
 * PatchProxy, through the static changeQuickRedirect, supply a result first and returns that
 * result when it is marked supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class DialogSexBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView female;

    @NonNull
    public final TextView male;

    @NonNull
    public final AppCompatImageView maleClose;

    private DialogSexBinding(@NonNull LinearLayout rootView, @NonNull TextView female, @NonNull TextView male, @NonNull AppCompatImageView maleClose) {
        this.rootView = rootView;
        this.female = female;
        this.male = male;
        this.maleClose = maleClose;
    }

    @NonNull
    
    public static DialogSexBinding bind(@NonNull View rootView) {
        // When the proxy result is supported, it is cast and returned without searching for any
        // view.
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15023, new Class[]{View.class}, DialogSexBinding.class);
        if (proxyResult.isSupported) {
            return (DialogSexBinding)proxyResult.result;
        }
        // id of the view currently looked up, reported if it is missing
        int id;
        // Leaving this block early keeps id on the view just searched for. If female exists but
        // male does not, the exception names male and male_close is never searched.
        missingId: {
            id = R.id.female;
            TextView female = rootView.findViewById(id);
            if (female == null) {
                break missingId;
            }
            id = R.id.male;
            TextView male = rootView.findViewById(id);
            if (male == null) {
                break missingId;
            }
            id = R.id.male_close;
            AppCompatImageView maleClose = rootView.findViewById(id);
            if (maleClose == null) {
                break missingId;
            }
            // Reached only when all three lookups succeed; a root that is not a LinearLayout fails
            // here with ClassCastException.
            return new DialogSexBinding((LinearLayout) rootView, female, male,
                   maleClose);
        }
        // Resolves the failing id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    
    public static DialogSexBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15021, new Class[]{LayoutInflater.class}, DialogSexBinding.class);
        if (proxyResult.isSupported) {
            return (DialogSexBinding)proxyResult.result;
        }
        // Uses no parent, so the inflated root is neither attached nor given container layout
        // params.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    
    public View getRoot() {
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15024, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View)proxyResult.result;
        }
        // Hands back the getRoot_2 result, the same LinearLayout, typed as View.
        return this.getRoot_2();
    }

    @NonNull
    
    public static DialogSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag travels to the proxy as a Byte of 1 or 0, since the argument array holds
        // objects.
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf((byte)(attachToParent?1:0))}, null, changeQuickRedirect, true, 15022, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogSexBinding.class);
        if (proxyResult.isSupported) {
            return (DialogSexBinding)proxyResult.result;
        }
        // Inflating with attachToRoot false returns the layout root itself for bind, while a given
        // parent still shapes its layout params.
        View root = inflater.inflate(R.layout.dialog_sex, parent, false);
        // A true flag requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }
}
