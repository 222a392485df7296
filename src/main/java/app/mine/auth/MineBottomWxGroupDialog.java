/*
 * Shows a name, a description and a QR code image from DialogArgs, with a close icon as the only
 * interactive control. initViews looks up the views and must run before bindData. bindData fills
 * each view only when its value is not blank, taking the image address from leftButton and loading
 * it through ImageUrlUtils. onClick closes the dialog when the close icon is tapped.
 */
package app.mine.auth;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.dialog.config.DialogDataType;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

import app.base.util.ServiceRegistry;
import app.base.util.StringUtils;
import app.util2.ImageUrlUtils;
import app.dialog.model.DialogArgs;
import app.dialog3.DialogPresenter;

@NBSInstrumented
@DialogDataType(name = "mine_bottom_dialog_wx_group")
public class MineBottomWxGroupDialog extends DialogPresenter implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ZZTextView nameText;
    public ZZTextView descText;
    public ImageView closeIcon;
    public ZZSimpleDraweeView qrCodeView;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_mine_content_group;
    }

    @Override
    public void initViews(DialogPresenter dialogPresenter, @NonNull View view) {
        if (!PatchProxy.proxy(new Object[]{dialogPresenter, view}, this, changeQuickRedirect, false, 7350, new Class[]{DialogPresenter.class, View.class}, Void.TYPE).isSupported) {
            this.descText = (ZZTextView) view.findViewById(R.id.tv_desc);
            this.nameText = (ZZTextView) view.findViewById(R.id.tv_name);
            this.qrCodeView = (ZZSimpleDraweeView) view.findViewById(R.id.zz_qr_code);
            this.closeIcon = (ImageView) view.findViewById(R.id.common_dialog_title_text);
            // Only the close icon gets a listener; the name, description and QR image do not react
            // to taps.
            this.closeIcon.setOnClickListener(this);
        }
    }

    @Override
    public void bindData() {
        DialogArgs dialogArgs;
        // Nothing is bound when a patch handles the call or args is null, and the layout's
        // defaults then stay visible.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7351, new Class[0], Void.TYPE).isSupported && (dialogArgs = this.args) != null) {
            String title = dialogArgs.title;
            String content = dialogArgs.content;
            // Here title fills the name view and content fills the description view, unlike the
            // content dialog, where title goes to a title view.
            String qrCodeUrl = dialogArgs.leftButton;
            if (!((StringUtils) ServiceRegistry.stringUtils).isBlank(title, true)) {
                this.nameText.setText(title);
            }
            if (!((StringUtils) ServiceRegistry.stringUtils).isBlank(content, true)) {
                this.descText.setText(content);
            }
            // The third value holds the QR code image
            if (!((StringUtils) ServiceRegistry.stringUtils).isBlank(qrCodeUrl, true)) {
                // A blank address skips loading, so the QR view keeps whatever the layout gives
                // it.
                ImageUrlUtils.loadImage(this.qrCodeView, qrCodeUrl);
            }
        }
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7352, new Class[]{View.class}, Void.TYPE).isSupported) {
            AutoTrackClick.INSTANCE.autoTrackOnClick(view);
            // Any other view id falls through with only the click tracked.
            if (view.getId() == R.id.common_dialog_title_text) {
                closeDialog();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
