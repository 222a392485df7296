/* Stand-in for com.tencent.rtmp.TXVodPlayer of the Tencent LiteAV SDK: an on-demand player that keeps what it is told to play. */
package com.tencent.rtmp;

import android.content.Context;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private final Context context;
    private TXCloudVideoView view;
    private String url;
    private boolean playing;

    public TXVodPlayer(Context context) {
        this.context = context;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public int startVodPlay(String url) {
        if (url == null || url.isEmpty()) return -1;
        this.url = url;
        playing = true;
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }
}
