package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralsavex.zennolio.R;

/** Binding for R.layout.layout_mine_state. The profile page's error state: stateView (gone until MineFragmentInitData10Callback2 shows it) holds lly_parent (reload) and iv_back. */
public final class LayoutMineStateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout stateView;

    private LayoutMineStateBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout stateView) {
        this.rootView = rootView;
        this.stateView = stateView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMineStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMineStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_mine_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMineStateBinding bind(@NonNull View rootView) {
        FrameLayout stateView = rootView.findViewById(R.id.state_view);
        if (stateView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.state_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new LayoutMineStateBinding((FrameLayout) rootView, stateView);
    }
}
