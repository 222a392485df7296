/*
 * Title-and-content dialog that uses its own content layout and makes the content text clickable.
 * A click on that text sends result 1010 to the dialog's caller, after the base class has handled
 * the click. The NBS enter and exit calls wrap each click, including the patched early return.
 */
package app.webview.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.uilib.dialog.config.DialogDataType;

import app.dialog.module.TitleContentDialog;
import app.ui.data.anim.LayoutIds;
import app.ui.data.anim.ViewIds;

/**
 * 证书dialog
 */
@NBSInstrumented
@DialogDataType(name = "CertificateDialog")
public class CertificateDialog extends TitleContentDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bindData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18303, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.bindData();
        // contentText is null when the layout has no such view, and then the text stays
        // unclickable.
        if (this.contentText != null) {
            this.contentText.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18304, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        super.onClick(view);
        int id = view.getId();
        // Only the content text id sends 1010. Other views get only the base onClick handling.
        if (id == ViewIds.common_dialog_content_text) {
            sendResult(1010);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.certiface_dialog_layout_content;
    }
}
