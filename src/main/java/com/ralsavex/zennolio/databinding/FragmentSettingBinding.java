/*
 * Binds the settings layout, whose root is a LinearLayout, to typed fields for its title bar,
 * logout row and setting list. inflate inflates the layout and passes the root to bind. bind,
 * which can also be called on a root that is already inflated, finds each child by ID and throws
 * on the first one that is absent. Every public method first offers the call to PatchProxy and
 * returns the proxy's result when it is supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.TitleBarLayout;

public final class FragmentSettingBinding implements ViewBinding {
    /**
     * Static, so it is shared by all instances and by the static factory methods. Each method
     * passes it to PatchProxy.proxy, and a result marked isSupported is returned in place of the
     * method's own code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBarLayout layoutTitle;

    @NonNull
    public final LinearLayout logout;

    @NonNull
    public final LinearLayout main;

    @NonNull
    public final RecyclerView rvSettingList;

    private FragmentSettingBinding(@NonNull LinearLayout rootView,
            @NonNull TitleBarLayout layoutTitle, @NonNull LinearLayout logout,
            @NonNull LinearLayout main, @NonNull RecyclerView rvSettingList) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.logout = logout;
        this.main = main;
        this.rvSettingList = rvSettingList;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, FragmentSettingBinding.changeQuickRedirect, false, 15308, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView},  null, FragmentSettingBinding.changeQuickRedirect, true, 15307, new Class[]{View.class}, FragmentSettingBinding.class);
        if (result.isSupported) {
            return (FragmentSettingBinding) result.result;
        }
        // id is assigned before each lookup. When a lookup returns null and breaks out of the
        // labelled block, id still holds that view's ID for the error message.
        int id;
        missingId: {
            id = R.id.layout_title;
            TitleBarLayout layoutTitle = rootView.findViewById(R.id.layout_title);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.logout;
            LinearLayout logout = rootView.findViewById(R.id.logout);
            if (logout == null) {
                break missingId;
            }

            // main is the root itself, not a child, so main and getRootLayout() return the same
            // object. The cast throws ClassCastException if the root is not a LinearLayout.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.rvSettingList;
            RecyclerView rvSettingList = rootView.findViewById(R.id.rvSettingList);
            if (rvSettingList == null) {
                break missingId;
            }

            return new FragmentSettingBinding((LinearLayout) rootView, layoutTitle, logout, main,
                    rvSettingList);
        }
        // getResourceName returns the full package:type/entry name, so the exception message names
        // the ID entry that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},  null, FragmentSettingBinding.changeQuickRedirect, true, 15305, new Class[]{LayoutInflater.class}, FragmentSettingBinding.class);
        if (result.isSupported) {
            return (FragmentSettingBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))},  null, FragmentSettingBinding.changeQuickRedirect, true, 15306, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentSettingBinding.class);
        if (result.isSupported) {
            return (FragmentSettingBinding) result.result;
        }
        // Passing false keeps inflate returning the layout's own root rather than parent, which is
        // what bind needs. The parent still shapes the root's layout params. When attachToParent
        // is true the root is added by hand, so parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
