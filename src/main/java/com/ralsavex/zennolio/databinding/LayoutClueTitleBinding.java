/*
 * Binds the layout_clue_title layout, a HeroLinearLayout root with an image view and two text
 * views. The inflate overloads produce an unattached root, add it to the parent when asked, and
 * pass it to bind. bind resolves icGo, tvRight and tvTitle by ID in that order and constructs the
 * binding only when all three are found. getRoot, both inflate overloads and bind first give
 * PatchProxy.proxy with changeQuickRedirect the chance to supply the result.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroLinearLayout;

public final class LayoutClueTitleBinding implements ViewBinding {

    /**
     * Class-wide static read by PatchProxy.proxy on every proxied call; while nothing it holds
     * supports a call, the local body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final HeroLinearLayout rootView;

    /**
     * These three fields are non-null by construction, since the private constructor is only
     * reached after bind finds every view.
     */
    @NonNull
    public final AppCompatImageView icGo;

    @NonNull
    public final AppCompatTextView tvRight;

    @NonNull
    public final AppCompatTextView tvTitle;

    private LayoutClueTitleBinding(@NonNull HeroLinearLayout rootView,
            @NonNull AppCompatImageView icGo, @NonNull AppCompatTextView tvRight,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.icGo = icGo;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // No parameters, so the proxy gets empty arrays and this as the receiver.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15937, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootLayout();
    }

    @NonNull
    public HeroLinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static LayoutClueTitleBinding inflate(@NonNull LayoutInflater inflater) {
        Object[] args = {inflater};
        PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 15934, new Class[]{LayoutInflater.class}, LayoutClueTitleBinding.class);
        if (result.isSupported) {
            return (LayoutClueTitleBinding) result.result;
        }
        // Forwards with no parent and no attaching, so the root ends up without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutClueTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        Object[] args = {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 15935, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutClueTitleBinding.class);
        if (result.isSupported) {
            return (LayoutClueTitleBinding) result.result;
        }
        // Inflates unattached so bind receives the layout root; a true attachToParent then
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_clue_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutClueTitleBinding bind(@NonNull View rootView) {
        Object[] args = {rootView};
        PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 15936, new Class[]{View.class}, LayoutClueTitleBinding.class);
        if (result.isSupported) {
            return (LayoutClueTitleBinding) result.result;
        }
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any lookup that returns null leaves this block early, skipping construction.
        missingId: {
            id = R.id.ic_go;
            AppCompatImageView icGo = rootView.findViewById(id);
            if (icGo == null) {
                break missingId;
            }

            id = R.id.tv_right;
            AppCompatTextView tvRight = rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // A root that is not a HeroLinearLayout makes this cast throw ClassCastException.
            return new LayoutClueTitleBinding((HeroLinearLayout) rootView, icGo, tvRight, tvTitle);
        }
        // id holds the first ID whose lookup failed. For example, if icGo is found but tv_right is
        // not, the message names tv_right and tv_title is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
