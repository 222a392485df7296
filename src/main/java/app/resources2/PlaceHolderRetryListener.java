/*
 * Click listener for a placeholder layout. When the layout allows a retry, it passes the layout's
 * current state to the layout's retry callback. Each click is reported to click autotracking and
 * wrapped in instrumentation enter and exit calls.
 */
package app.resources2;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.uilib.zzplaceholder.IPlaceHolderLayout;

/**
 * 占位视图的重试点击事件监听器
 */
@NBSInstrumented
public class PlaceHolderRetryListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Final and set only in the constructor, so the listener stays bound to one layout.
         */
        public final IPlaceHolderLayout layout;
    
    public PlaceHolderRetryListener(IPlaceHolderLayout placeHolderLayout) {
        this.layout = placeHolderLayout;
    }
    
    @Override
    public void onClick(View v) {

        // When the patch proxy handles the click, the exit hook still runs before the early
        // return, so every enter call is paired with an exit.
        NBSActionInstrumentation.onClickEventEnter(v);if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31975, new Class[]{View.class}, Void.TYPE).isSupported) {NBSActionInstrumentation.onClickEventExit();return;}

        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        // 判断当前是否可重试，如果是则以当前状态触发重试回调
        if (layout.canRetry()) {
            // The callback is read into a local and null-checked, so a retryable click with no
            // callback does nothing.
            PlaceHolderRetryCallback callback = layout.placeholderCallback;
            if (callback != null) {
                callback.onRetry(layout.state);
            }
        }

        NBSActionInstrumentation.onClickEventExit();
    }
}
