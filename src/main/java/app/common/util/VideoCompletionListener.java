/*
 * Releases the shared MultimediaUtils media player when playback finishes, then clears its
 * reference so the released player is not used again.
 */
package app.common.util;

import android.media.MediaPlayer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.module.webview.common.util.MultimediaUtils;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MultimediaUtils utils;
    public static ChangeQuickRedirect changeQuickRedirect;

    public VideoCompletionListener(MultimediaUtils utils) {
        this.utils = utils;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // If a Robust patch handles this call, the method returns without releasing the player.
        if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 25847, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
            return;
        }
        utils.mediaPlayer.release();
        utils.mediaPlayer = null;
    }
}
