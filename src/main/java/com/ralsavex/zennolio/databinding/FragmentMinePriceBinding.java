/*
 * Holds typed references to the views of the fragment_mine_price layout, so callers get each view
 * without repeating lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or call bind on a view they already have. bind resolves each
 * required id in a fixed order and then does one of two things: it returns a holder, or it throws
 * an exception naming the first id it could not find. Each public method first asks the Robust
 * PatchProxy whether a patch handles the call, and if so returns the patched result instead of
 * running its own body.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.NestedPtrFrameLayout;

public final class FragmentMinePriceBinding implements ViewBinding {
    /**
     * Static redirect that every PatchProxy call in this class reads; the proxy's answer decides
     * whether the body of each method runs at all.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final NestedPtrFrameLayout rootView;

    @NonNull
    public final LinearLayout llyTitle;

    @NonNull
    public final NestedPtrFrameLayout ptrFrameLayout;

    @NonNull
    public final NestedScrollView rlCover;

    @NonNull
    public final RelativeLayout rlScore;

    @NonNull
    public final RecyclerView rvMinePrice;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvEvaluate;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVip;

    /**
     * Private, so instances come only from bind after it has checked every view for null.
     */
    private FragmentMinePriceBinding(@NonNull NestedPtrFrameLayout rootView,
        @NonNull LinearLayout llyTitle, @NonNull NestedPtrFrameLayout ptrFrameLayout,
        @NonNull NestedScrollView rlCover, @NonNull RelativeLayout rlScore,
        @NonNull RecyclerView rvMinePrice, @NonNull TextView tvContent,
        @NonNull TextView tvEvaluate, @NonNull TextView tvScore, @NonNull TextView tvTitle,
        @NonNull TextView tvVip) {
        this.rootView = rootView;
        this.llyTitle = llyTitle;
        this.ptrFrameLayout = ptrFrameLayout;
        this.rlCover = rlCover;
        this.rlScore = rlScore;
        this.rvMinePrice = rvMinePrice;
        this.tvContent = tvContent;
        this.tvEvaluate = tvEvaluate;
        this.tvScore = tvScore;
        this.tvTitle = tvTitle;
        this.tvVip = tvVip;
    }

    @Override
    @NonNull
    public NestedPtrFrameLayout getRoot() {
        // The empty argument and parameter-type arrays describe this zero-argument instance method
        // to the proxy, and a patched result is cast back to the narrower root type.
        PatchProxyResult edit = PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,15260, new Class[0], View.class);
        if(edit.isSupported){
            return (NestedPtrFrameLayout)edit.result;
        }
        return rootView;
    }

    @NonNull
    public static FragmentMinePriceBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult edit = PatchProxy.proxy(new Object[]{inflater},null, changeQuickRedirect,true,15257, new Class[]{LayoutInflater.class}, FragmentMinePriceBinding.class);
        if(edit.isSupported){
            return (FragmentMinePriceBinding)edit.result;
        }
        // Passes no parent and attachToParent false, so the root gets no layout params from a
        // container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMinePriceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0 so it fits the proxy's Object argument array.
        PatchProxyResult edit = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1:(byte)0)},null, changeQuickRedirect,true,15258, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentMinePriceBinding.class);
        if(edit.isSupported){
            return (FragmentMinePriceBinding)edit.result;
        }
        // attachToRoot false makes the inflater return the layout root rather than the parent,
        // while a non-null parent still supplies layout params for it; attaching is left to the
        // step below.
        View root = inflater.inflate(R.layout.fragment_mine_price, parent, false);
        // With attachToParent true and a null parent, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMinePriceBinding bind(@NonNull View rootView) {
        PatchProxyResult edit = PatchProxy.proxy(new Object[]{rootView},null, changeQuickRedirect,true,15259, new Class[]{View.class}, FragmentMinePriceBinding.class);
        if(edit.isSupported){
            return (FragmentMinePriceBinding)edit.result;
        }
        // id always holds the last id looked up, so after a break it names the first view missing
        // in the order checked here.
        int id;
        // Breaking out of this labeled block skips construction and falls through to the
        // exception; the block is left normally only through the return.
        missingId: {
            id = R.id.lly_title;
            LinearLayout llyTitle = rootView.findViewById(id);
            if (llyTitle == null) {
                break missingId;
            }

            // The pull-to-refresh container is the root itself, so it is cast rather than looked
            // up; a root of any other type throws ClassCastException here.
            NestedPtrFrameLayout ptrFrameLayout = (NestedPtrFrameLayout) rootView;

            id = R.id.rl_cover;
            NestedScrollView rlCover = rootView.findViewById(id);
            if (rlCover == null) {
                break missingId;
            }

            id = R.id.rl_score;
            RelativeLayout rlScore = rootView.findViewById(id);
            if (rlScore == null) {
                break missingId;
            }

            id = R.id.rv_mine_price;
            RecyclerView rvMinePrice = rootView.findViewById(id);
            if (rvMinePrice == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_evaluate;
            TextView tvEvaluate = rootView.findViewById(id);
            if (tvEvaluate == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = rootView.findViewById(id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_vip;
            TextView tvVip = rootView.findViewById(id);
            if (tvVip == null) {
                break missingId;
            }

            // Reached only when all nine child lookups returned non-null views.
            return new FragmentMinePriceBinding((NestedPtrFrameLayout) rootView, llyTitle,
                    ptrFrameLayout, rlCover, rlScore, rvMinePrice, tvContent, tvEvaluate, tvScore,
                    tvTitle, tvVip);
        }
        // Example: if rl_score is absent, id still holds R.id.rl_score and the message ends with
        // its resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
