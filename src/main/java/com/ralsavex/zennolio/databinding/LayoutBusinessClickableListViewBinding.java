/*
 * Binds a layout whose root holds a NestedScrollableHost and a ClickableRecyclerView, exposing
 * both as non-null fields. inflate inflates the layout and calls bind, which finds the two
 * children by id and throws if either is absent. Each public method first tries PatchProxy, whose
 * supported result is returned in place of the normal work.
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
import com.ralsavex.zennolio.common.view.BaseConstraintLayout;
import com.ralsavex.zennolio.common.view.ClickableRecyclerView;
import com.ralsavex.zennolio.common.view.NestedScrollableHost;

public final class LayoutBusinessClickableListViewBinding implements ViewBinding {
    /**
     * Shared static hook passed to each PatchProxy.proxy call; null until assigned.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final BaseConstraintLayout rootView;

    @NonNull
    public final NestedScrollableHost layoutList;

    @NonNull
    public final ClickableRecyclerView list;

    /**
     * Reachable only through bind, after both children have been found.
     */
    private LayoutBusinessClickableListViewBinding(@NonNull BaseConstraintLayout rootView, @NonNull NestedScrollableHost layoutList, @NonNull ClickableRecyclerView list) {
        this.rootView = rootView;
        this.layoutList = layoutList;
        this.list = list;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15871, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootView();
    }

    @NonNull
    public BaseConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static LayoutBusinessClickableListViewBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15868, new Class[]{LayoutInflater.class}, LayoutBusinessClickableListViewBinding.class);
        if (result.isSupported) {
            return (LayoutBusinessClickableListViewBinding) result.result;
        }
        // Delegates with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBusinessClickableListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean argument is carried as a Byte of 1 or 0 and declared as Boolean.TYPE.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15869, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutBusinessClickableListViewBinding.class);
        if (result.isSupported) {
            return (LayoutBusinessClickableListViewBinding) result.result;
        }
        // The parent, when given, supplies layout parameters, but attaching is done separately so
        // the layout root is what gets bound.
        View root = inflater.inflate(R.layout.layout_business_clickable_list_view, parent, false);
        // A true flag with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBusinessClickableListViewBinding bind(@NonNull View rootView) {
        int id;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15870, new Class[]{View.class}, LayoutBusinessClickableListViewBinding.class);
        if (result.isSupported) {
            return (LayoutBusinessClickableListViewBinding) result.result;
        }
        // layout_list is checked first, so if both children are missing the error names
        // layout_list.
        NestedScrollableHost layoutList = (NestedScrollableHost) rootView.findViewById(R.id.layout_list);
        if (layoutList == null) {
            id = R.id.layout_list;
        } else {
            ClickableRecyclerView list = (ClickableRecyclerView) rootView.findViewById(R.id.list);
            if (list != null) {
                // The root must be a BaseConstraintLayout; any other root class makes this cast
                // throw.
                return new LayoutBusinessClickableListViewBinding((BaseConstraintLayout) rootView, layoutList, list);
            }
            id = R.id.list;
        }
        // Reports the missing view by its full resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
