/*
 * Gives typed access to the item_publish_node layout: its root LinearLayoutCompat and one
 * HeroTextView. The one-argument inflate delegates to the three-argument inflate, which inflates
 * the layout and passes the root to bind; bind finds the child and calls the private constructor.
 * Every method first asks PatchProxy.proxy for a result and runs its own body only when that
 * result reports isSupported false.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroTextView;

public final class ItemPublishNodeBinding implements ViewBinding {
    /**
     * Shared by every PatchProxy.proxy call in this class, including the instance method getRoot.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final HeroTextView itemViewFilterText;

    private ItemPublishNodeBinding(@NonNull LinearLayoutCompat rootView, @NonNull HeroTextView itemViewFilterText) {
        this.rootView = rootView;
        this.itemViewFilterText = itemViewFilterText;
    }

    @NonNull
    public LinearLayoutCompat getRoot_2() {
        return this.rootView;
    }

    @NonNull
    public static ItemPublishNodeBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, (Object)null, changeQuickRedirect, true, 15738, new Class[]{View.class}, ItemPublishNodeBinding.class);
        if (proxy.isSupported) {
            return (ItemPublishNodeBinding)proxy.result;
        } else {
            String messagePrefix = "Missing required view with ID: ";
            // view must be the layout root, since it is cast to LinearLayoutCompat below;
            // findViewById searches it and its descendants.
            HeroTextView itemViewFilterText = (HeroTextView)view.findViewById(R.id.item_view_filter_text);
            if (itemViewFilterText == null) {
                // A missing child throws instead of yielding a binding with a null field; the
                // message is the prefix plus the id's resource name.
                String missingId = view.getResources().getResourceName(R.id.item_view_filter_text);
                throw new NullPointerException(messagePrefix.concat(missingId));
            } else {
                return new ItemPublishNodeBinding((LinearLayoutCompat)view, itemViewFilterText);
            }
        }
    }

    @NonNull
    public static ItemPublishNodeBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, (Object)null, changeQuickRedirect, true, 15736, new Class[]{LayoutInflater.class}, ItemPublishNodeBinding.class);
        return proxy.isSupported ? (ItemPublishNodeBinding)proxy.result : inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ItemPublishNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Object[] args = new Object[]{inflater, parent, new Byte((byte)(attachToParent ? 1 : 0))};
        PatchProxyResult proxy = PatchProxy.proxy(args, (Object)null, changeQuickRedirect, true, 15737, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemPublishNodeBinding.class);
        if (proxy.isSupported) {
            return (ItemPublishNodeBinding)proxy.result;
        } else {
            // attachToRoot is false so the inflated root, not parent, is returned and can be cast
            // in bind; parent still supplies layout parameters, and when attachToParent is true it
            // must be non-null for addView.
            View view = inflater.inflate(R.layout.item_publish_node, parent, false);
            if (attachToParent) {
                parent.addView(view);
            }

            return bind(view);
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15739, new Class[0], View.class);
        return proxy.isSupported ? (View)proxy.result : this.getRoot_2();
    }
}
