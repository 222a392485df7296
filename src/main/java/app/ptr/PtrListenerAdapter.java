/*
 * Implements every PtrListener callback as a no-op, so a subclass overrides only the events it
 * needs, such as refresh start, stop, pull progress and state changes.
 */
package app.ptr;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.uilib.ptrlayout.PtrFrameLayout;

import app.ui.ids3.PtrListener;

/**
 * @Description: 下拉刷新的监听者
 **/
public class PtrListenerAdapter implements PtrListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // app.ui.ids3.PtrListener
    public void onRefreshStop() {
    }

    @Override // app.ui.ids3.PtrListener
    public void onRefreshFinished(PtrFrameLayout ptrFrameLayout) {
    }

    @Override // app.ui.ids3.PtrListener
    public void onPullProgress(boolean isUnderTouch, float percent) {
    }

    @Override // app.ui.ids3.PtrListener
    public void onRefreshStateChanged(boolean isRefreshing, PtrFrameLayout ptrFrameLayout) {
    }

    @Override // app.ui.ids3.PtrListener
    public void onRefreshStart() {
    }
}
