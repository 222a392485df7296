/*
 * Shows an image dialog with a close button, a tappable top image, an optional title and two
 * action buttons, using its own layout. initViews looks up the views, sets this object as their
 * click listener and sizes the top image. bindData writes the image, title and two labels from
 * dialogArgs and hides views that have no data. onClick reports a result code per view through
 * sendResult. The view fields used by bindData and onClick are assigned in initViews, which
 * therefore has to run first.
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

import app.api.AppInfoService;
import app.base.util.StringUtils;
import app.base.util.ServiceRegistry;
import app.dialog.countdown.Dimens;
import app.dialog.countdown.DrawableRes2;
import app.dialog.countdown.LayoutRes2;
import app.dialog.countdown.ViewIds;
import app.dialog3.DialogPresenter;
import app.image.fresco.FrescoImageUtils;

/**
 * The annotation gives the data-type name for this presenter, and the generic type makes
 * dialogArgs.data an ImageDialogVo.
 */
@DialogDataType(name="imageTitleLeftAndRightTwoBtnTypeRightHighDialogType")
@NBSInstrumented
public class ImageTitleRightButtonsDialog extends DialogPresenter<ImageDialogVo> implements View.OnClickListener{
    /**
     * Consulted by the PatchProxy.proxy calls in initViews, bindData and onClick. A supported
     * patch makes the method return without running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Each view stays null until initViews looks it up.
     */
    public ZZImageView closeButton;
    public ZZTextView buttonOne;
    public ZZTextView buttonTwo;
    public SimpleDraweeView topImage;
    public ZZTextView titleText;
    public ZZRelativeLayout backgroundLayout;


    /**
     * The ids that initViews searches for must all exist in this layout, since the listener calls
     * use the results without a null check.
     */
    @Override
    public int getLayoutId() {
        return LayoutRes2.common_dialog_layout_image_title_button_b;
    }

    @Override
    public void initViews(DialogPresenter<ImageDialogVo> dialog, @NonNull View rootView) {
        if (PatchProxy.proxy(new Object[]{dialog, rootView}, this, changeQuickRedirect, false, 29603, new Class[]{DialogPresenter.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        closeButton = rootView.findViewById(ViewIds.common_dialog_close_btn);
        closeButton.setOnClickListener(this);
        topImage = rootView.findViewById(ViewIds.common_dialog_top_image);
        topImage.setOnClickListener(this);
        backgroundLayout = rootView.findViewById(ViewIds.background);
        ZZLinearLayout llContainer = (ZZLinearLayout) rootView.findViewById(ViewIds.common_dialog_linear_layout);
        titleText = rootView.findViewById(ViewIds.common_dialog_title_text);
        buttonOne = rootView.findViewById(ViewIds.common_dialog_operate_one_btn);
        buttonOne.setOnClickListener(this);
        buttonTwo = rootView.findViewById(ViewIds.common_dialog_operate_two_btn);
        buttonTwo.setOnClickListener(this);
        // Missing dialogArgs leaves the top image at its layout size, while the listeners attached
        // above still work.
        if (dialogArgs == null) {
            return;
        }
        ImageDialogVo data = dialogArgs.data;
        // The height starts at 0 and stays 0 when data is null or sets none, which selects the
        // default dimension. For example, a configured 300 is used directly.
        int dialogHeight = 0;
        if (data != null) {
            dialogHeight = data.getDialogHeight();
        }
        // The top image uses the configured height, or the default dimension when none is set
        AppInfoService appInfo = ServiceRegistry.appInfo;
        // Casting to int drops any fraction of the dimension, so 240.7 becomes 240.
        int dialogWidth = (int) appInfo.getDimension2(Dimens.common_dialog_image_width);
        if (dialogHeight == 0) {
            dialogHeight = (int) appInfo.getDimension2(Dimens.common_dialog_image_hight);
        }
        // The size is written into the current params. With no params on the image, nothing is
        // applied.
        ViewGroup.LayoutParams layoutParams = topImage.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = dialogWidth;
            layoutParams.height = dialogHeight;
        }
    }

    @Override
    public void bindData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29604, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (dialogArgs == null) {
            return;
        }
        String title = dialogArgs.title;
        String content = dialogArgs.content;
        String[] buttons = dialogArgs.buttons;
        String topImageUrl = dialogArgs.topImageUrl;
        ImageDialogVo data = dialogArgs.data;
        StringUtils stringUtils = (StringUtils) ServiceRegistry.stringUtils;
        // An empty or missing URL removes the image from the layout with GONE. Otherwise the image
        // loads without animation.
        if (stringUtils.isEmptyOrNull(topImageUrl, true)) {
            topImage.setVisibility(View.GONE);
        } else {
            FrescoImageUtils.loadImageWithoutAnimation(topImage, topImageUrl);
        }
        // Only when data requests transparency do the container and the image both get the rounded
        // no-background drawable.
        if (data != null && data.isImageNeedTransparent()) {
            backgroundLayout.setBackgroundResource(DrawableRes2.common_dialog_no_bg_with_rounded_rectangle);
            topImage.setBackgroundResource(DrawableRes2.common_dialog_no_bg_with_rounded_rectangle);
        }
        if (stringUtils.isEmptyOrNull(title, true)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setText(title);
        }
        // No labels hide both buttons. Exactly two labels go to buttonOne and buttonTwo in order.
        if (buttons == null || buttons.length == 0) {
            buttonOne.setVisibility(View.GONE);
            buttonTwo.setVisibility(View.GONE);
        } else if (2 == buttons.length) {
            buttonOne.setText(buttons[0]);
            buttonTwo.setText(buttons[1]);
        }else if(1 == buttons.length){
        }else {
        }

    }
    @Override
    public void onClick(View v) {
        // Every exit from this method calls onClickEventExit to match this enter call.
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29605, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        // The first button sends 1001 and the second sends 1002, and each then closes the dialog.
        if(v.getId() == ViewIds.common_dialog_operate_one_btn){
            sendResult(1001);
            closeDialog();
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if(v.getId() == ViewIds.common_dialog_operate_two_btn){
            sendResult(1002);
            closeDialog();
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The top image sends 1005 without closing. The close button sends 1000 and closes.
        if (v.getId() == ViewIds.common_dialog_top_image) {
            sendResult(1005);
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if(v.getId() == ViewIds.common_dialog_close_btn){
            sendResult(1000);
            closeDialog();
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Other views produce no result.
        NBSActionInstrumentation.onClickEventExit();
    }
}
