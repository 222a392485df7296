/*
 * A RecyclerView adapter for reply photos that binds at most four URLs from its list. Each one is
 * shown as a square image sized from the screen width. When more URLs exist, the fourth cell
 * carries a "+N" badge for the rest. Clicks pass the bound position to an optional listener. It
 * inflates its own reply item layout and uses a different cell-size formula from the evaluation
 * photo adapter.
 */
package com.ralsavex.zennolio.business.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

import app.util2.ImageUrlUtils;
import app.base.util.ServiceRegistry;

import java.util.List;

@NBSInstrumented
public class EvaluateReplyPhotoAdapter extends RecyclerView.Adapter<EvaluateReplyPhotoAdapter.ViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final int MAX_VISIBLE_ITEMS = 4;

    /**
     * This list is kept by reference and must be non-null, since getItemCount and binding both
     * read it.
     */
    private List<String> imageUrlList;

    private OnItemClickListener2 mOnItemClickListener;

    public EvaluateReplyPhotoAdapter(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7238, new Class[0],
                Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // For example, 5 URLs give 4 items and 3 give 3.
        return Math.min(imageUrlList.size(), MAX_VISIBLE_ITEMS);  // 最多显示 4 张图片
    }

    @NonNull
    @Override
    public EvaluateReplyPhotoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 7236,
                new Class[]{ViewGroup.class, Integer.TYPE}, EvaluateReplyPhotoAdapter.ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate_reply_photo, parent, false);
        return new EvaluateReplyPhotoAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EvaluateReplyPhotoAdapter.ViewHolder holder, int position) {
        // The tag is set before the redirect check, so redirected binds are tagged too.
        NBSActionInstrumentation.setRowTagForList(holder, position);
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 7237,
                new Class[]{EvaluateReplyPhotoAdapter.ViewHolder.class, Integer.TYPE}, void.class).isSupported) {
            return;
        }
        String imageUrl = imageUrlList.get(position);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int widthPixels = ServiceRegistry.deviceInfo.getScreenWidth();
        // Screen width, less the toInt results for 36 and 28, is multiplied by 97 before dividing
        // by 400, so integer division loses less. If those return 108 and 84 on a 1080px screen:
        // 888 × 97 = 86136, and 86136 / 400 = 215.
        int size = (widthPixels - ServiceRegistry.platformHelper.toInt(36.0F) - ServiceRegistry.platformHelper.toInt(28.0F)) * 97 / 400;
        lp.width = size;
        // The cell is square, and the badge uses the same params so it covers the image's area.
        lp.height = lp.width;
        holder.draweeView.setLayoutParams(lp);
        holder.remainingCount.setLayoutParams(lp);

        ImageUrlUtils.loadImage(holder.draweeView, imageUrl);

        // Only the fourth cell can show the badge. For example, 9 URLs show "+5".
        if (position == MAX_VISIBLE_ITEMS - 1 && imageUrlList.size() > MAX_VISIBLE_ITEMS) {
            // 显示 +N 标志
            int remainingItems = imageUrlList.size() - MAX_VISIBLE_ITEMS;
            holder.remainingCount.setVisibility(View.VISIBLE);
            holder.remainingCount.setText("+" + remainingItems);
        } else {
            // This resets the badge on recycled holders that showed it for another position.
            holder.remainingCount.setVisibility(View.GONE);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7241, new Class[]{View.class},
                        void.class).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                AutoTrackClick.INSTANCE.autoTrackOnClick(v);
                if (mOnItemClickListener != null) {
                    // The listener receives the position captured at bind time, not one re-read at
                    // click time.
                    mOnItemClickListener.onItemClick(position);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * A later call replaces the earlier listener. Null leaves clicks tracked only.
     */
    public void setOnItemClick(OnItemClickListener2 listener) {
        this.mOnItemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ZZSimpleDraweeView draweeView;
        public TextView remainingCount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            draweeView = itemView.findViewById(R.id.drawee_view);
            remainingCount = itemView.findViewById(R.id.remaining_count);
        }

    }

    public interface OnItemClickListener2 {
        void onItemClick(int position);
    }
}
