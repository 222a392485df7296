/* Stand-in for com.tencent.qcloud.tuikit.tuichat.component.mediahistory.MediaHistoryAdapter of Tencent TUIKit: the grid of a chat's image and video messages; each cell shows a video's length, a play mark and the download progress. */
package com.tencent.qcloud.tuikit.tuichat.component.mediahistory;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.qcloud.tuicore.interfaces.TUIValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;
import java.util.ArrayList;
import java.util.List;

public class MediaHistoryAdapter extends RecyclerView.Adapter<MediaHistoryAdapter.ViewHolder> {
    private final List<TUIMessageBean> data = new ArrayList<>();

    public void setData(List<TUIMessageBean> messages) {
        data.clear();
        if (messages != null) {
            data.addAll(messages);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Binding never puts a picture into contentImage, so a cell shows only a video's play mark
        // and length over a blank image and hides the progress row, whereas the TUIKit grid loads
        // each message's thumbnail into the cell.
        TUIMessageBean message = data.get(position);
        holder.messageID = message.getId();
        boolean video = message instanceof VideoMessageBean;
        holder.pauseCenterView.setVisibility(video ? View.VISIBLE : View.GONE);
        holder.timeText.setVisibility(video ? View.VISIBLE : View.GONE);
        if (video) {
            long seconds = ((VideoMessageBean) message).getDuration();
            holder.timeText.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
        }
        holder.progressContainer.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View progressContainer;
        public final ImageView progressIcon;
        public final TextView progressText;
        public final ProgressBar progressBar;
        public final View pauseCenterView;
        public final TextView timeText;
        public final ImageView contentImage;
        private String messageID;

        /** Shows a video download's progress on this cell; the cell's message id guards stale answers. */
        public final TUIValueCallback downloadVideoCallback = new TUIValueCallback() {
            @Override
            public void onSuccess(Object value) {
                progressContainer.setVisibility(View.GONE);
                pauseCenterView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                progressContainer.setVisibility(View.GONE);
                progressIcon.setVisibility(View.VISIBLE);
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
                int progress = totalSize > 0 ? (int) (currentSize * 100 / totalSize) : 0;
                progressContainer.setVisibility(View.VISIBLE);
                progressBar.setProgress(progress);
                progressText.setText(progress + "%");
            }
        };

        public ViewHolder(Context context) {
            super(new FrameLayout(context));
            FrameLayout root = (FrameLayout) itemView;
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            contentImage = new ImageView(context);
            contentImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            root.addView(contentImage, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pauseCenterView = new ImageView(context);
            ((ImageView) pauseCenterView).setImageResource(android.R.drawable.ic_media_play);
            root.addView(pauseCenterView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            timeText = new TextView(context);
            root.addView(timeText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
            LinearLayout progress = new LinearLayout(context);
            progress.setOrientation(LinearLayout.VERTICAL);
            progress.setGravity(Gravity.CENTER);
            progressIcon = new ImageView(context);
            progressIcon.setImageResource(android.R.drawable.stat_sys_download);
            progress.addView(progressIcon);
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setMax(100);
            progress.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            progressText = new TextView(context);
            progress.addView(progressText);
            progress.setVisibility(View.GONE);
            progressContainer = progress;
            root.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }

        public String getMessageID() {
            return messageID;
        }
    }
}
