/*
 * Gives typed access to the views of the search card layout, whose content area is a
 * FlexboxLayout. inflate builds the layout and forwards its root to bind. bind fetches three child
 * views by id, stops and throws at the first absent one, and otherwise hands them to the private
 * constructor. Before its own code, each public method asks PatchProxy, through the shared static
 * changeQuickRedirect, whether a redirected result should be returned instead.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class LayoutSearchCardBinding implements ViewBinding {

    /**
     * Static, so one value governs every instance and every static factory of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView layoutActionClean;
    @NonNull
    public final FlexboxLayout layoutContent;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after all lookups succeed; rootView and layoutRoot refer to the same
     * ConstraintLayout.
     */
    private LayoutSearchCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView layoutActionClean, @NonNull FlexboxLayout layoutContent, @NonNull ConstraintLayout layoutRoot, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.layoutActionClean = layoutActionClean;
        this.layoutContent = layoutContent;
        this.layoutRoot = layoutRoot;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // A supported proxy result replaces the stored root; otherwise the view given to bind is
        // returned.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16145, new Class[0], View.class);
        if (result.isSupported) {
            return (ConstraintLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutSearchCardBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16142, new Class[]{LayoutInflater.class}, LayoutSearchCardBinding.class);
        if (result.isSupported) {
            return (LayoutSearchCardBinding) result.result;
        }
        // Same as the three-argument form with no parent and attach off.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSearchCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16143, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutSearchCardBinding.class);
        if (result.isSupported) {
            return (LayoutSearchCardBinding) result.result;
        }
        // Attach is always false here so that bind gets the card's own root. When attachToParent
        // is true the root is added afterwards, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.layout_search_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchCardBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16144, new Class[]{View.class}, LayoutSearchCardBinding.class);
        if (result.isSupported) {
            return (LayoutSearchCardBinding) result.result;
        }
        int id;
        // Lookups run in a fixed order and id is updated before each one, so a failing lookup
        // leaves id at the view that was not found, for the exception below.
        missingId:
        {
            id = R.id.layout_action_clean;
            ImageView layoutActionClean = rootView.findViewById(R.id.layout_action_clean);
            if (layoutActionClean == null) {
                break missingId;
            }

            id = R.id.layout_content;
            FlexboxLayout layoutContent = rootView.findViewById(R.id.layout_content);
            if (layoutContent == null) {
                break missingId;
            }

            // The card's root is used as layoutRoot by a cast, not a lookup; it throws
            // ClassCastException if bind gets a root of another type.
            ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutSearchCardBinding((ConstraintLayout) rootView, layoutActionClean, layoutContent, layoutRoot, tvTitle);
        }
        // For example, if tv_title is missing, the first two lookups pass, id holds R.id.tv_title,
        // and its resource name goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
