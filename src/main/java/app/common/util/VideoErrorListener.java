/*
 * Frees the shared MultimediaUtils media player when playback reports an error, then clears its
 * reference.
 */
package app.common.util;

import android.media.MediaPlayer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.module.webview.common.util.MultimediaUtils;

public class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final MultimediaUtils utils;
    public static ChangeQuickRedirect changeQuickRedirect;

    public VideoErrorListener(MultimediaUtils utils) {
        this.utils = utils;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // The int arguments are boxed so the patch proxy can take every argument in one Object
        // array.
        Object[] params = {mp, new Integer(what), new Integer(extra)};
        ChangeQuickRedirect changeQuickRedirect = VideoErrorListener.changeQuickRedirect;
        PatchProxyResult result = PatchProxy.proxy(params, this, changeQuickRedirect, false, 25848, new Class[]{MediaPlayer.class, Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            // If a patch handles the call, the patch also supplies the return value.
            return (Boolean) result.result;
        }
        utils.mediaPlayer.release();
        utils.mediaPlayer = null;
        // Returning true tells MediaPlayer the error was handled, so it does not go on to call the
        // completion listener.
        return true;
    }
}
