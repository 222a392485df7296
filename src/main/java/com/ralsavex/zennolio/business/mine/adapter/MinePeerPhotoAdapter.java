/*
 * Shows at most six peer photos in a RecyclerView. getItemCount caps the cell count, and
 * onBindViewHolder loads each photo's URL and puts a "+N" count of the photos left out on the
 * sixth cell. Each cell's tap goes to onItemClick, which passes the tapped position to
 * onPhotoClick on the adapter held by the registered MinePeerPhotoListener, together with that
 * listener's vo, holder and photos.
 */
package com.ralsavex.zennolio.business.mine.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ralsavex.zennolio.business.mine.vo.PhotoUrlAddress;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

import app.mine.listener.MinePeerPhotoListener;
import app.util2.ImageUrlUtils;

import java.util.List;

/**
 * 描述：同行的图片
 */
@NBSInstrumented
public class MinePeerPhotoAdapter extends RecyclerView.Adapter<MinePeerPhotoAdapter.ViewHolder> {
    /**
     * Robust hot-patch hook read by each PatchProxy check below; while it is null the normal
     * bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept as passed in; a null list yields no cells.
     */
    private List<PhotoUrlAddress> imageUrlList;
    /**
     * Cell cap; the last visible cell, at index 5, carries the overflow count.
     */
    private static final int MAX_VISIBLE_ITEMS = 6;

    private OnItemClickListener2 mListener;

    public MinePeerPhotoAdapter(List<PhotoUrlAddress> imageUrlList) {
        this.imageUrlList = imageUrlList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ZZSimpleDraweeView draweeView;
        public TextView remainingCount;

        public ViewHolder(View view) {
            super(view);
            draweeView = view.findViewById(R.id.drawee_view);
            remainingCount = view.findViewById(R.id.remaining_count);
        }
    }

    /**
     * Called from each cell's click lambda with the position captured at bind time. The listener
     * is cast to MinePeerPhotoListener without a check, so any listener set must be of that type.
     * With no listener the tap is only tracked.
     */
    public void onItemClick(int position, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (PatchProxy.proxy(new Object[]{new Integer(position), view}, this, changeQuickRedirect, false, 7280, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(view);
        if (mListener != null) {
            MinePeerPhotoListener listener = (MinePeerPhotoListener) mListener;
            listener.adapter.onPhotoClick(listener.vo, listener.holder, listener.photos, position);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7277, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Nine photos give 6 cells, three give 3, and a null list gives 0.
        return imageUrlList != null ? Math.min(imageUrlList.size(), MAX_VISIBLE_ITEMS) : 0;
    }

    /**
     * ViewHolder 的创建，父类重写
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 7275, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (proxyResult.isSupported) {
            return (ViewHolder) proxyResult.result;
        }
        // Inflated with attachToRoot false because RecyclerView attaches the cell itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_peer_photo, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Stores the listener read by onItemClick; null leaves taps tracked but unhandled.
     */
    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener2 {
    }

    /**
     * ViewHolder 的绑定，父类重写
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The row tag is set before the patch check, so it is recorded even when a hot patch takes
        // over the bind.
        NBSActionInstrumentation.setRowTagForList(holder, position);
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 7276, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // getItemCount keeps position below both the list size and six, so this lookup stays in
        // range.
        PhotoUrlAddress address = imageUrlList.get(position);
        String imgUrl = address.getPhotoUrlAddress();
        // 加载图片
        ImageUrlUtils.loadImage(holder.draweeView, imgUrl);
        // 处理超出 6 张图片的情况
        if (position == MAX_VISIBLE_ITEMS - 1 && imageUrlList.size() > MAX_VISIBLE_ITEMS) {
            // With nine photos the cell at index 5 shows "+3"; with exactly six no count appears.
            int remaining = imageUrlList.size() - MAX_VISIBLE_ITEMS;
            holder.remainingCount.setVisibility(View.VISIBLE);
            holder.remainingCount.setText("+" + remaining);
        } else {
            // Every other cell hides the label, so a recycled cell drops a count from an earlier
            // bind.
            holder.remainingCount.setVisibility(View.GONE);
        }
        // 点击事件
        holder.itemView.setOnClickListener(view -> onItemClick(position, view));
    }
}
