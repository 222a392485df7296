/*
 * Wraps the activity_leads_chat_group_joined layout, giving callers a ConstraintLayout root, a
 * FrameLayout and a TitleBarLayout. The one-argument inflate delegates to the three-argument one,
 * which inflates the layout and passes its root to bind. bind finds the two children by ID, in
 * order, and either builds the binding or throws, naming the first missing ID. Before running its
 * own body, each method asks PatchProxy whether changeQuickRedirect takes over the call.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.TitleBarLayout;

public final class ActivityLeadsChatGroupJoinedBinding implements ViewBinding {

    /**
     * Shared static field read by every PatchProxy.proxy call here; each method runs its own code
     * only when the proxy result reports isSupported as false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Returned by both getRoot and getRoot_2; only their declared return types differ.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both public view fields are final and are set only by the constructor, after bind confirms
     * they are non-null.
     */
    @NonNull
    public final FrameLayout layoutContent;

    @NonNull
    public final TitleBarLayout layoutTitle;

    private ActivityLeadsChatGroupJoinedBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull FrameLayout layoutContent,
                                                @NonNull TitleBarLayout layoutTitle) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.layoutTitle = layoutTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // A supported proxy result replaces the root as the return value.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14860, new Class[0], View.class);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        return getRoot_2();
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static ActivityLeadsChatGroupJoinedBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14857, new Class[]{LayoutInflater.class}, ActivityLeadsChatGroupJoinedBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityLeadsChatGroupJoinedBinding) patchProxyResult.result;
        }
        // A null parent with false leaves the root detached, with no parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLeadsChatGroupJoinedBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // attachToParent is packed as a Byte of 1 or 0, while the type array declares boolean.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14858, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityLeadsChatGroupJoinedBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityLeadsChatGroupJoinedBinding) patchProxyResult.result;
        }
        // Inflating with false returns the layout root rather than the parent, and bind needs that
        // root to find both children.
        View root = inflater.inflate(R.layout.activity_leads_chat_group_joined, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLeadsChatGroupJoinedBinding bind(@NonNull View view) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 14859, new Class[]{View.class}, ActivityLeadsChatGroupJoinedBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityLeadsChatGroupJoinedBinding) patchProxyResult.result;
        }
        // i is updated before each lookup; if layout_content is found but layout_title is not, i
        // ends as R.id.layout_title and the message names it.
        int i = R.id.layout_content;
        FrameLayout layoutContent = view.findViewById(R.id.layout_content);
        if (layoutContent != null) {
            i = R.id.layout_title;
            TitleBarLayout layoutTitle = view.findViewById(R.id.layout_title);
            if (layoutTitle != null) {
                // The cast requires the root to be a ConstraintLayout and throws
                // ClassCastException otherwise.
                return new ActivityLeadsChatGroupJoinedBinding((ConstraintLayout) view,
                        layoutContent, layoutTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
