/*
 * Animation-end hook for one RefreshLoading that either restarts or resets it. With runnable set,
 * the loader goes to status 3 and its loading animation starts again; without it, both the left
 * and right move distances return to zero.
 */
package app.lottie.anim;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.uilib.pulltorefresh.RefreshLoading;

public class LoadingEndResetListener extends RefreshLoading.BaseAnimationListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final RefreshLoading loading;

    public LoadingEndResetListener(RefreshLoading loading) {
        loading.super();
        this.loading = loading;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // If an installed patch handles this call, PatchProxy reports it as supported and the
        // default body below is skipped.
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 31086, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.loading.runnable) {
            this.loading.setStatus(3);
            this.loading.startLoadingAnimation();
        } else {
            RefreshLoading refreshLoading = this.loading;
            refreshLoading.rightMoveDistance = 0.0f;
            refreshLoading.leftMoveDistance = 0.0f;
        }
    }
}
