/*
 * Binds recycle-item records to rows of a BaseQuickAdapter list. The adapter hands the library its
 * own holder type, so the generic convert callback can downcast and pass the call to a typed
 * overload. That overload shows a reload layout for risk items or loads the cover image for the
 * rest, then fills in a title shortened to six characters. Each entry point first asks PatchProxy
 * whether it handles the call, and returns early if so.
 */
package com.ralsavex.zennolio.business.mine.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.mine.vo.RecycleListVo;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

import app.util2.ImageUrlUtils;
import app.base.util.StringUtils;
import app.base.util.ServiceRegistry;

/**
 * @description 此类描述的是：回收商品信息适配器
 */
public class MinePriceAdapter extends BaseQuickAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String mArgUid;
    private String mArgState;
    private int mMemberLevel;

    /**
     * The base adapter inflates this layout id for every row; the three constructor arguments are
     * only stored here.
     */
    public MinePriceAdapter(String mArgUid, String mArgState, int mMemberLevel) {
        super(R.layout.layout_mine_price_item);
        this.mArgUid = mArgUid;
        this.mArgState = mArgState;
        this.mMemberLevel = mMemberLevel;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new MyHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(@NonNull BaseViewHolder helper, Object o) {
        if (PatchProxy.proxy(new Object[]{helper, o}, this, changeQuickRedirect, false, 7315, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Items must be RecycleListVo instances; any other type fails this cast with a
        // ClassCastException.
        convert((MyHolder) helper, (RecycleListVo) o);
    }

    @SuppressLint("SetTextI18n")
    public void convert(@NonNull MinePriceAdapter.MyHolder helper, RecycleListVo recycleListVo) {
        if (PatchProxy.proxy(new Object[]{helper, recycleListVo}, this, changeQuickRedirect, false, 7314, new Class[]{MinePriceAdapter.MyHolder.class, RecycleListVo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only non-risk rows load a cover image; a risk value of 1 shows the reload layout
        // instead.
        if (recycleListVo.isRisk() == 1) {
            helper.llReload.setVisibility(View.VISIBLE);
        } else {
            helper.llReload.setVisibility(View.GONE);
            ImageUrlUtils.loadImage(helper.ivIcon, ImageUrlUtils.buildImageUrl(recycleListVo.getRecycleCoverAddressUrl(), 0));
        }
        // A blank or null title clears the text on the holder.
        if (!((StringUtils) ServiceRegistry.stringUtils).isBlank(recycleListVo.getRecycleTableTitle(), true)) {
            // Titles longer than six characters keep their first six plus an ellipsis, so
            // "ABCDEFGH" becomes "ABCDEF...", while a title of exactly six characters is shown
            // whole.
            if (recycleListVo.getRecycleTableTitle().length() > 6) {
                helper.tvPriceName.setText(recycleListVo.getRecycleTableTitle().substring(0, 6) + "...");
            } else {
                helper.tvPriceName.setText(recycleListVo.getRecycleTableTitle());
            }
        } else {
            helper.tvPriceName.setText("");
        }
    }

    public static class MyHolder extends BaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private ZZSimpleDraweeView ivIcon;
        private TextView tvPriceName;
        private LinearLayout llReload;

        /**
         * Looks up the three child views once per holder, so binding does not search the view tree
         * again.
         */
        public MyHolder(@NonNull View view) {
            super(view);
            ivIcon = view.findViewById(R.id.zd_price);
            tvPriceName = view.findViewById(R.id.tv_price_name);
            llReload = view.findViewById(R.id.lly_reload);
        }
    }

}
