/*
 * Binds the fragment_search_asr_info layout, whose root is a MaxHeightConstraintLayout holding a
 * RecyclerView and a title TextView, to typed fields. The one-argument inflate calls the
 * three-argument inflate, which inflates the layout and passes its root to bind. bind either
 * builds the binding or throws naming the first child not found. getRoot and every static method
 * first route through Robust's PatchProxy using the static changeQuickRedirect field, and they
 * return the proxy's value whenever it is marked supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.ai.view.MaxHeightConstraintLayout;

public final class FragmentSearchAsrInfoBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final MaxHeightConstraintLayout rootView;

    /**
     * The same object as rootView, since bind assigns the cast root to this field as well.
     */
    @NonNull
    public final MaxHeightConstraintLayout layoutRoot;

    @NonNull
    public final RecyclerView rvAsrInfo;

    @NonNull
    public final TextView tvTitle;

    private FragmentSearchAsrInfoBinding(@NonNull MaxHeightConstraintLayout rootView,
            @NonNull MaxHeightConstraintLayout layoutRoot, @NonNull RecyclerView rvAsrInfo,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.layoutRoot = layoutRoot;
        this.rvAsrInfo = rvAsrInfo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public MaxHeightConstraintLayout getRoot() {
        // The proxy result is typed as View, and the cast narrows it to the
        // MaxHeightConstraintLayout that getRoot declares.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15300,
                new Class[0], View.class);
        if (result.isSupported) {
            return (MaxHeightConstraintLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static FragmentSearchAsrInfoBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15297,
                new Class[]{LayoutInflater.class}, FragmentSearchAsrInfoBinding.class);
        if (result.isSupported) {
            return (FragmentSearchAsrInfoBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchAsrInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 15298,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentSearchAsrInfoBinding.class);
        if (result.isSupported) {
            return (FragmentSearchAsrInfoBinding) result.result;
        }
        // With attachToRoot false, inflate returns the layout root rather than parent, which is
        // what bind casts. Attaching is done separately below when attachToParent is true, and
        // that path requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_search_asr_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchAsrInfoBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15299,
                new Class[]{View.class}, FragmentSearchAsrInfoBinding.class);
        if (result.isSupported) {
            return (FragmentSearchAsrInfoBinding) result.result;
        }
        // The root view itself is the layout root; the first missing child is reported by its resource name.
        MaxHeightConstraintLayout layoutRoot = (MaxHeightConstraintLayout) rootView;

        int id;
        missingId: {
            // The ids here are rvAsrInfo and tvTitle, and they are checked in that order. If
            // rvAsrInfo is absent, tvTitle is never looked up, and only rvAsrInfo is reported.
            id = R.id.rvAsrInfo;
            RecyclerView rvAsrInfo = rootView.findViewById(id);
            if (rvAsrInfo == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root view is passed for both rootView and layoutRoot. Both children are non-null
            // by this point.
            return new FragmentSearchAsrInfoBinding((MaxHeightConstraintLayout) rootView, layoutRoot,
                    rvAsrInfo, tvTitle);
        }
        // A missing tvTitle, for example, produces Missing required view with ID:
        // package:id/tvTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
