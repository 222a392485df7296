/*
 * Presents a verification prompt with a background image, a close icon and a confirm button whose
 * rounded background takes its color from the ButtonColors passed as args.data. The base
 * presenter's createView calls initViews to find the views and wire clicks, then bindData to style
 * the button. A click on either control reports a code and closes the dialog.
 */
package app.dialog.module;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.uilib.common.ZZButton;
import com.ralsavex.uilib.dialog.config.DialogDataType;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

import app.service.adapter.ServiceRegistry;
import app.core.ui.AppDataFormatter;
import app.res4.ColorRes2;
import app.res4.ResourceIds;
import app.dialog3.DialogPresenter;

@NBSInstrumented
@DialogDataType(name = "realPersonVerifyDialog")
public class RealPersonVerifyDialog extends DialogPresenter<RealPersonVerifyDialog.ButtonColors> implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Background image view; bindData clears its image.
     */
    public ZZSimpleDraweeView imageView;


    public ZZButton confirmButton;


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29696, new Class[]{View.class},
                void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Reports the click to auto tracking directly rather than through super.onClick.
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        // Verify sends 1 and close sends 2, and both close the dialog; other views do nothing.
        if(v.getId() == ResourceIds.bt_verify){
            sendResult(1);
            closeDialog();
        }else if(v.getId() == ResourceIds.iv_close){
            sendResult(2);
            closeDialog();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
    @Override
    public int getLayoutId() {
        return AppDataFormatter.layout_real_person_verify_dialog;
    }

    @Override
    public void initViews(DialogPresenter<ButtonColors> presenter, @NonNull View rootView) {
        if (PatchProxy.proxy(new Object[]{presenter, rootView}, this, changeQuickRedirect, false, 29694,
                new Class[]{DialogPresenter.class, View.class}, void.class).isSupported) {
            return;
        }
        imageView = rootView.findViewById(ResourceIds.iv_background);
        // Both clickable views route to this dialog's onClick; the background image gets no
        // listener.
        rootView.findViewById(ResourceIds.iv_close).setOnClickListener(this);
        confirmButton = rootView.findViewById(ResourceIds.bt_verify);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void bindData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29695, new Class[0], void.class).isSupported) {
            return;
        }

        // Without args or their ButtonColors, the button keeps its layout styling.
        if (args == null || args.data == null)
            return;
        ButtonColors buttonColors = args.data;
        // Image and button text are reset to empty here; only the button's look is set from the
        // data.
        imageView.setImageURI((String) null);
        confirmButton.setText(null);
        confirmButton.setTextColor(Color.WHITE);
        // Adds 8dp of horizontal padding on each side, converted to pixels for the current screen.
        confirmButton.setPadding(ServiceRegistry.getNetworkService().dpToPx(8.0F), 0, ServiceRegistry.getNetworkService().dpToPx(8.0F), 0);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // A 60dp radius is at least half the height of any button up to 120dp tall, so the ends of
        // such a button are fully round.
        gradientDrawable.setCornerRadius(ServiceRegistry.getNetworkService().dpToPx(60.0F));
        gradientDrawable.setColor(buttonColors.buttonColor);
        confirmButton.setBackgroundDrawable(gradientDrawable);

    }

    /**
     * Payload for this dialog; a new instance starts with the color resource read from the base
     * service, so a caller who sets nothing gets that color.
     */
    public static class ButtonColors{
        public int buttonColor = ServiceRegistry.getBaseService().getColor(ColorRes2.real_person_verify_dialog_btn_color);
    }
}
