/*
 * Binds the views of the dialog_mine_auth layout to typed final fields so callers reach them
 * without repeated lookups. Both inflate overloads inflate that layout and pass the root to bind.
 * bind can also wrap a root that was inflated elsewhere. bind looks up ten child ids in a fixed
 * order and calls the private constructor only when all of them are found, so every field of a
 * built instance is non-null. getRoot, both inflate overloads and bind each ask PatchProxy first,
 * through the static changeQuickRedirect, and return its result instead of running their own body
 * when the result reports the call as handled.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.common.ZZRelativeLayout;
import com.ralsavex.uilib.common.ZZTextView;

public final class DialogMineAuthBinding implements ViewBinding {
    /**
     * Static hook passed to each PatchProxy.proxy call below. It is the only mutable state in the
     * class and is shared by all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 根布局
     */
    @NonNull
    private final ZZRelativeLayout rootView;

    /**
     * 根布局
     */
    @NonNull
    public final ZZRelativeLayout background;

    /**
     * 标题
     */
    @NonNull
    public final TextView commonDialogTitleText;

    /**
     * 已认证身份
     */
    @NonNull
    public final FlexboxLayout flAuthed;

    /**
     * 未认证身份
     */
    @NonNull
    public final FlexboxLayout flUnauth;

    /**
     * 已认证
     */
    @NonNull
    public final RelativeLayout rlAuthed;

    /**
     * 未认证
     */
    @NonNull
    public final RelativeLayout rlUnAuth;

    /**
     * Like every view field, this is set only from a lookup in bind. A view of another type under
     * its id fails the cast there with ClassCastException.
     */
    @NonNull
    public final ZZTextView tvCancel;

    /**
     * 取消认证
     */
    @NonNull
    public final ZZTextView tvCancelAuth;

    /**
     * Found under R.id.tv_finish, the eighth of the ten lookups in bind.
     */
    @NonNull
    public final ZZTextView tvFinish;

    @NonNull
    public final ZZTextView tvName;

    /**
     * Found last in bind, so this id is reported only when every earlier view is present.
     */
    @NonNull
    public final ZZTextView tvUnauthTitle;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. rootView and background receive the same object.
     */
    private DialogMineAuthBinding(@NonNull ZZRelativeLayout rootView, @NonNull ZZRelativeLayout background,
                                  @NonNull TextView commonDialogTitleText, @NonNull FlexboxLayout flAuthed,
                                  @NonNull FlexboxLayout flUnauth, @NonNull RelativeLayout rlAuthed,
                                  @NonNull RelativeLayout rlUnAuth, @NonNull ZZTextView tvCancel,
                                  @NonNull ZZTextView tvCancelAuth, @NonNull ZZTextView tvFinish,
                                  @NonNull ZZTextView tvName, @NonNull ZZTextView tvUnauthTitle) {
        this.rootView = rootView;
        this.background = background;
        this.commonDialogTitleText = commonDialogTitleText;
        this.flAuthed = flAuthed;
        this.flUnauth = flUnauth;
        this.rlAuthed = rlAuthed;
        this.rlUnAuth = rlUnAuth;
        this.tvCancel = tvCancel;
        this.tvCancelAuth = tvCancelAuth;
        this.tvFinish = tvFinish;
        this.tvName = tvName;
        this.tvUnauthTitle = tvUnauthTitle;
    }

    /**
     * Satisfies ViewBinding. Unless the call is redirected, it returns the same layout object as
     * getRootView, typed as View.
     */
    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14968, new Class[0], View.class);
        // isSupported is true only when the hook handles the call. Its result is then returned as
        // is and the body is skipped.
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootView();
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is never
     * attached.
     */
    @NonNull
    public static DialogMineAuthBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14965, new Class[]{LayoutInflater.class}, DialogMineAuthBinding.class);
        if (result.isSupported) {
            return (DialogMineAuthBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, it only supplies layout params for the inflated root unless
     * attachToParent asks for it to be added.
     */
    @NonNull
    public static DialogMineAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent travels in the argument array as a Byte of 1 or 0, while the type array
        // declares it as boolean.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 14966, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogMineAuthBinding.class);
        if (result.isSupported) {
            return (DialogMineAuthBinding) result.result;
        }
        // Attaching is done by hand below, because inflating with attach set returns the parent.
        // Done this way, bind always receives the inflated layout itself.
        View root = inflater.inflate(R.layout.dialog_mine_auth, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMineAuthBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14967, new Class[]{View.class}, DialogMineAuthBinding.class);
        if (result.isSupported) {
            return (DialogMineAuthBinding) result.result;
        }
        // The root itself is the background view. The cast throws ClassCastException if the root
        // is not a ZZRelativeLayout.
        ZZRelativeLayout background = (ZZRelativeLayout) rootView;
        // i always holds the id of the lookup in progress, so the exception below names the first
        // view that is missing. For example, with tv_finish absent, control reaches the throw with
        // i equal to R.id.tv_finish.
        int i = R.id.common_dialog_title_text;
        // findViewById searches the root and its descendants, and the chain stops at the first
        // null.
        TextView commonDialogTitleText = (TextView) rootView.findViewById(R.id.common_dialog_title_text);
        if (commonDialogTitleText != null) {
            i = R.id.fl_authed;
            FlexboxLayout flAuthed = (FlexboxLayout) rootView.findViewById(R.id.fl_authed);
            if (flAuthed != null) {
                i = R.id.fl_unauth;
                FlexboxLayout flUnauth = (FlexboxLayout) rootView.findViewById(R.id.fl_unauth);
                if (flUnauth != null) {
                    i = R.id.rl_authed;
                    RelativeLayout rlAuthed = (RelativeLayout) rootView.findViewById(R.id.rl_authed);
                    if (rlAuthed != null) {
                        i = R.id.rl_un_auth;
                        RelativeLayout rlUnAuth = (RelativeLayout) rootView.findViewById(R.id.rl_un_auth);
                        if (rlUnAuth != null) {
                            i = R.id.tv_cancel;
                            ZZTextView tvCancel = (ZZTextView) rootView.findViewById(R.id.tv_cancel);
                            if (tvCancel != null) {
                                i = R.id.tv_cancel_auth;
                                ZZTextView tvCancelAuth = (ZZTextView) rootView.findViewById(R.id.tv_cancel_auth);
                                if (tvCancelAuth != null) {
                                    i = R.id.tv_finish;
                                    ZZTextView tvFinish = (ZZTextView) rootView.findViewById(R.id.tv_finish);
                                    if (tvFinish != null) {
                                        i = R.id.tv_name;
                                        ZZTextView tvName = (ZZTextView) rootView.findViewById(R.id.tv_name);
                                        if (tvName != null) {
                                            i = R.id.tv_unauth_title;
                                            ZZTextView tvUnauthTitle = (ZZTextView) rootView.findViewById(R.id.tv_unauth_title);
                                            if (tvUnauthTitle != null) {
                                                // Reached only when all ten lookups succeed. The
                                                // same root object is passed as both root and
                                                // background.
                                                return new DialogMineAuthBinding((ZZRelativeLayout) rootView, background, commonDialogTitleText, flAuthed, flUnauth, rlAuthed, rlUnAuth, tvCancel, tvCancelAuth, tvFinish, tvName, tvUnauthTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into a package:type/entry name, so the message ends like
        // id/tv_finish. An id that is missing from the resources makes this call throw instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Plain accessor with no redirect check. getRoot returns this same object.
     */
    @NonNull
    public ZZRelativeLayout getRootView() {
        return this.rootView;
    }
}
