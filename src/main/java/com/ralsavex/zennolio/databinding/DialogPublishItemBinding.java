/*
 * Binds the seven child views of R.layout.dialog_publish_item, whose root must be a
 * ConstraintLayout, into final fields. Both inflate overloads end in bind, and bind can also be
 * called on a view inflated elsewhere. bind throws NullPointerException for the first id it cannot
 * find, so a constructed instance never holds a null view. Every public method first passes its
 * call to PatchProxy through the shared static changeQuickRedirect. When the proxy reports the
 * call as supported, its result is returned instead of running the method body.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroTextView;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public final class DialogPublishItemBinding implements ViewBinding {
    /**
     * Static hook that every PatchProxy.proxy call in this class reads; nothing in the class
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ZZSimpleDraweeView imgIcon;

    @NonNull
    public final ImageView imgMark;

    @NonNull
    public final AppCompatImageView layoutArrow;

    @NonNull
    public final View layoutBg;

    @NonNull
    public final LinearLayout layoutTag;

    @NonNull
    public final HeroTextView tvSubtitle;

    @NonNull
    public final HeroTextView tvTitle;

    private DialogPublishItemBinding(@NonNull ConstraintLayout rootView, @NonNull ZZSimpleDraweeView imgIcon, @NonNull ImageView imgMark, @NonNull AppCompatImageView layoutArrow, @NonNull View layoutBg, @NonNull LinearLayout layoutTag, @NonNull HeroTextView tvSubtitle, @NonNull HeroTextView tvTitle) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.imgMark = imgMark;
        this.layoutArrow = layoutArrow;
        this.layoutBg = layoutBg;
        this.layoutTag = layoutTag;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    
    public static DialogPublishItemBinding bind(@NonNull View rootView) {
        // bind is static, so the proxy gets null as its instance; a supported result skips every
        // lookup below.
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15011, new Class[]{View.class}, DialogPublishItemBinding.class);
        if (proxyResult.isSupported) {
            return (DialogPublishItemBinding)proxyResult.result;
        }
        // id of the view currently looked up, reported if it is missing
        int id;
        // A null lookup breaks out of this block with id still naming the view just searched for,
        // so the throw reports the first missing view in this order. For example, if img_icon is
        // found but img_mark is not, the message names img_mark and the later ids are never
        // searched.
        missingId: {
            id = R.id.img_icon;
            ZZSimpleDraweeView imgIcon = rootView.findViewById(id);
            if (imgIcon == null) {
                break missingId;
            }
            id = R.id.img_mark;
            ImageView imgMark = rootView.findViewById(id);
            if (imgMark == null) {
                break missingId;
            }
            id = R.id.layout_arrow;
            AppCompatImageView layoutArrow = rootView.findViewById(id);
            if (layoutArrow == null) {
                break missingId;
            }
            id = R.id.layout_bg;
            View layoutBg = rootView.findViewById(id);
            if (layoutBg == null) {
                break missingId;
            }
            id = R.id.layout_tag;
            LinearLayout layoutTag = rootView.findViewById(id);
            if (layoutTag == null) {
                break missingId;
            }
            id = R.id.tv_subtitle;
            HeroTextView tvSubtitle = rootView.findViewById(id);
            if (tvSubtitle == null) {
                break missingId;
            }
            id = R.id.tv_title;
            HeroTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            // Reached only after all seven lookups succeed; the cast fails with ClassCastException
            // if rootView is not a ConstraintLayout.
            return new DialogPublishItemBinding((ConstraintLayout) rootView, imgIcon, imgMark,
                   layoutArrow, layoutBg, layoutTag, tvSubtitle, tvTitle);
        }
        // getResourceName turns the integer id into its full "package:type/entry" form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    
    public static DialogPublishItemBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15009, new Class[]{LayoutInflater.class}, DialogPublishItemBinding.class);
        if (proxyResult.isSupported) {
            return (DialogPublishItemBinding)proxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    
    public View getRoot() {
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15012, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View)proxyResult.result;
        }
        // Returns the same object as getRoot_2, typed as a plain View to satisfy ViewBinding.
        return this.getRoot_2();
    }

    @NonNull
    
    public static DialogPublishItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0 so it fits in the Object array, while the Class
        // array still records it as boolean.
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf((byte)(attachToParent?1:0))}, null, changeQuickRedirect, true, 15010, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogPublishItemBinding.class);
        if (proxyResult.isSupported) {
            return (DialogPublishItemBinding)proxyResult.result;
        }
        // With attachToRoot false, inflate returns the layout's own root, which bind needs, rather
        // than parent; a non-null parent still supplies its layout params.
        View root = inflater.inflate(R.layout.dialog_publish_item, parent, false);
        // Attaching is done here instead, so a true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        return rootView;
    }
}
