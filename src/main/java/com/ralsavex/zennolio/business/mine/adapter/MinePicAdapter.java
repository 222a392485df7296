/*
 * Binds one image URL per grid cell: convert loads the URL into the img_content view and gives the
 * cell a new MinePicClickListener holding this adapter and the holder. The listener is replaced on
 * every bind.
 */
package com.ralsavex.zennolio.business.mine.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

import app.mine.listener.MinePicClickListener;
import app.util2.ImageUrlUtils;

/**
 * 描述: 个人主页图片
 */
@NBSInstrumented
public class MinePicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Supplies the single cell layout; the URLs come from BaseQuickAdapter's data list.
     */
    public MinePicAdapter() {
        super(R.layout.layout_mine_pic_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String imgUrl) {
        if (PatchProxy.proxy(new Object[]{holder, imgUrl}, this, changeQuickRedirect, false, 7311, new Class[]{BaseViewHolder.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ZZSimpleDraweeView zzSimpleDraweeView = holder.getView(R.id.img_content);
        ImageUrlUtils.loadImage(zzSimpleDraweeView, imgUrl);
        // A new listener is built on every bind, so a recycled cell never keeps one made for an
        // earlier bind.
        holder.itemView.setOnClickListener(new MinePicClickListener(this, holder));
    }
}
