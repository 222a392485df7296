/*
 * Shows the image-only dialog named imageDialogType with a close button. initViews finds the views
 * and sizes them from the ImageDialogVo in dialogArgs.data, falling back to a dimension resource
 * for width and 370 dp for height whenever a value is zero or no data exists. bindData loads the
 * top image URL and, when the data asks for it, switches the background and image to the
 * no-background rounded rectangle drawable. Clicking the image sends 1005 and clicking close sends
 * 1000; both then close the dialog.
 */
package com.ralsavex.uilib.dialog.module;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.uilib.common.ZZRelativeLayout;
import com.ralsavex.uilib.dialog.config.DialogDataType;
import com.ralsavex.uilib.image.ZZImageView;

import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;
import app.base.util.StringUtils;
import app.dialog.countdown.Dimens;
import app.dialog.countdown.DrawableRes2;
import app.dialog.countdown.LayoutRes2;
import app.dialog.countdown.ViewIds;
import app.dialog3.DialogPresenter;
import app.image.fresco.FrescoImageUtils;

/**
 * 图片弹窗
 */
@DialogDataType(name = "imageDialogType")
@NBSInstrumented
public class ImageDialog extends DialogPresenter<ImageDialog.ImageDialogVo> implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public SimpleDraweeView topImage;
    public ZZImageView closeButton;
    public ZZRelativeLayout backgroundLayout;

    /**
     * 设置布局文件的id
     */
    @Override
    public int getLayoutId() {
        return LayoutRes2.common_dialog_layout_image;
    }

    /**
     * 设置绑定弹窗经过处理的数据
     */
    @Override
    public void bindData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29595, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (null == dialogArgs) {
            return;
        }

        // 得到params中的下列参数
        final String topImageUrl = dialogArgs.topImageUrl;
        final ImageDialogVo data = dialogArgs.data;

        // 鉴权：是否得到图片链接
        if (!((StringUtils) ServiceRegistry.stringUtils).isEmptyOrNull(topImageUrl, true)) {
            FrescoImageUtils.loadImageFromUrl(topImage, topImageUrl);
        }

        // 鉴权： 图片为空对象
        if (null == data) {
            return;
        }
        // 鉴权： 图片是否不需要透明化处理
        if (!data.isImageNeedTransparent()) {
            return;
        }
        // 背景 & 图片 透明化处理
        backgroundLayout.setBackgroundResource(DrawableRes2.common_dialog_no_bg_with_rounded_rectangle);
        topImage.setBackgroundResource(DrawableRes2.common_dialog_no_bg_with_rounded_rectangle);
    }

    /**
     * 绑定view实例
     *
     * @param dialogPresenter 弹窗实例
     * @param layout          弹窗视图
     */
    @Override
    public void initViews(DialogPresenter<ImageDialogVo> dialogPresenter, @NonNull View layout) {
        if (PatchProxy.proxy(new Object[]{dialogPresenter, layout}, this, changeQuickRedirect, false, 29594, new Class[]{DialogPresenter.class, View.class}, Void.TYPE).isSupported) {
            return;
        }

        // 获取view实例
        closeButton = layout.findViewById(ViewIds.common_dialog_close_btn);
        closeButton.setOnClickListener(this);
        topImage = layout.findViewById(ViewIds.common_dialog_top_image);
        topImage.setOnClickListener(this);
        backgroundLayout = layout.findViewById(ViewIds.common_dialog_background);
        // 设置弹窗大小 根据参数中的宽高
        // 鉴权：参数是否为空对象
        if (null == dialogArgs) {
            return;
        }
        // 鉴权：参数中的传递数据
        final ImageDialogVo data = dialogArgs.data;
        int dialogWidth = 0, dialogHeight = 0;
        // 如果参数中有指定弹窗的宽高则 赋值
        if (null != data) {
            dialogWidth = data.getDialogWidth();
            dialogHeight = data.getDialogHeight();
        }
        // 如果 没有指定宽高，则使用默认数据
        if (dialogWidth == 0) {
            dialogWidth = (int) ((ContextResources) ServiceRegistry.appInfo).getDimension2(Dimens.common_dialog_root_width);
        }
        if (dialogHeight == 0) {
            dialogHeight = ServiceRegistry.platformHelper.dp2px(370.0F);
        }
        // 调整图片展示区域大小
        final ViewGroup.LayoutParams topImageLayoutParams = topImage.getLayoutParams();
        // The image area takes exactly the dialog width and height.
        if (null != topImageLayoutParams) {
            topImageLayoutParams.width = dialogWidth;
            topImageLayoutParams.height = dialogHeight;
        }
        // 调整背景区域大小，额外留出关闭按钮的高度
        int closeHeight = ServiceRegistry.platformHelper.dp2px(72f);
        int closeWidth = dialogWidth;
        ViewGroup.LayoutParams closeLayoutParams = backgroundLayout.getLayoutParams();
        if (null != closeLayoutParams) {
            closeLayoutParams.width = closeWidth;
            closeLayoutParams.height = dialogHeight + closeHeight;
        }
    }

    /**
     * 点击事件进行监听处理
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29596, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        // Image and close clicks both send their result before closing; any other view only
        // balances the instrumentation calls.
        if (v.getId() == ViewIds.common_dialog_top_image) {
            sendResult(1005);// 点击图片部分  ，结束数据通道
            closeDialog(); // 关闭弹窗
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        if (v.getId() == ViewIds.common_dialog_close_btn) {
            sendResult(1000);// 点击关闭按钮 ，结束数据通道
            closeDialog(); // 关闭弹窗
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 图片弹窗接受参数
     */
    public static class ImageDialogVo {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 弹窗宽
         */
        @Keep
        private int dialogWidth;
        /**
         * 弹窗高
         */
        @Keep
        private int dialogHeight;
        /**
         * 图片是否需要进行透明化处理
         */
        @Keep
        private boolean isImageNeedTransparent;

        /**
         * There are no setters, so the fields keep 0 and false unless written from outside this
         * class; a 0 makes initViews use its default size.
         */
        public int getDialogWidth() {
            return dialogWidth;
        }

        public int getDialogHeight() {
            return dialogHeight;
        }

        public boolean isImageNeedTransparent() {
            return isImageNeedTransparent;
        }
    }
}
