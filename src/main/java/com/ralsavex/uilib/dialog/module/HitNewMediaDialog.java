/*
 * Shows the dialog registered under the data type name hitNewMediaDialog. initViews looks up the
 * background, titles, avatar, nickname, content image, action button and close button in the
 * inflated view; bindData then fills them from the DialogParams in dialogArgs.data, using those
 * view fields without null checks, so it relies on initViews having run. The action button carries
 * its jump URL as its view tag, and onClick reads it back after closing the dialog and sending a
 * result code.
 */
package com.ralsavex.uilib.dialog.module;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.dialog.config.DialogDataType;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

import app.dialog3.BaseDialog;
import app.dialog3.DialogPresenter;
import app.image.fresco.FrescoImageUtils;
import app.res4.LayoutRes;
import app.res4.ResourceIds;
import app.router2.RouteDispatcher;

/**
 * 命中新媒体弹窗
 */

@DialogDataType(name = "hitNewMediaDialog")
@NBSInstrumented
public class HitNewMediaDialog extends BaseDialog<HitNewMediaDialog.DialogParams> {

    /**
     * Consulted by PatchProxy at the start of each method; when the call is reported as supported,
     * the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ZZSimpleDraweeView backgroundImage;

    public ZZTextView titleText;
    public ZZTextView subtitleText;

    public ZZSimpleDraweeView avatarImage;
    public ZZTextView nicknameText;

    public ZZTextView actionButton;

    public ImageView closeButton;

    public ZZSimpleDraweeView contentImage;


    @Override
    public int getLayoutId() {
        return LayoutRes.hit_new_media_dialog;
    }

    /**
     * 设置弹窗绑定数据
     */
    @Override
    public void bindData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29559, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no dialogArgs or no data, every view keeps what the layout gives it.
        if (null == this.dialogArgs) {
            return;
        }
        final DialogParams data = dialogArgs.data;
        if (null == data) {
            return;
        }
        // 背景图片
        FrescoImageUtils.loadImageWithoutAnimation(backgroundImage, FrescoImageUtils.getResizedUrl(data.backgroundUrl, 0));

        // 主标题（大）
        titleText.setText(data.title);
        // 副标题
        subtitleText.setText(data.subTitle);
        // 关闭按钮
        closeButton.setOnClickListener(this);
        // 用户信息
        C2BMixContentDialog.DialogParams.UserInfoVo userInfo = data.userInfo;
        // Without user info the avatar and nickname keep their layout defaults.
        if (userInfo != null) {
            // 头像
            FrescoImageUtils.loadImageWithoutAnimation(avatarImage, FrescoImageUtils.getResizedUrl(userInfo.userImg, 0));
            // 用户名称
            nicknameText.setText(data.userInfo.userName);
        }
        // 中间图片
        FrescoImageUtils.loadImageWithoutAnimation(contentImage, FrescoImageUtils.getResizedUrl(data.imgUrl, 0));
        // 跳转按钮
        DialogParams.ButtonVo buttonInfo = data.buttonInfo;
        // Without buttonInfo the button gets no text or tag; since initViews already set its
        // listener, a click still closes the dialog and sends 1004 but navigates nowhere.
        if (buttonInfo != null) {
            actionButton.setText(buttonInfo.buttonText);
            actionButton.setOnClickListener(this);
            // The jump URL rides on the view tag and is read back in onClick.
            actionButton.setTag(data.buttonInfo.jumpUrl);
        }

    }

    /**
     * 初始化弹窗View
     *
     * @param dialogPresenter 弹窗展示的视图实例
     */
    @Override
    public void initViews(DialogPresenter<DialogParams> dialogPresenter, @NonNull View view) {
        if (PatchProxy.proxy(new Object[]{dialogPresenter, view}, this, changeQuickRedirect, false, 29558, new Class[]{DialogPresenter.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        backgroundImage = view.findViewById(ResourceIds.sdv_hit_new_media_bg);
        titleText = view.findViewById(ResourceIds.tv_hit_new_media_title);
        subtitleText = view.findViewById(ResourceIds.tv_hit_new_media_subtitle);
        avatarImage = view.findViewById(ResourceIds.sdv_hit_new_media_avatar);
        nicknameText = view.findViewById(ResourceIds.tv_hit_new_media_nickname);
        contentImage = view.findViewById(ResourceIds.sdv_hit_new_media_content);
        actionButton = view.findViewById(ResourceIds.tv_hit_new_media_btn);
        // The listener is attached here, so the button responds even when bindData sets no button
        // info.
        actionButton.setOnClickListener(this);
        closeButton = view.findViewById(ResourceIds.iv_close);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29560, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The dialog is closed and the result sent before navigating, and navigation uses the
        // clicked view's context.
        if (v.getId() == ResourceIds.tv_hit_new_media_btn) {
            closeDialog();
            sendResult(1004); // 点击跳转按钮
            // The instanceof test also rejects a null tag, so no route is built without a URL.
            if (v.getTag() instanceof String) {
                RouteDispatcher.buildBusFromString((String) v.getTag())
                        .navigate(v.getContext());
            }
        } else if (v.getId() == ResourceIds.iv_close) {
            closeDialog();
            sendResult(1000);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Keep
    public static class DialogParams {
        public String imgWidth;
        public String imgHeight;
        public String title;
        public String backgroundUrl;
        public String subTitle;
        /**
         * Reuses the user info type nested in C2BMixContentDialog; only userImg and userName are
         * read here.
         */
        public C2BMixContentDialog.DialogParams.UserInfoVo userInfo;
        public String imgUrl;
        public ButtonVo buttonInfo;

        @Keep
        public static class ButtonVo {
            public String buttonText;
            public String buttonType;
            public String btnImg;
            public String jumpUrl;
        }
    }
}
