/*
 * Binds the item_peers_goods layout, whose root is a FrameLayout, to typed final fields for 23
 * child views found by id, plus the root itself. Both inflate overloads lead to the three-argument
 * inflate, which inflates the layout and passes the root to bind. bind resolves every id and then
 * calls the constructor, so a binding either has every field set or is never created. Every public
 * method first asks PatchProxy about the call, and a result marked supported is returned in place
 * of the normal body.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.uilib.HTSimpleDraweeView;
import com.ralsavex.zennolio.common.widget.HeroTextView;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public final class ItemPeersGoodsBinding implements ViewBinding {
    /**
     * Static hook shared by the class; each public method hands it to PatchProxy.proxy before its
     * own logic.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root of the inflated layout, reached through getRoot and getTypedRoot. It is the same object
     * as the public parent field.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * Each public view field below is final and set once by the constructor from bind's lookups,
     * which reject null. So the fields are non-null on any binding that bind returns.
     */
    @NonNull
    public final View cover;
    @NonNull
    public final View dotViewExposure;
    @NonNull
    public final View dotViewTime;
    @NonNull
    public final FrameLayout fmHead;
    @NonNull
    public final AppCompatImageView ivBrowse;
    @NonNull
    public final ImageView ivOnLine;
    @NonNull
    public final AppCompatImageView ivTag;
    @NonNull
    public final FlexboxLayout layoutName;
    @NonNull
    public final LinearLayoutCompat layoutUninterestedRoot;
    /**
     * Not found by id: bind fills this field with the root FrameLayout itself, so parent and
     * getTypedRoot() are the same view.
     */
    @NonNull
    public final FrameLayout parent;
    @NonNull
    public final HeroTextView tvExposure;
    @NonNull
    public final TextView tvGoodsDesc;
    @NonNull
    public final TextView tvGoodsSubTitle;
    @NonNull
    public final TextView tvGoodsTitle;
    @NonNull
    public final HeroTextView tvLocation;
    @NonNull
    public final AppCompatTextView tvName;
    @NonNull
    public final HeroTextView tvPostage;
    @NonNull
    public final HeroTextView tvPrice;
    @NonNull
    public final HeroTextView tvPublishTime;
    @NonNull
    public final HeroTextView tvTrends;
    @NonNull
    public final HeroTextView tvUninterested;
    @NonNull
    public final View viewDot1;
    /**
     * zdHeader and zdHeaderBg are different drawee view classes, so each lookup casts to its own
     * type.
     */
    @NonNull
    public final ZZSimpleDraweeView zdHeader;
    @NonNull
    public final HTSimpleDraweeView zdHeaderBg;

    /**
     * Private, so instances come only from bind. The root goes in as the first argument and again
     * as parent.
     */
    private ItemPeersGoodsBinding(@NonNull FrameLayout rootView, @NonNull View cover, @NonNull View dotViewExposure, @NonNull View dotViewTime, @NonNull FrameLayout fmHead, @NonNull AppCompatImageView ivBrowse, @NonNull ImageView ivOnLine, @NonNull AppCompatImageView ivTag, @NonNull FlexboxLayout layoutName, @NonNull LinearLayoutCompat layoutUninterestedRoot, @NonNull FrameLayout parent, @NonNull HeroTextView tvExposure, @NonNull TextView tvGoodsDesc, @NonNull TextView tvGoodsSubTitle, @NonNull TextView tvGoodsTitle, @NonNull HeroTextView tvLocation, @NonNull AppCompatTextView tvName, @NonNull HeroTextView tvPostage, @NonNull HeroTextView tvPrice, @NonNull HeroTextView tvPublishTime, @NonNull HeroTextView tvTrends, @NonNull HeroTextView tvUninterested, @NonNull View viewDot1, @NonNull ZZSimpleDraweeView zdHeader, @NonNull HTSimpleDraweeView zdHeaderBg) {
        this.rootView = rootView;
        this.cover = cover;
        this.dotViewExposure = dotViewExposure;
        this.dotViewTime = dotViewTime;
        this.fmHead = fmHead;
        this.ivBrowse = ivBrowse;
        this.ivOnLine = ivOnLine;
        this.ivTag = ivTag;
        this.layoutName = layoutName;
        this.layoutUninterestedRoot = layoutUninterestedRoot;
        this.parent = parent;
        this.tvExposure = tvExposure;
        this.tvGoodsDesc = tvGoodsDesc;
        this.tvGoodsSubTitle = tvGoodsSubTitle;
        this.tvGoodsTitle = tvGoodsTitle;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.tvPostage = tvPostage;
        this.tvPrice = tvPrice;
        this.tvPublishTime = tvPublishTime;
        this.tvTrends = tvTrends;
        this.tvUninterested = tvUninterested;
        this.viewDot1 = viewDot1;
        this.zdHeader = zdHeader;
        this.zdHeaderBg = zdHeaderBg;
    }

    @NonNull
    public static ItemPeersGoodsBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14089, new Class[]{View.class}, ItemPeersGoodsBinding.class);
        // A supported proxy result skips every lookup below.
        if (proxyResult.isSupported) {
            return (ItemPeersGoodsBinding) proxyResult.result;
        }
        // Lookups run in field order and stop at the first missing id. For example, if both cover
        // and tv_price are absent, the message names cover. There is no explicit null check on
        // rootView, so a null view fails on this call.
        View cover = rootView.findViewById(R.id.cover);
        if (cover == null) {
            // The full resource name of the missing id goes into the exception message so the
            // absent view can be identified.
            String missingId = rootView.getResources().getResourceName(R.id.cover);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        View dotViewExposure = rootView.findViewById(R.id.dot_view_exposure);
        if (dotViewExposure == null) {
            String missingId = rootView.getResources().getResourceName(R.id.dot_view_exposure);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        View dotViewTime = rootView.findViewById(R.id.dot_view_time);
        if (dotViewTime == null) {
            String missingId = rootView.getResources().getResourceName(R.id.dot_view_time);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // findViewById is generic, so the result is cast to the declared type on assignment. A
        // view with this id but another class throws ClassCastException, not the missing-view
        // message.
        FrameLayout fmHead = rootView.findViewById(R.id.fm_head);
        if (fmHead == null) {
            String missingId = rootView.getResources().getResourceName(R.id.fm_head);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        AppCompatImageView ivBrowse = rootView.findViewById(R.id.iv_browse);
        if (ivBrowse == null) {
            String missingId = rootView.getResources().getResourceName(R.id.iv_browse);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ImageView ivOnLine = rootView.findViewById(R.id.iv_on_line);
        if (ivOnLine == null) {
            String missingId = rootView.getResources().getResourceName(R.id.iv_on_line);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        AppCompatImageView ivTag = rootView.findViewById(R.id.iv_tag);
        if (ivTag == null) {
            String missingId = rootView.getResources().getResourceName(R.id.iv_tag);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        FlexboxLayout layoutName = rootView.findViewById(R.id.layout_name);
        if (layoutName == null) {
            String missingId = rootView.getResources().getResourceName(R.id.layout_name);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The same lookup pattern repeats: a null result builds the message from the id's resource
        // name and throws before any later id is checked.
        LinearLayoutCompat layoutUninterestedRoot = rootView.findViewById(R.id.layout_uninterested_root);
        if (layoutUninterestedRoot == null) {
            String missingId = rootView.getResources().getResourceName(R.id.layout_uninterested_root);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast, not searched. A root that is not a FrameLayout throws
        // ClassCastException here, after the earlier lookups have already succeeded.
        FrameLayout parent = (FrameLayout) rootView;
        // Lookups resume after the root cast and follow the same throw-on-null rule for every
        // remaining id.
        HeroTextView tvExposure = rootView.findViewById(R.id.tv_exposure);
        if (tvExposure == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_exposure);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvGoodsDesc = rootView.findViewById(R.id.tv_goods_desc);
        if (tvGoodsDesc == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_goods_desc);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvGoodsSubTitle = rootView.findViewById(R.id.tv_goods_sub_title);
        if (tvGoodsSubTitle == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_goods_sub_title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvGoodsTitle = rootView.findViewById(R.id.tv_goods_title);
        if (tvGoodsTitle == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_goods_title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        HeroTextView tvLocation = rootView.findViewById(R.id.tv_location);
        if (tvLocation == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_location);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        AppCompatTextView tvName = rootView.findViewById(R.id.tv_name);
        if (tvName == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_name);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        HeroTextView tvPostage = rootView.findViewById(R.id.tv_postage);
        if (tvPostage == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_postage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        HeroTextView tvPrice = rootView.findViewById(R.id.tv_price);
        if (tvPrice == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_price);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        HeroTextView tvPublishTime = rootView.findViewById(R.id.tv_publish_time);
        if (tvPublishTime == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_publish_time);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        HeroTextView tvTrends = rootView.findViewById(R.id.tv_trends);
        if (tvTrends == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_trends);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        HeroTextView tvUninterested = rootView.findViewById(R.id.tv_uninterested);
        if (tvUninterested == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_uninterested);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        View viewDot1 = rootView.findViewById(R.id.view_dot1);
        if (viewDot1 == null) {
            String missingId = rootView.getResources().getResourceName(R.id.view_dot1);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // This lookup and the next cast to two different drawee classes; a mismatch in either
        // throws ClassCastException.
        ZZSimpleDraweeView zdHeader = rootView.findViewById(R.id.zd_header);
        if (zdHeader == null) {
            String missingId = rootView.getResources().getResourceName(R.id.zd_header);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        HTSimpleDraweeView zdHeaderBg = rootView.findViewById(R.id.zd_header_bg);
        if (zdHeaderBg == null) {
            String missingId = rootView.getResources().getResourceName(R.id.zd_header_bg);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reached only when every lookup has found its view. parent is passed twice, once as the
        // private root and once as the public parent field.
        return new ItemPeersGoodsBinding(parent, cover, dotViewExposure, dotViewTime, fmHead, ivBrowse, ivOnLine, ivTag, layoutName, layoutUninterestedRoot, parent, tvExposure, tvGoodsDesc, tvGoodsSubTitle, tvGoodsTitle, tvLocation, tvName, tvPostage, tvPrice, tvPublishTime, tvTrends, tvUninterested, viewDot1, zdHeader, zdHeaderBg);
    }

    @NonNull
    public static ItemPeersGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14087, new Class[]{LayoutInflater.class}, ItemPeersGoodsBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPeersGoodsBinding) proxyResult.result;
        }
        // No parent and no attachment, so the root has no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 14090, new Class[]{}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Delegates to getTypedRoot, which returns the stored FrameLayout as a plain View.
        return getTypedRoot();
    }

    @NonNull
    public static ItemPeersGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean flag is handed to the proxy boxed as a Byte, 1 for true and 0 for false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14088, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemPeersGoodsBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPeersGoodsBinding) proxyResult.result;
        }
        // Inflating with attach set to false returns the layout root itself, not the parent, so
        // bind can search and cast it. A non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.item_peers_goods, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException. Attaching happens before bind, so a failing bind leaves the view
        // already added.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public FrameLayout getTypedRoot() {
        return rootView;
    }
}
