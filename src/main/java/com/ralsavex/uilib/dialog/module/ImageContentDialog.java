/*
 * Shows the dialog named topImageTitleContentLeftAndRightTwoBtnType: an optional top image, a
 * title, content text and zero, one or two bottom buttons, all taken from plain dialogArgs fields
 * rather than a typed data object. initViews finds the views and makes this class their click
 * listener; bindData hides each part whose input is empty and lays out the buttons by count.
 * onClick turns the clicked view into a result code sent through sendResult. Whether a button
 * click also closes the dialog depends on dismissOnClick, copied from dialogArgs.cancelable in
 * bindData.
 */
package com.ralsavex.uilib.dialog.module;

import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.common.ZZView;
import com.ralsavex.uilib.dialog.config.DialogDataType;
import com.ralsavex.uilib.image.ZZImageView;

import app.base.util.ServiceRegistry;
import app.base.util.StringUtils;
import app.dialog.countdown.DrawableRes2;
import app.dialog.countdown.LayoutRes2;
import app.dialog.countdown.ViewIds;
import app.dialog.model.DialogRegistry;
import app.dialog3.DialogPresenter;
import app.image.fresco.FrescoImageUtils;

/**
 * 文字文字弹窗，单按钮或双按钮
 */
@DialogDataType(name = "topImageTitleContentLeftAndRightTwoBtnType")
@NBSInstrumented
public class ImageContentDialog extends DialogPresenter implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public SimpleDraweeView topImage;
    public ZZTextView titleText;
    public ZZTextView contentText;
    public ZZTextView operateOneButton;
    public ZZTextView operateTwoButton;
    public ZZView middleDivider;
    /**
     * Hidden right after lookup in initViews and not shown again in this class, though a click on
     * it is still mapped to result 1000.
     */
    @Keep
    private ZZImageView mIvClose;
    /**
     * Copied from dialogArgs.cancelable on each bindData; it is false until then, so button clicks
     * before bindData only send results.
     */
    public boolean dismissOnClick;

    @Override
    public int getLayoutId() {
        return LayoutRes2.common_dialog_layout_image_content;
    }

    /**
     * 设置展示弹窗view的数据
     */
    @Override
    public void bindData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29580, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (null == dialogArgs) {
            return;
        }
        dismissOnClick = dialogArgs.cancelable;

        final String title = dialogArgs.title;
        final String content = dialogArgs.content;
        final String[] btnContents = dialogArgs.buttons;
        // The top image URL is read from dialogArgs.leftButton; when isEmptyOrNull(url, true)
        // reports it empty, the image view is removed with GONE instead of loaded.
        final String topImageUrl = dialogArgs.leftButton;
        if (!((StringUtils) ServiceRegistry.stringUtils).isEmptyOrNull(topImageUrl, true)) {
            // 顶部图片链接
            FrescoImageUtils.loadImageWithoutAnimation(topImage, topImageUrl);
        } else {
            topImage.setVisibility(View.GONE);
        }
        // Title and content are handled alike: each goes GONE when isEmptyOrNull reports it empty,
        // otherwise it shows its text.
        if (((StringUtils) ServiceRegistry.stringUtils).isEmptyOrNull(title, true)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setText(title);// 标题
        }
        if (((StringUtils) ServiceRegistry.stringUtils).isEmptyOrNull(content, true)) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setText(content);// 内容
        }
        // 按钮
        if (null == btnContents || btnContents.length == 0) {
            // 无按钮，不显示底部按钮
            operateOneButton.setVisibility(View.GONE);
            // Null or zero-length buttons hide both buttons.
            operateTwoButton.setVisibility(View.GONE);
        } else if (1 == btnContents.length) {
            // 一个按钮的情况
            operateTwoButton.setVisibility(View.GONE);
            // With one entry, such as {"OK"}, the second button and the divider go and the first
            // gets the single-button bottom background.
            operateOneButton.setText(btnContents[0]);
            // 换个背景样式
            operateOneButton.setBackgroundResource(DrawableRes2.common_dialog_bottom_button_background);
            middleDivider.setVisibility(View.GONE);
        } else if (2 == btnContents.length) {
            // 两个按钮的情况
            operateOneButton.setText(btnContents[0]);
            // Two entries keep the layout backgrounds and the divider; more than two leave both
            // buttons as inflated.
            operateTwoButton.setText(btnContents[1]);
        } else {
            // 按钮数量不支持，不做处理
            ChangeQuickRedirect changeQuickRedirect = DialogRegistry.changeQuickRedirect;
        }

    }

    /**
     * 初始化展示弹窗的 view
     *
     * @param pt      弹框实例
     * @param layout  弹框Layout
     */
    @Override
    public void initViews(DialogPresenter pt, @NonNull View layout) {
        if (PatchProxy.proxy(new Object[]{pt, layout}, this, changeQuickRedirect, false, 29579, new Class[]{DialogPresenter.class, View.class}, Void.TYPE).isSupported) {
            return;
        }

        topImage = layout.findViewById(ViewIds.common_dialog_top_image);
        // The top image is clickable; onClick answers it with 1005 and leaves the dialog open.
        topImage.setOnClickListener(this);
        titleText = layout.findViewById(ViewIds.common_dialog_title_text);
        contentText = layout.findViewById(ViewIds.common_dialog_content_text);
        operateOneButton = layout.findViewById(ViewIds.common_dialog_operate_one_btn);
        operateOneButton.setOnClickListener(this);
        operateTwoButton = layout.findViewById(ViewIds.common_dialog_operate_two_btn);
        operateTwoButton.setOnClickListener(this);
        mIvClose = layout.findViewById(ViewIds.common_dialog_close_btn);
        mIvClose.setOnClickListener(this);
        mIvClose.setVisibility(View.GONE);
        middleDivider = layout.findViewById(ViewIds.common_dialog_btn_middle_divider);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29581, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Every click reaches AutoTrackClick before any result is sent.
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        // Each button sends its result first and closes only when dismissOnClick is set, whereas
        // the close button always closes after sending 1000; every branch calls onClickEventExit
        // before returning so each enter call is paired with an exit.
        if (v.getId() == ViewIds.common_dialog_operate_one_btn) {// 左按钮，单按钮
            sendResult(1001);
            if (dismissOnClick) {
                closeDialog();
            }
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (v.getId() == ViewIds.common_dialog_operate_two_btn) {// 右按钮
            sendResult(1002);
            if (dismissOnClick) {
                closeDialog();
            }
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (v.getId() == ViewIds.common_dialog_close_btn) {// 关闭按钮
            sendResult(1000);
            closeDialog();
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (v.getId() == ViewIds.common_dialog_top_image) {//点击图片
            sendResult(1005);
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
