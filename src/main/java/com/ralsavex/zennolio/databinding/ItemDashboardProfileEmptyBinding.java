/*
 * Binds the empty state of the dashboard profile: a LinearLayoutCompat root with three children
 * that bind requires, found by ID. inflate builds the view tree from the layout and passes it to
 * bind. bind checks each child in turn and builds the object only when all three are present.
 * Every method except the constructor first consults PatchProxy.proxy through the shared static
 * changeQuickRedirect, and returns the proxy's result when it reports isSupported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class ItemDashboardProfileEmptyBinding implements ViewBinding {
    /**
     * Shared by every proxy call in the class and never assigned here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ConstraintLayout expandRoot;

    @NonNull
    public final AppCompatImageView imgExpand;

    @NonNull
    public final TextView tvExpand;

    /**
     * Reached only from bind, once expandRoot, imgExpand and tvExpand have all been found
     * non-null.
     */
    private ItemDashboardProfileEmptyBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ConstraintLayout expandRoot, @NonNull AppCompatImageView imgExpand,
            @NonNull TextView tvExpand) {
        this.rootView = rootView;
        this.expandRoot = expandRoot;
        this.imgExpand = imgExpand;
        this.tvExpand = tvExpand;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        // An instance call passes this and false to the proxy, unlike the static methods, which
        // pass null and true. A supported result replaces rootView.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15456,
                new Class[0], View.class);
        if (result.isSupported) {
            return (LinearLayoutCompat) result.result;
        }
        return rootView;
    }

    @NonNull
    public static ItemDashboardProfileEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15453,
                new Class[]{LayoutInflater.class}, ItemDashboardProfileEmptyBinding.class);
        if (result.isSupported) {
            return (ItemDashboardProfileEmptyBinding) result.result;
        }
        // Equivalent to inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDashboardProfileEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 15454,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                ItemDashboardProfileEmptyBinding.class);
        if (result.isSupported) {
            return (ItemDashboardProfileEmptyBinding) result.result;
        }
        // Passing false here keeps the inflater from attaching the view, while a non-null parent
        // still shapes its layout params. Attaching is done by hand just below.
        View root = inflater.inflate(R.layout.item_dashboard_profile_empty, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDashboardProfileEmptyBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15455,
                new Class[]{View.class}, ItemDashboardProfileEmptyBinding.class);
        if (result.isSupported) {
            return (ItemDashboardProfileEmptyBinding) result.result;
        }
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // When a lookup returns null, the code jumps out of this block with id still set to the ID
        // that failed. The code after the block then uses that ID for the error message.
        missingId: {
            id = R.id.expand_root;
            ConstraintLayout expandRoot = rootView.findViewById(id);
            if (expandRoot == null) {
                break missingId;
            }

            id = R.id.img_expand;
            AppCompatImageView imgExpand = rootView.findViewById(id);
            if (imgExpand == null) {
                break missingId;
            }

            id = R.id.tv_expand;
            TextView tvExpand = rootView.findViewById(id);
            if (tvExpand == null) {
                break missingId;
            }

            // A root that is not a LinearLayoutCompat fails at this cast with ClassCastException.
            return new ItemDashboardProfileEmptyBinding((LinearLayoutCompat) rootView, expandRoot,
                    imgExpand, tvExpand);
        }
        // For example, a missing tv_expand gives a message ending in
        // com.ralsavex.zennolio:id/tv_expand.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
