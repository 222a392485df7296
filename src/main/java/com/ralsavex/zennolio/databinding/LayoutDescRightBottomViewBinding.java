/*
 * Binds the views of the layout_desc_right_bottom_view layout to fields: an avatar frame, a number
 * text and an arrow image under a HeroLinearLayout root. inflate creates the view tree and hands
 * it to bind. bind looks up the three ids in a fixed order and either builds the holder or throws
 * with the resource name of the first id that found nothing. Each public method is first routed
 * through PatchProxy.proxy, and the hook's result is used whenever it reports the call as
 * supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroLinearLayout;

public final class LayoutDescRightBottomViewBinding implements ViewBinding {
    /**
     * Static redirect read by every proxy call below, shared across all bindings of this layout.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final HeroLinearLayout rootView;

    @NonNull
    public final FrameLayout avatar;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final AppCompatImageView tvNumArrow;

    private LayoutDescRightBottomViewBinding(@NonNull HeroLinearLayout rootView,
            @NonNull FrameLayout avatar, @NonNull TextView tvNum, @NonNull AppCompatImageView tvNumArrow) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.tvNum = tvNum;
        this.tvNumArrow = tvNumArrow;
    }

    @Override
    @NonNull
    public HeroLinearLayout getRoot() {
        // The instance method passes this as the target; the static methods below pass null.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15945, new Class[]{}, View.class);
        if(proxyResult.isSupported){
            return (HeroLinearLayout) proxyResult.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutDescRightBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15942, new Class[]{LayoutInflater.class}, LayoutDescRightBottomViewBinding.class);
        if(proxyResult.isSupported){
            return (LayoutDescRightBottomViewBinding) proxyResult.result;
        }
        // Short form of the three-argument inflate: no parent, no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDescRightBottomViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean argument is boxed as a Byte, 1 for true and 0 for false, to fit the hook's
        // Object array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15943, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutDescRightBottomViewBinding.class);
        if(proxyResult.isSupported){
            return (LayoutDescRightBottomViewBinding) proxyResult.result;
        }
        // Inflating with attachToParent false lets the code below decide attachment; a true flag
        // with a null parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.layout_desc_right_bottom_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDescRightBottomViewBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15944, new Class[]{View.class}, LayoutDescRightBottomViewBinding.class);
        if(proxyResult.isSupported){
            return (LayoutDescRightBottomViewBinding) proxyResult.result;
        }
        // id holds the view being looked up, so a missing one can be named in the error below.
        int id;
        // The lookup order avatar, tv_num, tv_num_arrow decides which id is reported when more
        // than one is absent; for example, if both avatar and tv_num are gone, only avatar is
        // named.
        missingId: {
            id = R.id.avatar;
            FrameLayout avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_num_arrow;
            AppCompatImageView tvNumArrow = rootView.findViewById(id);
            if (tvNumArrow == null) {
                break missingId;
            }

            // The cast to HeroLinearLayout runs only after all three lookups succeed, so a root of
            // another type fails with ClassCastException rather than the missing-view error.
            return new LayoutDescRightBottomViewBinding((HeroLinearLayout) rootView, avatar, tvNum,
                    tvNumArrow);
        }
        // The resource name of the failed id goes into the message, which is thrown as a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
