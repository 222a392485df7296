package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.promotional.view.PromotionalImageView;

/** Binding for R.layout.activity_main. */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout bottomFloatingLayout;

    @NonNull
    public final TextView bottomFloatingTvAction;

    @NonNull
    public final TextView bottomFloatingTvTitle;

    @NonNull
    public final FrameLayout layoutFloatingRoot;

    @NonNull
    public final PromotionalImageView promotionalActivityImg;

    private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomFloatingLayout, @NonNull TextView bottomFloatingTvAction, @NonNull TextView bottomFloatingTvTitle, @NonNull FrameLayout layoutFloatingRoot, @NonNull PromotionalImageView promotionalActivityImg) {
        this.rootView = rootView;
        this.bottomFloatingLayout = bottomFloatingLayout;
        this.bottomFloatingTvAction = bottomFloatingTvAction;
        this.bottomFloatingTvTitle = bottomFloatingTvTitle;
        this.layoutFloatingRoot = layoutFloatingRoot;
        this.promotionalActivityImg = promotionalActivityImg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_floating_layout;
            LinearLayout bottomFloatingLayout = rootView.findViewById(id);
            if (bottomFloatingLayout == null) {
                break missingId;
            }
            id = R.id.bottom_floating_tv_action;
            TextView bottomFloatingTvAction = rootView.findViewById(id);
            if (bottomFloatingTvAction == null) {
                break missingId;
            }
            id = R.id.bottom_floating_tv_title;
            TextView bottomFloatingTvTitle = rootView.findViewById(id);
            if (bottomFloatingTvTitle == null) {
                break missingId;
            }
            id = R.id.layout_floating_root;
            FrameLayout layoutFloatingRoot = rootView.findViewById(id);
            if (layoutFloatingRoot == null) {
                break missingId;
            }
            id = R.id.promotional_activity_img;
            PromotionalImageView promotionalActivityImg = rootView.findViewById(id);
            if (promotionalActivityImg == null) {
                break missingId;
            }
            return new ActivityMainBinding((FrameLayout) rootView, bottomFloatingLayout, bottomFloatingTvAction, bottomFloatingTvTitle, layoutFloatingRoot, promotionalActivityImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
