/*
 * Fills a dialog with a user card, a main image, a device model card with price, and a buy button,
 * all taken from DialogParams. getLayoutId names the layout, initViews looks up its views, and
 * bindData then copies args.data into them; bindData depends on initViews having run first,
 * because it writes to the view fields. bindData also stores jump URLs as view tags and attaches
 * click listeners. onClick reads those tags back: each of the three clickable views closes the
 * dialog and reports its own result code, and the buy button and the content root also navigate to
 * the URL in their tag.
 */
package com.ralsavex.uilib.dialog.module;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.dialog.config.DialogDataType;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

import app.service.adapter.ServiceRegistry;
import app.router2.RouteDispatcher;
import app.main.uilib.LayoutIds;
import app.res4.ResourceIds;
import app.dialog3.BaseDialog;
import app.dialog3.DialogPresenter;
import app.image.fresco.FontHolder;
import app.image.fresco.FrescoImageUtils;

@DialogDataType(name = "C2BMixContentDialog")
public class C2BMixContentDialog extends BaseDialog<C2BMixContentDialog.DialogParams> {

    /**
     * 补丁类对象
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 背景图
    public ZZSimpleDraweeView backgroundImage;
    // 用户头像
    public ZZSimpleDraweeView userAvatar;
    // 用户标签
    public ZZSimpleDraweeView userLabelImage;
    // 昵称
    public ZZTextView nickNameView;
    // 推荐语句
    public ZZTextView recommendView;
    //主图
    public ZZSimpleDraweeView mainImage;
    //本机图
    public ZZSimpleDraweeView localDeviceImage;
    //机型标签
    public ZZSimpleDraweeView localLabelImage;
    //机型名称
    public ZZTextView deviceNameView;
    //机型价格
    public ZZTextView priceView;
    //机型描述
    public ZZTextView priceDescView;
    //按钮
    public ZZTextView buyButton;
    // 关闭按钮
    public ImageView closeButton;

    /**
     * Holds the cl_root container found inside the inflated view, not the view passed to
     * initViews; bindData tags it with the top-level jumpUrl so that a tap on the content
     * navigates there.
     */
    public View rootView;

    @Override
    public int getLayoutId() {
        return LayoutIds.c2b_mix_content_dialog;
    }

