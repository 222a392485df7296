/*
 * Wraps the real-price layout, whose root is a HeroLinearLayout: inflate builds the tree and
 * passes its root to bind, which finds eleven child views by ID and stores them, with the root, in
 * a new instance. Every static method and getRoot first tries PatchProxy through the shared
 * changeQuickRedirect field and returns its result when supported. Lookups run in a fixed order,
 * and the first absent ID ends binding with an exception that names it.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.uilib.HTSimpleDraweeView;
import com.ralsavex.zennolio.common.widget.HeroLinearLayout;

/**
 * The constructor is private, so instances come only from bind, and their view fields are fixed
 * from then on.
 */
public final class LayoutRealPriceBinding implements ViewBinding {
    /**
     * Private root, returned with its concrete type by getRootView and as a View by getRoot.
     */
    @NonNull
    private final HeroLinearLayout rootView;

    @NonNull
    public final ConstraintLayout clTradeInfo;

    @NonNull
    public final HTSimpleDraweeView imgAvatarFrameUser;

    @NonNull
    public final HTSimpleDraweeView imgAvatarUser;

    /**
     * Bound from the ID labels_linear, the same name used in the in-progress header binding.
     * findViewById searches only under this root, so the two bindings do not interfere.
     */
    @NonNull
    public final LinearLayoutCompat labelsLinear;

    @NonNull
    public final ConstraintLayout layoutRootName;

    @NonNull
    public final AppCompatTextView tvDivider;

    @NonNull
    public final AppCompatTextView tvInfo;

    @NonNull
    public final TextView tvInfoUser;

    @NonNull
    public final TextView tvNameUser;

    @NonNull
    public final AppCompatTextView tvPrice;

    @NonNull
    public final AppCompatTextView tvTime;

    /**
     * Copies references without checking them; bind guarantees they are all non-null before
     * calling.
     */
    private LayoutRealPriceBinding(@NonNull HeroLinearLayout rootView,
            @NonNull ConstraintLayout clTradeInfo,
            @NonNull HTSimpleDraweeView imgAvatarFrameUser,
            @NonNull HTSimpleDraweeView imgAvatarUser, @NonNull LinearLayoutCompat labelsLinear,
            @NonNull ConstraintLayout layoutRootName, @NonNull AppCompatTextView tvDivider,
            @NonNull AppCompatTextView tvInfo, @NonNull TextView tvInfoUser,
            @NonNull TextView tvNameUser, @NonNull AppCompatTextView tvPrice,
            @NonNull AppCompatTextView tvTime) {
        this.rootView = rootView;
        this.clTradeInfo = clTradeInfo;
        this.imgAvatarFrameUser = imgAvatarFrameUser;
        this.imgAvatarUser = imgAvatarUser;
        this.labelsLinear = labelsLinear;
        this.layoutRootName = layoutRootName;
        this.tvDivider = tvDivider;
        this.tvInfo = tvInfo;
        this.tvInfoUser = tvInfoUser;
        this.tvNameUser = tvNameUser;
        this.tvPrice = tvPrice;
        this.tvTime = tvTime;
    }

    @NonNull
    public static LayoutRealPriceBinding bind(@NonNull View rootView) {
        // A supported PatchProxy result is cast and returned, and the lookups below are skipped.
        PatchProxyResult bindProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16136, new Class[]{View.class}, LayoutRealPriceBinding.class);
        if (bindProxyResult.isSupported) {
            return (LayoutRealPriceBinding) bindProxyResult.result;
        }

        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A null lookup breaks out of this block, leaving id at the failing ID. For example, if
        // cl_trade_info, img_avatar_frame_user and img_avatar_user are found but labels_linear is
        // not, the exception names labels_linear, and tv_time is never looked up.
        missingId: {
            id = R.id.cl_trade_info;
            ConstraintLayout clTradeInfo = rootView.findViewById(id);
            if (clTradeInfo == null) {
                break missingId;
            }

            id = R.id.img_avatar_frame_user;
            HTSimpleDraweeView imgAvatarFrameUser = rootView.findViewById(id);
            if (imgAvatarFrameUser == null) {
                break missingId;
            }

            id = R.id.img_avatar_user;
            HTSimpleDraweeView imgAvatarUser = rootView.findViewById(id);
            if (imgAvatarUser == null) {
                break missingId;
            }

            id = R.id.labels_linear;
            LinearLayoutCompat labelsLinear = rootView.findViewById(id);
            if (labelsLinear == null) {
                break missingId;
            }

            id = R.id.layout_root_name;
            ConstraintLayout layoutRootName = rootView.findViewById(id);
            if (layoutRootName == null) {
                break missingId;
            }

            id = R.id.tv_divider;
            AppCompatTextView tvDivider = rootView.findViewById(id);
            if (tvDivider == null) {
                break missingId;
            }

            id = R.id.tv_info;
            AppCompatTextView tvInfo = rootView.findViewById(id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_info_user;
            TextView tvInfoUser = rootView.findViewById(id);
            if (tvInfoUser == null) {
                break missingId;
            }

            id = R.id.tv_name_user;
            TextView tvNameUser = rootView.findViewById(id);
            if (tvNameUser == null) {
                break missingId;
            }

            id = R.id.tv_price;
            AppCompatTextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_time;
            AppCompatTextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The root is cast only once every lookup has succeeded, so a root of the wrong type
            // surfaces as ClassCastException rather than as a missing-view error.
            return new LayoutRealPriceBinding((HeroLinearLayout) rootView, clTradeInfo,
                    imgAvatarFrameUser, imgAvatarUser, labelsLinear, layoutRootName, tvDivider,
                    tvInfo, tvInfoUser, tvNameUser, tvPrice, tvTime);
        }
        // Reached only through a break. getResourceName converts the failed id to a readable name
        // and throws if that id has no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Static state passed to every PatchProxy call made by this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public static LayoutRealPriceBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult inflateProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16134, new Class[]{LayoutInflater.class}, LayoutRealPriceBinding.class);
        if (inflateProxyResult.isSupported) {
            return (LayoutRealPriceBinding) inflateProxyResult.result;
        }

        // Delegates with a null parent and false, so the root is neither attached nor given layout
        // parameters by a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRealPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is passed to PatchProxy boxed as the Byte 1 or 0.
        PatchProxyResult inflateProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16135, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutRealPriceBinding.class);
        if (inflateProxyResult.isSupported) {
            return (LayoutRealPriceBinding) inflateProxyResult.result;
        }

        // attachToRoot stays false, so the returned view is the layout root; a non-null parent
        // only supplies layout parameters here.
        View root = inflater.inflate(R.layout.layout_real_price, parent, false);
        // Requires a non-null parent when true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Because binding follows addView, a binding failure leaves the root already added to
        // parent.
        return bind(root);
    }

    /**
     * Gives the root its HeroLinearLayout type and does not consult PatchProxy.
     */
    @NonNull
    public HeroLinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Instance call, so this is the receiver and the static flag is false; a supported result
        // replaces the stored root.
        PatchProxyResult rootProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16137, new Class[0], View.class);
        if (rootProxyResult.isSupported) {
            return (View) rootProxyResult.result;
        }

        return getRootView();
    }
}
