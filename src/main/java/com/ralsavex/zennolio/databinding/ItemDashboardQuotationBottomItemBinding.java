/*
 * Binds the bottom item of the dashboard quotation list, whose layout has no children to look up.
 * bind's one public field therefore refers to the root view itself. The inflate overloads and bind
 * consult PatchProxy.proxy first, through the static changeQuickRedirect, and return the proxy's
 * result when it reports isSupported. getRoot skips the proxy and returns the stored root
 * directly.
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

public final class ItemDashboardQuotationBottomItemBinding implements ViewBinding {
    /**
     * Static hook used by the inflate overloads and bind, but not by getRoot.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final View rootView;

    /**
     * The same object as rootView, so changes made through either field apply to the one root
     * view.
     */
    @NonNull
    public final View visitOnlineRoot;

    private ItemDashboardQuotationBottomItemBinding(@NonNull View rootView,
            @NonNull View visitOnlineRoot) {
        this.rootView = rootView;
        this.visitOnlineRoot = visitOnlineRoot;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Unlike the other bindings' getRoot methods, this one makes no proxy call, so its result
        // cannot be replaced.
        return rootView;
    }

    @NonNull
    public static ItemDashboardQuotationBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15461,
                new Class[]{LayoutInflater.class}, ItemDashboardQuotationBottomItemBinding.class);
        if (result.isSupported) {
            return (ItemDashboardQuotationBottomItemBinding) result.result;
        }
        // Delegates with a null parent and false, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDashboardQuotationBottomItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean travels to the proxy boxed as a Byte, 1 for true and 0 for false.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 15462,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                ItemDashboardQuotationBottomItemBinding.class);
        if (result.isSupported) {
            return (ItemDashboardQuotationBottomItemBinding) result.result;
        }
        // With false, the inflater never attaches the view. The following step attaches it only
        // when requested, and then it needs a non-null parent.
        View root = inflater.inflate(R.layout.item_dashboard_quotation_bottom_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDashboardQuotationBottomItemBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15463,
                new Class[]{View.class}, ItemDashboardQuotationBottomItemBinding.class);
        if (result.isSupported) {
            return (ItemDashboardQuotationBottomItemBinding) result.result;
        }
        // This is the only check bind makes. With no ID lookup there is no missing-view error, and
        // a null root fails here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No findViewById call is made. The root itself fills the visitOnlineRoot field.
        View visitOnlineRoot = rootView;

        return new ItemDashboardQuotationBottomItemBinding(rootView, visitOnlineRoot);
    }
}
