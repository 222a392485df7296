package app.ui.ids3;

import android.view.View;

import com.ralsavex.uilib.ptrlayout.PtrFrameLayout;

import java.util.ArrayList;

/**
 * Page side of a pull-to-refresh layout: decides whether a pull may start and runs the refresh.
 * Every method is optional. The layout calls onRefresh, which by default passes on to
 * onRefreshBegin.
 */
public interface PtrListener {

    /**
     * Whether a downward drag may pull the header now. content holds the layout's children other
     * than the header, x/y the touch down position and offsetX/offsetY the distance moved since.
     * By default a pull starts only when no content view can scroll further up.
     */
    default boolean checkCanDoRefresh(ArrayList<View> content, float x, float y, float offsetX, float offsetY) {
        if (content != null) {
            for (View view : content) {
                if (view.canScrollVertically(-1)) {
                    return false;
                }
            }
        }
        return true;
    }

    default void onRefresh(PtrFrameLayout frame) {
        onRefreshBegin(frame);
    }

    default void onRefreshBegin(PtrFrameLayout frame) {
    }

    default void onRefreshStart() {
    }

    default void onRefreshStop() {
    }

    default void onRefreshFinished(PtrFrameLayout frame) {
    }

    /** percent is the pull offset divided by the offset that starts a refresh. */
    default void onPullProgress(boolean isUnderTouch, float percent) {
    }

    default void onRefreshStateChanged(boolean isRefreshing, PtrFrameLayout frame) {
    }
}
