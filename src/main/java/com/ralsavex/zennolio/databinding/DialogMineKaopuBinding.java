/*
 * Binds the views of the dialog_mine_kaopu layout to typed final fields. Both inflate overloads
 * inflate that layout and pass its root to bind. bind can also wrap any root that contains these
 * ids. bind checks five child ids in order and builds an instance only when all are present, so no
 * field is ever null. getRoot, both inflate overloads and bind first call PatchProxy through the
 * static changeQuickRedirect and return its result instead of their own body when it reports the
 * call as handled.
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
import com.ralsavex.uilib.common.ZZLinearLayout;
import com.ralsavex.uilib.common.ZZRelativeLayout;
import com.ralsavex.uilib.common.ZZTextView;

public final class DialogMineKaopuBinding implements ViewBinding {
    /**
     * Static hook shared by all instances and handed to each PatchProxy.proxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 背景
     */
    @NonNull
    private final ZZRelativeLayout rootView;

    /**
     * Same object as rootView. Both come from the root passed to bind.
     */
    @NonNull
    public final ZZRelativeLayout background;

    /**
     * Cast to ZZLinearLayout in bind, so the content layout id in this layout must hold that type.
     * A ZZRelativeLayout there throws ClassCastException.
     */
    @NonNull
    public final ZZLinearLayout commonDialogContentLayout;

    /**
     * 标题
     */
    @NonNull
    public final ImageView commonDialogTitleText;

    /**
     * This and the two fields below are cast to ZZTextView in bind and are non-null once an
     * instance exists.
     */
    @NonNull
    public final ZZTextView tvDetail;

    @NonNull
    public final ZZTextView tvReliable;

    @NonNull
    public final ZZTextView tvUnReliable;

    /**
     * Private, so only bind creates instances, after every argument has been found.
     */
    private DialogMineKaopuBinding(@NonNull ZZRelativeLayout rootView, @NonNull ZZRelativeLayout background,
            @NonNull ZZLinearLayout commonDialogContentLayout, @NonNull ImageView commonDialogTitleText,
            @NonNull ZZTextView tvDetail, @NonNull ZZTextView tvReliable, @NonNull ZZTextView tvUnReliable) {
        this.rootView = rootView;
        this.background = background;
        this.commonDialogContentLayout = commonDialogContentLayout;
        this.commonDialogTitleText = commonDialogTitleText;
        this.tvDetail = tvDetail;
        this.tvReliable = tvReliable;
        this.tvUnReliable = tvUnReliable;
    }

    /**
     * Returns the root as a View for ViewBinding, unless the call is redirected.
     */
    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14980, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootView();
    }

    /**
     * Inflates with no parent and no attaching.
     */
    @NonNull
    public static DialogMineKaopuBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14977, new Class[]{LayoutInflater.class}, DialogMineKaopuBinding.class);
        if (result.isSupported) {
            return (DialogMineKaopuBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    /**
     * A given parent only supplies layout params, unless attachToParent is true.
     */
    @NonNull
    public static DialogMineKaopuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 14978, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogMineKaopuBinding.class);
        if (result.isSupported) {
            return (DialogMineKaopuBinding) result.result;
        }
        // Attaching is kept out of inflation so the returned root is the inflated layout, not the
        // parent.
        View root = inflater.inflate(R.layout.dialog_mine_kaopu, parent, false);
        // parent must be non-null when this is true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMineKaopuBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14979, new Class[]{View.class}, DialogMineKaopuBinding.class);
        if (result.isSupported) {
            return (DialogMineKaopuBinding) result.result;
        }
        // The cast throws ClassCastException when the root is not a ZZRelativeLayout.
        ZZRelativeLayout background = (ZZRelativeLayout) rootView;
        // i always names the lookup in progress. For example, if tv_reliable is missing, the chain
        // ends with i equal to R.id.tv_reliable, and that id goes into the message.
        int i = R.id.common_dialog_content_layout;
        ZZLinearLayout commonDialogContentLayout = (ZZLinearLayout) rootView.findViewById(R.id.common_dialog_content_layout);
        if (commonDialogContentLayout != null) {
            i = R.id.common_dialog_title_text;
            ImageView commonDialogTitleText = (ImageView) rootView.findViewById(R.id.common_dialog_title_text);
            if (commonDialogTitleText != null) {
                i = R.id.tv_detail;
                ZZTextView tvDetail = (ZZTextView) rootView.findViewById(R.id.tv_detail);
                if (tvDetail != null) {
                    i = R.id.tv_reliable;
                    ZZTextView tvReliable = (ZZTextView) rootView.findViewById(R.id.tv_reliable);
                    if (tvReliable != null) {
                        i = R.id.tv_un_reliable;
                        ZZTextView tvUnReliable = (ZZTextView) rootView.findViewById(R.id.tv_un_reliable);
                        if (tvUnReliable != null) {
                            // Reached only when all five views were found.
                            return new DialogMineKaopuBinding((ZZRelativeLayout) rootView, background, commonDialogContentLayout, commonDialogTitleText, tvDetail, tvReliable, tvUnReliable);
                        }
                    }
                }
            }
        }
        // getResourceName gives a package:type/entry name, so the message ends like
        // id/tv_reliable.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Plain accessor with no redirect check; getRoot returns this same object.
     */
    @NonNull
    public ZZRelativeLayout getRootView() {
        return this.rootView;
    }
}
