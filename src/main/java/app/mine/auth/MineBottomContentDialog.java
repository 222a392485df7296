/*
 * Shows a title, a content text and a copy button filled from DialogArgs, and copies the content
 * to the clipboard when the button is tapped. initViews must run before bindData and onClick,
 * since both use the text views it looks up. bindData only overwrites a view when its argument is
 * not blank, so the layout's own text stays otherwise. Copy and close both end with closeDialog.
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

import app.base.util.ServiceRegistry;
import app.base.util.StringUtils;
import app.dialog.model.DialogArgs;
import app.dialog3.DialogPresenter;
import app.findpeer.span.TextHelper;
import app.toast.ToastStyle;
import app.toast.ToastUtils;

@NBSInstrumented
@DialogDataType(name = "mine_bottom_dialog_content")
public class MineBottomContentDialog extends DialogPresenter implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ZZTextView contentText;
    public ZZTextView copyText;
    public ZZTextView titleText;
    public ImageView closeIcon;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_mine_content;
    }

    @Override
    public void initViews(DialogPresenter dialogPresenter, @NonNull View view) {
        if (!PatchProxy.proxy(new Object[]{dialogPresenter, view}, this, changeQuickRedirect, false, 7347, new Class[]{DialogPresenter.class, View.class}, Void.TYPE).isSupported) {
            this.copyText = (ZZTextView) view.findViewById(R.id.tv_copy);
            this.copyText.setOnClickListener(this);
            this.titleText = (ZZTextView) view.findViewById(R.id.tv_title);
            // The content view gets this listener, but onClick has no branch for its id, so a tap
            // on it only reaches the click tracker.
            this.contentText = (ZZTextView) view.findViewById(R.id.tv_no);
            this.contentText.setOnClickListener(this);
            // The close control is an ImageView found under the id common_dialog_title_text, and
            // onClick relies on that same id to close.
            this.closeIcon = (ImageView) view.findViewById(R.id.common_dialog_title_text);
            this.closeIcon.setOnClickListener(this);
        }
    }

    @Override
    public void bindData() {
        DialogArgs dialogArgs;
        // Returns without touching any view when a patch handles the call or no args were set.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7348, new Class[0], Void.TYPE).isSupported && (dialogArgs = this.args) != null) {
            String title = dialogArgs.title;
            String content = dialogArgs.content;
            String[] buttons = dialogArgs.buttons;
            if (!((StringUtils) ServiceRegistry.stringUtils).isBlank(title, true)) {
                this.titleText.setText(title);
            }
            if (!((StringUtils) ServiceRegistry.stringUtils).isBlank(content, true)) {
                this.contentText.setText(content);
            }
            // Only the first button label is used; a null or empty array leaves the copy button's
            // text as laid out.
            if (buttons != null && buttons.length > 0 && !((StringUtils) ServiceRegistry.stringUtils).isBlank(buttons[0], true)) {
                this.copyText.setText(buttons[0]);
            }
        }
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7349, new Class[]{View.class}, Void.TYPE).isSupported) {
            AutoTrackClick.INSTANCE.autoTrackOnClick(view);
            if (view.getId() == R.id.tv_copy) {
                // Copies whatever the content view shows at tap time, which is either the bound
                // content or the layout default.
                TextHelper.copyToClipboard(this.contentText.getText().toString());
                ToastUtils.makeAppText("复制成功", ToastStyle.tertiaryStyle).show();
                closeDialog();
            } else if (view.getId() == R.id.common_dialog_title_text) {
                closeDialog();
            }
        }
        // Runs on both paths so every onClickEventEnter is paired with an exit.
        NBSActionInstrumentation.onClickEventExit();
    }
}
