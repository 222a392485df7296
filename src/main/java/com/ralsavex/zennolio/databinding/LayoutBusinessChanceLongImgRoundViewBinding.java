/*
 * Binds layout_business_chance_long_img_round_view, a root BaseConstraintLayout holding one child,
 * round_long_img. inflate builds the tree and passes it to bind, which checks for that one child
 * and throws if it is absent. Every public method first calls PatchProxy.proxy with the shared
 * changeQuickRedirect and returns the proxy's value whenever that value is marked supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.peers.view.BusinessChanceLongImgView;
import com.ralsavex.zennolio.common.view.BaseConstraintLayout;

public final class LayoutBusinessChanceLongImgRoundViewBinding implements ViewBinding {
    
    /**
     * One static slot consulted by every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final BaseConstraintLayout rootView;

    @NonNull
    public final BusinessChanceLongImgView roundLongImg;

    private LayoutBusinessChanceLongImgRoundViewBinding(@NonNull BaseConstraintLayout rootView,
                                                        @NonNull BusinessChanceLongImgView roundLongImg) {
      this.rootView = rootView;
      this.roundLongImg = roundLongImg;
    }

    @Override
    @NonNull
    public View getRoot() {
        // A supported proxy result is returned in place of rootView.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15855, new Class[0], View.class);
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
    public static LayoutBusinessChanceLongImgRoundViewBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater},null, changeQuickRedirect, true, 15852, new Class[]{LayoutInflater.class}, LayoutBusinessChanceLongImgRoundViewBinding.class);
        if(proxyResult.isSupported) {
            return (LayoutBusinessChanceLongImgRoundViewBinding) proxyResult.result;
        }

        // Uses a null parent and no attaching, so the view is returned standalone without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBusinessChanceLongImgRoundViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
          // The boolean is passed as a Byte, 1 for true and 0 for false, paired with Boolean.TYPE
          // in the type array.
          PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},null, changeQuickRedirect, true, 15853, new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE}, LayoutBusinessChanceLongImgRoundViewBinding.class);
        if(proxyResult.isSupported) {
            return (LayoutBusinessChanceLongImgRoundViewBinding) proxyResult.result;
        }

        // Inflating with attachToRoot false still uses the parent for layout params. Attaching is
        // left to addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_business_chance_long_img_round_view, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBusinessChanceLongImgRoundViewBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView},null, changeQuickRedirect, true, 15854, new Class[]{View.class}, LayoutBusinessChanceLongImgRoundViewBinding.class);
        if(proxyResult.isSupported) {
            return (LayoutBusinessChanceLongImgRoundViewBinding) proxyResult.result;
        }

        // With only one required child there is no labeled block. The ID is checked once and the
        // error is thrown right here.
        int id = R.id.round_long_img;
        BusinessChanceLongImgView roundLongImg = rootView.findViewById(R.id.round_long_img);
        if (roundLongImg == null) {
          // The numeric ID is turned into its resource name so the message identifies
          // round_long_img.
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Succeeds only if rootView is itself a BaseConstraintLayout; otherwise the cast throws
        // ClassCastException.
        return new LayoutBusinessChanceLongImgRoundViewBinding((BaseConstraintLayout) rootView, roundLongImg);
    }
}
