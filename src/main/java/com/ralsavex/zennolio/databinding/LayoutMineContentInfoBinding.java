/*
 * Binds layout_mine_content_info, whose ZZLinearLayout root holds one view, head_view, which is
 * wrapped as a nested LayoutMineContentBinding. inflate builds the view tree and calls bind, and
 * bind looks up head_view and binds it through LayoutMineContentBinding.bind, so the nested
 * binding makes its own checks inside this one. Every public method first asks PatchProxy whether
 * a patch handles the call.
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
import com.ralsavex.uilib.common.ZZLinearLayout;

public final class LayoutMineContentInfoBinding implements ViewBinding {

    /**
     * Handed to each PatchProxy.proxy call below; only when it handles a method is that method's
     * body skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ZZLinearLayout rootView;

    @NonNull
    public final LayoutMineContentBinding headView;

    /**
     * Reached only from bind, once head_view has been found and bound.
     */
    private LayoutMineContentInfoBinding(@NonNull ZZLinearLayout rootView, @NonNull LayoutMineContentBinding headView) {
        this.rootView = rootView;
        this.headView = headView;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16057, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // With no patch, returns the ZZLinearLayout root through getRoot_2 as a View.
        return getRoot_2();
    }

    @NonNull
    public ZZLinearLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static LayoutMineContentInfoBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16056, new Class[]{View.class}, LayoutMineContentInfoBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutMineContentInfoBinding) proxyResult.result;
        }
        // Holds the id of the view being looked up, reported if it is missing
        int id;
// Only one required view here; if head_view is absent, control breaks out with id set to
// R.id.head_view.
missingId:{
        id = R.id.head_view;
        View headView = rootView.findViewById(id);
        if (headView == null) {
            break missingId;
        }
        // Any exception from the nested bind, such as one of its own required views being missing,
        // passes straight out of this method, since nothing here catches it.
        LayoutMineContentBinding binding_headView = LayoutMineContentBinding.bind(headView);

        // The root is cast only after the lookup succeeds, so a missing head_view is reported
        // before a root of the wrong type would throw ClassCastException.
        return new LayoutMineContentInfoBinding((ZZLinearLayout) rootView, binding_headView);
        }
        // Reached only when head_view is missing; the id is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutMineContentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16054, new Class[]{LayoutInflater.class}, LayoutMineContentInfoBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutMineContentInfoBinding) proxyResult.result;
        }
        // Uses no parent and does not attach the new view.
        return LayoutMineContentInfoBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMineContentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16055, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutMineContentInfoBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutMineContentInfoBinding) proxyResult.result;
        }
        // Passing false returns this layout's own root, which bind then casts to ZZLinearLayout.
        View view = inflater.inflate(R.layout.layout_mine_content_info, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it.
            parent.addView(view);
        }
        return LayoutMineContentInfoBinding.bind(view);
    }
}
