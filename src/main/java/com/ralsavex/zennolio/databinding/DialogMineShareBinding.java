/*
 * Binds the views of the dialog_mine_share layout to typed final fields, so callers can reach them
 * without looking them up. Either inflate overload creates the layout and passes its root to bind.
 * bind finds each required child by id, throws on the first one that is absent, and otherwise
 * builds the instance through the private constructor. Each method first asks PatchProxy, with the
 * shared static changeQuickRedirect, whether to answer in its place. It runs its own body only
 * when the result is not marked supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public final class DialogMineShareBinding implements ViewBinding {

    /**
     * Read by every method of this class and passed to each PatchProxy.proxy call. This class
     * never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ZZRelativeLayout rootView;

    /**
     * This view is not found by id. bind stores the root view itself here, so it is the same
     * object that getRoot returns.
     */
    @NonNull
    public final ZZRelativeLayout background;

    @NonNull
    public final ZZLinearLayout commonDialogContentLayout;

    @NonNull
    public final ImageView commonDialogTitleText;

    @NonNull
    public final RelativeLayout rlRlSelectedIv;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final ZZTextView tvBusinessHead;

    @NonNull
    public final ZZTextView tvBusinessName;

    @NonNull
    public final EditText tvEditName;

    @NonNull
    public final ZZTextView tvShare;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ZZSimpleDraweeView zzHead;

    private DialogMineShareBinding(@NonNull ZZRelativeLayout rootView,
                                   @NonNull ZZRelativeLayout background,
                                   @NonNull ZZLinearLayout commonDialogContentLayout,
                                   @NonNull ImageView commonDialogTitleText,
                                   @NonNull RelativeLayout rlRlSelectedIv,
                                   @NonNull RelativeLayout rlTitle,
                                   @NonNull ZZTextView tvBusinessHead,
                                   @NonNull ZZTextView tvBusinessName,
                                   @NonNull EditText tvEditName,
                                   @NonNull ZZTextView tvShare,
                                   @NonNull TextView tvTitle,
                                   @NonNull ZZSimpleDraweeView zzHead) {
        this.rootView = rootView;
        this.background = background;
        this.commonDialogContentLayout = commonDialogContentLayout;
        this.commonDialogTitleText = commonDialogTitleText;
        this.rlRlSelectedIv = rlRlSelectedIv;
        this.rlTitle = rlTitle;
        this.tvBusinessHead = tvBusinessHead;
        this.tvBusinessName = tvBusinessName;
        this.tvEditName = tvEditName;
        this.tvShare = tvShare;
        this.tvTitle = tvTitle;
        this.zzHead = zzHead;
    }

    @NonNull
    public static DialogMineShareBinding inflate(@NonNull LayoutInflater inflater) {
        // PatchProxy receives the arguments, their types, a fixed number and the return type. The
        // receiver is null and the flag is true because the method is static.
        PatchProxyResult result =  PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,14981,
                new Class[]{LayoutInflater.class}, DialogMineShareBinding.class);
        // A supported result replaces the whole method, so the default inflate below never runs.
        if(result.isSupported){
            return (DialogMineShareBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMineShareBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte: attachToParent true travels as Byte 1 and false as Byte
        // 0.
        PatchProxyResult result =PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null
                , changeQuickRedirect, true, 14982,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                DialogMineShareBinding.class);
        if(result.isSupported){
            return (DialogMineShareBinding) result.result;
        }
        // The layout is inflated unattached, so attaching happens only through the addView below.
        // A non-null parent still supplies the layout params.
        View root = inflater.inflate(R.layout.dialog_mine_share, parent, false);
        // Passing true requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any requested addView, so a missing child throws when the root is
        // already in the parent.
        return bind(root);
    }

    @NonNull
    public static DialogMineShareBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,14983,
                new Class[]{View.class}, DialogMineShareBinding.class);
        if(result.isSupported){
            return (DialogMineShareBinding) result.result;

        }
        // Breaks out with the id of the first missing child view.
        int id;
        missingId:
        {
            // The cast comes before any lookup. A root that is not a ZZRelativeLayout fails with
            // ClassCastException instead of the missing-view message.
            ZZRelativeLayout background = (ZZRelativeLayout) rootView;

            // id is set before each lookup, so a break leaves it holding the id that failed.
            // Lookups stop at the first null, and the later ids are never checked.
            id = R.id.common_dialog_content_layout;
            ZZLinearLayout commonDialogContentLayout = rootView.findViewById(id);
            if (commonDialogContentLayout == null) {
                break missingId;
            }

            id = R.id.common_dialog_title_text;
            ImageView commonDialogTitleText = rootView.findViewById(id);
            if (commonDialogTitleText == null) {
                break missingId;
            }

            id = R.id.rl_rl_selected_iv;
            RelativeLayout rlRlSelectedIv = rootView.findViewById(id);
            if (rlRlSelectedIv == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_business_head;
            ZZTextView tvBusinessHead = rootView.findViewById(id);
            if (tvBusinessHead == null) {
                break missingId;
            }

            id = R.id.tv_business_name;
            ZZTextView tvBusinessName = rootView.findViewById(id);
            if (tvBusinessName == null) {
                break missingId;
            }

            id = R.id.tv_edit_name;
            EditText tvEditName = rootView.findViewById(id);
            if (tvEditName == null) {
                break missingId;
            }

            id = R.id.tv_share;
            ZZTextView tvShare = rootView.findViewById(id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.zz_head;
            ZZSimpleDraweeView zzHead = rootView.findViewById(id);
            if (zzHead == null) {
                break missingId;
            }

            // This line is reached only when all ten lookups found a view. The root is passed
            // twice, as rootView and as background.
            return new DialogMineShareBinding((ZZRelativeLayout) rootView, background,
                    commonDialogContentLayout, commonDialogTitleText, rlRlSelectedIv, rlTitle,
                    tvBusinessHead, tvBusinessName, tvEditName, tvShare, tvTitle, zzHead);
        }
        // getResourceName turns the numeric id into its full resource name. If tv_share were
        // absent, the message would end with that id's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ZZRelativeLayout getRoot() {
        // This instance call passes this as the receiver and false as the flag. It declares
        // View.class as the return type, but the result is cast to ZZRelativeLayout.
        PatchProxyResult result = PatchProxy.proxy( new Object[]{}, this, changeQuickRedirect, false,14984,
                new Class[]{}, View.class);
        if(result.isSupported){
            return (ZZRelativeLayout) result.result;
        }
        return rootView;
    }
}
