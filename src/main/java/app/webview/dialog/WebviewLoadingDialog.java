/*
 * Loading dialog for a webview page with two display modes chosen in bindData from
 * LoadingDialogData. An empty imageUrl shows the normal layout with a gif, colors and title. Any
 * other value hides that layout and shows a full-size image. initViews caches the views, which may
 * be null, for bindData to fill. A click on the close icon and onStop both send result -1 and
 * close the dialog.
 */
package app.webview.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.uilib.dialog.config.DialogDataType;

import app.base.util.DeviceInfo;
import app.base.util.ServiceRegistry;
import app.base.util.StringUtils;
import app.dialog3.DialogPresenter;
import app.image.fresco.FrescoImageUtils;
import app.image.fresco.PlayerFacade;
import app.ui.data.anim.LayoutIds;
import app.ui.data.anim.ViewIds;

/**
 * 网页加载中弹窗
 */
@NBSInstrumented
@DialogDataType(name = "WebviewLoadingDialog")
public class WebviewLoadingDialog extends DialogPresenter<LoadingDialogData> implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Its top margin is set in bindData from PlayerFacade.getPlayerState().
     */
    public SimpleDraweeView closeIcon;

    public SimpleDraweeView gifIcon;

    public FrameLayout loadingBg;

    public TextView titleText;

    /**
     * Holds the gif, background and title; it is hidden in full-image mode.
     */
    public View layoutNormal;

    public SimpleDraweeView fullImage;

    @Override
    public void initViews(DialogPresenter dialogPresenter, @NonNull View view) {
        if (PatchProxy.proxy(new Object[]{dialogPresenter, view}, this, changeQuickRedirect, false, 18305, new Class[]{DialogPresenter.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // findViewById returns null for ids missing from the layout, so every later use checks for
        // null.
        layoutNormal = view.findViewById(ViewIds.layout_normal);
        closeIcon = view.findViewById(ViewIds.left_close_icon);
        gifIcon = view.findViewById(ViewIds.middle_gif_icon);
        loadingBg = view.findViewById(ViewIds.web_view_loading_bg);
        titleText = view.findViewById(ViewIds.middle_text);
        fullImage = view.findViewById(ViewIds.sdv_full);
    }

    @Override
    public void bindData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18306, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The listener and margin are set before the data check, so the dialog can be closed even
        // without data.
        if (closeIcon != null) {
            closeIcon.setOnClickListener(this);
            ((ViewGroup.MarginLayoutParams) closeIcon.getLayoutParams()).topMargin = PlayerFacade.getPlayerState();
        }
        if (this.args == null || this.args.data == null) {
            return;
        }
        LoadingDialogData data = this.args.data;
        String imageUrl = data.imageUrl;
        // null or empty imageUrl selects the normal mode.
        if (((StringUtils) ServiceRegistry.stringUtils).isEmptyOrNull(imageUrl, false)) {
            if (layoutNormal != null) {
                layoutNormal.setVisibility(View.VISIBLE);
            }
            if (fullImage != null) {
                fullImage.setVisibility(View.GONE);
            }
            if (null != gifIcon) {
                // Reuses the old controller and plays the animation automatically. The gif URL
                // goes through fixCdnUrl with 0 as its second argument.
                AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                        .setCallerContext(this.context)
                        .setUri(FrescoImageUtils.fixCdnUrl(args.data.gifUrl, 0))
                        .setOldController(gifIcon.getController())
                        .setAutoPlayAnimations(true)
                        .build();

                gifIcon.setController(draweeController);
            }
            if (loadingBg != null) {
                // bgColor and textColor are ARGB ints. An unset field stays 0, which is fully
                // transparent.
                loadingBg.setBackgroundColor(args.data.bgColor);
            }
            // The title is set only when it is not blank, so the layout's own text remains
            // otherwise. The text color is applied in either case.
            if (titleText != null && !((StringUtils) ServiceRegistry.stringUtils).isBlank(args.data.title, false)) {
                titleText.setText(args.data.title);
            }
            if (titleText != null) {
                titleText.setTextColor(args.data.textColor);
            }
        } else {
            if (layoutNormal != null) {
                layoutNormal.setVisibility(View.GONE);
            }
            // Without the image view, this mode ends with the normal layout already hidden, so
            // nothing is shown.
            if (fullImage == null) {
                return;
            }
            fullImage.setVisibility(View.VISIBLE);
            // Unlike the gif, the image URL goes through fixCdnUrl with the screen height from
            // DeviceInfo.
            AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setCallerContext(this.context)
                    .setUri(FrescoImageUtils.fixCdnUrl(imageUrl, ((DeviceInfo) ServiceRegistry.deviceInfo).getScreenHeight()))
                    .setOldController(fullImage.getController())
                    .setAutoPlayAnimations(true)
                    .build();
            fullImage.setController(draweeController);
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18307, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        // The result -1 is sent before closeDialog, so the caller receives it while the dialog is
        // still open.
        sendResult(-1);
        closeDialog();
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18308, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stopping also reports -1 and closes, so the dialog does not survive its host being
        // stopped.
        sendResult(-1);
        closeDialog();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.webview_loading_dialog;
    }
}
