/*
 * Binds the dialog_profile_more layout, whose root is a ScrollView, to two typed children: a close
 * image and a RecyclerView. inflate(inflater) forwards to inflate(inflater, parent,
 * attachToParent), which inflates the layout and passes its root to bind; bind finds both children
 * by id and builds the binding through the private constructor. Each public method first asks
 * PatchProxy through the static changeQuickRedirect and returns the proxy's result whenever it
 * reports isSupported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class DialogProfileMoreBinding implements ViewBinding {
    /**
     * Shared by every PatchProxy.proxy call in this class; nothing here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppCompatImageView dialogProfileMoreClose;

    @NonNull
    public final RecyclerView profileMoreList;

    private DialogProfileMoreBinding(@NonNull ScrollView rootView,
                                     @NonNull AppCompatImageView dialogProfileMoreClose,
                                     @NonNull RecyclerView profileMoreList) {
        this.rootView = rootView;
        this.dialogProfileMoreClose = dialogProfileMoreClose;
        this.profileMoreList = profileMoreList;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // A supported proxy result is cast to ScrollView and replaces rootView.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15000, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (ScrollView) proxyResult.result;
        }
        return rootView;
    }

    @NonNull
    public static DialogProfileMoreBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14997, new Class[]{LayoutInflater.class}, DialogProfileMoreBinding.class);
        if (proxyResult.isSupported) {
            return (DialogProfileMoreBinding) proxyResult.result;
        }
        // Delegates with a null parent and attachToParent false, so no parent is touched.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProfileMoreBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14998, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogProfileMoreBinding.class);
        if (proxyResult.isSupported) {
            return (DialogProfileMoreBinding) proxyResult.result;
        }
        
        // attachToRoot false keeps the returned view as the layout's own root, which bind needs,
        // instead of the parent.
        View root = inflater.inflate(R.layout.dialog_profile_more, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProfileMoreBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14999, new Class[]{View.class}, DialogProfileMoreBinding.class);
        if (proxyResult.isSupported) {
            return (DialogProfileMoreBinding) proxyResult.result;
        }
        
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run in order, so when the close view is missing the list is never looked up and
        // dialog_profile_more_close is the name reported.
        missingId: {
            id = R.id.dialog_profile_more_close;
            AppCompatImageView dialogProfileMoreClose = rootView.findViewById(id);
            if (dialogProfileMoreClose == null) {
                break missingId;
            }

            id = R.id.profile_more_list;
            RecyclerView profileMoreList = rootView.findViewById(id);
            if (profileMoreList == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ScrollView; any other root type throws
            // ClassCastException here, after both lookups have passed.
            return new DialogProfileMoreBinding((ScrollView) rootView, dialogProfileMoreClose,
                    profileMoreList);
        }
        // The id left from the failed lookup is turned into its package:type/entry resource name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
