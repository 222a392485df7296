/*
 * Binds the layout_clue_record_single layout: a HeroLinearLayout root holding four text views. The
 * inflate overloads produce an unattached root, attach it to the parent on request, and hand it to
 * bind. bind resolves tvInfo, tvName, tvPrice and tvTime by ID and builds the binding only if all
 * four exist. Otherwise it throws with the name of the first one missing. getRoot, both inflate
 * overloads and bind each first try PatchProxy.proxy with changeQuickRedirect and fall back to
 * their own body when the result is not supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroLinearLayout;

public final class LayoutClueRecordSingleBinding implements ViewBinding {

    /**
     * Class-wide slot read by PatchProxy.proxy on each proxied call; when something it holds
     * supports the call, that result is returned instead of the local one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final HeroLinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvInfo;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvPrice;

    @NonNull
    public final AppCompatTextView tvTime;

    /**
     * Private; only bind calls it, and only after all four lookups returned non-null views.
     */
    private LayoutClueRecordSingleBinding(@NonNull HeroLinearLayout rootView,
            @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvName,
            @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvTime) {
        this.rootView = rootView;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        // No arguments to forward, and this is passed so the proxy sees an instance call.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15929, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootLayout();
    }

    @NonNull
    public HeroLinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static LayoutClueRecordSingleBinding inflate(@NonNull LayoutInflater inflater) {
        Object[] args = {inflater};
        PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 15926, new Class[]{LayoutInflater.class}, LayoutClueRecordSingleBinding.class);
        if (result.isSupported) {
            return (LayoutClueRecordSingleBinding) result.result;
        }
        // Passes a null parent and false, so nothing is attached and no parent layout parameters
        // apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutClueRecordSingleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is packed as a Byte of 1 or 0 in the argument array, with boolean.class
        // still listed as its type.
        Object[] args = {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 15927, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutClueRecordSingleBinding.class);
        if (result.isSupported) {
            return (LayoutClueRecordSingleBinding) result.result;
        }
        // Inflated unattached so the layout root, not the parent, is returned; attaching happens
        // on the next line and then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_clue_record_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutClueRecordSingleBinding bind(@NonNull View rootView) {
        Object[] args = {rootView};
        PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 15928, new Class[]{View.class}, LayoutClueRecordSingleBinding.class);
        if (result.isSupported) {
            return (LayoutClueRecordSingleBinding) result.result;
        }
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path after it.
        missingId: {
            // Setting id before each findViewById keeps the failing ID available after the break.
            // For example, if tv_info and tv_name are found but tv_price is not, the exception
            // names tv_price.
            id = R.id.tv_info;
            AppCompatTextView tvInfo = rootView.findViewById(id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_price;
            AppCompatTextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_time;
            AppCompatTextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The root must be a HeroLinearLayout, or this cast throws ClassCastException after
            // the lookups succeed.
            return new LayoutClueRecordSingleBinding((HeroLinearLayout) rootView, tvInfo, tvName,
                    tvPrice, tvTime);
        }
        // getResourceName turns the numeric ID into a readable name for the message; later views
        // are not checked, so only the first missing one is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
