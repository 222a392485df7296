/*
 * Binds the views of the dialog_mine_content layout to typed final fields. The two inflate
 * overloads inflate that layout and hand its root to bind. bind can also wrap a root inflated
 * elsewhere. bind checks five child ids in order and builds an instance only when every one is
 * present. getRoot, both inflate overloads and bind first consult PatchProxy through the static
 * changeQuickRedirect and return its result in place of their own body when it reports the call as
 * handled.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.common.ZZRelativeLayout;
import com.ralsavex.uilib.common.ZZTextView;

public final class DialogMineContentBinding implements ViewBinding {
    /**
     * Static hook shared by all instances and passed to every PatchProxy.proxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 背景
     */
    @NonNull
    private final ZZRelativeLayout rootView;

    /**
     * 背景
     */
    @NonNull
    public final ZZRelativeLayout background;

    /**
     * Looked up first in bind, so its id is the one reported when the layout lacks it.
     */
    @NonNull
    public final ZZRelativeLayout commonDialogContentLayout;

    /**
     * 标题
     */
    @NonNull
    public final ImageView commonDialogTitleText;

    /**
     * This and the two text fields below are cast to ZZTextView in bind. A view of another type
     * under their ids throws ClassCastException.
     */
    @NonNull
    public final ZZTextView tvCopy;

    @NonNull
    public final ZZTextView tvNo;

    @NonNull
    public final ZZTextView tvTitle;

    /**
     * Private, so only bind creates instances. rootView and background are the same object.
     */
    private DialogMineContentBinding(@NonNull ZZRelativeLayout rootView, @NonNull ZZRelativeLayout background,
            @NonNull ZZRelativeLayout commonDialogContentLayout, @NonNull ImageView commonDialogTitleText,
            @NonNull ZZTextView tvCopy, @NonNull ZZTextView tvNo, @NonNull ZZTextView tvTitle) {
        this.rootView = rootView;
        this.background = background;
        this.commonDialogContentLayout = commonDialogContentLayout;
        this.commonDialogTitleText = commonDialogTitleText;
        this.tvCopy = tvCopy;
        this.tvNo = tvNo;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the root as a View for ViewBinding, unless the call is redirected.
     */
    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14972, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootView();
    }

    /**
     * Inflates with no parent and no attaching.
     */
    @NonNull
    public static DialogMineContentBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14969, new Class[]{LayoutInflater.class}, DialogMineContentBinding.class);
        if (result.isSupported) {
            return (DialogMineContentBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, only supplies layout params unless attachToParent is true.
     */
    @NonNull
    public static DialogMineContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 14970, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogMineContentBinding.class);
        if (result.isSupported) {
            return (DialogMineContentBinding) result.result;
        }
        // Never attaches during inflation, because that would return the parent. Attaching by hand
        // keeps the inflated root as the value passed to bind.
        View root = inflater.inflate(R.layout.dialog_mine_content, parent, false);
        // parent must be non-null here, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMineContentBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14971, new Class[]{View.class}, DialogMineContentBinding.class);
        if (result.isSupported) {
            return (DialogMineContentBinding) result.result;
        }
        // The root must itself be a ZZRelativeLayout, or this cast throws ClassCastException.
        ZZRelativeLayout background = (ZZRelativeLayout) rootView;
        // i tracks the id of the current lookup so the throw below names the first missing view.
        // For example, if tv_no is absent, control leaves the chain with i equal to R.id.tv_no.
        int i = R.id.common_dialog_content_layout;
        ZZRelativeLayout commonDialogContentLayout = (ZZRelativeLayout) rootView.findViewById(R.id.common_dialog_content_layout);
        if (commonDialogContentLayout != null) {
            i = R.id.common_dialog_title_text;
            // In this layout the title id must hold an ImageView. A TextView under the same id
            // fails this cast.
            ImageView commonDialogTitleText = (ImageView) rootView.findViewById(R.id.common_dialog_title_text);
            if (commonDialogTitleText != null) {
                i = R.id.tv_copy;
                ZZTextView tvCopy = (ZZTextView) rootView.findViewById(R.id.tv_copy);
                if (tvCopy != null) {
                    i = R.id.tv_no;
                    ZZTextView tvNo = (ZZTextView) rootView.findViewById(R.id.tv_no);
                    if (tvNo != null) {
                        i = R.id.tv_title;
                        ZZTextView tvTitle = (ZZTextView) rootView.findViewById(R.id.tv_title);
                        if (tvTitle != null) {
                            // Reached only when all five lookups found a view.
                            return new DialogMineContentBinding((ZZRelativeLayout) rootView, background, commonDialogContentLayout, commonDialogTitleText, tvCopy, tvNo, tvTitle);
                        }
                    }
                }
            }
        }
        // getResourceName gives a package:type/entry name for the message, such as one ending in
        // id/tv_no.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Accessor without a redirect check; it returns the same object as getRoot.
     */
    @NonNull
    public ZZRelativeLayout getRootView() {
        return this.rootView;
    }
}
