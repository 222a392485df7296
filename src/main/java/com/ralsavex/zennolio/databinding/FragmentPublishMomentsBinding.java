/*
 * Binds the children of the fragment_publish_moments layout to typed public fields, so callers
 * reach them without their own findViewById calls. The one-argument inflate calls the
 * three-argument inflate, which inflates the layout, optionally attaches it, and passes the root
 * to bind. bind looks up eleven children and builds the instance through the private constructor,
 * or throws naming the first child it cannot find. getRoot and each static method first offer the
 * call to Robust's PatchProxy through the shared static changeQuickRedirect field. When the proxy
 * reports a supported result, that result is returned in place of the method's own body.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.publish.widget.ClassifyFilterView;
import com.ralsavex.zennolio.common.view.TitleBarLayout;
import com.ralsavex.zennolio.common.widget.HeroTextView;

public final class FragmentPublishMomentsBinding implements ViewBinding {
    /**
     * Read by every PatchProxy.proxy call in this class and never assigned here; the proxy uses it
     * to decide whether a replacement body applies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Private and reachable only through getRoot, so a patched getRoot can hand out a different
     * root than the one stored here.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout addPriceList;

    @NonNull
    public final CheckBox cbPrivacy;

    @NonNull
    public final ClassifyFilterView fgFilterBar;

    @NonNull
    public final RelativeLayout fgFilterBarRoot;

    @NonNull
    public final TextView fgFilterBarTitle;

    @NonNull
    public final View layoutDividerFilter;

    @NonNull
    public final TitleBarLayout layoutTitle;

    @NonNull
    public final HeroTextView priceSelected;

    @NonNull
    public final AppCompatEditText publishCommodityDetailEdit;

    @NonNull
    public final RecyclerView publishCommodityDetailImg;

    @NonNull
    public final AppCompatEditText publishCommodityEdit;

    private FragmentPublishMomentsBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout addPriceList, @NonNull CheckBox cbPrivacy,
            @NonNull ClassifyFilterView fgFilterBar, @NonNull RelativeLayout fgFilterBarRoot,
            @NonNull TextView fgFilterBarTitle, @NonNull View layoutDividerFilter,
            @NonNull TitleBarLayout layoutTitle, @NonNull HeroTextView priceSelected,
            @NonNull AppCompatEditText publishCommodityDetailEdit,
            @NonNull RecyclerView publishCommodityDetailImg,
            @NonNull AppCompatEditText publishCommodityEdit) {
        this.rootView = rootView;
        this.addPriceList = addPriceList;
        this.cbPrivacy = cbPrivacy;
        this.fgFilterBar = fgFilterBar;
        this.fgFilterBarRoot = fgFilterBarRoot;
        this.fgFilterBarTitle = fgFilterBarTitle;
        this.layoutDividerFilter = layoutDividerFilter;
        this.layoutTitle = layoutTitle;
        this.priceSelected = priceSelected;
        this.publishCommodityDetailEdit = publishCommodityDetailEdit;
        this.publishCommodityDetailImg = publishCommodityDetailImg;
        this.publishCommodityEdit = publishCommodityEdit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Passes this with isStatic false and an empty argument array; the proxy declares View as
        // its return type, so a supported result is narrowed to ConstraintLayout by the cast
        // below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15284,
                new Class[0], View.class);
        if (result.isSupported) {
            return (ConstraintLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static FragmentPublishMomentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Static methods pass null as the target and true for isStatic, with the argument values
        // and their declared types in matching arrays.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15281,
                new Class[]{LayoutInflater.class}, FragmentPublishMomentsBinding.class);
        if (result.isSupported) {
            return (FragmentPublishMomentsBinding) result.result;
        }
        // A null parent with attachToParent false means the inflated root gets no layout params
        // from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPublishMomentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean has to go into an Object array, so it is boxed as a Byte holding 1 or 0,
        // while the Class array still lists boolean.class.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 15282,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentPublishMomentsBinding.class);
        if (result.isSupported) {
            return (FragmentPublishMomentsBinding) result.result;
        }
        // attachToRoot is always false here, so the call returns the layout's own root rather than
        // parent, which is the view bind expects. A non-null parent still supplies the root's
        // layout params.
        View root = inflater.inflate(R.layout.fragment_publish_moments, parent, false);
        // Attaching is done by hand after inflation, so attachToParent true needs a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPublishMomentsBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15283,
                new Class[]{View.class}, FragmentPublishMomentsBinding.class);
        if (result.isSupported) {
            return (FragmentPublishMomentsBinding) result.result;
        }
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // When a lookup fails, the break skips the return, and id still holds that child's id. For
        // example, if add_price_list is found but cb_privacy is not, control leaves the block with
        // id equal to R.id.cb_privacy. Children after it are never looked up, even if they are
        // also absent.
        missingId: {
            id = R.id.add_price_list;
            FrameLayout addPriceList = rootView.findViewById(id);
            if (addPriceList == null) {
                break missingId;
            }

            id = R.id.cb_privacy;
            CheckBox cbPrivacy = rootView.findViewById(id);
            if (cbPrivacy == null) {
                break missingId;
            }

            id = R.id.fg_filter_bar;
            ClassifyFilterView fgFilterBar = rootView.findViewById(id);
            if (fgFilterBar == null) {
                break missingId;
            }

            id = R.id.fg_filter_bar_root;
            RelativeLayout fgFilterBarRoot = rootView.findViewById(id);
            if (fgFilterBarRoot == null) {
                break missingId;
            }

            id = R.id.fg_filter_bar_title;
            TextView fgFilterBarTitle = rootView.findViewById(id);
            if (fgFilterBarTitle == null) {
                break missingId;
            }

            id = R.id.layout_divider_filter;
            View layoutDividerFilter = rootView.findViewById(id);
            if (layoutDividerFilter == null) {
                break missingId;
            }

            id = R.id.layout_title;
            TitleBarLayout layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.price_selected;
            HeroTextView priceSelected = rootView.findViewById(id);
            if (priceSelected == null) {
                break missingId;
            }

            id = R.id.publish_commodity_detail_edit;
            AppCompatEditText publishCommodityDetailEdit = rootView.findViewById(id);
            if (publishCommodityDetailEdit == null) {
                break missingId;
            }

            id = R.id.publish_commodity_detail_img;
            RecyclerView publishCommodityDetailImg = rootView.findViewById(id);
            if (publishCommodityDetailImg == null) {
                break missingId;
            }

            id = R.id.publish_commodity_edit;
            AppCompatEditText publishCommodityEdit = rootView.findViewById(id);
            if (publishCommodityEdit == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout; any other root type throws
            // ClassCastException here, after all the child lookups have succeeded.
            return new FragmentPublishMomentsBinding((ConstraintLayout) rootView, addPriceList,
                    cbPrivacy, fgFilterBar, fgFilterBarRoot, fgFilterBarTitle, layoutDividerFilter,
                    layoutTitle, priceSelected, publishCommodityDetailEdit,
                    publishCommodityDetailImg, publishCommodityEdit);
        }
        // getResourceName gives the package-qualified name, such as package:id/cb_privacy. This
        // makes the message point at the layout entry rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
