/*
 * Turns the layout_ai_search_result_subsection layout into an object with typed references to a
 * label view, three text views and the ConstraintLayout root. The inflate methods build the tree
 * and pass it to bind, and bind can also take an existing tree. The four child lookups run in a
 * fixed order, and the first missing one stops binding with a NullPointerException that names it.
 * The Robust patch proxy, reached through the static changeQuickRedirect field, may take over any
 * public method except getRootView.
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

public final class LayoutAiSearchResultSubsectionBinding implements ViewBinding {
    /**
     * One static field shared by the class. Each proxied method reads it before running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View layoutLabel;

    /**
     * This field holds the same object as rootView, exposed publicly under its own name. It is
     * never found by ID.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitlePlaceholder;

    /**
     * The constructor is private, so instances come only from bind with every argument already
     * checked.
     */
    private LayoutAiSearchResultSubsectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull View layoutLabel, @NonNull ConstraintLayout layoutRoot,
            @NonNull TextView tvContent, @NonNull TextView tvTitle,
            @NonNull TextView tvTitlePlaceholder) {
        this.rootView = rootView;
        this.layoutLabel = layoutLabel;
        this.layoutRoot = layoutRoot;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.tvTitlePlaceholder = tvTitlePlaceholder;
    }

    @NonNull
    public static LayoutAiSearchResultSubsectionBinding bind(@NonNull View view) {
        // If a patch reports isSupported, its result is returned and no lookup or cast below
        // happens.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 15830, new Class[]{View.class}, LayoutAiSearchResultSubsectionBinding.class);
        if (patchProxyResult.isSupported) {
            return (LayoutAiSearchResultSubsectionBinding) patchProxyResult.result;
        }
        int id;
        // A failed lookup breaks out of the labeled block, leaving id set to the view that was not
        // found.
        missingId: {
            id = R.id.layout_label;
            // This lookup is left as a plain View with no cast, so any view type with this ID is
            // accepted.
            View layoutLabel = view.findViewById(id);
            if (layoutLabel == null) {
                break missingId;
            }

            // The root is cast here, after the label check, so a wrong root type throws
            // ClassCastException only if layout_label was found. This step cannot produce the
            // missing-ID error.
            ConstraintLayout layoutRoot = (ConstraintLayout) view;

            // The lookup order is layout_label, tv_content, tv_title, then tv_title_placeholder.
            // If tv_content and tv_title are both absent, the exception names tv_content.
            id = R.id.tv_content;
            TextView tvContent = (TextView) view.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) view.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_placeholder;
            TextView tvTitlePlaceholder = (TextView) view.findViewById(id);
            if (tvTitlePlaceholder == null) {
                break missingId;
            }

            // The cast view is passed twice: once as the private root and once as layoutRoot.
            return new LayoutAiSearchResultSubsectionBinding((ConstraintLayout) view, layoutLabel,
                    layoutRoot, tvContent, tvTitle, tvTitlePlaceholder);
        }
        // The exception message uses the full package:id/entry name of the last ID assigned before
        // the break.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutAiSearchResultSubsectionBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15828, new Class[]{LayoutInflater.class}, LayoutAiSearchResultSubsectionBinding.class);
        if (patchProxyResult.isSupported) {
            return (LayoutAiSearchResultSubsectionBinding) patchProxyResult.result;
        }
        // Without a parent, the root's layout params cannot be built from any container.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15831, new Class[0], View.class);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        return getRootView();
    }

    @NonNull
    public static LayoutAiSearchResultSubsectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15829, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutAiSearchResultSubsectionBinding.class);
        if (patchProxyResult.isSupported) {
            return (LayoutAiSearchResultSubsectionBinding) patchProxyResult.result;
        }
        // The layout is inflated unattached so that bind always gets the new root. If
        // attachToParent is true, the root is added to parent afterwards, and parent must be
        // non-null.
        View root = inflater.inflate(R.layout.layout_ai_search_result_subsection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRootView() {
        // This returns the same object held in layoutRoot and returned by getRoot.
        return rootView;
    }
}
