/*
 * Binds the fragment_mine_chat_group layout, whose root is itself a NestedPtrFrameLayout, to typed
 * fields for a filter host and two RecyclerViews. Both inflate overloads end in bind, which checks
 * layout_filter, rv_content and rv_filter in that order and throws, naming the first absent id.
 * Every entry point first lets PatchProxy, using the static changeQuickRedirect, return its own
 * result instead.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.NestedPtrFrameLayout;
import com.ralsavex.zennolio.common.view.NestedScrollableHost;

/**
 * 带增强代理的viewbinding
 */
public final class FragmentMineChatGroupBinding implements ViewBinding {
    /**
     * Read by each entry point at call time; one value serves all instances and the static
     * methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The same object as ptrFrameLayout; both come from the view passed to bind.
     */
    @NonNull
    private final NestedPtrFrameLayout rootView;

    @NonNull
    public final NestedScrollableHost layoutFilter;

    /**
     * Not looked up by id: bind casts the root to fill it, so it always equals the value getRoot_2
     * returns.
     */
    @NonNull
    public final NestedPtrFrameLayout ptrFrameLayout;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final RecyclerView rvFilter;

    private FragmentMineChatGroupBinding(@NonNull NestedPtrFrameLayout rootView,
            @NonNull NestedScrollableHost layoutFilter,
            @NonNull NestedPtrFrameLayout ptrFrameLayout, @NonNull RecyclerView rvContent,
            @NonNull RecyclerView rvFilter) {
        this.rootView = rootView;
        this.layoutFilter = layoutFilter;
        this.ptrFrameLayout = ptrFrameLayout;
        this.rvContent = rvContent;
        this.rvFilter = rvFilter;
    }

    @Override
    @NonNull
    public View getRoot() {
        // When proxy.isSupported is true, the proxy's result is returned and getRoot_2 is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15232, new Class[0], View.class);
        if (proxy.isSupported) {
            return (View)proxy.result;
        }
        return getRoot_2();
    }

    /**
     * Skips PatchProxy and returns the root with its concrete type.
     */
    @NonNull
    public NestedPtrFrameLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static FragmentMineChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15229, new Class[]{LayoutInflater.class}, FragmentMineChatGroupBinding.class);
        if (proxy.isSupported) {
            return (FragmentMineChatGroupBinding)proxy.result;
        }
        // A null parent with false means the root is created detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineChatGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15230, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentMineChatGroupBinding.class);
        if (proxy.isSupported) {
            return (FragmentMineChatGroupBinding)proxy.result;
        }
        // Inflated detached; attaching to parent, when asked, is a separate addView, so bind runs
        // on the final hierarchy.
        View root = inflater.inflate(R.layout.fragment_mine_chat_group, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineChatGroupBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15231, new Class[]{View.class}, FragmentMineChatGroupBinding.class);
        if (proxy.isSupported) {
            return (FragmentMineChatGroupBinding)proxy.result;
        }
        int id;
        // Leaving this block without returning means a lookup failed, and id still names that
        // view.
        missingId: {
            id = R.id.layout_filter;
            NestedScrollableHost layoutFilter = rootView.findViewById(R.id.layout_filter);
            if (layoutFilter != null) {
                // The root itself fills ptrFrameLayout; a root of any other type makes this cast
                // throw ClassCastException before rv_content is searched.
                NestedPtrFrameLayout ptrFrameLayout = (NestedPtrFrameLayout) rootView;
                id = R.id.rv_content;
                RecyclerView rvContent = rootView.findViewById(R.id.rv_content);
                if (rvContent != null) {
                    id = R.id.rv_filter;
                    // For example, if rv_filter is absent, id stays at rv_filter and the throw
                    // below names it.
                    RecyclerView rvFilter = rootView.findViewById(R.id.rv_filter);
                    if (rvFilter != null) {
                        return new FragmentMineChatGroupBinding((NestedPtrFrameLayout) rootView, layoutFilter, ptrFrameLayout, rvContent, rvFilter);
                    }
                }
            }
        }
        // getResourceName turns the id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
