/*
 * Binds layout_clue_quick_access_info_view: a HeroConstraintLayout root with a text view named
 * opera, a HeroClueQuickAccessFlipperView subtitle and a title text view. The inflate overloads
 * produce the view tree and delegate to bind. bind resolves the children and builds the binding
 * through the private constructor. Each public static method and getRoot first passes its
 * arguments to PatchProxy along with changeQuickRedirect, and returns the proxied value when the
 * result says isSupported.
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
import com.ralsavex.zennolio.business.clue.view.HeroClueQuickAccessFlipperView;
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout;

public final class LayoutClueQuickAccessInfoViewBinding implements ViewBinding {
    /**
     * Read on every call, so changing it affects instances already created.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final HeroConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView opera;

    /**
     * If the sub_title view in the layout has another type, the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final HeroClueQuickAccessFlipperView subTitle;

    @NonNull
    public final AppCompatTextView title;

    private LayoutClueQuickAccessInfoViewBinding(@NonNull HeroConstraintLayout rootView,
                                                 @NonNull AppCompatTextView opera,
                                                 @NonNull HeroClueQuickAccessFlipperView subTitle,
                                                 @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.opera = opera;
        this.subTitle = subTitle;
        this.title = title;
    }

    @NonNull
    public HeroConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static LayoutClueQuickAccessInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15914, new Class[]{LayoutInflater.class}, LayoutClueQuickAccessInfoViewBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutClueQuickAccessInfoViewBinding) proxyResult.result;
        }
        // Delegates with parent null and attachToParent false, so no container is touched.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutClueQuickAccessInfoViewBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The Byte of 1 or 0 carries attachToParent inside the Object array, while boolean.class
        // still describes it.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15915, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutClueQuickAccessInfoViewBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutClueQuickAccessInfoViewBinding) proxyResult.result;
        }
        // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
        // casts. parent only lends layout params.
        View root = inflater.inflate(R.layout.layout_clue_quick_access_info_view, parent, false);
        if (attachToParent) {
            // With a null parent this line throws, so attaching needs a real parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutClueQuickAccessInfoViewBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15916, new Class[]{View.class}, LayoutClueQuickAccessInfoViewBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutClueQuickAccessInfoViewBinding) proxyResult.result;
        }
        int id;
        // The order is opera, sub_title, title, and id always holds the latest one tried. So a
        // missing title, for instance, yields a message naming title after the first two were
        // found.
        missingId:
        {
            id = R.id.opera;
            AppCompatTextView opera = rootView.findViewById(id);
            if (opera == null) {
                break missingId;
            }
            id = R.id.sub_title;
            HeroClueQuickAccessFlipperView subTitle = rootView.findViewById(id);
            if (subTitle == null) {
                break missingId;
            }
            id = R.id.title;
            AppCompatTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            // Succeeds only when all three lookups were non-null and the root is a
            // HeroConstraintLayout.
            return new LayoutClueQuickAccessInfoViewBinding((HeroConstraintLayout) rootView, opera, subTitle, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message appends the full resource name of the missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15917, new Class[]{}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootView();
    }
}
