/*
 * Wraps the quotation filter layout: inflate builds the view tree and passes its root to bind,
 * which finds nine child views by ID, takes the root itself as quotaitonParent, and stores all of
 * them in a new instance. Each static method and getRoot first offers the call to PatchProxy
 * through the shared changeQuickRedirect field and returns its result when supported. bind throws
 * rather than return a partial binding when a child ID is missing.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

/**
 * The private constructor means bind is the only way to obtain an instance, and all of its fields
 * are final.
 */
public final class LayoutQuotationFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final LinearLayout llyBottom;

    /**
     * This is not a separate child: bind assigns the root view itself, so this field and rootView
     * always reference the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout quotaitonParent;

    @NonNull
    public final RecyclerView rvCards;

    @NonNull
    public final RecyclerView rvLevel1;

    @NonNull
    public final RecyclerView rvLevel2;

    @NonNull
    public final RecyclerView rvLevel3;

    @NonNull
    public final TextView tvLookMore;

    @NonNull
    public final TextView tvTitle;

    /**
     * Assigns fields only; by the time it runs, bind has already checked that every view is
     * non-null.
     */
    private LayoutQuotationFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgBg, @NonNull ImageView ivRight, @NonNull LinearLayout llyBottom,
            @NonNull ConstraintLayout quotaitonParent, @NonNull RecyclerView rvCards,
            @NonNull RecyclerView rvLevel1, @NonNull RecyclerView rvLevel2,
            @NonNull RecyclerView rvLevel3, @NonNull TextView tvLookMore,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgBg = imgBg;
        this.ivRight = ivRight;
        this.llyBottom = llyBottom;
        this.quotaitonParent = quotaitonParent;
        this.rvCards = rvCards;
        this.rvLevel1 = rvLevel1;
        this.rvLevel2 = rvLevel2;
        this.rvLevel3 = rvLevel3;
        this.tvLookMore = tvLookMore;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static LayoutQuotationFilterBinding bind(@NonNull View rootView) {
        // If PatchProxy reports isSupported, the cast result is returned and no view lookups
        // happen.
        PatchProxyResult bindProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16132, new Class[]{View.class}, LayoutQuotationFilterBinding.class);
        if (bindProxyResult.isSupported) {
            return (LayoutQuotationFilterBinding) bindProxyResult.result;
        }

        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any null lookup breaks out of this block with id still set to the ID that failed. For
        // example, if img_bg and iv_right exist but lly_bottom does not, id holds R.id.lly_bottom
        // and the exception below names it.
        missingId: {
            id = R.id.img_bg;
            ImageView imgBg = rootView.findViewById(id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = rootView.findViewById(id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.lly_bottom;
            LinearLayout llyBottom = rootView.findViewById(id);
            if (llyBottom == null) {
                break missingId;
            }

            // Taken from the root rather than looked up, so no ID check applies. Because this cast
            // sits between lookups, a root that is not a ConstraintLayout throws
            // ClassCastException before rvCards and the later IDs are checked.
            ConstraintLayout quotaitonParent = (ConstraintLayout) rootView;

            id = R.id.rvCards;
            RecyclerView rvCards = rootView.findViewById(id);
            if (rvCards == null) {
                break missingId;
            }

            id = R.id.rvLevel1;
            RecyclerView rvLevel1 = rootView.findViewById(id);
            if (rvLevel1 == null) {
                break missingId;
            }

            id = R.id.rvLevel2;
            RecyclerView rvLevel2 = rootView.findViewById(id);
            if (rvLevel2 == null) {
                break missingId;
            }

            id = R.id.rvLevel3;
            RecyclerView rvLevel3 = rootView.findViewById(id);
            if (rvLevel3 == null) {
                break missingId;
            }

            id = R.id.tv_look_more;
            TextView tvLookMore = rootView.findViewById(id);
            if (tvLookMore == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast again here, giving the same object already held in quotaitonParent.
            return new LayoutQuotationFilterBinding((ConstraintLayout) rootView, imgBg, ivRight,
                    llyBottom, quotaitonParent, rvCards, rvLevel1, rvLevel2, rvLevel3, tvLookMore,
                    tvTitle);
        }
        // Only a break reaches this point. The message carries the resource name of the failed id,
        // and getResourceName throws if no such resource exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * One static field serves every proxied method in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public static LayoutQuotationFilterBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult inflateProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16130, new Class[]{LayoutInflater.class}, LayoutQuotationFilterBinding.class);
        if (inflateProxyResult.isSupported) {
            return (LayoutQuotationFilterBinding) inflateProxyResult.result;
        }

        // Passing a null parent and false means no layout parameters come from a parent and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutQuotationFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed as a Byte, 1 or 0, so it fits the Object array.
        PatchProxyResult inflateProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16131, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutQuotationFilterBinding.class);
        if (inflateProxyResult.isSupported) {
            return (LayoutQuotationFilterBinding) inflateProxyResult.result;
        }

        // Inflating with attachToRoot false returns the layout root rather than parent, which is
        // the view bind expects.
        View root = inflater.inflate(R.layout.layout_quotation_filter, parent, false);
        // A true attachToParent with a null parent fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so a missing view throws after parent already holds the
        // root.
        return bind(root);
    }

    /**
     * Returns the stored root with its ConstraintLayout type and no proxy check.
     */
    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Passes this as the receiver; a supported result is returned in place of the stored root.
        PatchProxyResult rootProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16133, new Class[0], View.class);
        if (rootProxyResult.isSupported) {
            return (View) rootProxyResult.result;
        }

        return getRootView();
    }
}
