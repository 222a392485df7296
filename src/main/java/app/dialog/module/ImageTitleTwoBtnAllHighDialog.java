/*
 * Presents a dialog with a sized top image, an optional title and two side-by-side buttons, driven
 * by the ImageDialogVo held in dialogArgs. initViews looks up the views, makes this class the
 * click listener of each tappable one and sizes the image; bindData then fills or hides those
 * views from dialogArgs, so it depends on initViews having run first. onClick turns a tap into a
 * numeric code for sendResult and closes the dialog for every view except the image.
 */
package app.dialog.module;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.uilib.common.ZZLinearLayout;
import com.ralsavex.uilib.common.ZZRelativeLayout;
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.dialog.config.DialogDataType;
import com.ralsavex.uilib.dialog.module.ImageDialogVo;
import com.ralsavex.uilib.image.ZZImageView;

import app.dialog.countdown.Dimens;
import app.dialog.countdown.DrawableRes2;
import app.dialog.countdown.LayoutRes2;
import app.dialog.countdown.ViewIds;
import app.dialog3.DialogPresenter;
import app.image.fresco.FrescoImageUtils;
import app.base.util.ServiceRegistry;

/**
 * Description: 图片，主标题弹窗，左右式两个按钮
 * 页面布局：-----------------------------------
 *        | 图片区域，高度可由 ImageDialogVo 自定义 |
 *        | 主标题，可隐藏                  |
 *        | 按钮，两个左右式按钮              |
 *         --------------------------------
 */
@NBSInstrumented
@DialogDataType(name = "imageTitleLeftAndRightTwoBtnTypeAllHighDialogType")
public class ImageTitleTwoBtnAllHighDialog extends DialogPresenter<ImageDialogVo> implements View.OnClickListener {
    /**
     * Passed to PatchProxy.proxy at the top of each method; when that call reports the method as
     * supported, the method returns before doing any of its own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The view fields stay null until initViews assigns them, and bindData and onClick use them
     * without null checks.
     */
    public ZZImageView closeButton;
    public SimpleDraweeView topImage;
    public ZZTextView titleText;

    /**
     * 操作按钮
     **/
    public ZZTextView operateOneButton;
    public ZZTextView operateTwoButton;
    public ZZRelativeLayout backgroundLayout;

    @Override
    public int getLayoutId() {
        return LayoutRes2.common_dialog_layout_image_title_button_d;
    }

    @Override
    public void initViews(DialogPresenter<ImageDialogVo> dialog, @NonNull View customView) {
        // If the proxy handles this call, no view is looked up, so the fields below stay null for
        // a later bindData.
        if (PatchProxy.proxy(new Object[]{dialog, customView}, this, changeQuickRedirect, false, 29609, new Class[]{DialogPresenter.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Listeners are attached before the dialogArgs check, so the close button, the image and
        // both buttons respond to taps even when no arguments were supplied.
        closeButton = customView.findViewById(ViewIds.common_dialog_close_btn);
        closeButton.setOnClickListener(this);

        topImage = customView.findViewById(ViewIds.common_dialog_top_image);
        topImage.setOnClickListener(this);

        backgroundLayout = customView.findViewById(ViewIds.background);

        ZZLinearLayout contentLinearLayout = customView.findViewById(ViewIds.common_dialog_linear_layout);

        titleText = customView.findViewById(ViewIds.common_dialog_title_text);

        operateOneButton = customView.findViewById(ViewIds.common_dialog_operate_one_btn);
        operateOneButton.setOnClickListener(this);
        operateTwoButton = customView.findViewById(ViewIds.common_dialog_operate_two_btn);
        operateTwoButton.setOnClickListener(this);

        if (dialogArgs == null) {
            return;
        }
        // The height comes from the data object when it gives a non-zero value; when data is null
        // or getDialogHeight returns 0, the common_dialog_image_hight dimension is used instead.
        int imageHight = 0;
        ImageDialogVo dialogVo = dialogArgs.data;
        if (dialogVo != null) {
            imageHight = dialogVo.getDialogHeight();//可以自定义图片的高度
        }

        // The width is always the common_dialog_image_width dimension, and the int cast drops the
        // fraction, so a dimension of 180.6 becomes 180.
        int imageWidth = (int) ServiceRegistry.appInfo.getDimension2(Dimens.common_dialog_image_width);
        if (imageHight == 0) {
            imageHight = (int) ServiceRegistry.appInfo.getDimension2(Dimens.common_dialog_image_hight);
        }

        // The existing params object is changed in place; if the view has none, the image keeps
        // the size its layout gives it.
        ViewGroup.LayoutParams layoutParams = topImage.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = imageWidth;
            layoutParams.height = imageHight;
        }
    }

    @Override
    public void bindData() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29610, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // With no dialogArgs nothing is bound and every view keeps the content of the inflated
        // layout.
        if (dialogArgs == null) {
            return;
        }
        String title = dialogArgs.title;
        String des = dialogArgs.content;
        String[] btn = dialogArgs.buttons;
        // The image address is read from the leftButton field of dialogArgs.
        String imageUrl = dialogArgs.leftButton;
        ImageDialogVo dialogVo = dialogArgs.data;

        //图片url为空，隐藏图片框
        if (!ServiceRegistry.stringUtils.isEmptyOrNull(imageUrl, true)) {
            FrescoImageUtils.loadImageWithoutAnimation(topImage, imageUrl);
        } else {
            topImage.setVisibility(View.GONE);
        }
        // The transparent option puts the rounded no-background drawable on both the outer layout
        // and the image view.
        if (dialogVo != null && dialogVo.isImageNeedTransparent()) {
            backgroundLayout.setBackgroundResource(DrawableRes2.common_dialog_no_bg_with_rounded_rectangle);
            topImage.setBackgroundResource(DrawableRes2.common_dialog_no_bg_with_rounded_rectangle);
        }

        if (ServiceRegistry.stringUtils.isEmptyOrNull(title, true)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setText(title);
        }

        // Only a null or empty array hides both buttons; exactly two entries label them in order,
        // the first on operate_one and the second on operate_two.
        if (btn == null || btn.length == 0) {
            operateOneButton.setVisibility(View.GONE);
            operateTwoButton.setVisibility(View.GONE);
        }else if (2 == btn.length) {
            operateOneButton.setText(btn[0]);
            operateTwoButton.setText(btn[1]);
        } else if (1 == btn.length) {
            //其余按钮数量不做处理
        } else {
        }
    }

    @Override
    public void onClick(View v) {
        // Each return path, including the early one after the proxy check, calls onClickEventExit
        // so that every enter call is matched.
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29611, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        // The first button sends 1001, the second 1002 and the close button 1000, each followed by
        // closeDialog; a tap on the image sends 1005 and leaves the dialog open.
        if (v.getId() == ViewIds.common_dialog_operate_one_btn) {
            sendResult(1001);
            closeDialog();
        } else if (v.getId() == ViewIds.common_dialog_operate_two_btn) {
            sendResult(1002);
            closeDialog();
        } else if (v.getId() == ViewIds.common_dialog_top_image) {
            sendResult(1005);
        } else if (v.getId() == ViewIds.common_dialog_close_btn) {
            sendResult(1000);
            closeDialog();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
