/*
 * Binds the adapter_myself_records_item layout, whose LinearLayout root contains a FrameLayout and
 * two ZZTextViews. inflate creates the tree and bind looks those children up in order, throwing on
 * the first one missing. The root LinearLayout is stored twice, as the private root and as the
 * public llyParent. A PatchProxy call through the shared static changeQuickRedirect precedes each
 * public method's body and can return a result in its place.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.common.ZZTextView;

public final class AdapterMyselfRecordsItemBinding implements ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public static AdapterMyselfRecordsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handed to the proxy as a Byte of 1 or 0.
        Object[] objArr = new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE};
        Class<AdapterMyselfRecordsItemBinding> cls = AdapterMyselfRecordsItemBinding.class;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 14902,
                clsArr,
                cls);
        if (proxy.isSupported) {
            return (AdapterMyselfRecordsItemBinding) proxy.result;
        }
        // The view is inflated without attaching so that bind gets the LinearLayout root.
        // Attaching follows only when asked, and then a null parent makes addView throw
        // NullPointerException.
        View inflate = inflater.inflate(R.layout.adapter_myself_records_item, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static AdapterMyselfRecordsItemBinding bind(@NonNull View rootView) {
        Class<AdapterMyselfRecordsItemBinding> cls = AdapterMyselfRecordsItemBinding.class;
        Object[] objArr = new Object[]{rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[]{View.class};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 14903,
                clsArr, cls);
        if (proxy.isSupported) {
            return (AdapterMyselfRecordsItemBinding) proxy.result;
        }
        // i tracks the ID of the current lookup, so the exception names the first missing view.
        // For example, if fm_img and tv_count are found but tvItemTitle is not, i holds
        // tvItemTitle at the throw.
        int i = R.id.fm_img;
        FrameLayout fmImg = (FrameLayout) rootView.findViewById(R.id.fm_img);
        if (fmImg != null) {
            // The root is cast as soon as fm_img is found. A root that is not a LinearLayout
            // throws ClassCastException before tv_count is checked.
            LinearLayout linearLayout = (LinearLayout) rootView;
            i = R.id.tv_count;
            ZZTextView tvCount = (ZZTextView) rootView.findViewById(R.id.tv_count);
            if (tvCount != null) {
                i = R.id.tvItemTitle;
                ZZTextView tvItemTitle = (ZZTextView) rootView.findViewById(R.id.tvItemTitle);
                if (tvItemTitle != null) {
                    // linearLayout is passed twice, so rootView and llyParent are the same object.
                    return new AdapterMyselfRecordsItemBinding(linearLayout, fmImg, linearLayout,
                            tvCount, tvItemTitle);
                }
            }
        }
        // Reached when one of the three lookups returned null; the message carries the resource
        // name of i.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources()
                        .getResourceName(i)));
    }

    /**
     * Single-argument form with no parent and no attach, so the returned view is detached.
     */
    @NonNull
    public static AdapterMyselfRecordsItemBinding inflate(@NonNull LayoutInflater inflater) {
        Class<AdapterMyselfRecordsItemBinding> cls = AdapterMyselfRecordsItemBinding.class;
        Object[] objArr = new Object[]{inflater};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 14901,
                new Class[]{LayoutInflater.class}, cls);
        if (proxy.isSupported) {
            return (AdapterMyselfRecordsItemBinding) proxy.result;
        }
        return inflate(inflater, null, false);
    }

    /**
     * The root is private and reached through getRoot or getRootView, while llyParent exposes that
     * same LinearLayout publicly. The other fields are the three looked-up children, set once by
     * bind.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout fmImg;
    @NonNull
    public final LinearLayout llyParent;
    @NonNull
    public final ZZTextView tvCount;
    @NonNull
    public final ZZTextView tvItemTitle;

    private AdapterMyselfRecordsItemBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout fmImg, @NonNull LinearLayout llyParent,
            @NonNull ZZTextView tvCount, @NonNull ZZTextView tvItemTitle) {
        this.rootView = rootView;
        this.fmImg = fmImg;
        this.llyParent = llyParent;
        this.tvCount = tvCount;
        this.tvItemTitle = tvItemTitle;
    }

    /**
     * The proxy may answer first; otherwise this delegates to getRootView, which returns the
     * LinearLayout without a proxy check.
     */
    @Override
    @NonNull
    public View getRoot() {
        Object[] objArr = new Object[0];
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 14904,
                new Class[0], View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }
}
