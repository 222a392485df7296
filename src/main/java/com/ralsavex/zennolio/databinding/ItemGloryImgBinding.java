/*
 * Binds the item_glory_img layout: a HeroLinearLayout root holding one AppCompatImageView. inflate
 * creates the views and calls bind. bind looks up the image by id and throws with its resource
 * name if it is missing, so a built binding always has it. Each public method first calls
 * PatchProxy.proxy with changeQuickRedirect and returns its result instead when that result is
 * supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroLinearLayout;

public final class ItemGloryImgBinding implements ViewBinding {

    /**
     * Passed to PatchProxy.proxy on every call; a supported result from it replaces the called
     * method's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by bind to the view it was given, cast to HeroLinearLayout; getRootView returns it
     * typed, getRoot as a View.
     */
    @NonNull
    private final HeroLinearLayout rootView;

    /**
     * Never null in a built binding, because bind throws before the constructor when
     * R.id.glory_img is not found.
     */
    @NonNull
    public final AppCompatImageView gloryImg;

    private ItemGloryImgBinding(@NonNull HeroLinearLayout rootView,
                                @NonNull AppCompatImageView gloryImg) {
        this.rootView = rootView;
        this.gloryImg = gloryImg;
    }

    @NonNull
    public static ItemGloryImgBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15534, new Class[]{View.class}, ItemGloryImgBinding.class);
        if (proxyResult.isSupported) {
            return (ItemGloryImgBinding) proxyResult.result;
        }
        // Records the id being looked up, so the throw below can name the missing view.
        int id;
        // With only one lookup, the block either returns the binding or breaks to the throw when
        // glory_img is absent.
        missingId:
        {
            id = R.id.glory_img;
            AppCompatImageView gloryImg = rootView.findViewById(id);
            if (gloryImg == null) {
                break missingId;
            }

            // The root must be a HeroLinearLayout or this cast throws, even though the image was
            // found.
            return new ItemGloryImgBinding((HeroLinearLayout) rootView, gloryImg);
        }
        // getResourceName gives the id's full package:type/entry name for the exception message
        // instead of the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemGloryImgBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15532, new Class[]{LayoutInflater.class}, ItemGloryImgBinding.class);
        if (proxyResult.isSupported) {
            return (ItemGloryImgBinding) proxyResult.result;
        }
        // Uses a null parent and false, so the new root is neither given parent layout params nor
        // attached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15535, new Class[]{}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootView();
    }

    @NonNull
    public static ItemGloryImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15533, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemGloryImgBinding.class);
        if (proxyResult.isSupported) {
            return (ItemGloryImgBinding) proxyResult.result;
        }
        // Inflating with false lets a given parent supply layout params. The add is done here by
        // hand, so attachToParent true needs a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.item_glory_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public HeroLinearLayout getRootView() {
        return rootView;
    }

}
