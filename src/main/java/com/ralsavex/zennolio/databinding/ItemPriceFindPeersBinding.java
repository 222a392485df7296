/*
 * Binds R.layout.item_price_find_peers: a ConstraintLayout with two icons, a NestedScrollableHost,
 * a RecyclerView, two text views and a plain dot view. Callers create it with inflate, which
 * inflates the layout, may attach it to a parent, and passes the tree to bind. They can also call
 * bind on an existing tree. bind looks up the seven children in a fixed order and throws with the
 * first id it cannot find, so a returned binding has no null field. Each public method first lets
 * PatchProxy answer via changeQuickRedirect, and runs its body only if that result is not
 * supported.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.NestedScrollableHost;

public final class ItemPriceFindPeersBinding implements ViewBinding {
    /**
     * Shared across all instances and handed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final NestedScrollableHost nestedScroll;

    @NonNull
    public final RecyclerView rvPrice;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvLookMore;

    /**
     * Typed as plain View, so any kind of view with the view_dot id satisfies the lookup. Callers
     * only get View methods from it.
     */
    @NonNull
    public final View viewDot;

    private ItemPriceFindPeersBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
            @NonNull ImageView ivRight, @NonNull NestedScrollableHost nestedScroll,
            @NonNull RecyclerView rvPrice, @NonNull TextView tvCount, @NonNull TextView tvLookMore,
            @NonNull View viewDot) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivRight = ivRight;
        this.nestedScroll = nestedScroll;
        this.rvPrice = rvPrice;
        this.tvCount = tvCount;
        this.tvLookMore = tvLookMore;
        this.viewDot = viewDot;
    }

    @Override
    @NonNull
    public View getRoot() {
        // A supported proxy result is returned instead of the stored ConstraintLayout.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15699, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }

        return getRoot_2();
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static ItemPriceFindPeersBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15696, new Class[]{LayoutInflater.class}, ItemPriceFindPeersBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPriceFindPeersBinding) proxyResult.result;
        }

        // A null parent and false give a detached tree without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPriceFindPeersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean goes into the Object[] argument array as a Byte of 1 or 0.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15697, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemPriceFindPeersBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPriceFindPeersBinding) proxyResult.result;
        }

        // The parent only supplies layout params during inflation, and attaching is done by
        // addView below. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_price_find_peers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPriceFindPeersBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15698, new Class[]{View.class}, ItemPriceFindPeersBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPriceFindPeersBinding) proxyResult.result;
        }

        int id;
        // Each assignment to id comes before its lookup, so after a break id names the first
        // absent child. Lookup order: iv_icon, iv_right, nested_scroll, rv_price, tv_count,
        // tv_look_more, view_dot.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = rootView.findViewById(id);
            if (ivRight == null) {
                break missingId;
            }

            // findViewById searches the root and its descendants, so the RecyclerView can sit
            // anywhere below the root.
            id = R.id.nested_scroll;
            NestedScrollableHost nestedScroll = rootView.findViewById(id);
            if (nestedScroll == null) {
                break missingId;
            }

            id = R.id.rv_price;
            RecyclerView rvPrice = rootView.findViewById(id);
            if (rvPrice == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_look_more;
            TextView tvLookMore = rootView.findViewById(id);
            if (tvLookMore == null) {
                break missingId;
            }

            id = R.id.view_dot;
            View viewDot = rootView.findViewById(id);
            if (viewDot == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException even
            // though every child was found.
            return new ItemPriceFindPeersBinding((ConstraintLayout) rootView, ivIcon, ivRight,
                    nestedScroll, rvPrice, tvCount, tvLookMore, viewDot);
        }
        // The int id is turned into its resource name for the message. For example, if only
        // tv_count is absent, the lookups up to rv_price succeed and the exception names tv_count.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
