/*
 * Binds the children of the layout_mine_normal layout, whose root is a FrameLayout, to typed
 * fields. The one-argument inflate calls the three-argument one, which inflates the layout and
 * passes the root to bind. bind looks up each child by id, then constructs the instance or throws
 * on the first one absent. The title_view child is wrapped in its own LayoutMineNormalTitleBinding
 * rather than kept as a bare View. Each method except getRoot_2 first consults PatchProxy through
 * the static changeQuickRedirect.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public final class LayoutMineNormalBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvContent;

    /**
     * Nested binding for an included layout. The included root view is reached through
     * titleView.getRoot() rather than through a field here.
     */
    @NonNull
    public final LayoutMineNormalTitleBinding titleView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSettled;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ZZSimpleDraweeView zzDefaultHeader;

    private LayoutMineNormalBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvContent,
            @NonNull LayoutMineNormalTitleBinding titleView, @NonNull TextView tvContent,
            @NonNull TextView tvMore, @NonNull TextView tvName, @NonNull TextView tvSettled,
            @NonNull TextView tvTips, @NonNull TextView tvTitle,
            @NonNull ZZSimpleDraweeView zzDefaultHeader) {
        this.rootView = rootView;
        this.rvContent = rvContent;
        this.titleView = titleView;
        this.tvContent = tvContent;
        this.tvMore = tvMore;
        this.tvName = tvName;
        this.tvSettled = tvSettled;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.zzDefaultHeader = zzDefaultHeader;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16073,
                new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Shares its body with the typed getRoot_2, which returns the FrameLayout without going
        // through PatchProxy.
        return getRoot_2();
    }

    @NonNull
    public FrameLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static LayoutMineNormalBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16070,
                new Class[]{LayoutInflater.class}, LayoutMineNormalBinding.class);
        if (result.isSupported) {
            return (LayoutMineNormalBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMineNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 16071,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutMineNormalBinding.class);
        if (result.isSupported) {
            return (LayoutMineNormalBinding) result.result;
        }
        // parent is used here only to build layout params; attaching, if requested, happens in the
        // next step.
        View root = inflater.inflate(R.layout.layout_mine_normal, parent, false);
        // parent must be non-null when attachToParent is true, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMineNormalBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16072,
                new Class[]{View.class}, LayoutMineNormalBinding.class);
        if (result.isSupported) {
            return (LayoutMineNormalBinding) result.result;
        }
        // Keeps the id of the latest lookup so that the error path can name the missing view.
        int id;
        missingId: {
            id = R.id.rv_content;
            RecyclerView rvContent = rootView.findViewById(id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.title_view;
            // Found as a plain View and null-checked before the nested bind. A missing title_view
            // is therefore reported by this method with id still set to R.id.title_view, and the
            // nested bind never receives null.
            View titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            // Any exception thrown by this call propagates out of bind unchanged instead of going
            // through the missingId path below.
            LayoutMineNormalTitleBinding binding_titleView = LayoutMineNormalTitleBinding.bind(titleView);

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = rootView.findViewById(id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_settled;
            TextView tvSettled = rootView.findViewById(id);
            if (tvSettled == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.zz_default_header;
            ZZSimpleDraweeView zzDefaultHeader = rootView.findViewById(id);
            if (zzDefaultHeader == null) {
                break missingId;
            }

            // The cast happens only after every lookup succeeds, so a root that is not a
            // FrameLayout fails here with ClassCastException and not with the missing-view
            // message.
            return new LayoutMineNormalBinding((FrameLayout) rootView, rvContent,
                    binding_titleView, tvContent, tvMore, tvName, tvSettled, tvTips, tvTitle,
                    zzDefaultHeader);
        }
        // Converts the numeric id into its package:type/name form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
