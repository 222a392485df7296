/*
 * Binds R.layout.item_profile_more, a ConstraintLayout holding a title and a subtitle text view,
 * and exposes both as fields. inflate builds the tree and passes it to bind. bind finds the two
 * text views by id and throws NullPointerException naming the first one missing, so a returned
 * binding has both set. Every public method first offers the call to PatchProxy through
 * changeQuickRedirect, and falls back to its own body only when that result is not supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class ItemProfileMoreBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The subtitle is looked up first in bind, so a layout lacking both views reports
     * profile_more_data_sub_title.
     */
    @NonNull
    public final TextView profileMoreDataSubTitle;

    @NonNull
    public final TextView profileMoreDataTitle;

    private ItemProfileMoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView profileMoreDataSubTitle, @NonNull TextView profileMoreDataTitle) {
        this.rootView = rootView;
        this.profileMoreDataSubTitle = profileMoreDataSubTitle;
        this.profileMoreDataTitle = profileMoreDataTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // A supported proxy result is returned in place of the stored root.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15703, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }

        return getRoot_2();
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static ItemProfileMoreBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15700, new Class[]{LayoutInflater.class}, ItemProfileMoreBinding.class);
        if (proxyResult.isSupported) {
            return (ItemProfileMoreBinding) proxyResult.result;
        }

        // Forwards with no parent and no attachment, so the root keeps only the layout params
        // declared in its XML.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0 to fit the Object[] arguments.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15701, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemProfileMoreBinding.class);
        if (proxyResult.isSupported) {
            return (ItemProfileMoreBinding) proxyResult.result;
        }

        // The parent only supplies layout params during inflation, and attaching is done by the
        // addView below. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_profile_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProfileMoreBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15702, new Class[]{View.class}, ItemProfileMoreBinding.class);
        if (proxyResult.isSupported) {
            return (ItemProfileMoreBinding) proxyResult.result;
        }

        int id;
        // id is updated before each lookup so that, after a break, it holds the id that came back
        // null.
        missingId: {
            id = R.id.profile_more_data_sub_title;
            TextView profileMoreDataSubTitle = rootView.findViewById(id);
            if (profileMoreDataSubTitle == null) {
                break missingId;
            }

            id = R.id.profile_more_data_title;
            TextView profileMoreDataTitle = rootView.findViewById(id);
            if (profileMoreDataTitle == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
            return new ItemProfileMoreBinding((ConstraintLayout) rootView, profileMoreDataSubTitle,
                    profileMoreDataTitle);
        }
        // The failing id is turned into its resource name for the exception message. For example,
        // a missing profile_more_data_title is reported by that name once the subtitle lookup has
        // succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
