/*
 * Binds the ID card capture layout, whose root is a ConstraintLayout, to nine typed child views,
 * among them a CameraView and an IDCardCoverView. bind finds the children by ID in a fixed order
 * and throws on the first one that is missing. Both inflate overloads inflate the layout and pass
 * its root to bind. Each public method first lets PatchProxy, through the shared
 * changeQuickRedirect, supply the result instead.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.faceverify.idcard.IDCardCoverView;
import com.ralsavex.zennolio.common.view.TitleBarLayout;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;
import com.ralsavex.wizcamera.CameraView;

public final class FragmentTakeIdCardBinding implements ViewBinding {
    /**
     * Static, so one value serves all instances and the static methods. Every method passes it to
     * PatchProxy.proxy before doing its own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout bottomBar;

    @NonNull
    public final CameraView camera;

    @NonNull
    public final TextView complete;

    @NonNull
    public final IDCardCoverView coverLayout;

    @NonNull
    public final ZZSimpleDraweeView idCardPreview;

    @NonNull
    public final TitleBarLayout layoutTitle;

    @NonNull
    public final TextView reTake;

    @NonNull
    public final ImageView switchCamera;

    @NonNull
    public final View takeButton;

    /**
     * Private, so bind is the only place instances are built. Because bind returns only after
     * every lookup has succeeded, every field of an existing instance is non-null.
     */
    private FragmentTakeIdCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout bottomBar, @NonNull CameraView camera,
            @NonNull TextView complete, @NonNull IDCardCoverView coverLayout,
            @NonNull ZZSimpleDraweeView idCardPreview, @NonNull TitleBarLayout layoutTitle,
            @NonNull TextView reTake, @NonNull ImageView switchCamera, @NonNull View takeButton) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.camera = camera;
        this.complete = complete;
        this.coverLayout = coverLayout;
        this.idCardPreview = idCardPreview;
        this.layoutTitle = layoutTitle;
        this.reTake = reTake;
        this.switchCamera = switchCamera;
        this.takeButton = takeButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, FragmentTakeIdCardBinding.changeQuickRedirect, false, 15316, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Returns the same object as getRootLayout, widened to View. Callers that need the
        // ConstraintLayout type call getRootLayout directly, which has no proxy check.
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static FragmentTakeIdCardBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView},  null, FragmentTakeIdCardBinding.changeQuickRedirect, true, 15315, new Class[]{View.class}, FragmentTakeIdCardBinding.class);
        if (result.isSupported) {
            return (FragmentTakeIdCardBinding) result.result;
        }
        // id is updated before every lookup, so when a null result breaks out of the labelled
        // block, id names the view that was missing.
        int id;
        missingId: {
            // The lookup order decides which ID is reported. If bottom_bar and camera are both
            // absent, the error names only bottom_bar, because the first failure exits the block.
            id = R.id.bottom_bar;
            RelativeLayout bottomBar = rootView.findViewById(R.id.bottom_bar);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.camera;
            CameraView camera = rootView.findViewById(R.id.camera);
            if (camera == null) {
                break missingId;
            }

            id = R.id.complete;
            TextView complete = rootView.findViewById(R.id.complete);
            if (complete == null) {
                break missingId;
            }

            id = R.id.cover_layout;
            IDCardCoverView coverLayout = rootView.findViewById(R.id.cover_layout);
            if (coverLayout == null) {
                break missingId;
            }

            id = R.id.id_card_preview;
            ZZSimpleDraweeView idCardPreview = rootView.findViewById(R.id.id_card_preview);
            if (idCardPreview == null) {
                break missingId;
            }

            id = R.id.layout_title;
            TitleBarLayout layoutTitle = rootView.findViewById(R.id.layout_title);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.re_take;
            TextView reTake = rootView.findViewById(R.id.re_take);
            if (reTake == null) {
                break missingId;
            }

            id = R.id.switch_camera;
            ImageView switchCamera = rootView.findViewById(R.id.switch_camera);
            if (switchCamera == null) {
                break missingId;
            }

            id = R.id.take_button;
            // Typed as a plain View, so a view of any class with this ID satisfies the lookup.
            View takeButton = rootView.findViewById(R.id.take_button);
            if (takeButton == null) {
                break missingId;
            }

            // The root is cast only after all nine lookups succeed. A layout with the wrong root
            // type and a missing child therefore reports the missing ID, not a ClassCastException.
            return new FragmentTakeIdCardBinding((ConstraintLayout) rootView, bottomBar, camera,
                    complete, coverLayout, idCardPreview, layoutTitle, reTake, switchCamera,
                    takeButton);
        }
        // getResourceName expands the int ID into its package:type/entry name for a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentTakeIdCardBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},  null, FragmentTakeIdCardBinding.changeQuickRedirect, true, 15313, new Class[]{LayoutInflater.class}, FragmentTakeIdCardBinding.class);
        if (result.isSupported) {
            return (FragmentTakeIdCardBinding) result.result;
        }
        // Delegates with no parent and no attaching, so the returned root stands alone until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTakeIdCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))},  null, FragmentTakeIdCardBinding.changeQuickRedirect, true, 15314, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentTakeIdCardBinding.class);
        if (result.isSupported) {
            return (FragmentTakeIdCardBinding) result.result;
        }
        // With attach false, inflate returns the ConstraintLayout root that bind expects rather
        // than parent. When attachToParent is true, parent must be non-null, because addView is
        // called on it.
        View root = inflater.inflate(R.layout.fragment_take_id_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
