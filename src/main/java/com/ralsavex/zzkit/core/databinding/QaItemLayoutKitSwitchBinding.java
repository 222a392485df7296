/*
 * Wraps an inflated item row whose ConstraintLayout root holds a group label, an icon, a name
 * label and a SwitchView, and gives typed access to each of them. Callers either inflate the row's
 * layout resource through one of the inflate overloads or pass an existing view to bind. Both
 * inflate paths end in bind, which looks up the four child views by id and builds the instance.
 * Every method first offers the call to the static changeQuickRedirect through PatchProxy, and
 * returns that result instead of running its own body when it reports isSupported.
 */
package com.ralsavex.zzkit.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zzkit.core.view.SwitchView;

import app.welsatix.core.res.KitIds;
import app.welsatix.core.res.OfflineUtil;

public final class QaItemLayoutKitSwitchBinding implements ViewBinding {
    /**
     * Static, so one value is shared by all instances and read by every method's PatchProxy.proxy
     * call; the static methods pass null as the target object next to it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemWelsaTixGroup;

    @NonNull
    public final ImageView itemWelsaTixIcon;

    @NonNull
    public final TextView itemWelsaTixName;

    @NonNull
    public final SwitchView itemWelsaTixSwitch;

    private QaItemLayoutKitSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemWelsaTixGroup, @NonNull ImageView itemWelsaTixIcon, @NonNull TextView itemWelsaTixName, @NonNull SwitchView itemWelsaTixSwitch) {
        this.rootView = rootView;
        this.itemWelsaTixGroup = itemWelsaTixGroup;
        this.itemWelsaTixIcon = itemWelsaTixIcon;
        this.itemWelsaTixName = itemWelsaTixName;
        this.itemWelsaTixSwitch = itemWelsaTixSwitch;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33426, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Delegates so the same root is exposed both as a plain View for the ViewBinding contract
        // and with its ConstraintLayout type.
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static QaItemLayoutKitSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 33423, new Class[]{LayoutInflater.class}, QaItemLayoutKitSwitchBinding.class);
        if (result.isSupported) {
            return (QaItemLayoutKitSwitchBinding) result.result;
        }
        // Inflates with no parent, so the returned root gets no layout params from a container and
        // is not attached; the caller must add it somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QaItemLayoutKitSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, while the declared parameter
        // type passed alongside stays boolean.class.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 33424, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, QaItemLayoutKitSwitchBinding.class);
        if (result.isSupported) {
            return (QaItemLayoutKitSwitchBinding) result.result;
        }
        // Inflating with attachToRoot false still lets parent supply layout params to the root,
        // and attaching by hand below keeps root, not parent, as the view handed to bind.
        View root = inflater.inflate(OfflineUtil.qa_item_layout_kit_switch, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QaItemLayoutKitSwitchBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 33425, new Class[]{View.class}, QaItemLayoutKitSwitchBinding.class);
        if (result.isSupported) {
            return (QaItemLayoutKitSwitchBinding) result.result;
        }
        // Holds the id of the lookup in progress, so after a break it names the first child that
        // was not found.
        int id;
        missingId: {
            // Lookups run in the order group, icon, name, switch; the first null result breaks out
            // of the block and skips the rest.
            id = KitIds.item_debug_kit_group;
            TextView itemWelsaTixGroup = rootView.findViewById(id);
            if (itemWelsaTixGroup == null) {
                break missingId;
            }

            id = KitIds.item_debug_kit_icon;
            ImageView itemWelsaTixIcon = rootView.findViewById(id);
            if (itemWelsaTixIcon == null) {
                break missingId;
            }

            id = KitIds.item_debug_kit_name;
            TextView itemWelsaTixName = rootView.findViewById(id);
            if (itemWelsaTixName == null) {
                break missingId;
            }

            id = KitIds.item_debug_kit_switch;
            SwitchView itemWelsaTixSwitch = rootView.findViewById(id);
            if (itemWelsaTixSwitch == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound view is not a ConstraintLayout, even
            // when all four children were found.
            return new QaItemLayoutKitSwitchBinding((ConstraintLayout) rootView, itemWelsaTixGroup, itemWelsaTixIcon, itemWelsaTixName, itemWelsaTixSwitch);
        }
        // Reached only through a break; getResourceName turns the id into its package:type/entry
        // name, so a missing name view, for example, is reported with the entry
        // item_debug_kit_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
