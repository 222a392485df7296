/*
 * Gathers the seven required child views of the item_group_select layout, including a RadioButton
 * and a CircleImageView, into one holder with a ConstraintLayout root. The two inflate overloads
 * create the tree and hand it to bind; bind can also wrap an already inflated tree. bind resolves
 * the ids in a fixed sequence and constructs the holder only when each lookup succeeds; otherwise
 * it throws using the resource name of the id that failed. Every public method asks the Robust
 * PatchProxy first and returns the patched value when one is supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.publish.widget.CircleImageView;

public final class ItemGroupSelectBinding implements ViewBinding {
    /**
     * Redirect checked by each PatchProxy call here; only when the proxy reports no support does a
     * method run its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView groupBusiness;

    @NonNull
    public final TextView groupSubtitle;

    @NonNull
    public final TextView groupTitle;

    @NonNull
    public final CircleImageView ivGroupCover;

    @NonNull
    public final FrameLayout layoutGloryFilpperRoot;

    @NonNull
    public final RadioButton rbSelected;

    @NonNull
    public final LinearLayoutCompat titleRoot;

    /**
     * Reachable only from bind, which guarantees that every field below is non-null.
     */
    private ItemGroupSelectBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView groupBusiness, @NonNull TextView groupSubtitle,
        @NonNull TextView groupTitle, @NonNull CircleImageView ivGroupCover,
        @NonNull FrameLayout layoutGloryFilpperRoot, @NonNull RadioButton rbSelected,
        @NonNull LinearLayoutCompat titleRoot) {
        this.rootView = rootView;
        this.groupBusiness = groupBusiness;
        this.groupSubtitle = groupSubtitle;
        this.groupTitle = groupTitle;
        this.ivGroupCover = ivGroupCover;
        this.layoutGloryFilpperRoot = layoutGloryFilpperRoot;
        this.rbSelected = rbSelected;
        this.titleRoot = titleRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The proxy's result is cast to ConstraintLayout, the root type this class exposes.
        PatchProxyResult edit = PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,15539, new Class[0], View.class);
        if(edit.isSupported){
            return (ConstraintLayout)edit.result;
        }
        return rootView;
    }

    @NonNull
    public static ItemGroupSelectBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult edit = PatchProxy.proxy(new Object[]{inflater},null, changeQuickRedirect,true,15536, new Class[]{LayoutInflater.class}, ItemGroupSelectBinding.class);
        if(edit.isSupported){
            return (ItemGroupSelectBinding)edit.result;
        }
        // Equivalent to inflating with no parent and no attachment, so the root's layout params
        // come only from the layout file.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupSelectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is passed to the proxy as a Byte holding 1 or 0, alongside the declared
        // parameter types.
        PatchProxyResult edit = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1:(byte)0)},null, changeQuickRedirect,true,15537, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemGroupSelectBinding.class);
        if(edit.isSupported){
            return (ItemGroupSelectBinding)edit.result;
        }
        // attachToRoot false means the inflater returns this item's root, which bind needs, while
        // parent, if present, supplies matching layout params.
        View root = inflater.inflate(R.layout.item_group_select, parent, false);
        // Calling addView with attachToParent true requires a non-null parent; with null it throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupSelectBinding bind(@NonNull View rootView) {
        PatchProxyResult edit = PatchProxy.proxy(new Object[]{rootView},null, changeQuickRedirect,true,15538, new Class[]{View.class}, ItemGroupSelectBinding.class);
        if(edit.isSupported){
            return (ItemGroupSelectBinding)edit.result;
        }
        // Because id is set before each lookup, the exception below reports whichever view in this
        // order was missing first.
        int id;
        missingId: {
            id = R.id.group_business;
            TextView groupBusiness = rootView.findViewById(id);
            if (groupBusiness == null) {
                break missingId;
            }

            id = R.id.group_subtitle;
            TextView groupSubtitle = rootView.findViewById(id);
            if (groupSubtitle == null) {
                break missingId;
            }

            id = R.id.group_title;
            TextView groupTitle = rootView.findViewById(id);
            if (groupTitle == null) {
                break missingId;
            }

            id = R.id.iv_group_cover;
            // The generic findViewById casts to the declared type, so a view under iv_group_cover
            // that is not a CircleImageView throws ClassCastException here.
            CircleImageView ivGroupCover = rootView.findViewById(id);
            if (ivGroupCover == null) {
                break missingId;
            }

            id = R.id.layout_glory_filpper_root;
            FrameLayout layoutGloryFilpperRoot = rootView.findViewById(id);
            if (layoutGloryFilpperRoot == null) {
                break missingId;
            }

            id = R.id.rb_selected;
            // rb_selected must resolve to a RadioButton or its subclass for the same reason.
            RadioButton rbSelected = rootView.findViewById(id);
            if (rbSelected == null) {
                break missingId;
            }

            id = R.id.title_root;
            LinearLayoutCompat titleRoot = rootView.findViewById(id);
            if (titleRoot == null) {
                break missingId;
            }

            // Runs only once all seven children are found; casting the root to ConstraintLayout
            // still throws if the layout root has another type.
            return new ItemGroupSelectBinding((ConstraintLayout) rootView, groupBusiness,
                    groupSubtitle, groupTitle, ivGroupCover, layoutGloryFilpperRoot, rbSelected,
                    titleRoot);
        }
        // Example: if title_root is absent, every earlier lookup passed, id is R.id.title_root,
        // and the message ends with that name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
