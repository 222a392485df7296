/*
 * Holds typed references to the views of the item_find_peers_item_good layout: a ConstraintLayout
 * root, one LinearLayout, six TextViews and two plain Views. inflate builds the layout and gives
 * its root to bind. bind looks up each required id in a fixed order and either builds the binding
 * from all nine views or stops at the first missing one and throws. The instance is immutable once
 * built, so callers read the public fields directly. Each public method first offers the call to
 * PatchProxy.proxy with changeQuickRedirect and returns that result instead when it reports
 * isSupported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class ItemFindPeersItemGoodBinding implements ViewBinding {

    /**
     * Read by every method through PatchProxy.proxy; a supported result from it replaces the
     * method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by bind to the view it was given, cast to ConstraintLayout; getRootView returns it
     * typed, and getRoot returns it as a View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This and the public view fields below are never null in a built binding, because bind throws
     * before calling the constructor if any lookup returns null.
     */
    @NonNull
    public final LinearLayout llRightInfo;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvFreight;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvShowCount;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View verticalDot;

    /**
     * Looked up under R.id.view_dot, the one id here that is not written the same way as its field
     * name.
     */
    @NonNull
    public final View viewDot;

    private ItemFindPeersItemGoodBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull LinearLayout llRightInfo,
                                         @NonNull TextView tvDetail,
                                         @NonNull TextView tvFreight,
                                         @NonNull TextView tvPrice,
                                         @NonNull TextView tvShowCount,
                                         @NonNull TextView tvTime,
                                         @NonNull TextView tvTitle,
                                         @NonNull View verticalDot,
                                         @NonNull View viewDot) {
        this.rootView = rootView;
        this.llRightInfo = llRightInfo;
        this.tvDetail = tvDetail;
        this.tvFreight = tvFreight;
        this.tvPrice = tvPrice;
        this.tvShowCount = tvShowCount;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.verticalDot = verticalDot;
        this.viewDot = viewDot;
    }

    @NonNull
    public static ItemFindPeersItemGoodBinding bind(@NonNull View rootView) {
        // The method number and class arrays passed here identify this bind overload to
        // PatchProxy, separate from the two inflate methods and getRoot.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15522, new Class[]{View.class}, ItemFindPeersItemGoodBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFindPeersItemGoodBinding) proxyResult.result;
        }
        // Holds the id currently being looked up, so after a break it names exactly the view that
        // was missing.
        int id;
        // Labelled block: each null lookup breaks out, skipping the return and falling through to
        // the throw. The lookup order decides which id gets reported; if tvPrice and tvTime are
        // both absent, id is still R.id.tvPrice at the break, so only tvPrice is named.
        missingId:
        {
            id = R.id.llRightInfo;
            LinearLayout llRightInfo = rootView.findViewById(id);
            if (llRightInfo == null) {
                break missingId;
            }

            id = R.id.tvDetail;
            TextView tvDetail = rootView.findViewById(id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tvFreight;
            TextView tvFreight = rootView.findViewById(id);
            if (tvFreight == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvShowCount;
            TextView tvShowCount = rootView.findViewById(id);
            if (tvShowCount == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.verticalDot;
            View verticalDot = rootView.findViewById(id);
            if (verticalDot == null) {
                break missingId;
            }

            id = R.id.view_dot;
            View viewDot = rootView.findViewById(id);
            if (viewDot == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws even after all nine lookups
            // succeeded.
            return new ItemFindPeersItemGoodBinding((ConstraintLayout) rootView, llRightInfo, tvDetail,
                    tvFreight, tvPrice, tvShowCount, tvTime, tvTitle, verticalDot, viewDot);
        }
        // getResourceName turns the int id into Android's package:type/entry name, so the message
        // names the view rather than giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemFindPeersItemGoodBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15520, new Class[]{LayoutInflater.class}, ItemFindPeersItemGoodBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFindPeersItemGoodBinding) proxyResult.result;
        }
        // Uses a null parent and false, so the new root is detached and has no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15523, new Class[]{}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootView();
    }

    @NonNull
    public static ItemFindPeersItemGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15521, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemFindPeersItemGoodBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFindPeersItemGoodBinding) proxyResult.result;
        }
        // Inflating with false lets a given parent supply layout params without attaching. The add
        // happens below, so attachToParent true needs a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.item_find_peers_item_good, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

}
