/*
 * Binds the fragment_publish_quotation_list layout to typed fields: a title bar, a pull-to-refresh
 * frame, a text view and a RecyclerView under a ConstraintLayout root. The one-argument inflate
 * calls the three-argument inflate, which inflates the layout, optionally attaches it, and passes
 * the root to bind. bind checks the four children in a fixed order, then constructs the binding or
 * throws naming the first one absent. getRoot and each static method begin with a Robust
 * PatchProxy call that can replace their result through the shared static changeQuickRedirect
 * field.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.TitleBarLayout;
import com.ralsavex.uilib.ptrlayout.PtrFrameLayout;

public final class FragmentPublishQuotationListBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TitleBarLayout layoutTitle;

    @NonNull
    public final PtrFrameLayout ptrFrameLayout;

    @NonNull
    public final TextView publishAdd;

    @NonNull
    public final RecyclerView publishQuotationList;

    /**
     * Private, so bind is the only way to get an instance, and bind calls it only after all four
     * lookups have returned views.
     */
    private FragmentPublishQuotationListBinding(@NonNull ConstraintLayout rootView,
            @NonNull TitleBarLayout layoutTitle, @NonNull PtrFrameLayout ptrFrameLayout,
            @NonNull TextView publishAdd, @NonNull RecyclerView publishQuotationList) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.ptrFrameLayout = ptrFrameLayout;
        this.publishAdd = publishAdd;
        this.publishQuotationList = publishQuotationList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // A supported proxy result is typed as View by the proxy call and narrowed to
        // ConstraintLayout to match getRoot's return type.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15292,
                new Class[0], View.class);
        if (result.isSupported) {
            return (ConstraintLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static FragmentPublishQuotationListBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15289,
                new Class[]{LayoutInflater.class}, FragmentPublishQuotationListBinding.class);
        if (result.isSupported) {
            return (FragmentPublishQuotationListBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPublishQuotationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent travels in the Object array as a Byte, 1 for true and 0 for false, while
        // the Class array keeps boolean.class as the declared type.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 15290,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                FragmentPublishQuotationListBinding.class);
        if (result.isSupported) {
            return (FragmentPublishQuotationListBinding) result.result;
        }
        // Inflating with attachToRoot false keeps the return value as the layout's own root, which
        // bind requires. A non-null parent is used only to build layout params.
        View root = inflater.inflate(R.layout.fragment_publish_quotation_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPublishQuotationListBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15291,
                new Class[]{View.class}, FragmentPublishQuotationListBinding.class);
        if (result.isSupported) {
            return (FragmentPublishQuotationListBinding) result.result;
        }
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // Checks layout_title, ptr_frame_layout, publish_add and publish_quotation_list in that
        // order. If, say, publish_add is absent, the break happens with id equal to
        // R.id.publish_add, and publish_quotation_list is never looked up.
        missingId: {
            id = R.id.layout_title;
            TitleBarLayout layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.ptr_frame_layout;
            PtrFrameLayout ptrFrameLayout = rootView.findViewById(id);
            if (ptrFrameLayout == null) {
                break missingId;
            }

            id = R.id.publish_add;
            TextView publishAdd = rootView.findViewById(id);
            if (publishAdd == null) {
                break missingId;
            }

            id = R.id.publish_quotation_list;
            RecyclerView publishQuotationList = rootView.findViewById(id);
            if (publishQuotationList == null) {
                break missingId;
            }

            // All four children are known to be non-null here. A root that is not a
            // ConstraintLayout still fails here with ClassCastException.
            return new FragmentPublishQuotationListBinding((ConstraintLayout) rootView, layoutTitle,
                    ptrFrameLayout, publishAdd, publishQuotationList);
        }
        // Converts the numeric id left by the break into its resource name, such as
        // package:id/publish_add, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
