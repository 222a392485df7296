/*
 * Shows an image dialog with a close button, a tappable top image, an optional title and one
 * action button, all filled from dialogArgs. initViews looks up the views, makes this object their
 * click listener and sizes the top image. bindData then sets the image, title, backgrounds and
 * button text. onClick turns each click into an integer result through sendResult. bindData and
 * onClick read the view fields that initViews assigns, so initViews has to run first.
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
 * The annotation name is the data type this presenter is registered under, and dialogArgs.data is
 * read as an ImageDialogVo.
 */
@DialogDataType(name="imageTitleButtonDialogTypeNoHigh")
@NBSInstrumented
public class ImageTitleButtonDialog2 extends DialogPresenter<ImageDialogVo> implements View.OnClickListener {
   /**
    * Checked by the PatchProxy.proxy calls in initViews, bindData and onClick. When a patch
    * reports the call as supported, the method returns before its own body runs.
    */
   public static ChangeQuickRedirect changeQuickRedirect;

   /**
    * These view fields stay null until initViews assigns them from rootView.
    */
   public ZZImageView closeButton;
   public SimpleDraweeView topImage;
   public ZZRelativeLayout backgroundLayout;
   public ZZTextView titleText;
   public ZZTextView buttonOne;


   /**
    * Each id looked up in initViews must exist in this layout, because the listener calls on the
    * found views do not check for null.
    */
   @Override
   public int getLayoutId() {
      return LayoutRes2.common_dialog_layout_image_title_button2;
   }

    @Override
    public void initViews(DialogPresenter<ImageDialogVo> dialog, @NonNull View rootView) {
        if (PatchProxy.proxy(new Object[]{dialog, rootView}, this, changeQuickRedirect, false, 29600, new Class[]{DialogPresenter.class, View.class}, Void.TYPE).isSupported) {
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
        // Without dialogArgs the top image keeps the size the layout gives it, though the click
        // listeners above are already attached.
        if (dialogArgs == null) {
            return;
        }
        ImageDialogVo data = dialogArgs.data;
        // Zero stands for no configured height and is also kept when data is null. For example, a
        // height of 0 falls through to the default dimension below, while a height of 300 is used
        // as is.
        int dialogHeight = 0;
        if (data != null) {
            dialogHeight = data.getDialogHeight();
        }
        // The top image uses the configured height, or the default dimension when none is set
        AppInfoService appInfo = ServiceRegistry.appInfo;
        int dialogWidth = (int) appInfo.getDimension2(Dimens.common_dialog_image_width);
        if (dialogHeight == 0) {
            dialogHeight = (int) appInfo.getDimension2(Dimens.common_dialog_image_hight);
        }
        // The params are edited in place. When the image has none, neither the width nor the
        // height is applied.
        ViewGroup.LayoutParams layoutParams = topImage.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = dialogWidth;
            layoutParams.height = dialogHeight;
        }
    }

    @Override
    public void bindData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29601, new Class[0], Void.TYPE).isSupported) {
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
        // A missing or empty URL hides the image with GONE so it takes no space. Otherwise the
        // image is loaded without animation.
        if (stringUtils.isEmptyOrNull(topImageUrl, true)) {
            topImage.setVisibility(View.GONE);
        } else {
            FrescoImageUtils.loadImageWithoutAnimation(topImage, topImageUrl);
        }
        // The same rounded no-background drawable replaces the backgrounds of both the layout and
        // the image, but only when data asks for transparency.
        if (data != null && data.isImageNeedTransparent()) {
            backgroundLayout.setBackgroundResource(DrawableRes2.common_dialog_no_bg_with_rounded_rectangle);
            topImage.setBackgroundResource(DrawableRes2.common_dialog_no_bg_with_rounded_rectangle);
        }
        if (stringUtils.isEmptyOrNull(title, true)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setText(title);
        }
        // A null or empty label array hides the button, and exactly one label becomes its text.
        if (buttons == null || buttons.length == 0) {
            buttonOne.setVisibility(View.GONE);
        } else if (1 == buttons.length) {
            buttonOne.setText(buttons[0]);
        } else {
        }

    }

   @Override
   public void onClick(View v) {
        // Every return path below calls onClickEventExit, so enter and exit stay paired.
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29602, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
       AutoTrackClick.INSTANCE.autoTrackOnClick(v);
      // The action button reports 1001 and closes. The top image reports 1005 but leaves the
      // dialog open. The close button reports 1000 and closes.
      if (v.getId() == ViewIds.common_dialog_operate_one_btn) {
         sendResult(1001);
         closeDialog();
          NBSActionInstrumentation.onClickEventExit();
          return;
      }
      if (v.getId() == ViewIds.common_dialog_top_image) {
          sendResult(1005);
          NBSActionInstrumentation.onClickEventExit();
          return;
      }
      if (v.getId() == ViewIds.common_dialog_close_btn) {
          sendResult(1000);
          closeDialog();
          NBSActionInstrumentation.onClickEventExit();
          return;
      }
       // A click on any other view sends no result.
       NBSActionInstrumentation.onClickEventExit();
   }
}
