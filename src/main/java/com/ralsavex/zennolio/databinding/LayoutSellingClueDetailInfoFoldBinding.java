/*
 * Holds typed references to the RecyclerView and the two text views inside the
 * layout_selling_clue_detail_info_fold view tree, so callers do not repeat lookups. A caller gets
 * an instance either from inflate, which inflates the layout and passes the root to bind, or from
 * bind directly for a view that is already inflated. bind resolves every child by id exactly once
 * and throws if one is absent, so a returned binding never holds a null field. Each method except
 * getRootView first asks PatchProxy for a replacement result and returns that result instead of
 * running its own body.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout;

public final class LayoutSellingClueDetailInfoFoldBinding implements ViewBinding {
    /**
     * This field is static because the static inflate and bind methods pass it to PatchProxy as
     * well, so all instances of the class share it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final HeroConstraintLayout rootView;

    @NonNull
    public final RecyclerView contains;

    @NonNull
    public final AppCompatTextView leftTitle;

    @NonNull
    public final AppCompatTextView leftTitleSecond;

    private LayoutSellingClueDetailInfoFoldBinding(@NonNull HeroConstraintLayout rootView,
            @NonNull RecyclerView contains, @NonNull AppCompatTextView leftTitle,
            @NonNull AppCompatTextView leftTitleSecond) {
        this.rootView = rootView;
        this.contains = contains;
        this.leftTitle = leftTitle;
        this.leftTitleSecond = leftTitleSecond;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The instance method passes this and false, while the static methods below pass null and
        // true; when isSupported is set, the proxy's result is returned as is.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16157, new Class[0], View.class);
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
    public static LayoutSellingClueDetailInfoFoldBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16154, new Class[]{LayoutInflater.class}, LayoutSellingClueDetailInfoFoldBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutSellingClueDetailInfoFoldBinding) proxyResult.result;
        }
        // This form never attaches the view and has no parent, so the inflated root gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSellingClueDetailInfoFoldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits the Object array
        // of arguments.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16155, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutSellingClueDetailInfoFoldBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutSellingClueDetailInfoFoldBinding) proxyResult.result;
        }
        // The layout is always inflated detached, because inflating with attach set to true would
        // return the parent, and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.layout_selling_clue_detail_info_fold, parent, false);
        // When attachToParent is true, parent must be non-null; otherwise the addView call throws
        // a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSellingClueDetailInfoFoldBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16156, new Class[]{View.class}, LayoutSellingClueDetailInfoFoldBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutSellingClueDetailInfoFoldBinding) proxyResult.result;
        }
        // id is set before each lookup, so after a break it holds the first view that was not
        // found. For example, if contains is found but left_title is not, the exception names
        // left_title.
        int id;
        missingId: {
            id = R.id.contains;
            RecyclerView contains = rootView.findViewById(id);
            if (contains == null) {
                break missingId;
            }

            id = R.id.left_title;
            AppCompatTextView leftTitle = rootView.findViewById(id);
            if (leftTitle == null) {
                break missingId;
            }

            id = R.id.left_title_second;
            AppCompatTextView leftTitleSecond = rootView.findViewById(id);
            if (leftTitleSecond == null) {
                break missingId;
            }

            // The cast throws a ClassCastException when the root is not a HeroConstraintLayout, so
            // only roots of this layout can be bound.
            return new LayoutSellingClueDetailInfoFoldBinding((HeroConstraintLayout) rootView, contains,
                    leftTitle, leftTitleSecond);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
