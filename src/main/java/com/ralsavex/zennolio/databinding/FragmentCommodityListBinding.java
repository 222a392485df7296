/*
 * Binds the views of the fragment_commodity_list layout into typed fields: a publish image, a
 * title bar, a pull-to-refresh frame and a RecyclerView. The no-parent inflate delegates to the
 * three-argument inflate, which inflates the layout detached, attaches it by hand if asked, and
 * then calls bind. bind resolves each child by id in a fixed order and builds the binding only
 * when none is missing. Before any local work, each public method asks PatchProxy through
 * changeQuickRedirect with its own integer key, and it returns that result instead whenever
 * isSupported is set.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.TitleBarLayout;
import com.ralsavex.uilib.ptrlayout.PtrFrameLayout;

public final class FragmentCommodityListBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final AppCompatImageView goodsPublish;
    @NonNull
    public final TitleBarLayout layoutTitle;
    /**
     * Typed as the uilib PtrFrameLayout, not the NestedPtrFrameLayout that the other commodity
     * bindings use for the same ptr_frame_layout id.
     */
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final RecyclerView rvContent;
    /**
     * Kept private and exposed only through getRoot, so callers reach the root as a
     * ConstraintLayout through the ViewBinding contract.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentCommodityListBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull AppCompatImageView goodsPublish,
                                         @NonNull TitleBarLayout layoutTitle,
                                         @NonNull PtrFrameLayout ptrFrameLayout,
                                         @NonNull RecyclerView rvContent) {
        this.rootView = rootView;
        this.goodsPublish = goodsPublish;
        this.layoutTitle = layoutTitle;
        this.ptrFrameLayout = ptrFrameLayout;
        this.rvContent = rvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Instance call: the binding itself is the proxy receiver and the static flag is false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15108, new Class[]{}, View.class);
        if (proxyResult.isSupported) {
            return (ConstraintLayout) proxyResult.result;
        }
        return rootView;
    }

    @NonNull
    public static FragmentCommodityListBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15105, new Class[]{LayoutInflater.class}, FragmentCommodityListBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentCommodityListBinding) proxyResult.result;
        }
        // The same as calling the three-argument form with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommodityListBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is carried to the proxy as a Byte of 1 or 0, with Boolean.TYPE in the
        // parameter-type array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15106, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentCommodityListBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentCommodityListBinding) proxyResult.result;
        }
        // Inflates without attaching so that the return value is the layout root and not the
        // parent; the parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.fragment_commodity_list, parent, false);
        if (attachToParent) {
            // Attaching by hand here needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommodityListBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15107, new Class[]{View.class}, FragmentCommodityListBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentCommodityListBinding) proxyResult.result;
        }
        // id keeps the last looked-up view id for the error message
        int id;
        // Each lookup stores its id before searching, so breaking out of this block leaves id
        // pointing at the view that was not found.
        missingId:
        {
            id = R.id.goods_publish;
            AppCompatImageView goodsPublish = rootView.findViewById(id);
            if (goodsPublish == null) {
                break missingId;
            }

            id = R.id.layout_title;
            TitleBarLayout layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.ptr_frame_layout;
            // The generic findViewById infers PtrFrameLayout from the assignment, so a view of
            // another class under this id fails with ClassCastException, not the missing-view
            // exception.
            PtrFrameLayout ptrFrameLayout = rootView.findViewById(id);
            if (ptrFrameLayout == null) {
                break missingId;
            }

            id = R.id.rv_content;
            RecyclerView rvContent = rootView.findViewById(id);
            if (rvContent == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null; the root itself must be a
            // ConstraintLayout for the cast to hold.
            return new FragmentCommodityListBinding((ConstraintLayout) rootView, goodsPublish, layoutTitle,
                    ptrFrameLayout, rvContent);
        }
        // The last id tried becomes a resource name for the message. For example, if goods_publish
        // and layout_title resolve but ptr_frame_layout does not, rv_content is never searched and
        // ptr_frame_layout is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
