/*
 * Refreshes a page when the user comes back to it. A refresh runs on every onResume except the
 * first while the fragment is not hidden, and also each time onHiddenChanged reports it shown
 * again. When refreshWhenResume is on, a refresh optionally calls setOnBusy(true) first and then
 * calls onResumeRefresh, which by default calls updateData. Both flags start with refresh on and
 * busy display off, and subclasses can change them through the setters.
 */
package com.ralsavex.base.page.pulltorefresh;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.log.Logger2;

public abstract class AutoRefreshBaseFragmentV3 extends PullToRefreshBaseFragmentV3 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts true, so the first resume does not trigger a refresh.
     */
    private boolean isFirstResume;
    /**
     * Holds !hidden from onHiddenChanged; it starts true, so a fragment that is never hidden
     * counts as shown.
     */
    private boolean isSelected;
    private boolean refreshWhenResume;
    private boolean showBusyWhenResume;

    public AutoRefreshBaseFragmentV3() {
        this.refreshWhenResume = true;
        this.showBusyWhenResume = false;
        this.isSelected = true;
        this.isFirstResume = true;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 1011, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
    }

    @Override
    public void onHiddenChanged(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1012, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onHiddenChanged(z);
        // Showing again (z false) refreshes at once, with no first-time skip; hiding only records
        // the state.
        this.isSelected = !z;
        if (isSelected() && shouldRefreshWhenResume()) {
            if (shouldRefreshShowLoading()) {
                setOnBusy(true);
            }
            onResumeRefresh();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1013, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        Logger2.v("%s -> onResume", this.TAG);
        // The first resume is skipped; later ones refresh when the page is shown
        if (this.isFirstResume) {
            this.isFirstResume = false;
        } else if (isSelected() && shouldRefreshWhenResume()) {
            if (shouldRefreshShowLoading()) {
                setOnBusy(true);
            }
            onResumeRefresh();
        }
    }

    /**
     * Subclasses may override this to refresh differently.
     */
    public void onResumeRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1014, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        updateData();
    }

    /**
     * When true, setOnBusy(true) is called before each automatic refresh.
     */
    public void setRefreshShowLoading(boolean z) {
        this.showBusyWhenResume = z;
    }

    /**
     * False turns off the refresh on both resume and unhide.
     */
    public void setRefreshWhenResume(boolean z) {
        this.refreshWhenResume = z;
    }

    public boolean shouldRefreshShowLoading() {
        return this.showBusyWhenResume;
    }

    public boolean shouldRefreshWhenResume() {
        return this.refreshWhenResume;
    }
}
