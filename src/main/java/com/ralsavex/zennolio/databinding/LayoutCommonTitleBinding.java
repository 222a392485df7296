/*
 * Binds the views of the layout_common_title layout to typed fields, so callers can reach the back
 * icon, cancel text and title text without looking them up. Both inflate overloads end in bind.
 * bind finds each view under the root and builds the holder, or throws naming the first id it
 * could not find. Every public method first offers the call to the Robust PatchProxy hook and
 * returns the hook's result when the hook reports that it handled the call.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroTextView;

public final class LayoutCommonTitleBinding implements ViewBinding {
    /**
     * Redirect passed to every PatchProxy.proxy call in this class; it is static, so one value
     * applies to all instances and to the static factories.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final ConstraintLayout layoutTitle;

    @NonNull
    public final HeroTextView tvCancel;

    @NonNull
    public final HeroTextView tvTitle;

    private LayoutCommonTitleBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView back,
            @NonNull ConstraintLayout layoutTitle, @NonNull HeroTextView tvCancel, @NonNull HeroTextView tvTitle) {
        this.rootView = rootView;
        this.back = back;
        this.layoutTitle = layoutTitle;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // When the hook reports the call as supported, its result is returned in place of the
        // stored root.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15941, new Class[]{}, View.class);
        if(proxyResult.isSupported){
            return (ConstraintLayout) proxyResult.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15938, new Class[]{LayoutInflater.class}, LayoutCommonTitleBinding.class);
        if(proxyResult.isSupported){
            return (LayoutCommonTitleBinding) proxyResult.result;
        }
        // Delegates with no parent and no attachment, so the inflated root gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15939, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutCommonTitleBinding.class);
        if(proxyResult.isSupported){
            return (LayoutCommonTitleBinding) proxyResult.result;
        }
        // The parent is passed with false, so the parent is used for the root's layout params but
        // the root is not attached here; the flag below does that, and it needs a non-null parent
        // or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.layout_common_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommonTitleBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15940, new Class[]{View.class}, LayoutCommonTitleBinding.class);
        if(proxyResult.isSupported){
            return (LayoutCommonTitleBinding) proxyResult.result;
        }
        // id holds the view being looked up, so a missing one can be named in the error below.
        int id;
        // Each failed lookup breaks out of this block with id still holding that view's id, so the
        // error names the first absent view in the order back, tv_cancel, tv_title.
        missingId: {
            id = R.id.back;
            AppCompatImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            // The title container is the root itself, so this cast throws ClassCastException when
            // rootView is not a ConstraintLayout, before tv_cancel is even looked up.
            ConstraintLayout layoutTitle = (ConstraintLayout) rootView;

            id = R.id.tv_cancel;
            HeroTextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            HeroTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutCommonTitleBinding((ConstraintLayout) rootView, back, layoutTitle,
                    tvCancel, tvTitle);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
