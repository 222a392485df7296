/*
 * Collects the eight required child views of the item_clue_list layout, several of them
 * app-specific view types, into one holder rooted at a ConstraintLayout. Either inflate overload
 * creates the view tree and passes it to bind, and bind can also be called on an existing tree.
 * bind checks the ids one at a time, builds the holder only when none is missing, and otherwise
 * throws with the missing id's resource name. Each public method first lets the Robust PatchProxy
 * supply a result; its own body runs only when the proxy reports the call as unsupported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.leads.view.ClueLabelListView;
import com.ralsavex.zennolio.common.view.ZennoLioSpanContainsView;
import com.ralsavex.zennolio.common.view.TextViewAnimatedImgSpan;

public final class ItemClueListBinding implements ViewBinding {
    /**
     * Static redirect consulted by every proxy call in this class before the method's own code
     * runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout layoutActionSend;

    @NonNull
    public final ClueLabelListView machineList;

    @NonNull
    public final ZennoLioSpanContainsView spanInfo;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPricePrefix;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTime;

    /**
     * Typed as TextViewAnimatedImgSpan, not TextView, so callers reach that class's members
     * without a cast.
     */
    @NonNull
    public final TextViewAnimatedImgSpan tvTitle;

    /**
     * Private, so a holder exists only after bind has found all eight children.
     */
    private ItemClueListBinding(@NonNull ConstraintLayout rootView,
        @NonNull FrameLayout layoutActionSend, @NonNull ClueLabelListView machineList,
        @NonNull ZennoLioSpanContainsView spanInfo, @NonNull TextView tvPrice,
        @NonNull TextView tvPricePrefix, @NonNull TextView tvSubtitle, @NonNull TextView tvTime,
        @NonNull TextViewAnimatedImgSpan tvTitle) {
        this.rootView = rootView;
        this.layoutActionSend = layoutActionSend;
        this.machineList = machineList;
        this.spanInfo = spanInfo;
        this.tvPrice = tvPrice;
        this.tvPricePrefix = tvPricePrefix;
        this.tvSubtitle = tvSubtitle;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // A patched result is cast to ConstraintLayout, so it must be of that type or the cast
        // throws.
        PatchProxyResult edit = PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,15372, new Class[0], View.class);
        if(edit.isSupported){
            return (ConstraintLayout)edit.result;
        }
        return rootView;
    }

    @NonNull
    public static ItemClueListBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult edit = PatchProxy.proxy(new Object[]{inflater},null, changeQuickRedirect,true,15369, new Class[]{LayoutInflater.class}, ItemClueListBinding.class);
        if(edit.isSupported){
            return (ItemClueListBinding)edit.result;
        }
        // Shortcut for inflating without a container: no layout params from a parent and no
        // attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClueListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult edit = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1:(byte)0)},null, changeQuickRedirect,true,15370, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemClueListBinding.class);
        if(edit.isSupported){
            return (ItemClueListBinding)edit.result;
        }
        // Inflating with attachToRoot false returns this item's root rather than parent, which is
        // what bind expects to receive.
        View root = inflater.inflate(R.layout.item_clue_list, parent, false);
        // Attaching here instead of through the inflater keeps the returned root the same; a null
        // parent with true throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClueListBinding bind(@NonNull View rootView) {
        PatchProxyResult edit = PatchProxy.proxy(new Object[]{rootView},null, changeQuickRedirect,true,15371, new Class[]{View.class}, ItemClueListBinding.class);
        if(edit.isSupported){
            return (ItemClueListBinding)edit.result;
        }
        // id records each id just before its lookup, so after a break it identifies the view that
        // was missing.
        int id;
        missingId: {
            id = R.id.layout_action_send;
            FrameLayout layoutActionSend = rootView.findViewById(id);
            if (layoutActionSend == null) {
                break missingId;
            }

            id = R.id.machine_list;
            // findViewById is generic, so the declared type drives the cast; a view of another
            // class under machine_list throws ClassCastException at this assignment rather than a
            // missing-view error.
            ClueLabelListView machineList = rootView.findViewById(id);
            if (machineList == null) {
                break missingId;
            }

            id = R.id.span_info;
            // The same implicit cast applies here: the view under span_info must be a
            // ZennoLioSpanContainsView.
            ZennoLioSpanContainsView spanInfo = rootView.findViewById(id);
            if (spanInfo == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_price_prefix;
            TextView tvPricePrefix = rootView.findViewById(id);
            if (tvPricePrefix == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView tvSubtitle = rootView.findViewById(id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextViewAnimatedImgSpan tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Runs only when every lookup above found a view; the root cast to ConstraintLayout
            // can still throw for another root type.
            return new ItemClueListBinding((ConstraintLayout) rootView, layoutActionSend, machineList,
                    spanInfo, tvPrice, tvPricePrefix, tvSubtitle, tvTime, tvTitle);
        }
        // Example: without tv_price_prefix in the tree, the first four lookups succeed, id stays
        // at R.id.tv_price_prefix, and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
