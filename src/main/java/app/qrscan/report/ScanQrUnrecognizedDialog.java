/*
 * Shows a fixed-content dialog registered under a data-type name, with a single button that closes
 * it. getLayoutId supplies the layout and initViews sizes the inflated root to a fraction of the
 * screen width and wires the button. bindData adds nothing. Each method first offers the call to
 * PatchProxy and skips its own body when the proxy reports it handled.
 */
package app.qrscan.report;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.uilib.dialog.config.DialogDataType;

import app.dialog3.DialogPresenter;
import app.service.adapter.ServiceRegistry;

/**
 * Description: 二维码不可识别弹窗
 */
@DialogDataType(name = "scanQRDialogUnrecognize")
public class ScanQrUnrecognizedDialog extends DialogPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View rootView;
    /**
     * Width in pixels set in initViews. Multiplying before dividing keeps precision: a 1080-pixel
     * screen gives 69120 / 75 = 921.
     */
    public int dialogWidth;

    @Override
    public int getLayoutId() {
        return LayoutRes2.dialog_qrcode_tips;
    }

    @Override
    public void initViews(DialogPresenter dialogPresenter, @NonNull View rootView) {
        // When the proxy reports the call as supported, a patch has handled it and the original
        // body is skipped.
        if (PatchProxy.proxy(new Object[]{dialogPresenter, rootView}, this, changeQuickRedirect, false, 31861, new Class[]{DialogPresenter.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // 弹窗宽度取屏幕宽度的 64/75
        dialogWidth = (ServiceRegistry.getGroupService().getScreenWidth() * 64 / 75);
        this.rootView = rootView;
        // Width is fixed to the computed value and height follows the content.
        this.rootView.setLayoutParams(new ViewGroup.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.rootView.findViewById(ResourceIds.dialog_qrcode_tips_single_button).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The early return also calls onClickEventExit, so every enter is paired with an
                // exit.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31862, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The click is recorded before the dialog closes.
                AutoTrackClick.INSTANCE.autoTrackOnClick(v);
                closeDialog();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void bindData() {

    }
}
