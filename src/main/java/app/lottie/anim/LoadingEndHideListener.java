/*
 * Animation-end hook for one RefreshLoading: if its runnable flag is set, the loader is switched
 * to status 3; otherwise nothing changes.
 */
package app.lottie.anim;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.uilib.pulltorefresh.RefreshLoading;

public class LoadingEndHideListener extends RefreshLoading.BaseAnimationListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final RefreshLoading loading;

    public LoadingEndHideListener(RefreshLoading loading) {
        // BaseAnimationListener is an inner class of RefreshLoading, so the loader must be
        // supplied as its enclosing instance.
        loading.super();
        this.loading = loading;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 31088, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.loading.runnable) {
            this.loading.setStatus(3);
        }
    }
}
