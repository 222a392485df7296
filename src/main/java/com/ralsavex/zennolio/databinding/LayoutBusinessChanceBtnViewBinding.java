/*
 * Wraps the layout_business_chance_btn_view tree so callers reach its root and its two text
 * buttons, left_btn and right_btn, as typed fields. Either inflate overload builds the tree and
 * hands it to bind, or a caller passes an existing tree straight to bind, which looks up both
 * children and throws if one is absent. Every public method first offers its call to
 * PatchProxy.proxy through the shared static changeQuickRedirect, and it runs its own body only
 * when the returned result is not marked supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.BaseConstraintLayout;

public final class LayoutBusinessChanceBtnViewBinding implements ViewBinding {
    
    /**
     * Passed to every PatchProxy.proxy call in this class, so one assignment here affects all of
     * them at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final BaseConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView leftBtn;

    @NonNull
    public final AppCompatTextView rightBtn;

    private LayoutBusinessChanceBtnViewBinding(@NonNull BaseConstraintLayout rootView,
                                               @NonNull AppCompatTextView leftBtn, @NonNull AppCompatTextView rightBtn) {
      this.rootView = rootView;
      this.leftBtn = leftBtn;
      this.rightBtn = rightBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        // When the proxy reports a supported result, that object is returned as the root instead
        // of the stored field.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15843, new Class[0], View.class);
        if(proxyResult.isSupported) {
            return (View) proxyResult.result;
        }

        return getRootView();
    }

    @NonNull
    public BaseConstraintLayout getRootView() {
      return rootView;
    }

    @NonNull
    public static LayoutBusinessChanceBtnViewBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater},null, changeQuickRedirect, true, 15840, new Class[]{LayoutInflater.class}, LayoutBusinessChanceBtnViewBinding.class);
        if(proxyResult.isSupported) {
            return (LayoutBusinessChanceBtnViewBinding) proxyResult.result;
        }

        // A null parent means no parent layout params are applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBusinessChanceBtnViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
          // The boolean travels as a Byte of 1 or 0, while the type list still names Boolean.TYPE
          // for that slot.
          PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},null, changeQuickRedirect, true, 15841, new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE}, LayoutBusinessChanceBtnViewBinding.class);
        if(proxyResult.isSupported) {
            return (LayoutBusinessChanceBtnViewBinding) proxyResult.result;
        }

        // attachToRoot is false here, but passing the parent still lets the inflater build layout
        // params from it. Attaching happens by hand below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_business_chance_btn_view, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBusinessChanceBtnViewBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView},null, changeQuickRedirect, true, 15842, new Class[]{View.class}, LayoutBusinessChanceBtnViewBinding.class);
        if(proxyResult.isSupported) {
            return (LayoutBusinessChanceBtnViewBinding) proxyResult.result;
        }

        // id is reassigned before each lookup, so after a break it holds the first missing ID in
        // check order. For example, if left_btn is found but right_btn is not, the error names
        // right_btn.
        int id;
        missingId: {
        id = R.id.left_btn;
        AppCompatTextView leftBtn = rootView.findViewById(R.id.left_btn);
        if (leftBtn == null) {
                break missingId;
            }

            id = R.id.right_btn;
            AppCompatTextView rightBtn = rootView.findViewById(R.id.right_btn);
            if (rightBtn == null) {
                break missingId;
            }

            // rootView itself must be a BaseConstraintLayout, or this cast throws
            // ClassCastException.
            return new LayoutBusinessChanceBtnViewBinding((BaseConstraintLayout) rootView, leftBtn, rightBtn);
        }
        // This line is reached only through a break. The numeric ID becomes its resource name for
        // the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
