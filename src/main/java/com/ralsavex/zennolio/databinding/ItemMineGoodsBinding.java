/*
 * Wraps a ConstraintLayout-rooted item layout and exposes fourteen child views: one image, three
 * plain views, one HeroMineOperateChildView and nine text views. The inflate overloads inflate the
 * layout, optionally add it to a parent and hand it to bind. bind looks up the children by id in a
 * fixed order and stops at the first missing one, throwing a NullPointerException that names it.
 * Each public method first offers the call to PatchProxy.proxy with the static changeQuickRedirect
 * and returns that result when it is marked supported.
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.mine.view.HeroMineOperateChildView;

public final class ItemMineGoodsBinding implements ViewBinding {
    /**
     * Static and shared by the whole class; every method passes it to PatchProxy.proxy on entry.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView imgStatus;
    /**
     * Typed only as View, so bind's lookup accepts a view of any class for this id, and callers
     * get only View methods without a cast.
     */
    @NonNull
    public final View layoutLineAddress;
    @NonNull
    public final View layoutLineBrowse;
    @NonNull
    public final View layoutPlaceholderBottom;
    @NonNull
    public final HeroMineOperateChildView llOpera;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvBrowse;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvExposure;
    @NonNull
    public final TextView tvPostage;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every field.
     */
    private ItemMineGoodsBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ImageView imgStatus,
                                 @NonNull View layoutLineAddress,
                                 @NonNull View layoutLineBrowse,
                                 @NonNull View layoutPlaceholderBottom,
                                 @NonNull HeroMineOperateChildView llOpera,
                                 @NonNull TextView tvAddress,
                                 @NonNull TextView tvBrowse,
                                 @NonNull TextView tvDesc,
                                 @NonNull TextView tvExposure,
                                 @NonNull TextView tvPostage,
                                 @NonNull TextView tvPrice,
                                 @NonNull TextView tvSubtitle,
                                 @NonNull TextView tvTime,
                                 @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgStatus = imgStatus;
        this.layoutLineAddress = layoutLineAddress;
        this.layoutLineBrowse = layoutLineBrowse;
        this.layoutPlaceholderBottom = layoutPlaceholderBottom;
        this.llOpera = llOpera;
        this.tvAddress = tvAddress;
        this.tvBrowse = tvBrowse;
        this.tvDesc = tvDesc;
        this.tvExposure = tvExposure;
        this.tvPostage = tvPostage;
        this.tvPrice = tvPrice;
        this.tvSubtitle = tvSubtitle;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15595, new Class[0], View.class);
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
    public static ItemMineGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15592, new Class[]{LayoutInflater.class}, ItemMineGoodsBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMineGoodsBinding) proxyResult.result;
        }
        // Delegates with a null parent and false, so the root gets no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMineGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15593, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemMineGoodsBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMineGoodsBinding) proxyResult.result;
        }
        // Inflated unattached so the layout root itself is returned; a null parent with
        // attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_mine_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMineGoodsBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15594, new Class[]{View.class}, ItemMineGoodsBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMineGoodsBinding) proxyResult.result;
        }

        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // The labelled block lets any failed lookup skip the remaining ones and the return; the
        // code after the block runs only on a missing view.
        missingId:
        {
            id = R.id.img_status;
            // findViewById searches the root and its descendants and returns null on no match; a
            // null rootView throws NullPointerException on this first lookup.
            ImageView imgStatus = rootView.findViewById(id);
            if (imgStatus == null) {
                break missingId;
            }

            id = R.id.layout_line_address;
            View layoutLineAddress = rootView.findViewById(id);
            if (layoutLineAddress == null) {
                break missingId;
            }

            id = R.id.layout_line_browse;
            View layoutLineBrowse = rootView.findViewById(id);
            if (layoutLineBrowse == null) {
                break missingId;
            }

            id = R.id.layout_placeholder_bottom;
            View layoutPlaceholderBottom = rootView.findViewById(id);
            if (layoutPlaceholderBottom == null) {
                break missingId;
            }

            id = R.id.ll_opera;
            // The result is assigned to the declared subclass, so a view with this id of another
            // class throws ClassCastException rather than counting as missing.
            HeroMineOperateChildView llOpera = rootView.findViewById(id);
            if (llOpera == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_browse;
            TextView tvBrowse = rootView.findViewById(id);
            if (tvBrowse == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_exposure;
            TextView tvExposure = rootView.findViewById(id);
            if (tvExposure == null) {
                break missingId;
            }

            id = R.id.tv_postage;
            TextView tvPostage = rootView.findViewById(id);
            if (tvPostage == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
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
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null; the root cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ItemMineGoodsBinding((ConstraintLayout) rootView, imgStatus, layoutLineAddress,
                    layoutLineBrowse, layoutPlaceholderBottom, llOpera, tvAddress, tvBrowse,
                    tvDesc, tvExposure, tvPostage, tvPrice, tvSubtitle, tvTime, tvTitle);
        }
        // id still holds the failing lookup's id. If every view but tv_postage exists, the first
        // nine lookups succeed, the tenth breaks out with id set to R.id.tv_postage, the message
        // names that resource, and the last four lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
