/*
 * Binds the dialog_publish_confirm layout, a ConstraintLayout root with three AppCompatTextView
 * children and one HeroTextView, to four public final fields. The one-argument inflate forwards to
 * the three-argument overload, which inflates the layout resource and passes its root to bind;
 * bind looks up the four children by id and constructs the binding only when every one is found.
 * Before doing its own work, each public method offers the call to PatchProxy through the static
 * changeQuickRedirect and returns the proxy's result whenever it reports isSupported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroTextView;

public final class DialogPublishConfirmBinding implements ViewBinding {
    /**
     * Static hook passed to each PatchProxy.proxy call in this class; nothing in this class
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root of the inflated tree and the value getRoot returns; bind fills it by casting the view
     * it was given.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView dialogConfirmAction;

    @NonNull
    public final AppCompatTextView dialogConfirmCancel;

    @NonNull
    public final AppCompatTextView dialogConfirmDesc;

    @NonNull
    public final HeroTextView dialogConfirmTitle;

    /**
     * Private constructor called only by bind, after all four lookups have returned non-null
     * views; it stores the arguments unchanged.
     */
    private DialogPublishConfirmBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull AppCompatTextView dialogConfirmAction,
                                        @NonNull AppCompatTextView dialogConfirmCancel,
                                        @NonNull AppCompatTextView dialogConfirmDesc,
                                        @NonNull HeroTextView dialogConfirmTitle) {
        this.rootView = rootView;
        this.dialogConfirmAction = dialogConfirmAction;
        this.dialogConfirmCancel = dialogConfirmCancel;
        this.dialogConfirmDesc = dialogConfirmDesc;
        this.dialogConfirmTitle = dialogConfirmTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The proxy gets the first say; a supported result is cast to ConstraintLayout and
        // returned in place of rootView.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15008, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (ConstraintLayout) proxyResult.result;
        }
        return rootView;
    }

    @NonNull
    public static DialogPublishConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15005, new Class[]{LayoutInflater.class}, DialogPublishConfirmBinding.class);
        if (proxyResult.isSupported) {
            return (DialogPublishConfirmBinding) proxyResult.result;
        }
        // No parent and no attaching, so the three-argument overload never touches a parent on
        // this path.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPublishConfirmBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean travels to the proxy boxed as a Byte, 1 for true and 0 for false, inside the
        // Object[] argument array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15006, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogPublishConfirmBinding.class);
        if (proxyResult.isSupported) {
            return (DialogPublishConfirmBinding) proxyResult.result;
        }
        
        // attachToRoot false makes inflate return the layout's own root rather than parent, so
        // bind receives the view that owns the looked-up ids.
        View root = inflater.inflate(R.layout.dialog_publish_confirm, parent, false);
        // Attaching happens by hand here, so a true attachToParent needs a non-null parent or
        // addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPublishConfirmBinding bind(@NonNull View rootView) {
        // Proxy check before any lookup.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15007, new Class[]{View.class}, DialogPublishConfirmBinding.class);
        if (proxyResult.isSupported) {
            return (DialogPublishConfirmBinding) proxyResult.result;
        }
        
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each missing view breaks out of this block with id naming it; the order is action,
        // cancel, desc, title, so a layout lacking both dialog_confirm_cancel and
        // dialog_confirm_title reports only dialog_confirm_cancel.
        missingId: {
            id = R.id.dialog_confirm_action;
            AppCompatTextView dialogConfirmAction = rootView.findViewById(id);
            if (dialogConfirmAction == null) {
                break missingId;
            }

            id = R.id.dialog_confirm_cancel;
            AppCompatTextView dialogConfirmCancel = rootView.findViewById(id);
            if (dialogConfirmCancel == null) {
                break missingId;
            }

            id = R.id.dialog_confirm_desc;
            AppCompatTextView dialogConfirmDesc = rootView.findViewById(id);
            if (dialogConfirmDesc == null) {
                break missingId;
            }

            id = R.id.dialog_confirm_title;
            HeroTextView dialogConfirmTitle = rootView.findViewById(id);
            if (dialogConfirmTitle == null) {
                break missingId;
            }

            // All four views were found; the root is cast to ConstraintLayout, which throws
            // ClassCastException if the layout root has another type.
            return new DialogPublishConfirmBinding((ConstraintLayout) rootView,
                    dialogConfirmAction, dialogConfirmCancel, dialogConfirmDesc, dialogConfirmTitle);
        }
        // getResourceName turns the remaining id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing with an exception means bind never returns null or a binding with an absent
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
