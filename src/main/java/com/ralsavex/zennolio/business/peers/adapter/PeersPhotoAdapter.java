/*
 * Shows a post's attachments in a RecyclerView grid of at most six cells, choosing a photo or a
 * video cell for each attachment by its type. getItemViewType picks the type, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder loads the photo URL or the video
 * cover URL. onBindViewHolder also wires a click that reports the position to the listener given
 * to setOnItemClickListener. When more attachments exist than fit, the sixth photo cell shows a
 * "+N" count of the hidden ones. Each overridden method first asks PatchProxy whether a
 * replacement is installed through changeQuickRedirect and, if so, returns that result instead of
 * running its own body.
 */
package com.ralsavex.zennolio.business.peers.adapter;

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
import com.ralsavex.zennolio.business.peers.vo.Attachment;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

import app.util2.ImageUrlUtils;
import app.base.util.ServiceRegistry;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class PeersPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing attachments; may hold more than the six shown, and its full size drives the overflow
     * count.
     */
    private List<Attachment> imageUrlList;
    /**
     * Cap on cells shown; position MAX_VISIBLE_ITEMS - 1, which is 5, is the only cell that can
     * carry the overflow badge.
     */
    private static final int MAX_VISIBLE_ITEMS = 6;

    /**
     * View-type codes returned by getItemViewType and read back by onCreateViewHolder.
     */
    public static final int MEDIA_IMG = 1;
    public static final int MEDIA_VIDEO = 2;


    public PeersPhotoAdapter(List<Attachment> imageUrlList) {
        // A list the registry helper reports as empty is swapped for a new ArrayList of the
        // adapter's own, so later size() and get() calls run on that list.
        if (ServiceRegistry.displayUtils.isListEmpty(imageUrlList)) {
            imageUrlList = new ArrayList<>();
        }

        this.imageUrlList = imageUrlList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, PeersPhotoAdapter.this, changeQuickRedirect, false, 8667, new Class[]{}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }

        // Caps the count: 9 attachments give 6 cells, 4 give 4.
        return Math.min(imageUrlList.size(), MAX_VISIBLE_ITEMS);
    }


    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, PeersPhotoAdapter.this, changeQuickRedirect, false, 8666, new Class[]{int.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }

        // An attachment whose type equals MEDIA_IMG gets a photo cell; a null type or any other
        // value falls to MEDIA_VIDEO.
        if (imageUrlList != null) {
            return imageUrlList.get(position).getType() != null && imageUrlList.get(position).getType() == MEDIA_IMG ? MEDIA_IMG : MEDIA_VIDEO;
        } else {
            return MEDIA_IMG;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Tags the row for click instrumentation before the patch check, so the tag is set even
        // when a patch handles the bind.
        NBSActionInstrumentation.setRowTagForList(holder, position);

        if (PatchProxy.proxy(new Object[]{holder, position}, PeersPhotoAdapter.this, changeQuickRedirect, false, 8665, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The holder class, fixed by the view type in onCreateViewHolder, decides whether the
        // photo URL or the cover URL is loaded.
        if (holder instanceof ImgViewHolder) {
            String url = imageUrlList.get(position).getUrl();
            ImgViewHolder imgViewHolder = (ImgViewHolder) holder;

            ImageUrlUtils.loadImage(imgViewHolder.draweeView, url);

            // Only the last visible cell shows the badge, and only when items are hidden: with 9
            // attachments, position 5 shows "+3".
            if (position == MAX_VISIBLE_ITEMS - 1 && imageUrlList.size() > MAX_VISIBLE_ITEMS) {
                int remainingItems = imageUrlList.size() - MAX_VISIBLE_ITEMS;
                imgViewHolder.remainingCount.setVisibility(View.VISIBLE);
                imgViewHolder.remainingCount.setText("+" + remainingItems);
            } else {
                // Recycled holders may still show a badge from an earlier bind, so every other
                // photo cell hides it explicitly.
                imgViewHolder.remainingCount.setVisibility(View.GONE);
            }

            // The listener captures the position at bind time and passes it to mListener; each
            // bind replaces the previous listener on the item view.
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    // Every exit path, the patched one included, calls onClickEventExit to pair
                    // this enter call.
                    NBSActionInstrumentation.onClickEventEnter(v);
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8668, new Class[]{View.class}, Void.TYPE).isSupported) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }

                    AutoTrackClick.INSTANCE.autoTrackOnClick(v);
                    // Clicks are dropped until a listener is set.
                    if (mListener != null) {
                        mListener.onItemClick(position);
                    }
                    NBSActionInstrumentation.onClickEventExit();

                }
            });


        } else {
            // Video cells show the cover image, not the media URL.
            String url = imageUrlList.get(position).getCoverUrl();
            VideoViewHolder imgViewHolder = (VideoViewHolder) holder;
            ImageUrlUtils.loadImage(imgViewHolder.draweeView, url);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8669, new Class[]{View.class}, Void.TYPE).isSupported) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }

                    AutoTrackClick.INSTANCE.autoTrackOnClick(v);
                    if (mListener != null) {
                        mListener.onItemClick(position);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewGroup, new Integer(viewType)}, PeersPhotoAdapter.this, changeQuickRedirect, false, 8664, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (proxyResult.isSupported) {
            return (RecyclerView.ViewHolder) proxyResult.result;
        }

        if (viewType == MEDIA_IMG) {
            // Inflated without attaching, since RecyclerView adds the item view itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_peer_photo, viewGroup, false);
            return new ImgViewHolder(view);

        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_peer_video, viewGroup, false);
            return new VideoViewHolder(view);

        }
    }


    /**
     * Caches the image view and the overflow badge, looked up once per inflated photo cell.
     */
    public class ImgViewHolder extends RecyclerView.ViewHolder {
        public ZZSimpleDraweeView draweeView;
        public TextView remainingCount;

        public ImgViewHolder(@NonNull View itemView) {
            super(itemView);

            draweeView = itemView.findViewById(R.id.drawee_view);
            remainingCount = itemView.findViewById(R.id.remaining_count);
        }
    }

    /**
     * Video cells need only the cover image view, so no badge is looked up.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public ZZSimpleDraweeView draweeView;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);

            draweeView = itemView.findViewById(R.id.drawee_view);

        }

    }

    /**
     * Null until setOnItemClickListener is called.
     */
    private OnItemClickListener2 mListener;

    public interface OnItemClickListener2 {
        void onItemClick(int position);
    }

    /**
     * Replaces any earlier listener; since cells read the field when tapped, passing null silences
     * clicks on every cell.
     */
    public void setOnItemClickListener(OnItemClickListener2 listener) {
        mListener = listener;
    }


}
