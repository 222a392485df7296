/*
 * Shows a call-phone tip dialog registered under the data type callPhoneTipDialog. initViews
 * caches the head image, the name, description and tip texts, the label icon and the call button,
 * and wires clicks to onClick. bindData fills these views once args and args.data are present.
 * Clicking the call button or the close icon reports result 1 or 2 and closes the dialog. Each
 * overridden method first offers its call to PatchProxy and returns early when a patch handles it.
 */
package app.dialog.module;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.uilib.common.ZZButton;
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.dialog.config.DialogDataType;
import com.ralsavex.uilib.image.ZZImageView;

import app.analytics.AppUtils;
import app.service.adapter.ServiceRegistry;
import app.core.ui.LayoutIds;
import app.res4.ResourceIds;
import app.dialog3.DialogPresenter;
import app.image.fresco.FrescoImageUtils;

@NBSInstrumented
@DialogDataType(name = "callPhoneTipDialog")
public class CallPhoneTipDialog extends DialogPresenter<CallPhoneTipDialog.CallPhoneTipOptions> implements View.OnClickListener {
    /**
     * Passed to every PatchProxy.proxy call below; when the returned result reports isSupported,
     * the patched code has already run and the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ZZImageView labelIcon;
    public ZZTextView nameText;
    public ZZTextView descText;
    public ZZTextView tipText;
    public ZZButton callButton;
    public SimpleDraweeView headImage;

    @Override
    public int getLayoutId() {
        return LayoutIds.layout_call_phone_tip_dialog;
    }

    @Override
    public void initViews(DialogPresenter<CallPhoneTipOptions> presenter, @NonNull View layoutView) {
        if (PatchProxy.proxy(new Object[]{presenter, layoutView}, this, changeQuickRedirect, false, 29525, new Class[]{DialogPresenter.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The close icon is not kept in a field because only its listener is needed; its clicks
        // reach onClick with the id iv_close.
        layoutView.findViewById(ResourceIds.iv_close).setOnClickListener(this);
        headImage = layoutView.findViewById(ResourceIds.sd_head);
        nameText = layoutView.findViewById(ResourceIds.tv_name);
        descText = layoutView.findViewById(ResourceIds.tv_desc);
        tipText = layoutView.findViewById(ResourceIds.tv_tip);
        callButton = layoutView.findViewById(ResourceIds.btn_call);
        // The call button and the close icon share this listener, so onClick tells them apart by
        // view id.
        callButton.setOnClickListener(this);
        labelIcon = layoutView.findViewById(ResourceIds.iv_label_icon);
    }

    @Override
    public void onClick(View v) {
        // Each enter call is paired with onClickEventExit on every way out, including the patched
        // early return, so the click instrumentation stays balanced.
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29527, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        // Result 1 means the user chose to call, and 2 means the close icon was tapped. Any other
        // id sends no result and leaves the dialog open.
        if (v.getId() == ResourceIds.btn_call) {
            sendResult(1);
            closeDialog();
        } else if (v.getId() == ResourceIds.iv_close) {
            sendResult(2);
            closeDialog();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void bindData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29526, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing is bound until the presenter has set args with non-null data. After that, each
        // view is set only when the route service's containsText check returns false.
        if (args != null && args.data != null) {
            if (!ServiceRegistry.getRouteService().containsText(null, true)) {
                FrescoImageUtils.loadImageWithoutAnimation(headImage, null);
            }
            if (!ServiceRegistry.getRouteService().containsText(null, true)) {
                nameText.setText(null);
            }
            if (!ServiceRegistry.getRouteService().containsText(null, true)) {
                descText.setText(null);
            }
            // The tip is the only view that needs both containsText checks, with true and with
            // false, to return false.
            if (!(ServiceRegistry.getRouteService().containsText(null, true)) && !ServiceRegistry.getRouteService().containsText(null, false)) {
                StringBuilder stringBuilder = new StringBuilder();
                // 提示文本只在补丁生效时可用
                PatchProxyResult result = PatchProxy.proxy(new Object[]{null}, this, changeQuickRedirect, false, 29528, new Class[]{String.class}, String.class);
                if (!result.isSupported) {
                    throw new NullPointerException();
                }
                tipText.setText(
                        AppUtils.appendThreeStrings(
                                stringBuilder,
                                (String) result.result,
                                ",",
                                null
                        )
                );
            }
            if (!ServiceRegistry.getRouteService().containsText(null, true)) {
                callButton.setText(null);
            }
        }
    }

    public static class CallPhoneTipOptions {

    }
}
