/*
 * Shows a grid of poster share images as a RecyclerView adapter, where each cell displays either
 * an in-memory bitmap or a downscaled Fresco image, plus a selection badge. The caller supplies
 * the full item list, the separate list of selected items, a source string and a listener through
 * setters before binding. A tap on the picture or its badge asks the listener to add or remove the
 * item, and the badge shows the new state only if the listener agrees. Bound cells number selected
 * items by their place in the selected list, and cells without a number are shaded once the
 * selected list holds exactly twelve items. The adapter and holder callbacks first offer each call
 * to the patch proxy and return the proxy's result when it reports the call as supported.
 */
package com.ralsavex.base.share.ui;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.common.ZZView;

import app.module.base.DrawableIds;
import app.module.base.LayoutIds;
import app.color.ViewIds;
import app.module.base.share.model.OnUpdatePictureListener;
import app.share.personal.PosterShareInfo;
import app.module.infra.tools.data.CollectionUtil;
import app.module.runtime.common.UtilFacade;

import java.util.List;

@NBSInstrumented
public class GoodsPhotoAlbumAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One request builder is shared by all binds, and its source is overwritten before each
     * build(). Between binds it carries only the decode and resize settings.
     */
    private final ImageRequestBuilder mRequestBuilder;
    /**
     * This is the full list shown by the grid, and adapter positions index into it.
     */
    private List<PosterShareInfo> imageViewVos;
    /**
     * Selected items are kept in order here, and an item's index in this list plus one is the
     * number shown on its badge.
     */
    private List<PosterShareInfo> selectedImageViewVos;
    /**
     * This value is passed unchanged to the listener's onSelectedImageChange.
     */
    private String fromSource;
    private OnUpdatePictureListener onUpdatePictureListener;

    public GoodsPhotoAlbumAdapter() {
        // The target decode size is a square of screen width divided by 4.2. For example, a
        // 1080-pixel-wide screen gives (int) 257.14 = 257, so images decode at about 257 by 257
        // pixels.
        int width = (int) (UtilFacade.getScreenUtil().getScreenWidth() / 4.2f);
        // Only a static first frame is decoded, so animated images show as stills.
        ImageDecodeOptions imageDecodeOptions = ImageDecodeOptions.newBuilder()
                .setDecodeAllFrames(false)// 是否全部解码
                .setForceStaticImage(true)// 是否只解析第一帧
                .setDecodePreviewFrame(false)
                .build();
        // Uri.EMPTY is only a placeholder source, because onBindViewHolder sets the real source
        // before each build.
        mRequestBuilder = ImageRequestBuilder
                .newBuilderWithSource(Uri.EMPTY)
                .setImageDecodeOptions(imageDecodeOptions)
                .setLocalThumbnailPreviewsEnabled(false)
                .setResizeOptions(new ResizeOptions(width, width));
    }

    @Override
    public int getItemCount() {
        // When the patch proxy reports the call as supported, its result replaces the count from
        // the list.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2295, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return CollectionUtil.INSTANCE.getSize(imageViewVos);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The row is tagged for list instrumentation before anything else, including the proxy
        // check.
        NBSActionInstrumentation.setRowTagForList(holder, position);
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 2296, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast relies on onCreateViewHolder building holders through createPictureHolder, and
        // it routes the call to the typed overload below.
        this.onBindViewHolder((PictureHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 2297, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        return this.createPictureHolder(parent, viewType);
    }

    /**
     * Holds one grid cell's views, and both the picture and the badge layout send their clicks to
     * this holder.
     */
    @NBSInstrumented
    public class PictureHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public SquareDraweeView mShowPictureSdv;
        public ZZTextView mSelectedStateTv;
        public View mSelectedStateLayout;
        public ZZTextView mDuringTimeTv;
        public View mVideoPlayerIcon;
        public ZZView mViewShade;

        public PictureHolder(View itemView) {
            super(itemView);
            mShowPictureSdv = itemView.findViewById(ViewIds.adapter_pic_show_sdv);
            mShowPictureSdv.setOnClickListener(this);
            mSelectedStateLayout = itemView.findViewById(ViewIds.adapter_pic_selected_state_sdv_layout);
            mSelectedStateLayout.setOnClickListener(this);
            mSelectedStateTv = itemView.findViewById(ViewIds.adapter_pic_selected_state_sdv);
            mDuringTimeTv = itemView.findViewById(ViewIds.during_time);
            mVideoPlayerIcon = itemView.findViewById(ViewIds.video_player_icon);
            mViewShade = itemView.findViewById(ViewIds.view_shade);
        }

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v);
            // Every return path calls onClickEventExit to close the instrumentation entered above.
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2298, new Class[]{View.class}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            AutoTrackClick.INSTANCE.autoTrackOnClick(v);
            // A negative position means the holder is no longer tied to an adapter item, so the
            // click is dropped.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition < 0) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // The item is looked up through the list utility, and a null result ends the click
            // without any change.
            PosterShareInfo shareVo = UtilFacade.getListUtil().getItem(imageViewVos, adapterPosition);
            if (shareVo == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            if (v.getId() == ViewIds.adapter_pic_show_sdv || v.getId() == ViewIds.adapter_pic_selected_state_sdv_layout) {
                // The intended state is the opposite of what the badge shows now. Without a
                // listener, success stays true, so the badge simply toggles.
                boolean willSelect = !mSelectedStateTv.isSelected();
                boolean success = true;
                if (onUpdatePictureListener != null) {
                    if (willSelect) {
                        success = onUpdatePictureListener.onClickItemAddImage(shareVo);
                    } else {
                        success = onUpdatePictureListener.onClickItemRemoveImage(shareVo);
                    }
                }
                // On success the toggled state is shown, otherwise the previous one stays
                mSelectedStateTv.setSelected(success == willSelect);
            } else if (v.getId() == ViewIds.adapter_pic_show_sdv) {
                if (onUpdatePictureListener != null)
                    onUpdatePictureListener.onSelectedImageChange(adapterPosition, shareVo, fromSource);
            }
            NBSActionInstrumentation.onClickEventExit();
        }


    }


    /**
     * Binds one cell by setting the picture first, then the badge text and shade. The early return
     * after a numbered badge skips the shade and text reset below.
     */
    public void onBindViewHolder(@NonNull PictureHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 2294, new Class[]{PictureHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The position comes from the adapter, so it lies within the size reported by
        // getItemCount.
        final PosterShareInfo shareVo = imageViewVos.get(position);
        if (shareVo == null) {
            return;
        }
        // A live bitmap is preferred over the path, and a recycled bitmap falls back to loading
        // imagePath.
        if (shareVo.bitmap != null && !shareVo.bitmap.isRecycled()) {
            holder.mShowPictureSdv.setImageBitmap(shareVo.bitmap);
        } else {
            // An empty or missing imagePath leaves the request source null.
            Uri uri = null;
            if (!TextUtils.isEmpty(shareVo.imagePath)) {
                uri = Uri.parse(shareVo.imagePath);
            }
            // Because the builder is shared, setSource and build must run together on the binding
            // thread.
            mRequestBuilder.setSource(uri);
            // Passing the old controller lets Fresco reuse it for the recycled view instead of
            // making a fresh one.
            AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setOldController(holder.mShowPictureSdv.getController())
                    .setImageRequest(mRequestBuilder.build())
                    .setAutoPlayAnimations(false)
                    .build();
            holder.mShowPictureSdv.setController(draweeController);

        }
        // The badge state comes from the item's own selected flag, not from the selected list.
        holder.mSelectedStateTv.setSelected(shareVo.selected);
        holder.mSelectedStateLayout.setVisibility(View.VISIBLE);
        if (shareVo.selected && !UtilFacade.getListUtil().isEmpty(selectedImageViewVos)) {
            // For example, an item at index 2 of the selected list shows "3", and numbered cells
            // never get the shade.
            int i = selectedImageViewVos.indexOf(shareVo);
            if (i != -1) {
                holder.mSelectedStateTv.setText(String.valueOf(i + 1));
                holder.mViewShade.setBackground(null);

                return;
            }
        }
        // When the selected list holds exactly 12 items, every cell not numbered above gets the
        // goods_item_shape background. Otherwise the shade is cleared, so recycled cells don't
        // keep it.
        if (!UtilFacade.getListUtil().isEmpty(selectedImageViewVos) &&
                selectedImageViewVos.size() == 12) {
            holder.mViewShade.setBackgroundResource(DrawableIds.goods_item_shape);
        } else {
            holder.mViewShade.setBackground(null);
        }
        // Clears any badge number that a recycled holder carried.
        holder.mSelectedStateTv.setText("");
    }


    /**
     * Inflates the album cell layout without attaching it, because RecyclerView attaches the view
     * itself.
     */
    public PictureHolder createPictureHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 2293, new Class[]{ViewGroup.class, Integer.TYPE}, PictureHolder.class);
        if (result.isSupported) {
            return (PictureHolder) result.result;
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_goods_photo_album, parent, false);
        return new PictureHolder(itemView);
    }


    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }

    /**
     * The caller's list is stored by reference, and later changes show only after the adapter is
     * notified.
     */
    public void setImageViewVo(List<PosterShareInfo> imageViewVos) {
        this.imageViewVos = imageViewVos;
    }


    public void setOnUpdatePictureListener(OnUpdatePictureListener onUpdatePictureListener) {
        this.onUpdatePictureListener = onUpdatePictureListener;
    }

    /**
     * The list is kept by reference, so badge numbers and the twelve-item shade read its state at
     * bind time.
     */
    public void setSelectedImageViewVos(List<PosterShareInfo> selectedImageViewVos) {
        this.selectedImageViewVos = selectedImageViewVos;
    }
}
