/*
 * Binds the views of the dialog_price_edit layout, whose root is a ScrollView, to typed final
 * fields. inflate creates the layout and passes its root to bind. bind looks up seven required
 * children by id, throws with the name of the first one that is absent, and otherwise constructs
 * the binding. Every method first lets PatchProxy, keyed by the shared changeQuickRedirect, decide
 * whether to answer in its place.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroTextView;

public final class DialogPriceEditBinding implements ViewBinding {

    /**
     * Shared by every method here as the redirect that is handed to PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppCompatImageView dialogPriceClose;

    @NonNull
    public final AppCompatEditText dialogPriceEdit;

    @NonNull
    public final LinearLayoutCompat dialogPriceEditRoot;

    @NonNull
    public final HeroTextView dialogPriceEditUnit;

    @NonNull
    public final HeroTextView dialogPriceSlogan;

    @NonNull
    public final HeroTextView dialogPriceSubmit;

    @NonNull
    public final HeroTextView dialogPriceTitle;

    /**
     * Private, so instances exist only after bind has checked every child.
     */
    private DialogPriceEditBinding(@NonNull ScrollView rootView,
                                   @NonNull AppCompatImageView dialogPriceClose,
                                   @NonNull AppCompatEditText dialogPriceEdit,
                                   @NonNull LinearLayoutCompat dialogPriceEditRoot,
                                   @NonNull HeroTextView dialogPriceEditUnit,
                                   @NonNull HeroTextView dialogPriceSlogan,
                                   @NonNull HeroTextView dialogPriceSubmit,
                                   @NonNull HeroTextView dialogPriceTitle) {
        this.rootView = rootView;
        this.dialogPriceClose = dialogPriceClose;
        this.dialogPriceEdit = dialogPriceEdit;
        this.dialogPriceEditRoot = dialogPriceEditRoot;
        this.dialogPriceEditUnit = dialogPriceEditUnit;
        this.dialogPriceSlogan = dialogPriceSlogan;
        this.dialogPriceSubmit = dialogPriceSubmit;
        this.dialogPriceTitle = dialogPriceTitle;
    }

    @NonNull
    public static DialogPriceEditBinding inflate(@NonNull LayoutInflater inflater) {
        // A static call: a null receiver and true go to the proxy, together with the arguments,
        // their types and a fixed number.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,14989,
                new Class[]{LayoutInflater.class}, DialogPriceEditBinding.class);
        if(result.isSupported){
            return (DialogPriceEditBinding) result.result;

        }
        // The call delegates with a null parent and false, so the view returned is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPriceEditBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null
                , changeQuickRedirect, true, 14990,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                DialogPriceEditBinding.class);
        if(result.isSupported){
            return (DialogPriceEditBinding) result.result;

        }
        // The view is inflated unattached, and attaching is left to addView below.
        View root = inflater.inflate(R.layout.dialog_price_edit, parent, false);
        // Passing true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPriceEditBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,14991,
                new Class[]{View.class}, DialogPriceEditBinding.class);
        if(result.isSupported){
            return (DialogPriceEditBinding) result.result;

        }
        // Breaks out with the id of the first missing child view.
        int id;
        missingId:
        {
            // The id is assigned before the lookup so that a break reports exactly this id. The
            // lookups run in a fixed order and stop at the first null.
            id = R.id.dialog_price_close;
            AppCompatImageView dialogPriceClose = rootView.findViewById(id);
            if (dialogPriceClose == null) {
                break missingId;
            }

            id = R.id.dialog_price_edit;
            AppCompatEditText dialogPriceEdit = rootView.findViewById(id);
            if (dialogPriceEdit == null) {
                break missingId;
            }

            id = R.id.dialog_price_edit_root;
            LinearLayoutCompat dialogPriceEditRoot = rootView.findViewById(id);
            if (dialogPriceEditRoot == null) {
                break missingId;
            }

            id = R.id.dialog_price_edit_unit;
            HeroTextView dialogPriceEditUnit = rootView.findViewById(id);
            if (dialogPriceEditUnit == null) {
                break missingId;
            }

            id = R.id.dialog_price_slogan;
            HeroTextView dialogPriceSlogan = rootView.findViewById(id);
            if (dialogPriceSlogan == null) {
                break missingId;
            }

            id = R.id.dialog_price_submit;
            HeroTextView dialogPriceSubmit = rootView.findViewById(id);
            if (dialogPriceSubmit == null) {
                break missingId;
            }

            id = R.id.dialog_price_title;
            HeroTextView dialogPriceTitle = rootView.findViewById(id);
            if (dialogPriceTitle == null) {
                break missingId;
            }

            // This line is reached only when all seven lookups found a view. The ScrollView cast
            // runs only after those lookups, so a root of the wrong type fails here and not
            // earlier.
            return new DialogPriceEditBinding((ScrollView) rootView, dialogPriceClose,
                    dialogPriceEdit, dialogPriceEditRoot, dialogPriceEditUnit, dialogPriceSlogan,
                    dialogPriceSubmit, dialogPriceTitle);
        }
        // The numeric id is turned into its full resource name, which is appended to the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        // Passes this and false as an instance call. The result is declared as View.class and cast
        // to ScrollView.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false,14992,
                new Class[]{}, View.class);
        if(result.isSupported){
            return (ScrollView) result.result;

        }
        return rootView;
    }
}
