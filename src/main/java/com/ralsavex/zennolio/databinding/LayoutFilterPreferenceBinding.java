/*
 * Binds the filter preference layout to typed fields. Its ConstraintLayout root holds a bottom
 * LinearLayout, an AppCompatTextView, two plain Views, an inner ConstraintLayout, a RecyclerView
 * and a HeroTextView. inflate loads layout_filter_preference and passes the root to bind. bind
 * finds the seven children in a fixed order and throws, naming the first absent id. Each public
 * method first gives PatchProxy.proxy the shared changeQuickRedirect and its arguments, and
 * returns that result when isSupported is true.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroTextView;

/**
 * <p>布局绑定器</p>
 *
 */
public final class LayoutFilterPreferenceBinding implements ViewBinding {
    /**
     * Static hook consulted by every method here before its normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bottom;

    @NonNull
    public final AppCompatTextView empty;

    @NonNull
    public final View line;

    @NonNull
    public final ConstraintLayout llContainer;

    @NonNull
    public final RecyclerView ryPreference;

    @NonNull
    public final HeroTextView tvManager;

    @NonNull
    public final View vBoxBg;

    private LayoutFilterPreferenceBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottom, @NonNull AppCompatTextView empty, @NonNull View line, @NonNull ConstraintLayout llContainer, @NonNull RecyclerView ryPreference, @NonNull HeroTextView tvManager, @NonNull View vBoxBg) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.empty = empty;
        this.line = line;
        this.llContainer = llContainer;
        this.ryPreference = ryPreference;
        this.tvManager = tvManager;
        this.vBoxBg = vBoxBg;
    }

    @NonNull
    public static LayoutFilterPreferenceBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15980, new Class[]{View.class}, LayoutFilterPreferenceBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutFilterPreferenceBinding) proxyResult.result;
        }
        // Each R.id constant must match an id in layout_filter_preference exactly as written,
        // including the camel-case R.id.llContainer among the snake-case ones; missingId tracks
        // the current lookup, so if bottom, empty and line are found but llContainer is not, the
        // message names R.id.llContainer.
        int missingId;
        missingId = R.id.bottom;
        LinearLayout bottom = rootView.findViewById(R.id.bottom);
        if (bottom != null) {
            missingId = R.id.empty;
            AppCompatTextView empty = rootView.findViewById(R.id.empty);
            if (empty != null) {
                missingId = R.id.line;
                View line = rootView.findViewById(R.id.line);
                if (line != null) {
                    missingId = R.id.llContainer;
                    ConstraintLayout llContainer = rootView.findViewById(R.id.llContainer);
                    if (llContainer != null) {
                        missingId = R.id.ry_preference;
                        RecyclerView ryPreference = rootView.findViewById(R.id.ry_preference);
                        if (ryPreference != null) {
                            missingId = R.id.tv_manager;
                            HeroTextView tvManager = rootView.findViewById(R.id.tv_manager);
                            if (tvManager != null) {
                                missingId = R.id.v_box_bg;
                                View vBoxBg = rootView.findViewById(R.id.v_box_bg);
                                if (vBoxBg != null) {
                                    // All seven lookups succeeded; the root is cast to
                                    // ConstraintLayout, so a root of another type throws
                                    // ClassCastException.
                                    return new LayoutFilterPreferenceBinding((ConstraintLayout) rootView, bottom, empty, line, llContainer, ryPreference, tvManager, vBoxBg);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only reached after a null lookup; the id is converted to its resource name for the
        // message.
        String missingName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    @NonNull
    public static LayoutFilterPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15978, new Class[]{LayoutInflater.class}, LayoutFilterPreferenceBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutFilterPreferenceBinding) proxyResult.result;
        }
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        // Instance call: this is passed as the target with a false flag and empty argument and
        // signature arrays.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15981, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return this.getRootView();
    }

    @NonNull
    public static LayoutFilterPreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15979, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutFilterPreferenceBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutFilterPreferenceBinding) proxyResult.result;
        }
        // Inflates unattached so the returned view is the layout root; addView then attaches it,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_filter_preference, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
