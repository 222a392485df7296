/*
 * Binds the fragment_peers_search_card layout, whose root is a LinearLayout, into typed final
 * fields. The inflate overloads produce that root and pass it to bind. bind looks up clean, list
 * and title by id, and takes the root itself as search. Only a complete set yields an instance;
 * otherwise bind throws naming the first missing id. Each public method first defers to PatchProxy
 * and returns its result when that result is marked supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class FragmentPeersSearchCardBinding implements ViewBinding {
    /**
     * Static hook supplied to every PatchProxy.proxy call in this class; without a supported
     * result the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView clean;

    /**
     * FlexboxLayout from the flexbox library, found by the id list.
     */
    @NonNull
    public final FlexboxLayout list;

    /**
     * Same object as rootView: bind assigns the cast root here instead of finding a child.
     */
    @NonNull
    public final LinearLayout search;

    @NonNull
    public final TextView title;

    private FragmentPeersSearchCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView clean, @NonNull FlexboxLayout list, @NonNull LinearLayout search, @NonNull TextView title) {
        this.rootView = rootView;
        this.clean = clean;
        this.list = list;
        this.search = search;
        this.title = title;
    }

    /**
     * Returns the root as a View for ViewBinding; getRootLayout returns that same object typed as
     * LinearLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13783,
                new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    /**
     * Uses a null parent without attaching, so the caller places the returned root itself.
     */
    @NonNull
    public static FragmentPeersSearchCardBinding inflate(
            @NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
                13780, new Class[]{LayoutInflater.class}, FragmentPeersSearchCardBinding.class);
        if (result.isSupported) {
            return (FragmentPeersSearchCardBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPeersSearchCardBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 13781,
                new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE},
                FragmentPeersSearchCardBinding.class);
        if (result.isSupported) {
            return (FragmentPeersSearchCardBinding) result.result;
        }
        // Inflates unattached so the card's own root, not the parent, reaches bind; the parent
        // only contributes layout params.
        View root = inflater.inflate(R.layout.fragment_peers_search_card, parent, false);
        // A null parent with the flag true makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPeersSearchCardBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 13782,
                new Class[]{View.class}, FragmentPeersSearchCardBinding.class);
        if (result.isSupported) {
            return (FragmentPeersSearchCardBinding) result.result;
        }
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Labeled block: a null lookup breaks out with id pointing at the missing view, bypassing
        // the constructor.
        missingId: {
            id = R.id.clean;
            ImageView clean = rootView.findViewById(id);
            if (clean == null) {
                break missingId;
            }

            id = R.id.list;
            FlexboxLayout list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            // Unchecked cast; if the root is not a LinearLayout this throws ClassCastException
            // before title is looked up.
            LinearLayout search = (LinearLayout) rootView;

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new FragmentPeersSearchCardBinding((LinearLayout) rootView, clean, list, search, title);
        }
        // Names only the first gap in lookup order; if clean and title are both missing, the
        // message names clean.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
