/*
 * Receives the placeholder's current state when a retry is triggered, for example by a retry
 * click.
 */
package app.resources2;

import com.ralsavex.uilib.zzplaceholder.IPlaceHolderLayout;

public interface PlaceHolderRetryCallback {

    /**
     * 重试回调
     *
     * @param state 占位状态
     */
    void onRetry(IPlaceHolderLayout.State state);
}
