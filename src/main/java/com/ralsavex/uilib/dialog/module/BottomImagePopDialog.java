/*
 * A dialog that shows one image, sized from the caller's width and height strings, with a close
 * button. initViews finds both views and wires up the close button. bindData then sets the aspect
 * ratio, loads the image and stores the jump URL as the image's tag, which onClick reads to
 * navigate. Both clicks send a result code with the dialog arguments before the dialog closes.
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
import com.ralsavex.uilib.dialog.config.DialogDataType;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

import app.base.util.ColorParser;
import app.base.util.ServiceRegistry;
import app.router2.RouteDispatcher;
import app.core.ui.LayoutIds;
import app.res4.ResourceIds;
import app.dialog3.BaseDialog;
import app.dialog3.DialogPresenter;
import app.dialog.model.DialogArgs;
import app.image.fresco.FrescoImageUtils;

/**
 * 可引流的图片弹出框
 *
 */
@NBSInstrumented
@DialogDataType(name = "bottomImageDialog")
public class BottomImagePopDialog extends BaseDialog<BottomImagePopDialog.BottomImageDialogParams> {
    
    public static ChangeQuickRedirect changeQuickRedirect;

    public ZZSimpleDraweeView imageView;
    public ImageView closeButton;

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29488, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int viewId = view.getId();
        if (viewId == ResourceIds.sdv_image) {
            // An image click sends result 1005, then navigates to the jumpUrl that bindData saved
            // as the tag.
            sendResultWithData(1005, dialogArgs);
            RouteDispatcher.buildBusFromString((String) view.getTag()).navigate(view.getContext());
            closeDialog();
        } else if (viewId == ResourceIds.iv_close) {
            // A click on close sends 1000 instead and does not navigate.
            sendResultWithData(1000, dialogArgs);
            closeDialog();
        }
        // The exit call pairs with the enter call on every path, including the early return above.
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.bottom_image_dialog_layout;
    }

    @Override
    public void bindData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29487, new Class[0], Void.TYPE).isSupported) return;
        DialogArgs<BottomImageDialogParams> dialogArgs = this.dialogArgs;
        // With no arguments or no data, the image stays empty and gets no click listener, so only
        // the close button responds.
        if (dialogArgs == null) {
            return;
        }
        if (dialogArgs.data == null) {
            return;
        }
        BottomImageDialogParams data = dialogArgs.data;

        ColorParser taskQueue = ServiceRegistry.taskQueue;
        double imgHeight = taskQueue.parseDouble(data.imgHeight);
        double imgWidth = taskQueue.parseDouble(data.imgWidth);

        // The ratio is width over height; for example, "750" and "1000" give 0.75. A zero or
        // negative side leaves the view's current ratio unchanged.
        if (imgHeight > 0 && imgWidth > 0) {
            imageView.setAspectRatio((float) (imgWidth / imgHeight));
        }

        FrescoImageUtils.loadImageWithoutAnimation(imageView, FrescoImageUtils.getResizedUrl(data.imgUrl, 0));
        // The image listener is set here and not in initViews, so it works only after data has
        // been bound.
        imageView.setOnClickListener(this);
        imageView.setTag(data.jumpUrl);
    }

    @Override
    public void initViews(DialogPresenter<BottomImagePopDialog.BottomImageDialogParams> presenter, @NonNull View contentView) {
        if (PatchProxy.proxy(new Object[]{presenter, contentView}, this, changeQuickRedirect, false, 29486, new Class[]{DialogPresenter.class, View.class}, Void.TYPE).isSupported) return;
        // This must run before bindData, which uses imageView without a null check.
        imageView = contentView.findViewById(ResourceIds.sdv_image);
        closeButton = contentView.findViewById(ResourceIds.iv_close);

        closeButton.setOnClickListener(this);

    }

    @Keep
    public static class BottomImageDialogParams {
        public String imgUrl;
        public String jumpUrl;
        public String imgWidth;
        public String imgHeight;

    }
}
