/*
 * Holds references to the four views of a layout, a ConstraintLayout root plus a drawee view, an
 * image view and a linear layout, so callers reach them without lookups. getRoot first asks
 * PatchProxy whether another implementation handles the call, and falls back to the stored root
 * only when none does.
 */
package com.ralsavex.zennolio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public final class DialogPublishBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ZZSimpleDraweeView simpleDraweeView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final LinearLayoutCompat linearLayout;

    /**
     * Static, so one value is shared by every instance; getRoot passes it to PatchProxy.proxy on
     * each call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public DialogPublishBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ZZSimpleDraweeView simpleDraweeView,
            @NonNull AppCompatImageView imageView,
            @NonNull LinearLayoutCompat linearLayout
    ) {
        this.rootView = rootView;
        this.simpleDraweeView = simpleDraweeView;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
    }
   @Override
    @NonNull
    public View getRoot() {
       PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5450, new Class[0], View.class);
       // When the proxy reports the call as supported, its result replaces the normal return
       // value, cast to View to match the return type passed above.
       if (proxyResult.isSupported) {
           return (View) proxyResult.result;
       }
        // Reached when no redirect handles the call; the root given to the constructor is returned
        // as is.
        return rootView;
    }

};
