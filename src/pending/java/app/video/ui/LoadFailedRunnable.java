/*
 * Restores the original-image label after a failed load and shows a failure toast.
 * PrefetchCallback.onFailure posts it, so the work runs on the label's thread.
 */
package app.video.ui;

import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.toast.CustomToast;

/**
 * 图片加载失败提示
 *
 * @Packagename app.video.ui
 */
public final class LoadFailedRunnable implements Runnable {

    /**
     * 图片下载
     */
    public final TextView textView;

    @Override
    public final void run() {
        TextView textView = this.textView;
        ChangeQuickRedirect changeQuickRedirect = PrefetchCallback.changeQuickRedirect;
        Class[] argTypes = {TextView.class};
        if (PatchProxy.proxy(new Object[]{textView}, null, changeQuickRedirect, true, 1766, argTypes, Void.TYPE).isSupported) {
            return;
        }
        // Resetting the text and re-enabling clicks undoes what OriginalImageClickListener set at
        // click time, so the user can tap the label again to retry.
        textView.setText("查看原图");
        textView.setClickable(true);
        CustomToast.makeText(textView.getContext(), "加载失败", 5).showNow();
    }

    public LoadFailedRunnable(TextView textView) {
        this.textView = textView;
    }
}
