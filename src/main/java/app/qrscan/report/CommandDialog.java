/*
 * Shows a fixed-width dialog where the user pastes text to have a URL recognized, with the input
 * prefilled from the clipboard's first item, or picks QR-code scanning instead. initViews must run
 * before the click and editor handlers, because onClick, checkInput and both listeners use the
 * views it looks up. Each button reports through sendResult: -1 for close, 3 with the trimmed
 * input for URL recognition, and 4 then -1 for QR scanning. bindData keeps the integer dialog
 * argument in from, and trackClick sends it with an operation id on every button press.
 */
package app.qrscan.report;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.uilib.common.ZZEditText;
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.dialog.config.DialogDataType;
import com.ralsavex.uilib.image.ZZImageView;

import app.dialog3.DialogPresenter;
import app.toast.ToastStyle;
import app.toast.ToastUtils;
import app.service.adapter.ServiceRegistry;

/**
 * The Integer dialog argument is the entry source; it is kept in from only for click tracking.
 */
@NBSInstrumented
@DialogDataType(name = "zzCommandControllerDialog")
public class CommandDialog extends DialogPresenter<Integer> implements View.OnClickListener {
    /**
     * Each PatchProxy.proxy call below consults this hook; when the call reports isSupported, the
     * method returns early, and non-void methods return the proxied result instead of running
     * their body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * recognizeUrlIcon and recognizeUrlText start in the disabled look, and the text watcher
     * switches them whenever contentEdit changes between empty and non-empty.
     */
    public ZZImageView recognizeUrlIcon;
    public ZZTextView recognizeUrlText;
    public View rootView;
    /**
     * Copied from args.data in bindData; stays 0 on a new instance when args is null.
     */
    public int from;
    /**
     * Integer arithmetic: a 1080 px wide screen gives 1080 * 64 / 75 = 69120 / 75 = 921 px.
     */
    public int dialogWidth;
    public ZZEditText contentEdit;

    @Override
    public void onClick(View view) {
        // Enter and exit instrumentation calls must pair up, which is why the early-return path
        // also calls onClickEventExit before returning.
        NBSActionInstrumentation.onClickEventEnter(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31843, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(view);
        int vId = view.getId();
        // Close clears focus and hides the keyboard with the edit field's window token before
        // sending -1; the null check skips that step if contentEdit was never looked up.
        if (vId == ResourceIds.dialog_zzcommand_close) {
            if (contentEdit != null) {
                contentEdit.clearFocus();
                ServiceRegistry.getLoginService().hideKeyboard(contentEdit.getWindowToken());
            }
            sendResult(-1);
            trackClick("3");
        } else if (vId == ResourceIds.dialog_zzcommand_recognize_url) {
            // Empty trimmed input makes checkInput show its toast and sends nothing, but the click
            // is still tracked as operation "1".
            if (checkInput()) {
                sendResultWithMessage(3, contentEdit.getText().toString().trim());
            }
            trackClick("1");
        } else if (vId == ResourceIds.dialog_zzcommand_recognize_qr_code) {
            // Two results go out in order, 4 and then -1, so the QR-code request is reported
            // before the close code.
            sendResult(4);
            sendResult(-1);
            trackClick("2");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.dialog_zzcommand;
    }

    @Override
    public void bindData() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 31842, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // When args is null, from keeps its current value.
        if (args != null) {
            from = args.data;
        }
    }

    @Override
    public void initViews(DialogPresenter<Integer> dialogPresenter, @NonNull View view) {
        if (PatchProxy.proxy(new Object[]{dialogPresenter, view}, this, changeQuickRedirect, false, 31841, new Class[]{DialogPresenter.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // dialog takes 64/75 of the screen width
        dialogWidth = (ServiceRegistry.getBaseService().getAppContext().getResources().getDisplayMetrics().widthPixels * 64) / 75;
        rootView = view;
        rootView.setLayoutParams(new ViewGroup.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentEdit = rootView.findViewById(ResourceIds.dialog_zzcommand_content);
        recognizeUrlIcon = rootView.findViewById(ResourceIds.dialog_zzcommand_recognize_url_iv);
        recognizeUrlText = rootView.findViewById(ResourceIds.dialog_zzcommand_recognize_url_tv);
        rootView.findViewById(ResourceIds.dialog_zzcommand_close).setOnClickListener(this);
        rootView.findViewById(ResourceIds.dialog_zzcommand_recognize_url).setOnClickListener(this);
        rootView.findViewById(ResourceIds.dialog_zzcommand_recognize_qr_code).setOnClickListener(this);
        // The disabled look is set before the watcher is added; the clipboard prefill at the end
        // of this method calls setText afterwards, so pasted text fires the watcher and switches
        // to the enabled look.
        recognizeUrlIcon.setImageResource(DrawableRes2.ico_link_disable);
        recognizeUrlText.setTextColor(ServiceRegistry.getBaseService().getColor(ColorRes2.red_btn_disable_click_text_color));
        contentEdit.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 31847, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Any non-empty text, including only spaces, gives the enabled look, while
                // checkInput trims first, so whitespace-only input looks enabled but is rejected.
                if (editable != null && editable.length() > 0) {
                    recognizeUrlIcon.setImageResource(DrawableRes2.ico_link);
                    recognizeUrlText.setTextColor(ServiceRegistry.getBaseService().getColor(ColorRes2.zzWhiteColorForButtonText));
                } else {
                    recognizeUrlIcon.setImageResource(DrawableRes2.ico_link_disable);
                    recognizeUrlText.setTextColor(ServiceRegistry.getBaseService().getColor(ColorRes2.red_btn_disable_click_text_color));
                }
            }
        });
        contentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{textView, new Integer(i), keyEvent}, this, changeQuickRedirect, false, 31848, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return ((Boolean) result.result).booleanValue();
                }
                // 6 is the IME "done" action
                if (i == 6 && checkInput()) {
                    // On the done action with valid input, only the keyboard is hidden and the
                    // action consumed; no result is sent. Empty input shows checkInput's toast and
                    // returns false, as does any other action.
                    ServiceRegistry.getLoginService().hideKeyboard(contentEdit.getWindowToken());
                    return true;
                }
                return false;
            }
        });
        // prefill the input with the current clipboard text
        ClipboardManager clipboard = (ClipboardManager) ServiceRegistry.getBaseService().getAppContext().getSystemService("clipboard");
        // Nothing is prefilled without a primary clip or when it holds zero items; only the first
        // item's text is used.
        if (clipboard.hasPrimaryClip()) {
            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0) {
                contentEdit.setText(clipData.getItemAt(0).getText());
            }
        }
    }

    /**
     * Returns true only when the trimmed text is non-empty; otherwise it shows a default-style
     * toast asking for the URL to be pasted into the box and returns false. For example "  " trims
     * to "" and fails.
     */
    public final boolean checkInput() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 31844, new Class[]{}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
            ToastUtils.makeText(contentEdit.getContext(), "请将要识别的网址粘贴到输入框内哦", ToastStyle.defaultStyle).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Sends a zzCmdDialogClick event carrying from and the operation id that onClick passes: "1"
     * recognize URL, "2" QR code, "3" close.
     */
    public final void trackClick(String operationId) {
        if (PatchProxy.proxy(new Object[]{operationId}, this, changeQuickRedirect, false, 31845, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        QRScanController.showCmdDialog("zzCmdDialogClick", "from", String.valueOf(from), "operation", operationId);
    }
}
