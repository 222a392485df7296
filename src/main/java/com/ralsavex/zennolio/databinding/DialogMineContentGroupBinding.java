/*
 * Binds the views of the dialog_mine_content_group layout to typed final fields. The two inflate
 * overloads inflate that layout and pass its root to bind. bind can also take a root inflated
 * elsewhere. bind looks up four child ids in order and calls the private constructor only when
 * each is found. getRoot, both inflate overloads and bind first ask PatchProxy through the static
 * changeQuickRedirect and return its result when it reports the call as handled.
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
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public final class DialogMineContentGroupBinding implements ViewBinding {
    /**
     * Static hook passed to each PatchProxy.proxy call. It is the class's only mutable state.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Always the same object as background. Both are set from the root that bind received.
     */
    @NonNull
    private final ZZRelativeLayout rootView;

    @NonNull
    public final ZZRelativeLayout background;

    /**
     * Expected as an ImageView under the shared title id. A view of another type there makes bind
     * throw ClassCastException.
     */
    @NonNull
    public final ImageView commonDialogTitleText;

    @NonNull
    public final ZZTextView tvDesc;

    @NonNull
    public final ZZTextView tvName;

    /**
     * Cast to ZZSimpleDraweeView in bind, so the layout must declare that type under zz_qr_code.
     */
    @NonNull
    public final ZZSimpleDraweeView zzQrCode;

    /**
     * Private, so instances exist only after bind has found every view.
     */
    private DialogMineContentGroupBinding(@NonNull ZZRelativeLayout rootView, @NonNull ZZRelativeLayout background,
            @NonNull ImageView commonDialogTitleText, @NonNull ZZTextView tvDesc, @NonNull ZZTextView tvName,
            @NonNull ZZSimpleDraweeView zzQrCode) {
        this.rootView = rootView;
        this.background = background;
        this.commonDialogTitleText = commonDialogTitleText;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.zzQrCode = zzQrCode;
    }

    /**
     * Unless redirected, returns the same object as getRootView, typed as View for ViewBinding.
     */
    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14976, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootView();
    }

    /**
     * Inflates with no parent, so the root gets no container layout params and is not attached.
     */
    @NonNull
    public static DialogMineContentGroupBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14973, new Class[]{LayoutInflater.class}, DialogMineContentGroupBinding.class);
        if (result.isSupported) {
            return (DialogMineContentGroupBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMineContentGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 14974, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogMineContentGroupBinding.class);
        if (result.isSupported) {
            return (DialogMineContentGroupBinding) result.result;
        }
        // Inflation never attaches, so the inflated root rather than the parent is what bind
        // receives.
        View root = inflater.inflate(R.layout.dialog_mine_content_group, parent, false);
        // A true attachToParent with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMineContentGroupBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14975, new Class[]{View.class}, DialogMineContentGroupBinding.class);
        if (result.isSupported) {
            return (DialogMineContentGroupBinding) result.result;
        }
        // The root must be a ZZRelativeLayout, or this cast throws ClassCastException.
        ZZRelativeLayout background = (ZZRelativeLayout) rootView;
        // i follows each lookup, so the throw names the first missing view. For example, with
        // tv_name absent, i is R.id.tv_name when the chain ends.
        int i = R.id.common_dialog_title_text;
        ImageView commonDialogTitleText = (ImageView) rootView.findViewById(R.id.common_dialog_title_text);
        if (commonDialogTitleText != null) {
            i = R.id.tv_desc;
            ZZTextView tvDesc = (ZZTextView) rootView.findViewById(R.id.tv_desc);
            if (tvDesc != null) {
                i = R.id.tv_name;
                ZZTextView tvName = (ZZTextView) rootView.findViewById(R.id.tv_name);
                if (tvName != null) {
                    i = R.id.zz_qr_code;
                    ZZSimpleDraweeView zzQrCode = (ZZSimpleDraweeView) rootView.findViewById(R.id.zz_qr_code);
                    if (zzQrCode != null) {
                        // Reached only when all four lookups succeed.
                        return new DialogMineContentGroupBinding((ZZRelativeLayout) rootView, background, commonDialogTitleText, tvDesc, tvName, zzQrCode);
                    }
                }
            }
        }
        // The message ends with the package:type/entry name of id i, such as id/tv_name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public ZZRelativeLayout getRootView() {
        return this.rootView;
    }
}
