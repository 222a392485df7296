/*
 * Binds the views of the dialog_price_down layout to typed final fields for whoever builds that
 * dialog. Both inflate overloads end in bind. bind looks up eleven required children by id in a
 * fixed order, stops at the first one that is absent, and reports that id by name. When every
 * child is present, bind casts the root to ConstraintLayout and passes everything to the private
 * constructor. Each method first consults PatchProxy with the shared changeQuickRedirect, and
 * returns the proxy's result instead of its own whenever that result is marked supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroTextView;

/**
 * Every field is final and set once in the constructor, so an instance reflects the tree as bind
 * found it. The root is private and is exposed only through getRoot.
 */
public final class DialogPriceDownBinding implements ViewBinding {

    /**
     * Static and shared by all four methods, which pass it to PatchProxy.proxy. Its value is
     * assigned outside this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView dialogPriceDownClose;

    @NonNull
    public final AppCompatEditText dialogPriceDownEdit;

    @NonNull
    public final LinearLayoutCompat dialogPriceDownEditRoot;

    @NonNull
    public final AppCompatTextView dialogPriceDownEditRootLeft;

    @NonNull
    public final HeroTextView dialogPriceDownEditUnit;

    @NonNull
    public final RecyclerView dialogPriceDownList;

    @NonNull
    public final AppCompatTextView dialogPriceDownPrice;

    @NonNull
    public final HeroTextView dialogPriceDownSubmit;

    @NonNull
    public final HeroTextView dialogPriceDownTitle;

    @NonNull
    public final AppCompatTextView dialogPriceHint;

    @NonNull
    public final AppCompatTextView dialogPriceLeft;

    /**
     * Only bind calls this constructor, so every argument has already been checked as non-null.
     */
    private DialogPriceDownBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull AppCompatImageView dialogPriceDownClose,
                                   @NonNull AppCompatEditText dialogPriceDownEdit,
                                   @NonNull LinearLayoutCompat dialogPriceDownEditRoot,
                                   @NonNull AppCompatTextView dialogPriceDownEditRootLeft,
                                   @NonNull HeroTextView dialogPriceDownEditUnit,
                                   @NonNull RecyclerView dialogPriceDownList,
                                   @NonNull AppCompatTextView dialogPriceDownPrice,
                                   @NonNull HeroTextView dialogPriceDownSubmit,
                                   @NonNull HeroTextView dialogPriceDownTitle,
                                   @NonNull AppCompatTextView dialogPriceHint,
                                   @NonNull AppCompatTextView dialogPriceLeft) {
        this.rootView = rootView;
        this.dialogPriceDownClose = dialogPriceDownClose;
        this.dialogPriceDownEdit = dialogPriceDownEdit;
        this.dialogPriceDownEditRoot = dialogPriceDownEditRoot;
        this.dialogPriceDownEditRootLeft = dialogPriceDownEditRootLeft;
        this.dialogPriceDownEditUnit = dialogPriceDownEditUnit;
        this.dialogPriceDownList = dialogPriceDownList;
        this.dialogPriceDownPrice = dialogPriceDownPrice;
        this.dialogPriceDownSubmit = dialogPriceDownSubmit;
        this.dialogPriceDownTitle = dialogPriceDownTitle;
        this.dialogPriceHint = dialogPriceHint;
        this.dialogPriceLeft = dialogPriceLeft;
    }

    @NonNull
    public static DialogPriceDownBinding inflate(@NonNull LayoutInflater inflater) {
        // A static call, so the receiver is null and the flag is true. The arguments, their
        // declared types, a fixed number and this class go along as the expected result type.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,14985,
                new Class[]{LayoutInflater.class}, DialogPriceDownBinding.class);
        if(result.isSupported){
            return (DialogPriceDownBinding) result.result;
        }
        // The call delegates with no parent and no attach. The root gets no parent layout params
        // and stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPriceDownBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The Byte holds 1 or 0, so attachToParent true is passed to the proxy as Byte 1.
        PatchProxyResult result = PatchProxy.proxy( new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 14986,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                DialogPriceDownBinding.class);
        if(result.isSupported){
            return (DialogPriceDownBinding) result.result;
        }
        // The attach argument is false whatever the caller asked for, because attaching is done by
        // the explicit addView that follows.
        View root = inflater.inflate(R.layout.dialog_price_down, parent, false);
        // A null parent with attachToParent true reaches addView on null.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is bound after any addView, so a missing child throws when the root is already
        // attached.
        return bind(root);
    }

    @NonNull
    public static DialogPriceDownBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy( new Object[]{rootView}, null, changeQuickRedirect, true, 14987,
                new Class[]{View.class}, DialogPriceDownBinding.class);
        if(result.isSupported){
            return (DialogPriceDownBinding) result.result;
        }
        // Breaks out with the id of the first missing child view.
        int id;
        missingId:
        {
            // Each id is stored before its lookup, so a break out of the block carries the failing
            // id. For example, if dialog_price_down_list is absent, the six ids after it are never
            // looked up.
            id = R.id.dialog_price_down_close;
            AppCompatImageView dialogPriceDownClose = rootView.findViewById(id);
            if (dialogPriceDownClose == null) {
                break missingId;
            }

            id = R.id.dialog_price_down_edit;
            AppCompatEditText dialogPriceDownEdit = rootView.findViewById(id);
            if (dialogPriceDownEdit == null) {
                break missingId;
            }

            id = R.id.dialog_price_down_edit_root;
            LinearLayoutCompat dialogPriceDownEditRoot = rootView.findViewById(id);
            if (dialogPriceDownEditRoot == null) {
                break missingId;
            }

            id = R.id.dialog_price_down_edit_root_left;
            AppCompatTextView dialogPriceDownEditRootLeft = rootView.findViewById(id);
            if (dialogPriceDownEditRootLeft == null) {
                break missingId;
            }

            id = R.id.dialog_price_down_edit_unit;
            HeroTextView dialogPriceDownEditUnit = rootView.findViewById(id);
            if (dialogPriceDownEditUnit == null) {
                break missingId;
            }

            id = R.id.dialog_price_down_list;
            RecyclerView dialogPriceDownList = rootView.findViewById(id);
            if (dialogPriceDownList == null) {
                break missingId;
            }

            id = R.id.dialog_price_down_price;
            AppCompatTextView dialogPriceDownPrice = rootView.findViewById(id);
            if (dialogPriceDownPrice == null) {
                break missingId;
            }

            id = R.id.dialog_price_down_submit;
            HeroTextView dialogPriceDownSubmit = rootView.findViewById(id);
            if (dialogPriceDownSubmit == null) {
                break missingId;
            }

            id = R.id.dialog_price_down_title;
            HeroTextView dialogPriceDownTitle = rootView.findViewById(id);
            if (dialogPriceDownTitle == null) {
                break missingId;
            }

            id = R.id.dialog_price_hint;
            AppCompatTextView dialogPriceHint = rootView.findViewById(id);
            if (dialogPriceHint == null) {
                break missingId;
            }

            id = R.id.dialog_price_left;
            AppCompatTextView dialogPriceLeft = rootView.findViewById(id);
            if (dialogPriceLeft == null) {
                break missingId;
            }

            // Unlike a cast at the top, this cast runs only after all eleven lookups succeed. A
            // root of another type that has every child therefore gets past the lookups and fails
            // here with ClassCastException.
            return new DialogPriceDownBinding((ConstraintLayout) rootView, dialogPriceDownClose,
                    dialogPriceDownEdit, dialogPriceDownEditRoot, dialogPriceDownEditRootLeft,
                    dialogPriceDownEditUnit, dialogPriceDownList, dialogPriceDownPrice,
                    dialogPriceDownSubmit, dialogPriceDownTitle, dialogPriceHint,
                    dialogPriceLeft);
        }
        // The numeric id becomes a resource name for the message, so the exception names the
        // layout id that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // This is the only instance call: it passes this as the receiver and false. It declares
        // View.class as the return type and casts any proxied result to ConstraintLayout.
        PatchProxyResult result = PatchProxy.proxy( new Object[]{}, this, changeQuickRedirect, false, 14988,
                new Class[]{}, View.class);
        if(result.isSupported){
            return (ConstraintLayout) result.result;
        }
        return rootView;
    }
}
