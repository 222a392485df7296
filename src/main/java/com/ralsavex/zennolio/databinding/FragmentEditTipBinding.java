/*
 * Holds typed references to the views of the fragment_edit_tip layout: a root ConstraintLayout
 * with content and image containers, a text view, two image views, a footer row, and cancel and
 * confirm text views. Both inflate overloads lead into the three-argument one, which inflates the
 * layout and hands the root to bind. bind looks up each child by id and builds the instance
 * through the private constructor, or throws naming the first id it could not find. Every public
 * method first asks PatchProxy for a result, and returns that result instead of running its own
 * body when the result reports isSupported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroTextView;

/**
 * {@link ViewBinding} for {@code R.layout.fragment_edit_tip}.
 */
public final class FragmentEditTipBinding implements ViewBinding {

    /**
     * Static hook passed to every PatchProxy.proxy call in this class, along with the call's
     * arguments, their classes, the return class and a per-method constant.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The inflated layout root, typed as ConstraintLayout because bind casts the view it receives
     * to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The child fields are public and final and are set only by bind, so each one holds a view
     * that was found and none is null on a built instance.
     */
    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ConstraintLayout clImg;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final AppCompatImageView img;

    @NonNull
    public final AppCompatImageView layoutClose;

    @NonNull
    public final LinearLayoutCompat llFooter;

    @NonNull
    public final HeroTextView tvCancel;

    @NonNull
    public final HeroTextView tvConfirm;

    /**
     * Private so that instances come only from bind, which has already confirmed that every view
     * exists.
     */
    private FragmentEditTipBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ConstraintLayout clContent, @NonNull final ConstraintLayout clImg,
            @NonNull final AppCompatTextView content, @NonNull final AppCompatImageView img,
            @NonNull final AppCompatImageView layoutClose,
            @NonNull final LinearLayoutCompat llFooter, @NonNull final HeroTextView tvCancel,
            @NonNull final HeroTextView tvConfirm) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.clImg = clImg;
        this.content = content;
        this.img = img;
        this.layoutClose = layoutClose;
        this.llFooter = llFooter;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    /**
     * Returns the root with its concrete type; getRoot exposes the same object as a plain View to
     * satisfy ViewBinding.
     */
    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // When the proxy result reports isSupported, its value is returned unchanged and the
        // normal path is skipped; the same guard opens inflate and bind.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15136, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootView();
    }

    @NonNull
    public static FragmentEditTipBinding inflate(@NonNull final LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15133, new Class[]{LayoutInflater.class}, FragmentEditTipBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentEditTipBinding) proxyResult.result;
        }
        // Inflates with no parent and no attach, so the root's layout attributes are not turned
        // into layout params for any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditTipBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits the Object array
        // passed to the proxy.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte)0)}, null, changeQuickRedirect, true, 15134, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentEditTipBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentEditTipBinding) proxyResult.result;
        }
        // Passing the parent with attach set to false lets the inflater build layout params from
        // the parent while leaving the view detached. The addView below then attaches it only on
        // request, so attachToParent true needs a non-null parent.
        final View root = inflater.inflate(R.layout.fragment_edit_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so if an id is missing the exception is thrown with
        // the view already added to the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentEditTipBinding bind(@NonNull final View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15135, new Class[]{View.class}, FragmentEditTipBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentEditTipBinding) proxyResult.result;
        }
        // Look up each required child; the first missing one is reported by its id.
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to that lookup;
        // only a full pass reaches the return.
        missingId: {
            id = R.id.cl_content;
            final ConstraintLayout clContent = rootView.findViewById(id);
            if (clContent == null) {
                break missingId;
            }
            id = R.id.cl_img;
            final ConstraintLayout clImg = rootView.findViewById(id);
            if (clImg == null) {
                break missingId;
            }
            id = R.id.content;
            final AppCompatTextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }
            id = R.id.img;
            final AppCompatImageView img = rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }
            id = R.id.layout_close;
            final AppCompatImageView layoutClose = rootView.findViewById(id);
            if (layoutClose == null) {
                break missingId;
            }
            id = R.id.ll_footer;
            final LinearLayoutCompat llFooter = rootView.findViewById(id);
            if (llFooter == null) {
                break missingId;
            }
            id = R.id.tv_cancel;
            final HeroTextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tv_confirm;
            final HeroTextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }
            // The cast requires the root itself to be a ConstraintLayout; a root of another type
            // fails here with ClassCastException even when every child was found.
            return new FragmentEditTipBinding((ConstraintLayout) rootView, clContent, clImg, content, img, layoutClose, llFooter, tvCancel, tvConfirm);
        }
        // getResourceName yields the full package:type/entry name, so a missing confirm view is
        // reported with a name ending in id/tv_confirm.
        final String missingId = rootView.getResources().getResourceName(id);
        // Lookups run in field order, so if both tv_cancel and tv_confirm are missing, only
        // tv_cancel is named.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
