/*
 * Frame layout that inflates the focus-marker layout into itself, keeps references to the marker
 * container and its fill image, and starts with the container fully transparent.
 */
package com.ralsavex.wizcamera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;

import camera.preview.LayoutIds;
import camera.preview.ViewIds;

public class FocusMarkerLayout extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FrameLayout markerContainer;
    public ImageView markerFill;

    public FocusMarkerLayout(@NonNull Context context) {
        // Delegates with null attributes, so the inflation below runs once whichever constructor
        // is used.
        this(context, null);
    }

    public FocusMarkerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(getContext())
                .inflate(LayoutIds.layout_focus_marker, this);
        markerContainer = findViewById(ViewIds.focusMarkerContainer);
        markerFill = findViewById(ViewIds.fill);

        // An alpha of 0 hides the marker while it still takes part in layout.
        markerContainer.setAlpha(0);
    }

}
