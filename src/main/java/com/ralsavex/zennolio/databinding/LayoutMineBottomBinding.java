package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralsavex.zennolio.R;

/** Binding for R.layout.layout_mine_bottom. The profile page's bottom bar: bottomView holds rl_share (follow, order, share, chat). */
public final class LayoutMineBottomBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout bottomView;

    private LayoutMineBottomBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bottomView) {
        this.rootView = rootView;
        this.bottomView = bottomView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMineBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMineBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_mine_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMineBottomBinding bind(@NonNull View rootView) {
        FrameLayout bottomView = rootView.findViewById(R.id.bottom_view);
        if (bottomView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.bottom_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new LayoutMineBottomBinding((FrameLayout) rootView, bottomView);
    }
}
