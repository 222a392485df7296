/*
 * Builds a ranking dialog from a DialogParams payload. initViews finds the views and wires the
 * close button, and bindData then fills title, background and a vertical list of rank rows, so the
 * two calls must come in that order. A row click closes the dialog, reports 1004 and opens the
 * row's jumpUrl when there is one. The "more" button and the close button delegate to separate
 * listener classes that receive this dialog.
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

import app.dialog.module.MediaRankDialogButtonClickListener;
import app.dialog.module.MediaRankDialogCloseClickListener;
import app.dialog3.BaseDialog;
import app.dialog3.DialogPresenter;
import app.image.fresco.FrescoImageUtils;
import app.res4.ResourceIds;
import app.router2.RouteDispatcher;

import java.util.List;

/**
 * 新媒体榜单弹窗: background, title, the rank list and a "more" button. Shown under data type
 * "b2cNewMediaRank"; the close button reports 1000, the more button and the rank rows report 1004.
 */
@DialogDataType(name = "b2cNewMediaRank")
public class B2CNewMediaRankDialog extends BaseDialog<B2CNewMediaRankDialog.DialogParams> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ZZSimpleDraweeView backgroundImage;
    public ZZTextView titleText;
    public RecyclerView rankList;
    /**
     * The "more" button; its context starts the page of the button's jump url.
     */
    public ZZTextView jumpView;
    public ImageView closeButton;

    @Override
    public int getLayoutId() {
        return R.layout.b2c_new_media_rank_dialog;
    }

    @Override
    public void initViews(DialogPresenter<DialogParams> dialogPresenter, @NonNull View view) {
        backgroundImage = view.findViewById(ResourceIds.sdv_rank_bg);
        titleText = view.findViewById(ResourceIds.tv_rank_title);
        rankList = view.findViewById(ResourceIds.rv_rank_content);
        jumpView = view.findViewById(ResourceIds.tv_rank_more_btn);
        closeButton = view.findViewById(ResourceIds.iv_close);
        // The close listener is handed the dialog so it can close it and report the result itself.
        closeButton.setOnClickListener(new MediaRankDialogCloseClickListener(this));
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
        // The background url goes through getResizedUrl with 0 as its size argument; the title may
        // be null.
        FrescoImageUtils.loadImageWithoutAnimation(backgroundImage, FrescoImageUtils.getResizedUrl(data.backgroundUrl, 0));
        titleText.setText(data.title);
        // 榜单
        RankDialogItemAdapter adapter = new RankDialogItemAdapter(data.rankList);
        adapter.setOnClickListener(new RankDialogItemAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(@NonNull View view, int adapterPosition, DialogParams.RankItemVo rankItemVo) {
                // Closing and reporting come first, so 1004 is sent even for a row without a
                // jumpUrl.
                closeDialog();
                sendResult(1004);
                if (rankItemVo != null && rankItemVo.jumpUrl != null) {
                    RouteDispatcher.buildBusFromString(rankItemVo.jumpUrl).navigate(view.getContext());
                }
            }
        });
        // The default LinearLayoutManager is vertical, unlike the horizontal goods row of the V2
        // dialog.
        rankList.setLayoutManager(new LinearLayoutManager(rankList.getContext()));
        rankList.setAdapter(adapter);
        // 查看更多
        if (data.buttonInfo != null) {
            jumpView.setText(data.buttonInfo.buttonText);
        }
        jumpView.setOnClickListener(new MediaRankDialogButtonClickListener(this, data));
    }

    @Keep
    public static class DialogParams {
        public String title;
        public String backgroundUrl;
        public List<RankItemVo> rankList;
        public ButtonVo buttonInfo;

        @Keep
        public static class RankItemVo {
            public String rankImg;
            public String rankName;
            public String rankDesc;
            public String jumpUrl;
        }

        @Keep
        public static class ButtonVo {
            public String buttonText;
            public String jumpUrl;
        }
    }
}
