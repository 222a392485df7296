/*
 * Rewinds a finished MediaPlayer to its start so a later start() plays the sound from the
 * beginning again.
 */
package app.rn.scanner;

import android.media.MediaPlayer;

import com.meituan.robust.PatchProxy;
import com.ralsavex.module.scanner.QRCodePresenter;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {

    public static final PlayerCompletionListener instance = new PlayerCompletionListener();

    @Override
    public final void onCompletion(MediaPlayer abstractPlayer) {
        if (PatchProxy.proxy(new Object[]{abstractPlayer}, null, QRCodePresenter.changeQuickRedirect, true, 24589, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
            return;
        }
        // seekTo(0) only repositions the player; it does not restart playback.
        abstractPlayer.seekTo(0);
    }
}
