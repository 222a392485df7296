/*
 * Offers three tappable text choices and a close icon, and reports the tapped choice to the caller
 * as a result code before closing. initViews wires every control to this listener, and onClick
 * maps the tapped view's id to sendResult followed by closeDialog. bindData puts no arguments into
 * the views, so all visible text comes from the layout.
 */
package app.mine.auth;

import android.graphics.Paint;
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

import app.dialog.model.DialogArgs;
import app.dialog3.DialogPresenter;

@NBSInstrumented
@DialogDataType(name = "mine_bottom_dialog_kaopu")
public class MineBottomKaopuDialog extends DialogPresenter implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ZZTextView reliableText;
    public ZZTextView unreliableText;
    public ZZTextView detailText;
    public ImageView closeIcon;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_mine_kaopu;
    }

    @Override
    public void initViews(DialogPresenter dialogPresenter, @NonNull View view) {
        if (!PatchProxy.proxy(new Object[]{dialogPresenter, view}, this, changeQuickRedirect, false, 7353, new Class[]{DialogPresenter.class, View.class}, Void.TYPE).isSupported) {
            this.unreliableText = (ZZTextView) view.findViewById(R.id.tv_un_reliable);
            this.unreliableText.setOnClickListener(this);
            this.reliableText = (ZZTextView) view.findViewById(R.id.tv_reliable);
            this.reliableText.setOnClickListener(this);
            this.detailText = (ZZTextView) view.findViewById(R.id.tv_detail);
            this.detailText.setOnClickListener(this);
            // Underline the detail link
            this.detailText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            this.detailText.getPaint().setAntiAlias(true);
            this.closeIcon = (ImageView) view.findViewById(R.id.common_dialog_title_text);
            this.closeIcon.setOnClickListener(this);
        }
    }

    @Override
    public void bindData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7354, new Class[0], Void.TYPE).isSupported) {
            DialogArgs dialogArgs = this.args;
        }
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7355, new Class[]{View.class}, Void.TYPE).isSupported) {
            AutoTrackClick.INSTANCE.autoTrackOnClick(view);
            // Each choice sends its own code, 1001, 1002 or 1003, before closing, so the caller
            // receives the result while the dialog is still open; the close icon closes without
            // sending any code.
            if (view.getId() == R.id.tv_un_reliable) {
                sendResult(1001);
                closeDialog();
            } else if (view.getId() == R.id.tv_reliable) {
                sendResult(1002);
                closeDialog();
            } else if (view.getId() == R.id.tv_detail) {
                sendResult(1003);
                closeDialog();
            } else if (view.getId() == R.id.common_dialog_title_text) {
                closeDialog();
            }
        }
        // Runs whether or not a patch took the call, keeping enter and exit paired.
        NBSActionInstrumentation.onClickEventExit();
    }
}
