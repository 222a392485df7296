/*
 * Holds typed references to the views of the clip-image layout, whose root is a LinearLayout. Both
 * inflate overloads inflate that layout and hand the root to bind. bind looks up each required
 * child by ID and builds the binding only when all ten are found; otherwise it throws, naming the
 * first missing view. Callers then reach views through the public fields and the root through
 * getRoot.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.scan.imei.view.ClipViewLayout;

/**
 * Instances are made only through bind, since the constructor is private; every field is final and
 * set once there.
 */
public final class ActivityClipImageBinding implements ViewBinding {
    /**
     * Static hook passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatTextView btOk;
    @NonNull
    public final AppCompatTextView btnCancel;
    @NonNull
    public final ConstraintLayout clBottom;
    @NonNull
    public final ClipViewLayout clipViewLayout;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivHolder;
    /**
     * normalMode and switchMode are held as plain View, so bind applies no cast to them.
     */
    @NonNull
    public final View normalMode;
    @NonNull
    public final View switchMode;
    @NonNull
    public final TextView tvTip;

    private ActivityClipImageBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btOk,
                                     @NonNull AppCompatTextView btnCancel, @NonNull ConstraintLayout clBottom,
                                     @NonNull ClipViewLayout clipViewLayout, @NonNull Guideline guideline,
                                     @NonNull ImageView ivBack, @NonNull ImageView ivHolder, @NonNull View normalMode,
                                     @NonNull View switchMode, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.btOk = btOk;
        this.btnCancel = btnCancel;
        this.clBottom = clBottom;
        this.clipViewLayout = clipViewLayout;
        this.guideline = guideline;
        this.ivBack = ivBack;
        this.ivHolder = ivHolder;
        this.normalMode = normalMode;
        this.switchMode = switchMode;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityClipImageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 14825, new Class[]{LayoutInflater.class}, ActivityClipImageBinding.class);
        if (proxy.isSupported) {
            return (ActivityClipImageBinding) proxy.result;
        }
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityClipImageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The boolean is boxed as a Byte (1 or 0) in the argument array handed to PatchProxy; a
        // supported patch result short-circuits the inflation.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14826, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityClipImageBinding.class);
        if (proxy.isSupported) {
            return (ActivityClipImageBinding) proxy.result;
        }
        // Always inflated with attachToRoot false, so the returned view is the layout's own root
        // rather than the parent, which bind needs.
        View root = layoutInflater.inflate(R.layout.activity_clip_image, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityClipImageBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14827, new Class[]{View.class}, ActivityClipImageBinding.class);
        if (proxy.isSupported) {
            return (ActivityClipImageBinding) proxy.result;
        }
        // id always holds the ID of the lookup in progress; if that lookup returns null, the
        // nested checks fall through to the throw with this value.
        int id = R.id.bt_ok;
        // Lookups run in a fixed order; e.g. if bt_ok and btn_cancel exist but cl_bottom does not,
        // id is cl_bottom when the exception is built.
        AppCompatTextView btOk = (AppCompatTextView) rootView.findViewById(R.id.bt_ok);
        if (btOk != null) {
            id = R.id.btn_cancel;
            AppCompatTextView btnCancel = (AppCompatTextView) rootView.findViewById(R.id.btn_cancel);
            if (btnCancel != null) {
                id = R.id.cl_bottom;
                ConstraintLayout clBottom = (ConstraintLayout) rootView.findViewById(R.id.cl_bottom);
                if (clBottom != null) {
                    id = R.id.clipViewLayout;
                    ClipViewLayout clipViewLayout = (ClipViewLayout) rootView.findViewById(R.id.clipViewLayout);
                    if (clipViewLayout != null) {
                        id = R.id.guideline;
                        Guideline guideline = (Guideline) rootView.findViewById(R.id.guideline);
                        if (guideline != null) {
                            id = R.id.iv_back;
                            ImageView ivBack = (ImageView) rootView.findViewById(R.id.iv_back);
                            if (ivBack != null) {
                                id = R.id.iv_holder;
                                ImageView ivHolder = (ImageView) rootView.findViewById(R.id.iv_holder);
                                if (ivHolder != null) {
                                    id = R.id.normal_mode;
                                    View normalMode = rootView.findViewById(R.id.normal_mode);
                                    if (normalMode != null) {
                                        id = R.id.switch_mode;
                                        View switchMode = rootView.findViewById(R.id.switch_mode);
                                        if (switchMode != null) {
                                            id = R.id.tv_tip;
                                            TextView tvTip = (TextView) rootView.findViewById(R.id.tv_tip);
                                            if (tvTip != null) {
                                                // Reached only when all ten lookups succeed; the
                                                // cast assumes the root passed in is a LinearLayout
                                                // and fails with ClassCastException otherwise.
                                                return new ActivityClipImageBinding((LinearLayout) rootView, btOk, btnCancel, clBottom, clipViewLayout, guideline, ivBack, ivHolder, normalMode, switchMode, tvTip);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the missing view by its resource name, looked up through the root's
        // Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
