/*
 * Binds the layout_selling_clue_guest view tree, which holds ten child views: a label row inside a
 * horizontal scroller, name and sub-name text views, two image views, a divider, two FrameLayout
 * containers and a transaction-info text view. Callers obtain an instance through inflate, which
 * inflates the layout and passes its root to bind, or through bind for a root that already exists.
 * bind finds each child by id in a fixed order and either builds the binding with all ten
 * references or throws naming the first missing id. Each method except getRootView defers to
 * PatchProxy first and returns its result when that result is marked supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.uilib.HTSimpleDraweeView;
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public final class LayoutSellingClueGuestBinding implements ViewBinding {
    /**
     * This single static hook is shared by the instance method getRoot and by the static inflate
     * and bind methods, which all pass it to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final HeroConstraintLayout rootView;

    /**
     * All eleven view fields are final and assigned once in the private constructor, so they
     * always point at views of the root they were bound from.
     */
    @NonNull
    public final LinearLayoutCompat headLabelsLinear;

    @NonNull
    public final HorizontalScrollView headLabelsMine;

    @NonNull
    public final TextView headNameMine;

    @NonNull
    public final TextView headSubNameMine;

    @NonNull
    public final HTSimpleDraweeView ivHeadBottomMine;

    @NonNull
    public final View line;

    @NonNull
    public final FrameLayout rlHeadMine;

    @NonNull
    public final TextView userTransactionInfoMine;

    @NonNull
    public final FrameLayout userTransactionInfoRootMine;

    @NonNull
    public final ZZSimpleDraweeView zzUserHeaderMine;

    /**
     * The constructor is private, so an instance can be created only through bind, after every
     * lookup has succeeded.
     */
    private LayoutSellingClueGuestBinding(@NonNull HeroConstraintLayout rootView,
            @NonNull LinearLayoutCompat headLabelsLinear, @NonNull HorizontalScrollView headLabelsMine,
            @NonNull TextView headNameMine, @NonNull TextView headSubNameMine,
            @NonNull HTSimpleDraweeView ivHeadBottomMine, @NonNull View line,
            @NonNull FrameLayout rlHeadMine, @NonNull TextView userTransactionInfoMine,
            @NonNull FrameLayout userTransactionInfoRootMine,
            @NonNull ZZSimpleDraweeView zzUserHeaderMine) {
        this.rootView = rootView;
        this.headLabelsLinear = headLabelsLinear;
        this.headLabelsMine = headLabelsMine;
        this.headNameMine = headNameMine;
        this.headSubNameMine = headSubNameMine;
        this.ivHeadBottomMine = ivHeadBottomMine;
        this.line = line;
        this.rlHeadMine = rlHeadMine;
        this.userTransactionInfoMine = userTransactionInfoMine;
        this.userTransactionInfoRootMine = userTransactionInfoRootMine;
        this.zzUserHeaderMine = zzUserHeaderMine;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot is the ViewBinding contract method; without a supported proxy result it returns
        // the same object as getRootView, typed only as View.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16165, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootView();
    }

    @NonNull
    public HeroConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static LayoutSellingClueGuestBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16162, new Class[]{LayoutInflater.class}, LayoutSellingClueGuestBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutSellingClueGuestBinding) proxyResult.result;
        }
        // This form delegates with a null parent and attachToParent set to false, so the root is
        // built detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSellingClueGuestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean argument is boxed as a Byte, 1 for true and 0 for false, because the proxy
        // takes its arguments as an Object array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16163, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutSellingClueGuestBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutSellingClueGuestBinding) proxyResult.result;
        }
        // The layout is always inflated detached so that bind receives the layout's own root; with
        // attach set to true, inflate would return the parent.
        View root = inflater.inflate(R.layout.layout_selling_clue_guest, parent, false);
        // When attachToParent is true, a non-null parent is required, because addView on a null
        // parent throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSellingClueGuestBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16164, new Class[]{View.class}, LayoutSellingClueGuestBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutSellingClueGuestBinding) proxyResult.result;
        }
        // id is reassigned before each of the ten lookups and stays unchanged on a break, so it
        // always holds the first id that was not found. For example, if the first six views
        // resolve but rl_head_mine is missing, the loop stops there and that id is reported, even
        // if later views are also absent.
        int id;
        missingId: {
            id = R.id.head_labels_linear;
            LinearLayoutCompat headLabelsLinear = rootView.findViewById(id);
            if (headLabelsLinear == null) {
                break missingId;
            }

            id = R.id.head_labels_mine;
            HorizontalScrollView headLabelsMine = rootView.findViewById(id);
            if (headLabelsMine == null) {
                break missingId;
            }

            id = R.id.head_name_mine;
            TextView headNameMine = rootView.findViewById(id);
            if (headNameMine == null) {
                break missingId;
            }

            id = R.id.head_sub_name_mine;
            TextView headSubNameMine = rootView.findViewById(id);
            if (headSubNameMine == null) {
                break missingId;
            }

            id = R.id.iv_head_bottom_mine;
            HTSimpleDraweeView ivHeadBottomMine = rootView.findViewById(id);
            if (ivHeadBottomMine == null) {
                break missingId;
            }

            id = R.id.line;
            // The divider is looked up as a plain View, so any view type with this id satisfies
            // the check.
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.rl_head_mine;
            FrameLayout rlHeadMine = rootView.findViewById(id);
            if (rlHeadMine == null) {
                break missingId;
            }

            id = R.id.user_transaction_info_mine;
            TextView userTransactionInfoMine = rootView.findViewById(id);
            if (userTransactionInfoMine == null) {
                break missingId;
            }

            id = R.id.user_transaction_info_root_mine;
            FrameLayout userTransactionInfoRootMine = rootView.findViewById(id);
            if (userTransactionInfoRootMine == null) {
                break missingId;
            }

            id = R.id.zz_user_header_mine;
            ZZSimpleDraweeView zzUserHeaderMine = rootView.findViewById(id);
            if (zzUserHeaderMine == null) {
                break missingId;
            }

            // The root is cast to HeroConstraintLayout, so a root of any other type throws a
            // ClassCastException even when all ten children are present.
            return new LayoutSellingClueGuestBinding((HeroConstraintLayout) rootView, headLabelsLinear,
                    headLabelsMine, headNameMine, headSubNameMine, ivHeadBottomMine, line, rlHeadMine,
                    userTransactionInfoMine, userTransactionInfoRootMine, zzUserHeaderMine);
        }
        // The id is turned into its full resource name for the message. The exception is a
        // NullPointerException rather than a checked exception, so callers are not forced to
        // handle it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
