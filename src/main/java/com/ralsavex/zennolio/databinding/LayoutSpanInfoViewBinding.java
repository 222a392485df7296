/*
 * Gives typed access to the two text views of the span info layout, whose root is a
 * HeroConstraintLayout. Both inflate overloads end in bind. bind looks up each required child by
 * id under the root, then either builds the binding or throws, naming the first id it could not
 * find. Every method first offers its call to PatchProxy with the shared static
 * changeQuickRedirect. When the result reports isSupported, that result is cast and returned and
 * the normal body is skipped.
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
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout;

public final class LayoutSpanInfoViewBinding implements ViewBinding {
    /**
     * Every method of this class hands this redirect to PatchProxy.proxy. Because the field is
     * static, one value governs every instance and every static factory.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final HeroConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvSpanFirst;

    @NonNull
    public final AppCompatTextView tvSpanSecond;

    private LayoutSpanInfoViewBinding(@NonNull HeroConstraintLayout rootView,
            @NonNull AppCompatTextView tvSpanFirst, @NonNull AppCompatTextView tvSpanSecond) {
        this.rootView = rootView;
        this.tvSpanFirst = tvSpanFirst;
        this.tvSpanSecond = tvSpanSecond;
    }

    @Override
    @NonNull
    public HeroConstraintLayout getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16185, new Class[0], View.class);
        if(proxyResult.isSupported){return (HeroConstraintLayout) proxyResult.result; }
        return rootView;
    }

    @NonNull
    public static LayoutSpanInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16182, new Class[]{LayoutInflater.class}, LayoutSpanInfoViewBinding.class);
        if(proxyResult.isSupported){return (LayoutSpanInfoViewBinding) proxyResult.result; }
        // Delegates with no parent and no attach, so the returned root has no parent until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSpanInfoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
		 PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent?(byte)1:(byte)0)}, null, changeQuickRedirect, true, 16183, new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE}, LayoutSpanInfoViewBinding.class);
        if(proxyResult.isSupported){return (LayoutSpanInfoViewBinding) proxyResult.result; }
        // Inflating with attachToRoot false makes the call return the layout root itself.
        // Inflating with true would return the parent instead, and bind would then search the
        // wrong view. A non-null parent still supplies layout params here.
        View root = inflater.inflate(R.layout.layout_span_info_view, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so a caller that passes true must also
            // pass a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSpanInfoViewBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16184, new Class[]{View.class}, LayoutSpanInfoViewBinding.class);
        if(proxyResult.isSupported){return (LayoutSpanInfoViewBinding) proxyResult.result; }
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tv_span_first;
            AppCompatTextView tvSpanFirst = rootView.findViewById(id);
            if (tvSpanFirst == null) {
                break missingId;
            }

            id = R.id.tv_span_second;
            AppCompatTextView tvSpanSecond = rootView.findViewById(id);
            if (tvSpanSecond == null) {
                break missingId;
            }

            // The cast requires the layout root to be a HeroConstraintLayout. Any other root type
            // throws ClassCastException rather than the missing-view error.
            return new LayoutSpanInfoViewBinding((HeroConstraintLayout) rootView, tvSpanFirst,
                    tvSpanSecond);
        }
        // For example, if tv_span_first is found but tv_span_second is absent, id still holds
        // R.id.tv_span_second here. The message then ends with its full resource name, such as
        // <package>:id/tv_span_second.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
