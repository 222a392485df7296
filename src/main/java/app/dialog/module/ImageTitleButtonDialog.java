/*
 * Shows a dialog with an optional top image, an optional title, one confirm button and a close
 * button. initViews finds the views, wires the clicks and sizes the top image from args. bindData
 * then loads the image URL carried in args.leftButton, applies the transparent-background option,
 * and fills the title and button text. Confirm, close and top-image clicks each send their own
 * result code, and only confirm and close dismiss the dialog.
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

import app.base.util.UtilRegistry;
import app.dialog.countdown.Dimens;
import app.dialog.countdown.DrawableRes2;
import app.dialog.countdown.LayoutRes2;
import app.dialog.countdown.ViewIds;
import app.dialog3.DialogPresenter;
import app.dialog.model.DialogRegistry;
import app.image.fresco.FrescoImageUtils;

/**
 * 带有图片，标题，按钮的弹窗
 */
@NBSInstrumented
@DialogDataType(name = "imageTitleButtonDialogType")
public class ImageTitleButtonDialog extends DialogPresenter<ImageDialogVo> implements
        View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public SimpleDraweeView topImage;

    public ZZRelativeLayout rootLayout;

    public ZZTextView titleText;

    public ZZTextView confirmButton;

    public ZZImageView closeButton;

    @Override
    public int getLayoutId() {
        return LayoutRes2.common_dialog_layout_image_title_button;
    }

    @Override
    public void initViews(DialogPresenter<ImageDialogVo> dialog, @NonNull View v) {
        if (PatchProxy.proxy(new Object[]{dialog, v}, this, changeQuickRedirect, false, 29597, new Class[]{DialogPresenter.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Listeners are attached before the args check, so the close, image and confirm views
        // respond even when no args were given.
        closeButton = v.findViewById(ViewIds.common_dialog_close_btn);
        closeButton.setOnClickListener(this);
        topImage = v.findViewById(ViewIds.common_dialog_top_image);
        topImage.setOnClickListener(this);
        rootLayout = v.findViewById(ViewIds.background);
        ZZLinearLayout linearLayout = v.findViewById(ViewIds.common_dialog_linear_layout);
        titleText = v.findViewById(ViewIds.common_dialog_title_text);
        confirmButton = v.findViewById(ViewIds.common_dialog_operate_one_btn);
        confirmButton.setOnClickListener(this);

        if (args == null) {
            return;
        }

        // The height comes from the data when it is non-zero, otherwise from the default
        // dimension; the width always comes from the resource. For example, a data height of 0 and
        // null data both fall back to the default height.
        int imageHeight = 0;
        ImageDialogVo vo = args.data;
        if (vo != null) {
            imageHeight = vo.getDialogHeight();
        }

        int imageWith = (int) UtilRegistry.appInfo.getDimension2(Dimens.common_dialog_image_width);
        if (imageHeight == 0) {
            imageHeight = (int) UtilRegistry.appInfo.getDimension2(Dimens.common_dialog_image_hight);
        }
        // The sizes are written into the view's existing params; a view without params keeps its
        // layout sizes.
        ViewGroup.LayoutParams layoutParams = topImage.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = imageWith;
            layoutParams.height = imageHeight;
        }
    }

    @Override
    public void bindData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29598, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (args == null) {
            return;
        }

        String title = args.title;
        String content = args.content;
        String[] buttons = args.buttons;
        // The image URL travels in the leftButton field of args. An empty or null value hides the
        // image instead of loading it.
        String imgUrl = args.leftButton;
        ImageDialogVo vo = args.data;
        if (!UtilRegistry.stringUtils.isEmptyOrNull(imgUrl, true)) {
            FrescoImageUtils.loadImageWithoutAnimation(topImage, imgUrl);
        } else {
            topImage.setVisibility(View.GONE);
        }

        // The transparent option gives the root and the image the same rounded drawable without a
        // background.
        if (vo != null && vo.isImageNeedTransparent()) {
            rootLayout.setBackgroundResource(DrawableRes2.common_dialog_no_bg_with_rounded_rectangle);
            topImage.setBackgroundResource(DrawableRes2.common_dialog_no_bg_with_rounded_rectangle);
        }

        if (UtilRegistry.stringUtils.isEmptyOrNull(title, true)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setText(title);
        }

        // No buttons hides the confirm button, and one button sets its label. Two or more leave
        // the label from the layout.
        if (buttons == null || buttons.length == 0) {
            confirmButton.setVisibility(View.GONE);
        } else if (1 == buttons.length) {
            confirmButton.setText(buttons[0]);
        } else {
            // 多个按钮时不设置按钮文字
            ChangeQuickRedirect registryRedirect = DialogRegistry.changeQuickRedirect;
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29599, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        // Confirm (1001) and close (1000) send their result and then dismiss the dialog, with the
        // result sent before closeDialog. A top image click sends 1005 and leaves the dialog open.
        if (v.getId() == ViewIds.common_dialog_operate_one_btn) {
            sendResult(1001);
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
