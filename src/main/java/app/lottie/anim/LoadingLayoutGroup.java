/*
 * Passes each label and drawable setter on to every LoadingLayout registered through addLayout, so
 * one call updates a whole set of views. Each method first offers the call to PatchProxy under its
 * own method number and returns early if a patch handles it. Otherwise it loops over the shared
 * layouts set.
 */
package app.lottie.anim;

import android.graphics.drawable.Drawable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.uilib.pulltorefresh.LoadingLayout;

import java.util.HashSet;

public class LoadingLayoutGroup implements LoadingLabelSetter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Because this is a HashSet, adding the same layout twice keeps one entry, and updates reach
     * the layouts in no guaranteed order.
     */
    public final HashSet<LoadingLayout> layouts = new HashSet<>();

    public void addLayout(LoadingLayout layout) {
        if (PatchProxy.proxy(new Object[]{layout}, this, changeQuickRedirect, false, 30920,
                new Class[]{LoadingLayout.class}, void.class).isSupported) {
            return;
        }
        // Null layouts are dropped here, so the setter loops can call methods on every element
        // without a null check.
        if (layout != null) {
            this.layouts.add(layout);
        }
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        if (PatchProxy.proxy(new Object[]{label}, this, changeQuickRedirect, false, 30921,
                new Class[]{CharSequence.class}, void.class).isSupported) {
            return;
        }
        // With no layouts registered, this loop does nothing. Adding to the set from inside a
        // layout's setter while the loop runs would throw ConcurrentModificationException.
        for (LoadingLayout layout : this.layouts) {
            layout.setLastUpdatedLabel(label);
        }
    }

    @Override
    public void setLoadingDrawable(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 30922,
                new Class[]{Drawable.class}, void.class).isSupported) {
            return;
        }
        for (LoadingLayout layout : this.layouts) {
            layout.setLoadingDrawable(drawable);
        }
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        // Each method has its own method number: this one uses 30924 and setRefreshingLabel uses
        // 30923, so keep each number tied to its method when editing.
        if (PatchProxy.proxy(new Object[]{pullLabel}, this, changeQuickRedirect, false, 30924,
                new Class[]{CharSequence.class}, void.class).isSupported) {
            return;
        }
        for (LoadingLayout layout : this.layouts) {
            layout.setPullLabel(pullLabel);
        }
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        if (PatchProxy.proxy(new Object[]{refreshingLabel}, this, changeQuickRedirect, false, 30923,
                new Class[]{CharSequence.class}, void.class).isSupported) {
            return;
        }
        for (LoadingLayout layout : this.layouts) {
            layout.setRefreshingLabel(refreshingLabel);
        }
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        if (PatchProxy.proxy(new Object[]{releaseLabel}, this, changeQuickRedirect, false, 30925,
                new Class[]{CharSequence.class}, void.class).isSupported) {
            return;
        }
        for (LoadingLayout layout : this.layouts) {
            layout.setReleaseLabel(releaseLabel);
        }
    }
}
