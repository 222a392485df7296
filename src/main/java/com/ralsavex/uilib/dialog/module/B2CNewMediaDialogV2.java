/*
 * Builds a promotional dialog from a DialogParams payload. initViews looks up the layout's views
 * and wires the close button, then bindData fills them from dialogArgs.data; bindData writes into
 * those view fields without null checks, so initViews must run first. Goods card clicks are
 * handled inline here: close, report 1004, then route to the card's jumpUrl. The close and jump
 * buttons hand the dialog, and for the jump button the data, to separate listener classes.
 * DialogParams and its nested types are plain public field holders, kept by @Keep so the shrinker
 * leaves their fields in place.
 */
package com.ralsavex.uilib.dialog.module;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.uilib.R;
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.dialog.config.DialogDataType;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

import app.dialog.module.MediaDialogButtonClickListener;
import app.dialog.module.MediaDialogCloseClickListener;
import app.dialog3.BaseDialog;
import app.dialog3.DialogPresenter;
import app.image.fresco.FrescoImageUtils;
import app.res4.ResourceIds;
import app.router2.RouteDispatcher;

import java.util.List;

/**
 * 新媒体弹窗V2: background, title and subtitle, a row of goods cards and a jump button. Shown
 * under data type "b2cNewMediaDialogV2"; the close button reports 1000, the jump button and the
 * goods cards report 1004.
 */
@DialogDataType(name = "b2cNewMediaDialogV2")
public class B2CNewMediaDialogV2 extends BaseDialog<B2CNewMediaDialogV2.DialogParams> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ZZSimpleDraweeView backgroundImage;
    public ZZTextView titleText;
    public ZZTextView subtitleText;
    public RecyclerView goodsList;
    public ZZTextView actionButton;
    public ImageView closeButton;

    @Override
    public int getLayoutId() {
        return R.layout.b2c_new_media_dialog_v2;
    }

    @Override
    public void initViews(DialogPresenter<DialogParams> dialogPresenter, @NonNull View view) {
        // The ids come from ResourceIds rather than R.id, and each lookup relies on the layout
        // holding a view of the field's type; a mismatch fails with a ClassCastException at this
        // assignment.
        backgroundImage = view.findViewById(ResourceIds.sdv_b2c_new_media_bg);
        titleText = view.findViewById(ResourceIds.tv_b2c_new_media_title);
        subtitleText = view.findViewById(ResourceIds.tv_b2c_new_media_subtitle);
        goodsList = view.findViewById(ResourceIds.rv_content);
        actionButton = view.findViewById(ResourceIds.btn_jump);
        closeButton = view.findViewById(ResourceIds.iv_close);
        // The listener gets the dialog itself, so closing and reporting are decided inside that
        // class, not here.
        closeButton.setOnClickListener(new MediaDialogCloseClickListener(this));
    }

    @Override
    public void bindData() {
        // Missing arguments or data leave the layout unbound.
        if (null == this.dialogArgs) {
            return;
        }
        final DialogParams data = dialogArgs.data;
        if (null == data) {
            return;
        }
        // The background url passes through getResizedUrl with 0 as its size argument before
        // loading; a null url is passed on unchanged.
        FrescoImageUtils.loadImageWithoutAnimation(backgroundImage, FrescoImageUtils.getResizedUrl(data.backgroundUrl, 0));
        titleText.setText(data.title);
        subtitleText.setText(data.subTitle);
        // 商品卡片
        NewMediaDialogGoodsCardAdapter adapter = new NewMediaDialogGoodsCardAdapter(data.goodsInfoList, data.contentBgImg);
        adapter.setOnClickListener(new NewMediaDialogGoodsCardAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(@NonNull View view, int position, DialogParams.GoodsInfoVo vo) {
                // The dialog is closed and 1004 is sent before any routing, so the result is
                // reported even when the card or its jumpUrl is null and nothing opens.
                closeDialog();
                sendResult(1004);
                if (vo != null && vo.jumpUrl != null) {
                    RouteDispatcher.buildBusFromString(vo.jumpUrl).navigate(view.getContext());
                }
            }
        });
        // The layout is horizontal and not reversed, so cards run left to right in list order.
        goodsList.setLayoutManager(new LinearLayoutManager(goodsList.getContext(), LinearLayoutManager.HORIZONTAL, false));
        goodsList.setAdapter(adapter);
        // 跳转按钮
        if (data.buttonInfo != null) {
            actionButton.setText(data.buttonInfo.buttonText);
        }
        actionButton.setOnClickListener(new MediaDialogButtonClickListener(this, data));
    }

    /**
     * The payload of this dialog type; every field may be absent, and bindData checks only
     * buttonInfo and the card's jumpUrl for null.
     */
    @Keep
    public static class DialogParams {
        public String title;
        public String subTitle;
        public String backgroundUrl;
        public String contentBgImg;
        public List<GoodsInfoVo> goodsInfoList;
        public ButtonVo buttonInfo;

        @Keep
        public static class GoodsInfoVo {
            public String modelPic;
            public String modelName;
            public String price;
            public String dailyPrice;
            public String jumpUrl;
        }

        @Keep
        public static class ButtonVo {
            public String buttonText;
            public String jumpUrl;
        }
    }
}
