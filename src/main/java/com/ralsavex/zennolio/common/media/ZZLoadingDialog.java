/*
 * Loading dialog that, when created, inflates the busy-progress layout, keeps a reference to its
 * progress TextView and clears that view's text. Each method first asks PatchProxy whether a patch
 * handles it. If so, onCreate and changeText return early and dispatchKeyEvent returns the patch's
 * boxed Boolean; otherwise the ILoadingDialog behaviour runs.
 */
package com.ralsavex.zennolio.common.media;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.base.page.ILoadingDialog;
import com.ralsavex.zennolio.R;

public class ZZLoadingDialog extends ILoadingDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView mProgressTV;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 9232, new Class[]{KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported)
            return (Boolean) result.result;
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9229, new Class[]{Bundle.class}, Void.TYPE).isSupported)
            return;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.support_busy_progress_dialog);
        // findViewById returns null when the layout has no view with this id, which is why
        // changeText checks for null before using the field.
        mProgressTV = (TextView) findViewById(R.id.progress_text_view);
        changeText();
    }

    private void changeText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9230, new Class[0], Void.TYPE).isSupported)
            return;
        if (null != mProgressTV) {
            mProgressTV.setText(null);
        }
    }

    protected ZZLoadingDialog() {
        super(null, 0);
    }
}
