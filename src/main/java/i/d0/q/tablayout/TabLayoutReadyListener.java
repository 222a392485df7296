/*
 * A global layout listener whose callback does nothing, so attaching it has no effect.
 */
package i.d0.q.tablayout;

import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;

public class TabLayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onGlobalLayout() {
    }
}
