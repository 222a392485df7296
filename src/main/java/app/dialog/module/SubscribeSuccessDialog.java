/*
 * Shows a subscribe-success dialog with an image, a title, content text and two buttons whose
 * labels come from args.buttons. initViews finds the views and wires both buttons, and bindData
 * fills them from args. Confirm and cancel each report a code and close the dialog.
 */
package app.dialog.module;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.uilib.dialog.config.DialogDataType;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

import app.core.ui.AppDataFormatter;
import app.res4.ResourceIds;
import app.dialog3.DialogPresenter;

@NBSInstrumented
@DialogDataType(name = "subscribeSuccessDialog")
public class SubscribeSuccessDialog extends DialogPresenter<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ZZSimpleDraweeView imageView;
    public TextView titleView;
    public TextView contentView;
    public TextView confirmButton;
    public TextView cancelButton;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29699, new Class[]{View.class},
                void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The base onClick runs first, so the click is auto-tracked before any result is sent.
        super.onClick(v);
        // Confirm sends 1003 and cancel sends 1004; other views get only the base tracking.
        if(v.getId() == ResourceIds.subscribe_success_btn_confirm){
            sendResult(1003);
            closeDialog();
        }else if(v.getId() == ResourceIds.subscribe_success_btn_cancel){
            sendResult(1004);
            closeDialog();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public int getLayoutId() {
        return AppDataFormatter.layout_subscribe_success_layout;
    }

    @Override
    public void initViews(DialogPresenter presenter, @NonNull View rootView) {
        if (PatchProxy.proxy(new Object[]{presenter, rootView}, this, changeQuickRedirect, false, 29697,
                new Class[]{DialogPresenter.class, View.class}, void.class).isSupported) {
            return;
        }
        imageView = rootView.findViewById(ResourceIds.subscribe_success_sdv_tip);;
        titleView = rootView.findViewById(ResourceIds.subscribe_success_tv_title);
        contentView = rootView.findViewById(ResourceIds.subscribe_success_tv_content);
        confirmButton = rootView.findViewById(ResourceIds.subscribe_success_btn_confirm);
        cancelButton = rootView.findViewById(ResourceIds.subscribe_success_btn_cancel);
        // Only the two buttons take clicks; the image, title and content are for display only.
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void bindData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29698, new Class[0], void.class).isSupported) {
            return;
        }

        // With no args, the views keep the text from the layout.
        if(args == null)
            return;


        // The image is cleared, not loaded from args.
        imageView.setImageURI((Uri)null);
        titleView.setText(args.title);
        contentView.setText(args.contentSpanned);
        // buttons is read without a null check, so args must carry an array, even an empty one.
        // The first label goes to confirm and the second to cancel: for example {"OK"} sets only
        // confirm, and entries past the second are ignored.
        String[] buttons = args.buttons;
        if(buttons.length >0){
            confirmButton.setText(buttons[0]);
        }
        if(buttons.length > 1){
            cancelButton.setText(buttons[1]);
        }
    }
}
