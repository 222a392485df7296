/*
 * Shows a media download's progress in a media history row. Each update shows the progress bar and
 * a percentage label and hides the progress icon. A value of 100 hides the whole progress area and
 * shows the centre pause view and the time text.
 */
package chat.mediahistory.listeners;

import android.text.TextUtils;
import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.mediahistory.MediaHistoryAdapter;
import com.tencent.qcloud.tuikit.tuichat.component.progress.ProgressPresenter;

public final class ProgressUpdateListener implements ProgressPresenter.ProgressListener {
    public final MediaHistoryAdapter.ViewHolder holder;
    public final TUIMessageBean message;

    @Override
    public final void onProgress(int progress) {
        MediaHistoryAdapter.ViewHolder holder = this.holder;
        TUIMessageBean message = this.message;
        // Rows are reused, so the update is applied only while the holder still shows this
        // message; TextUtils.equals also treats two null IDs as equal.
        if (TextUtils.equals(holder.getMessageID(), message.getId())) {
            holder.progressContainer.setVisibility(View.VISIBLE);
            holder.progressIcon.setVisibility(View.GONE);

            holder.progressText.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.progressBar.setProgress(progress);
            // For example, a progress of 42 sets the bar to 42 and the label to "42%", with the
            // container left visible.
            holder.progressText.setText(progress + "%");

            if (progress == 100) {
                holder.progressContainer.setVisibility(View.GONE);
                holder.pauseCenterView.setVisibility(View.VISIBLE);
                holder.timeText.setVisibility(View.VISIBLE);
            }
        }
    }

    public ProgressUpdateListener(MediaHistoryAdapter.ViewHolder holder, TUIMessageBean message) {
        this.holder = holder;
        this.message = message;
    }
}
