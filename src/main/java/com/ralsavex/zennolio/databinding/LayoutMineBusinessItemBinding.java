/*
 * Binds the layout_mine_business_item layout: the ConstraintLayout root, exposed again as clCard,
 * and three TextViews. The inflate overloads inflate the layout and hand the view to bind, which
 * finds each TextView by id in a fixed order and throws naming the first one missing. Every public
 * method checks PatchProxy first and returns a patch's result when one handles the call.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class LayoutMineBusinessItemBinding implements ViewBinding {

    /**
     * Shared by all PatchProxy.proxy calls here; without a patch for a method, the call falls
     * through to the normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clCard;

    @NonNull
    public final TextView tvBottom;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvStatus;

    /**
     * Only bind calls this, after it has found tvBottom, tvNum and tvStatus, so the non-null
     * fields hold at construction.
     */
    private LayoutMineBusinessItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clCard, @NonNull TextView tvBottom, @NonNull TextView tvNum, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.clCard = clCard;
        this.tvBottom = tvBottom;
        this.tvNum = tvNum;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16049, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Unpatched calls return the root through getRoot_2, giving the interface a plain View.
        return getRoot_2();
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static LayoutMineBusinessItemBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16048, new Class[]{View.class}, LayoutMineBusinessItemBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutMineBusinessItemBinding) proxyResult.result;
        }
        // Holds the id of the view being looked up, reported if it is missing
        int id;
        // A missing TextView leaves the block through break with id naming it; for example, if
        // tvNum is absent, id holds R.id.tvNum and tvStatus is never searched.
        missingId:{
        // The cast fails with ClassCastException when the root is not a ConstraintLayout, before
        // any id is searched.
        ConstraintLayout clCard = (ConstraintLayout) rootView;

            id = R.id.tvBottom;
            TextView tvBottom = rootView.findViewById(id);
            if (tvBottom == null) {
                break missingId;
            }

            id = R.id.tvNum;
            TextView tvNum = rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            return new LayoutMineBusinessItemBinding((ConstraintLayout) rootView, clCard, tvBottom, tvNum, tvStatus);
        }
        // getResourceName gives the readable resource name for the message; the exception is a
        // NullPointerException even though it reports a missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutMineBusinessItemBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16046, new Class[]{LayoutInflater.class}, LayoutMineBusinessItemBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutMineBusinessItemBinding) proxyResult.result;
        }
        // Equivalent to calling the three-argument inflate with a null parent and no attaching.
        return LayoutMineBusinessItemBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMineBusinessItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16047, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutMineBusinessItemBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutMineBusinessItemBinding) proxyResult.result;
        }
        // The inflater never attaches the view itself; attaching is done below so that the root of
        // this layout, not the parent, goes on to bind.
        View view = inflater.inflate(R.layout.layout_mine_business_item, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws here, since addView is called on
            // parent.
            parent.addView(view);
        }
        // The lookups in bind run on the new view, so a layout without a required child fails
        // right after inflation.
        return LayoutMineBusinessItemBinding.bind(view);
    }
}
