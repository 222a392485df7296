/*
 * Binds the selling clue detail info child layout, a ConstraintLayout root holding four child
 * views of different types. inflate builds the layout detached, adds it to a parent if asked, and
 * passes the root to bind. bind looks up the four children by id in order and throws, naming the
 * first one it cannot find; otherwise it calls the private constructor. Each public method first
 * offers PatchProxy, through the shared static changeQuickRedirect, the chance to return its own
 * result.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.selling.view.AlignImgTextView;

public final class LayoutSellingClueDetailInfoChildBinding implements ViewBinding {

    /**
     * Static and shared, so assigning it affects all instances and the static factories alike.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Unlike clRight, the root is not found by id; it is the view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AlignImgTextView clLeft;
    @NonNull
    public final ConstraintLayout clRight;
    @NonNull
    public final AppCompatTextView leftTitleSecond;
    @NonNull
    public final AppCompatImageView rightIcon;

    /**
     * Called only by bind, once all four lookups have returned non-null views.
     */
    private LayoutSellingClueDetailInfoChildBinding(@NonNull ConstraintLayout rootView, @NonNull AlignImgTextView clLeft, @NonNull ConstraintLayout clRight, @NonNull AppCompatTextView leftTitleSecond, @NonNull AppCompatImageView rightIcon) {
        this.rootView = rootView;
        this.clLeft = clLeft;
        this.clRight = clRight;
        this.leftTitleSecond = leftTitleSecond;
        this.rightIcon = rightIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the redirected value when the proxy reports support, and the stored root
        // otherwise.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16153, new Class[0], View.class);
        if (result.isSupported) {
            return (ConstraintLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutSellingClueDetailInfoChildBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16150, new Class[]{LayoutInflater.class}, LayoutSellingClueDetailInfoChildBinding.class);
        if (result.isSupported) {
            return (LayoutSellingClueDetailInfoChildBinding) result.result;
        }
        // Delegates with no parent and attach off, so the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSellingClueDetailInfoChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16151, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutSellingClueDetailInfoChildBinding.class);
        if (result.isSupported) {
            return (LayoutSellingClueDetailInfoChildBinding) result.result;
        }
        // Passing attach false keeps the inflated root as the value bind receives; a parent, when
        // given, only supplies layout params. An attachToParent of true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_selling_clue_detail_info_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSellingClueDetailInfoChildBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16152, new Class[]{View.class}, LayoutSellingClueDetailInfoChildBinding.class);
        if (result.isSupported) {
            return (LayoutSellingClueDetailInfoChildBinding) result.result;
        }
        int id;
        // The label lets any failed lookup jump straight to the error code, with id still naming
        // the view that was searched for.
        missingId:
        {
            id = R.id.cl_left;
            AlignImgTextView clLeft = rootView.findViewById(R.id.cl_left);
            if (clLeft == null) {
                break missingId;
            }

            id = R.id.cl_right;
            // findViewById also checks the root itself, so this lookup succeeds if cl_right is on
            // the root or on any descendant.
            ConstraintLayout clRight = rootView.findViewById(R.id.cl_right);
            if (clRight == null) {
                break missingId;
            }

            id = R.id.left_title_second;
            AppCompatTextView leftTitleSecond = rootView.findViewById(R.id.left_title_second);
            if (leftTitleSecond == null) {
                break missingId;
            }

            id = R.id.right_icon;
            AppCompatImageView rightIcon = rootView.findViewById(R.id.right_icon);
            if (rightIcon == null) {
                break missingId;
            }

            // rootView is cast only after all children are found, so a root of another type throws
            // ClassCastException rather than the missing-view error.
            return new LayoutSellingClueDetailInfoChildBinding((ConstraintLayout) rootView, clLeft, clRight, leftTitleSecond, rightIcon);
        }
        // Example: if right_icon is absent, the first three lookups pass, id equals
        // R.id.right_icon, and getResourceName gives the text appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
