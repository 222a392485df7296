/*
 * Binds the dashboard profile title row: a ConstraintLayout root holding a title and a subtitle
 * text view. inflate produces the view tree and always finishes by calling bind. bind finds both
 * children by ID and throws NullPointerException naming the first one that is absent. Each method
 * except the constructor checks PatchProxy.proxy first, through the static changeQuickRedirect,
 * and returns the proxy's result in place of its own body when isSupported is set.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class ItemDashboardProfileTitleBinding implements ViewBinding {
    /**
     * One static hook used by all four proxied methods of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView profileTitle;

    /**
     * Typed as AppCompatTextView rather than TextView, so the view with this ID in the layout must
     * be an AppCompatTextView or a subclass.
     */
    @NonNull
    public final AppCompatTextView profileTitleSub;

    /**
     * Only bind calls this, after both lookups have succeeded.
     */
    private ItemDashboardProfileTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView profileTitle, @NonNull AppCompatTextView profileTitleSub) {
        this.rootView = rootView;
        this.profileTitle = profileTitle;
        this.profileTitleSub = profileTitleSub;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The instance method passes this and false, while the static factories pass null and
        // true. A supported result is cast to ConstraintLayout.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15460,
                new Class[0], View.class);
        if (result.isSupported) {
            return (ConstraintLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static ItemDashboardProfileTitleBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15457,
                new Class[]{LayoutInflater.class}, ItemDashboardProfileTitleBinding.class);
        if (result.isSupported) {
            return (ItemDashboardProfileTitleBinding) result.result;
        }
        // No parent is given, so the root is inflated without a container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDashboardProfileTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 15458,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                ItemDashboardProfileTitleBinding.class);
        if (result.isSupported) {
            return (ItemDashboardProfileTitleBinding) result.result;
        }
        // Inflates against parent without attaching, so layout params come from the parent.
        // Attaching waits for the explicit addView below.
        View root = inflater.inflate(R.layout.item_dashboard_profile_title, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDashboardProfileTitleBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15459,
                new Class[]{View.class}, ItemDashboardProfileTitleBinding.class);
        if (result.isSupported) {
            return (ItemDashboardProfileTitleBinding) result.result;
        }
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // profile_title is checked before profile_title_sub. If both are missing, the error names
        // profile_title.
        missingId: {
            id = R.id.profile_title;
            TextView profileTitle = rootView.findViewById(id);
            if (profileTitle == null) {
                break missingId;
            }

            id = R.id.profile_title_sub;
            AppCompatTextView profileTitleSub = rootView.findViewById(id);
            if (profileTitleSub == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemDashboardProfileTitleBinding((ConstraintLayout) rootView, profileTitle,
                    profileTitleSub);
        }
        // getResourceName yields the package:type/entry name, for example
        // com.ralsavex.zennolio:id/profile_title_sub.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
