/*
 * Handles a tap on a video in the media history. If a file already exists at the given path, it
 * opens the viewer in reverse mode. Otherwise it starts a download that reports back to the row
 * holder's callback. Taps on the user's own message while its status is 1 do nothing. Every path
 * through onClick pairs the instrumentation enter call with an exit call.
 */
package chat.mediahistory.listeners;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.ImageVideoScanActivity;
import com.tencent.qcloud.tuikit.tuichat.component.mediahistory.MediaHistoryAdapter;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatFileDownloadPresenter;
import com.ralsavex.autotrack.sdk.AutoTrackClick;

public final class VideoOpenClickListener implements View.OnClickListener {
    public final VideoMessageBean message;
    public final String path;
    public final MediaHistoryAdapter.ViewHolder holder;

    @Override
    public final void onClick(View view) {
        VideoMessageBean message = this.message;
        String path = this.path;
        MediaHistoryAdapter.ViewHolder holder = this.holder;
        NBSActionInstrumentation.onClickEventEnter(view);
        AutoTrackClick.INSTANCE.autoTrackOnClick(view);
        // This early return calls the exit hook itself so that enter and exit stay paired.
        if (message.isSelf() && message.getStatus() == 1) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        if (FileUtil.isFileExists(path)) {
            Intent intent = new Intent(TUIChatService.getAppContext(), ImageVideoScanActivity.class);
            // Needed because the activity is started from the application context, not from an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("open_message_scan", message);
            intent.putExtra("reverse_mode", true);
            TUIChatService.getAppContext().startActivity(intent);
        } else {
            // No viewer opens on this tap; the holder's download callback receives the download's
            // outcome.
            ChatFileDownloadPresenter.downloadVideo(message, holder.downloadVideoCallback);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public VideoOpenClickListener(VideoMessageBean message, String path,
                                  MediaHistoryAdapter.ViewHolder holder) {
        this.message = message;
        this.path = path;
        this.holder = holder;
    }
}