    @Override
    public void initViews(DialogPresenter<DialogParams> dialogPresenter, @NonNull View rootView) {
        // When a patch in changeQuickRedirect reports that it supports this method, the patch has
        // handled the call and the body below is skipped; bindData and onClick open with the same
        // guard.
        if (PatchProxy.proxy(new Object[]{dialogPresenter, rootView}, this, changeQuickRedirect, false, 29522, new Class[]{DialogPresenter.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the field takes the cl_root child. The lookups that follow in this method use the
        // parameter, which shadows the field, while bindData and onClick use the cl_root child.
        this.rootView = rootView.findViewById(ResourceIds.cl_root);
        backgroundImage = rootView.findViewById(ResourceIds.sdv_c2b_bg);
        userAvatar = rootView.findViewById(ResourceIds.sdv_c2b_user_avatar);
        userLabelImage = rootView.findViewById(ResourceIds.sdv_c2b_user_label);
        nickNameView = rootView.findViewById(ResourceIds.tv_nick_name);
        recommendView = rootView.findViewById(ResourceIds.tv_user_recommend);
        mainImage = rootView.findViewById(ResourceIds.keep_sdv_main);
        localDeviceImage = rootView.findViewById(ResourceIds.keep_sdv_local_device);
        localLabelImage = rootView.findViewById(ResourceIds.sdv_local_label);
        deviceNameView = rootView.findViewById(ResourceIds.tv_device_name);
        priceView = rootView.findViewById(ResourceIds.tv_price);
        priceDescView = rootView.findViewById(ResourceIds.tv_price_desc);
        buyButton = rootView.findViewById(ResourceIds.tv_btn);
        // The close button gets its listener here whatever the data is. The buy button and the
        // root get theirs only in bindData, and only when their data is present.
        closeButton = rootView.findViewById(ResourceIds.iv_close);
        //设置监听
        closeButton.setOnClickListener(this);
        //设置价格字体
        priceView.setTypeface(FontHolder.akrobatTypeface);
    }

    @Override
    public void bindData() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29523, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // With no args or no data, no listener is set on the buy button or on the root, so only
        // the close button responds.
        if (null != args) {
            DialogParams dialogParams = args.data;
            if (null != dialogParams) {
                // 背景图
                FrescoImageUtils.loadImageWithoutAnimation(backgroundImage, FrescoImageUtils.getResizedUrl(dialogParams.backgroundUrl, 0));
                // 用户信息
                DialogParams.UserInfoVo userInfoVo = dialogParams.userInfo;
                // The user section and the model section are each skipped as a whole when their
                // object is null, and those views keep the layout's default content.
                if (null != userInfoVo) {
                    FrescoImageUtils.loadImageWithoutAnimation(userAvatar, FrescoImageUtils.getResizedUrl(userInfoVo.userImg, 0));
                    FrescoImageUtils.loadImageWithoutAnimation(userLabelImage, FrescoImageUtils.getResizedUrl(dialogParams.userInfo.userLabelImg, 0));
                    nickNameView.setText(dialogParams.userInfo.userName);
                    recommendView.setText(dialogParams.userInfo.userRecText);
                }
                // 主图
                FrescoImageUtils.loadImageWithoutAnimation(mainImage, FrescoImageUtils.getResizedUrl(dialogParams.imgUrl, 0));
                // 机型信息
                DialogParams.ModelInfoVo modelInfoVo = dialogParams.modelInfo;
                if (null != modelInfoVo) {
                    FrescoImageUtils.loadImageWithoutAnimation(localDeviceImage, FrescoImageUtils.getResizedUrl(modelInfoVo.modelPic, 0));
                    FrescoImageUtils.loadImageWithoutAnimation(localLabelImage, FrescoImageUtils.getResizedUrl(dialogParams.modelInfo.modelLabelPic, 0));
                    deviceNameView.setText(dialogParams.modelInfo.modelTitle);
                    // The price view shows the CharSequence that the payment service builds from
                    // the raw modelPrice; the typeface set in initViews applies to it.
                    priceView.setText(ServiceRegistry.getPaymentService().highlightRange(dialogParams.modelInfo.modelPrice, 12, 22));
                    priceDescView.setText(dialogParams.modelInfo.modelDesc);
                }
                // 按钮
                DialogParams.ButtonVo buttonVo = dialogParams.buttonInfo;
                if (null != buttonVo) {
                    buyButton.setText(buttonVo.buttonText);
                    // 设置监听
                    buyButton.setOnClickListener(this);
                    // The tag holds the button's own jumpUrl, which onClick reads back. A null
                    // jumpUrl leaves the tag null, so the click closes the dialog without
                    // navigating.
                    buyButton.setTag(dialogParams.buttonInfo.jumpUrl);
                }
                rootView.setOnClickListener(this);
                rootView.setTag(dialogParams.jumpUrl);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29524, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each branch closes the dialog before it reports through sendResult: the buy button
        // reports 1004, the content root 1003 and the close button 1000.
        if (v.getId() == ResourceIds.tv_btn) {
            closeDialog();
            sendResult(1004);
            if (v.getTag() instanceof String) {
                RouteDispatcher.buildBusFromString((String)v.getTag()).navigate(v.getContext());
            }
        } else if (v.getId() == ResourceIds.cl_root) {
            closeDialog();
            sendResult(1003);
            RouteDispatcher.buildBusFromString((String)v.getTag()).navigate(v.getContext());
        } else if (v.getId() == ResourceIds.iv_close){
            closeDialog();
            sendResult(1000);
        }
    }

    @Keep
    public static class DialogParams {

        public String backgroundUrl;//背景图
        public String imgUrl;//图片url
        public UserInfoVo userInfo;// 用户信息
        public ModelInfoVo modelInfo;//机型信息

        public ButtonVo buttonInfo;

        public String imgHeight;// 图片的高
        public String imgWidth;// 图片的宽

        public String jumpUrl;// 跳转地址

        @Keep
        public static class UserInfoVo {// 用户信息类
            public String userImg;// 用户头像
            public String userLabelImg;// 用户标签图片
            public String userName;// 用户名称
            public String userRecText;// 推荐语
        }

        @Keep
        public static class ModelInfoVo {// 机型信息类
            public String modelPic;// 本地机型图片
            public String modelLabelPic;// 机型标签图片
            public String modelTitle;// 机型名称
            public String modelPrice;// 机型价格
            public String modelDesc;// 机型信息描述
        }

        @Keep
        public static class ButtonVo {// 按钮类
            public String buttonText;
            public String jumpUrl; // 按钮跳转link
            public String buttonType;// 类型
        }

    }

}
