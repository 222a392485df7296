/*
 * A touch listener that toggles playback on the VideoGuideDialog it was built with on every touch
 * event it receives, without consuming the event.
 */
package app.dialog.module;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.uilib.dialog.module.VideoGuideDialog;

/**
 * 视频引导弹窗的触摸监听器
 */
public class VideoGuideTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The dialog whose playback each touch toggles, fixed at construction.
     */
    public final VideoGuideDialog dialog;

    public VideoGuideTouchListener(VideoGuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // If a patch is installed, it supplies the return value instead.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 29727,
                new Class[]{View.class, MotionEvent.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // The toggle is skipped when a patch takes over that dialog step.
        if (!PatchProxy.proxy(new Object[]{dialog}, null, VideoGuideDialog.changeQuickRedirect, true, 29719,
                new Class[]{VideoGuideDialog.class}, void.class).isSupported) {
            dialog.togglePlayback();
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
