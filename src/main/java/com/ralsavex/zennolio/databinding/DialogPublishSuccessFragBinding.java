/*
 * Holds typed references to the views of the dialog_publish_success_frag layout: a
 * ConstraintLayout root with an AppCompatImageView and a HeroTextView. Both inflate overloads end
 * in bind. bind looks up each child by id and throws a NullPointerException naming the first id it
 * cannot find. Every method first hands its call to PatchProxy together with the shared static
 * changeQuickRedirect, and a supported result is returned in place of the method's own body.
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

public final class DialogPublishSuccessFragBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot; it is the object passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView publishSuccess;

    @NonNull
    public final HeroTextView publishSuccessAction;

    private DialogPublishSuccessFragBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView publishSuccess, @NonNull HeroTextView publishSuccessAction) {
        this.rootView = rootView;
        this.publishSuccess = publishSuccess;
        this.publishSuccessAction = publishSuccessAction;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The proxy gets an empty argument array and this instance; its declared return type is
        // View, so a supported result is cast to ConstraintLayout before it is returned.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13511, new Class[0], View.class);
        if (proxyResult.isSupported) return (ConstraintLayout) proxyResult.result;

        return rootView;
    }
    /**
     * Static hook read by every PatchProxy.proxy call in this class; while the proxy reports the
     * call as unsupported, each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    @NonNull
    public static DialogPublishSuccessFragBinding inflate(@NonNull LayoutInflater inflater) {
        // A null target marks a static call; without a supported result this overload delegates
        // with no parent and without attaching.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 13508, new Class[]{ LayoutInflater.class}, DialogPublishSuccessFragBinding.class);
        if (proxyResult.isSupported) return (DialogPublishSuccessFragBinding) proxyResult.result;

        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPublishSuccessFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0 for the proxy's argument array, matched by
        // boolean.class in the type list.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 13509, new Class[]{ LayoutInflater.class,  ViewGroup.class, boolean.class}, DialogPublishSuccessFragBinding.class);
        if (proxyResult.isSupported) return (DialogPublishSuccessFragBinding) proxyResult.result;

        // The parent goes to the inflater with attachToRoot false, so it can supply layout params
        // for the new root while attaching is left to the step below.
        View root = inflater.inflate(R.layout.dialog_publish_success_frag, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPublishSuccessFragBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 13510, new Class[]{ View.class}, DialogPublishSuccessFragBinding.class);
        if (proxyResult.isSupported) return (DialogPublishSuccessFragBinding) proxyResult.result;

        // A missing view breaks out with its id, which is reported below.
        int id;
        // Example: if publish_success is found but publish_success_action is not, id still holds
        // R.id.publish_success_action at the break, so that is the name reported.
        missingId:
        {
            id = R.id.publish_success;
            AppCompatImageView publishSuccess = rootView.findViewById(id);
            if (publishSuccess == null) {
                break missingId;
            }

            id = R.id.publish_success_action;
            HeroTextView publishSuccessAction = rootView.findViewById(id);
            if (publishSuccessAction == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // fails here with a ClassCastException.
            return new DialogPublishSuccessFragBinding((ConstraintLayout) rootView, publishSuccess,
                    publishSuccessAction);
        }
        // getResourceName turns the numeric id into its full resource name, so the message is
        // readable instead of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
