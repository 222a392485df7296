/*
 * Starts the shared MultimediaUtils media player once it reports that preparation has finished, so
 * playback begins as soon as it can.
 */
package app.common.util;

import android.media.MediaPlayer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.module.webview.common.util.MultimediaUtils;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MultimediaUtils utils;
    public static ChangeQuickRedirect changeQuickRedirect;

    public VideoPreparedListener(MultimediaUtils utils) {
        this.utils = utils;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // If a patch handles the call, playback is not started here.
        if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 25846, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
            return;
        }
        // start is valid only in the prepared state, which this callback signals.
        utils.mediaPlayer.start();
    }
}
