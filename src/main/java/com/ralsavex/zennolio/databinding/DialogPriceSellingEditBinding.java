/*
 * Binds the dialog_price_selling_edit layout to typed fields. The two inflate overloads turn the
 * layout resource into a view tree, bind looks up fifteen required child views by id, and the
 * private constructor stores them with the root that getRoot later hands back. Calls chain
 * inflate(inflater) to inflate(inflater, parent, attachToParent) to bind(root), so instances built
 * here all pass through the same lookups. Each public method first offers the call to PatchProxy
 * through the shared static changeQuickRedirect, and returns the proxy's result instead whenever
 * it reports isSupported. A layout lacking any looked-up id makes bind throw rather than return a
 * partly filled binding.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroTextView;

public final class DialogPriceSellingEditBinding implements ViewBinding {
    /**
     * Static hook handed to every PatchProxy.proxy call in this class; nothing in this class
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Top of the inflated tree and the value getRoot returns; bind fills it with the same object
     * it stores in priceRoot, so the two fields refer to one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView dialogPriceClose;

    @NonNull
    public final AppCompatEditText dialogPriceEdit;

    @NonNull
    public final LinearLayoutCompat dialogPriceEditRoot;

    @NonNull
    public final HeroTextView dialogPriceEditUnit;

    @NonNull
    public final HeroTextView dialogPriceSubmit;

    @NonNull
    public final HeroTextView dialogPriceTitle;

    /**
     * Not found by id: bind sets it to the root view itself, so it always holds the same object as
     * rootView.
     */
    @NonNull
    public final ConstraintLayout priceRoot;

    @NonNull
    public final TextView priceTitle;

    @NonNull
    public final RecyclerView rvGroupList;

    @NonNull
    public final RecyclerView rvQuotationList;

    @NonNull
    public final TextView tvExpandAll;

    @NonNull
    public final Group tvExpandGroup;

    /**
     * Typed only as View, so callers need a cast to reach any widget-specific methods.
     */
    @NonNull
    public final View tvExpandLine;

    @NonNull
    public final TextView tvGroupTitle;

    @NonNull
    public final TextView tvQuotationSubtitle;

    @NonNull
    public final TextView tvQuotationTitle;

    /**
     * Private, so the only caller in this class is bind, which has already checked every view for
     * null; the arguments are stored as given.
     */
    private DialogPriceSellingEditBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ImageView dialogPriceClose,
                                          @NonNull AppCompatEditText dialogPriceEdit,
                                          @NonNull LinearLayoutCompat dialogPriceEditRoot,
                                          @NonNull HeroTextView dialogPriceEditUnit,
                                          @NonNull HeroTextView dialogPriceSubmit,
                                          @NonNull HeroTextView dialogPriceTitle,
                                          @NonNull ConstraintLayout priceRoot,
                                          @NonNull TextView priceTitle,
                                          @NonNull RecyclerView rvGroupList,
                                          @NonNull RecyclerView rvQuotationList,
                                          @NonNull TextView tvExpandAll,
                                          @NonNull Group tvExpandGroup,
                                          @NonNull View tvExpandLine,
                                          @NonNull TextView tvGroupTitle,
                                          @NonNull TextView tvQuotationSubtitle,
                                          @NonNull TextView tvQuotationTitle) {
        this.rootView = rootView;
        this.dialogPriceClose = dialogPriceClose;
        this.dialogPriceEdit = dialogPriceEdit;
        this.dialogPriceEditRoot = dialogPriceEditRoot;
        this.dialogPriceEditUnit = dialogPriceEditUnit;
        this.dialogPriceSubmit = dialogPriceSubmit;
        this.dialogPriceTitle = dialogPriceTitle;
        this.priceRoot = priceRoot;
        this.priceTitle = priceTitle;
        this.rvGroupList = rvGroupList;
        this.rvQuotationList = rvQuotationList;
        this.tvExpandAll = tvExpandAll;
        this.tvExpandGroup = tvExpandGroup;
        this.tvExpandLine = tvExpandLine;
        this.tvGroupTitle = tvGroupTitle;
        this.tvQuotationSubtitle = tvQuotationSubtitle;
        this.tvQuotationTitle = tvQuotationTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The proxy is consulted before anything else; when it reports isSupported, its result is
        // cast to ConstraintLayout and returned in place of rootView.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14996, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (ConstraintLayout) proxyResult.result;
        }
        return rootView;
    }

    @NonNull
    public static DialogPriceSellingEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for the no-parent case: passing null with attachToParent false means the
        // three-argument overload never dereferences the parent.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14993, new Class[]{LayoutInflater.class}, DialogPriceSellingEditBinding.class);
        if (proxyResult.isSupported) {
            return (DialogPriceSellingEditBinding) proxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPriceSellingEditBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits the Object[]
        // argument array given to the proxy.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14994, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogPriceSellingEditBinding.class);
        if (proxyResult.isSupported) {
            return (DialogPriceSellingEditBinding) proxyResult.result;
        }
        
        // Inflating with attachToRoot false makes the call return the layout's own root rather
        // than parent, which is what bind must receive; a non-null parent is still passed so the
        // inflater can build layout params for it.
        View root = inflater.inflate(R.layout.dialog_price_selling_edit, parent, false);
        // Attaching is done by hand after inflation, so parent must be non-null whenever
        // attachToParent is true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPriceSellingEditBinding bind(@NonNull View rootView) {
        // Same proxy check as the other methods, done before any lookup runs.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14995, new Class[]{View.class}, DialogPriceSellingEditBinding.class);
        if (proxyResult.isSupported) {
            return (DialogPriceSellingEditBinding) proxyResult.result;
        }
        
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labeled block, skipping the return, with id still
        // holding the id that failed; lookups run in a fixed order, so when several views are
        // absent only the first in this order is reported.
        missingId: {
            id = R.id.dialog_price_close;
            ImageView dialogPriceClose = rootView.findViewById(id);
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

            // The root is cast rather than looked up, so a root that is not a ConstraintLayout
            // fails here with ClassCastException, not with the missing-view message.
            ConstraintLayout priceRoot = (ConstraintLayout) rootView;

            id = R.id.price_title;
            TextView priceTitle = rootView.findViewById(id);
            if (priceTitle == null) {
                break missingId;
            }

            id = R.id.rv_group_list;
            RecyclerView rvGroupList = rootView.findViewById(id);
            if (rvGroupList == null) {
                break missingId;
            }

            id = R.id.rv_quotation_list;
            RecyclerView rvQuotationList = rootView.findViewById(id);
            if (rvQuotationList == null) {
                break missingId;
            }

            id = R.id.tv_expand_all;
            TextView tvExpandAll = rootView.findViewById(id);
            if (tvExpandAll == null) {
                break missingId;
            }

            id = R.id.tv_expand_group;
            Group tvExpandGroup = rootView.findViewById(id);
            if (tvExpandGroup == null) {
                break missingId;
            }

            id = R.id.tv_expand_line;
            View tvExpandLine = rootView.findViewById(id);
            if (tvExpandLine == null) {
                break missingId;
            }

            id = R.id.tv_group_title;
            TextView tvGroupTitle = rootView.findViewById(id);
            if (tvGroupTitle == null) {
                break missingId;
            }

            id = R.id.tv_quotation_subtitle;
            TextView tvQuotationSubtitle = rootView.findViewById(id);
            if (tvQuotationSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_quotation_title;
            TextView tvQuotationTitle = rootView.findViewById(id);
            if (tvQuotationTitle == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeed; the root is cast again for the
            // rootView parameter, which is why rootView and priceRoot end up holding the same
            // object.
            return new DialogPriceSellingEditBinding((ConstraintLayout) rootView, dialogPriceClose,
                    dialogPriceEdit, dialogPriceEditRoot, dialogPriceEditUnit, dialogPriceSubmit,
                    dialogPriceTitle, priceRoot, priceTitle, rvGroupList, rvQuotationList,
                    tvExpandAll, tvExpandGroup, tvExpandLine, tvGroupTitle, tvQuotationSubtitle,
                    tvQuotationTitle);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message; for example, a layout without rv_group_list passes the seven lookups before it
        // and reports that entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a binding with an absent
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
