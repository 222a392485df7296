/*
 * A RecyclerView adapter that shows at most four square photos from a list of URLs. getItemCount
 * caps the count at four. onBindViewHolder sizes each cell from the screen width and loads its
 * image. When more photos exist, it overlays a "+N" badge on the fourth cell. A click on any cell
 * reports its bound position to an optional listener.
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
public class EvaluatePhotoAdapter extends RecyclerView.Adapter<EvaluatePhotoAdapter.ViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final int MAX_VISIBLE_ITEMS = 4;

    /**
     * This list is stored by reference, not copied. It must be non-null, since getItemCount reads
     * its size.
     */
    private List<String> imageUrlList;

    private OnItemClickListener2 mOnItemClickListener;

    public EvaluatePhotoAdapter(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7232, new Class[0],
                Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // For example, 7 URLs give 4 items, 2 give 2, and an empty list gives 0.
        return Math.min(imageUrlList.size(), MAX_VISIBLE_ITEMS);  // 最多显示 4 张图片
    }

    @NonNull
    @Override
    public EvaluatePhotoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 7230,
                new Class[]{ViewGroup.class, Integer.TYPE}, EvaluatePhotoAdapter.ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate_photo, parent, false);
        return new EvaluatePhotoAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EvaluatePhotoAdapter.ViewHolder holder, int position) {
        // The row tag is set before the redirect check, so the instrumentation sees every bind,
        // including one the redirect handles.
        NBSActionInstrumentation.setRowTagForList(holder, position);
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 7231,
                new Class[]{EvaluatePhotoAdapter.ViewHolder.class, Integer.TYPE}, void.class).isSupported) {
            return;
        }
        String imageUrl = imageUrlList.get(position);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int widthPixels = ServiceRegistry.deviceInfo.getScreenWidth();
        // Screen width, less the toInt results for 32 and 24, is divided by four with integer
        // division. If those return 96 and 72 on a 1080px screen, each side is (1080 − 96 − 72) /
        // 4 = 228.
        int size = (widthPixels - ServiceRegistry.platformHelper.toInt(32.0F) - ServiceRegistry.platformHelper.toInt(24.0F)) / 4;
        lp.width = size;
        // Height copies width so the cell is square. The badge gets the same params so it matches
        // the image's size.
        lp.height = lp.width;
        holder.draweeView.setLayoutParams(lp);
        holder.remainingCount.setLayoutParams(lp);

        ImageUrlUtils.loadImage(holder.draweeView, imageUrl);

        // The badge appears only at index 3 and only when the list exceeds four. For example, 6
        // URLs show "+2" on the fourth photo, counting the photos not shown.
        if (position == MAX_VISIBLE_ITEMS - 1 && imageUrlList.size() > MAX_VISIBLE_ITEMS) {
            // 显示 +N 标志
            int remainingItems = imageUrlList.size() - MAX_VISIBLE_ITEMS;
            holder.remainingCount.setVisibility(View.VISIBLE);
            holder.remainingCount.setText("+" + remainingItems);
        } else {
            // The badge is hidden explicitly because a recycled holder may still show one from an
            // earlier bind.
            holder.remainingCount.setVisibility(View.GONE);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7235, new Class[]{View.class},
                        void.class).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                AutoTrackClick.INSTANCE.autoTrackOnClick(v);
                if (mOnItemClickListener != null) {
                    // position is the value captured at bind time, so the listener gets the index
                    // as of the last bind of this holder.
                    mOnItemClickListener.onItemClick(position);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * This replaces any earlier listener. With null, clicks are still tracked but report nothing.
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
