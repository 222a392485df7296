/*
 * Holds direct references to the views of a search result screen, from the back button and search
 * input to the pull-to-refresh container, so callers can reach them without lookups. The
 * constructor only stores views it is given, and getRoot returns rootLayout unless a Robust patch
 * answers the call.
 */
package com.ralsavex.zennolio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.uilib.common.ZZEditText;
import com.ralsavex.uilib.ptrlayout.PtrFrameLayout;

final public class ActivityPeersSearchResultBinding implements ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 根布局
     */
    @NonNull
    final public ConstraintLayout rootLayout;
    /**
     * 返回
     */
    @NonNull
    final public AppCompatImageView backImage;
    /**
     * 分割线
     */
    @NonNull
    final public View divider;
    /**
     * 筛选入口
     */
    @NonNull
    final public LayoutListAdFilterBinding filterBinding;
    /**
     * 内容
     */
    @NonNull
    final public ConstraintLayout contentLayout;
    /**
     * 刷新
     */
    @NonNull
    final public PtrFrameLayout refreshLayout;
    /**
     * 搜索输入框
     */
    @NonNull
    final public ZZEditText searchEditText;

    public ActivityPeersSearchResultBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView backImage, @NonNull View divider, @NonNull ImageView ivOpenCamera, @NonNull LayoutListAdFilterBinding filterBinding, @NonNull ConstraintLayout contentLayout, @NonNull PtrFrameLayout refreshLayout, @NonNull ZZEditText searchEditText, @NonNull LinearLayout searchBar) {
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.divider = divider;
        this.filterBinding = filterBinding;
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
        this.searchEditText = searchEditText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // A Robust patch that handles the call supplies the root instead of rootLayout.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8533, new Class[]{}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return rootLayout;
    }
}
