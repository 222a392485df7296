/*
 * Binds the overview debugger layout, a ScrollView root holding eight TextViews and two
 * LinearLayoutCompat containers, to one typed field per view. Creation runs inflate, then bind,
 * then the private constructor, or bind alone when the caller already has an inflated view; bind
 * refuses to build a binding unless all ten views are found. getRoot, both inflate overloads and
 * bind each offer the call to PatchProxy first and return its result when supported, so a patch
 * can replace any of them without touching the rest.
 */
package com.ralsavex.module.rn.debugger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.res.color2.LayoutRes2;
import app.res.color2.ViewIds;

public final class RnDebuggerFragmentOverviewBinding implements ViewBinding {
    /**
     * Static hook passed to each PatchProxy.proxy call here; one value serves the class and all
     * its instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Typed as ScrollView, unlike the ConstraintLayout roots of the other debugger bindings,
     * because bind casts the root to ScrollView.
     */
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final TextView rnBundleConfigLabel;
    @NonNull
    public final TextView rnBundleConfigValue;
    @NonNull
    public final LinearLayoutCompat rnExtendsContainer;
    @NonNull
    public final TextView rnExtendsLabel;
    @NonNull
    public final TextView rnInitPropsLabel;
    @NonNull
    public final TextView rnInitPropsValue;
    @NonNull
    public final LinearLayoutCompat rnPerformanceContainer;
    @NonNull
    public final TextView rnPerformanceLabel;
    @NonNull
    public final TextView rnUrlLabel;
    @NonNull
    public final TextView rnUrlValue;

    /**
     * Fields are final and set once here, so a binding keeps the views it was built with even if
     * the hierarchy later changes.
     */
    private RnDebuggerFragmentOverviewBinding(@NonNull ScrollView rootView,
            @NonNull TextView rnBundleConfigLabel, @NonNull TextView rnBundleConfigValue,
            @NonNull LinearLayoutCompat rnExtendsContainer, @NonNull TextView rnExtendsLabel,
            @NonNull TextView rnInitPropsLabel, @NonNull TextView rnInitPropsValue,
            @NonNull LinearLayoutCompat rnPerformanceContainer,
            @NonNull TextView rnPerformanceLabel, @NonNull TextView rnUrlLabel,
            @NonNull TextView rnUrlValue) {
        this.rootView = rootView;
        this.rnBundleConfigLabel = rnBundleConfigLabel;
        this.rnBundleConfigValue = rnBundleConfigValue;
        this.rnExtendsContainer = rnExtendsContainer;
        this.rnExtendsLabel = rnExtendsLabel;
        this.rnInitPropsLabel = rnInitPropsLabel;
        this.rnInitPropsValue = rnInitPropsValue;
        this.rnPerformanceContainer = rnPerformanceContainer;
        this.rnPerformanceLabel = rnPerformanceLabel;
        this.rnUrlLabel = rnUrlLabel;
        this.rnUrlValue = rnUrlValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns plain View as the ViewBinding interface requires; callers needing ScrollView
        // methods can use getRootLayout.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23975, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootLayout();
    }

    @NonNull
    public static RnDebuggerFragmentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with a null parent and false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 23972, new Class[]{LayoutInflater.class}, RnDebuggerFragmentOverviewBinding.class);
        if (proxyResult.isSupported) {
            return (RnDebuggerFragmentOverviewBinding) proxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RnDebuggerFragmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent travels to the hook boxed as a Byte, 1 for true and 0 for false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 23973, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, RnDebuggerFragmentOverviewBinding.class);
        if (proxyResult.isSupported) {
            return (RnDebuggerFragmentOverviewBinding) proxyResult.result;
        }
        // attachToRoot is always false here so the inflater returns the ScrollView itself; with a
        // non-null parent its layout params still come from that parent.
        View root = inflater.inflate(LayoutRes2.rn_debugger_fragment_overview, parent, false);
        // attachToParent true with a null parent fails at addView, so the two arguments must
        // agree.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RnDebuggerFragmentOverviewBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23974, new Class[]{View.class}, RnDebuggerFragmentOverviewBinding.class);
        if (proxyResult.isSupported) {
            return (RnDebuggerFragmentOverviewBinding) proxyResult.result;
        }
        // Set before each lookup so that, on a break, it holds exactly the ID that came back null.
        int id;
        // Ten lookups in a fixed order; for example, if the two rn_bundle_config views exist but
        // rn_extends_container does not, the block exits with id equal to rn_extends_container and
        // no later view is searched.
        missingId: {
            id = ViewIds.rn_bundle_config_label;
            TextView rnBundleConfigLabel = rootView.findViewById(id);
            if (rnBundleConfigLabel == null) {
                break missingId;
            }

            id = ViewIds.rn_bundle_config_value;
            TextView rnBundleConfigValue = rootView.findViewById(id);
            if (rnBundleConfigValue == null) {
                break missingId;
            }

            id = ViewIds.rn_extends_container;
            // findViewById matches the view at any depth under the ScrollView, not only its direct
            // child.
            LinearLayoutCompat rnExtendsContainer = rootView.findViewById(id);
            if (rnExtendsContainer == null) {
                break missingId;
            }

            id = ViewIds.rn_extends_label;
            TextView rnExtendsLabel = rootView.findViewById(id);
            if (rnExtendsLabel == null) {
                break missingId;
            }

            id = ViewIds.rn_initProps_label;
            TextView rnInitPropsLabel = rootView.findViewById(id);
            if (rnInitPropsLabel == null) {
                break missingId;
            }

            id = ViewIds.rn_initProps_value;
            TextView rnInitPropsValue = rootView.findViewById(id);
            if (rnInitPropsValue == null) {
                break missingId;
            }

            id = ViewIds.rn_performance_container;
            LinearLayoutCompat rnPerformanceContainer = rootView.findViewById(id);
            if (rnPerformanceContainer == null) {
                break missingId;
            }

            id = ViewIds.rn_performance_label;
            TextView rnPerformanceLabel = rootView.findViewById(id);
            if (rnPerformanceLabel == null) {
                break missingId;
            }

            id = ViewIds.rn_url_label;
            TextView rnUrlLabel = rootView.findViewById(id);
            if (rnUrlLabel == null) {
                break missingId;
            }

            id = ViewIds.rn_url_value;
            TextView rnUrlValue = rootView.findViewById(id);
            if (rnUrlValue == null) {
                break missingId;
            }

            // All ten references are non-null here; the root cast throws ClassCastException if the
            // layout's top element is not a ScrollView.
            return new RnDebuggerFragmentOverviewBinding((ScrollView) rootView, rnBundleConfigLabel,
                    rnBundleConfigValue, rnExtendsContainer, rnExtendsLabel, rnInitPropsLabel,
                    rnInitPropsValue, rnPerformanceContainer, rnPerformanceLabel, rnUrlLabel,
                    rnUrlValue);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for a readable
        // error.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than a partly built binding returned, so callers
        // never see a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Root view with its concrete type.
    @NonNull
    public ScrollView getRootLayout() {
        // Plain accessor with no patch hook, returning the root as ScrollView.
        return rootView;
    }

}
