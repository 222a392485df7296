/*
 * Shows a load fraction as a whole-number percentage on the label. PrefetchCallback.onProgress
 * posts one for each progress value other than 1.0.
 */
package app.video.ui;

import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 进度条任务
 *
 * @Packagename app.video.ui
 */
public final class ProgressTextRunnable implements Runnable {

    /**
     * view
     */
    public final TextView textView;


    /**
     * 进度
     */
    public final Float percent;


    @Override
    public final void run() {
        TextView textView = this.textView;
        Float percent = this.percent;
        ChangeQuickRedirect changeQuickRedirect = PrefetchCallback.changeQuickRedirect;
        Class[] argTypes = {TextView.class, Float.class};
        if (PatchProxy.proxy(new Object[]{textView, percent}, null, changeQuickRedirect, true, 1769, argTypes, Void.TYPE).isSupported) {
            return;
        }
        // The fraction is scaled and truncated, not rounded. For example, 0.456 becomes 45.6, is
        // cast to 45 and is shown as 45%.
        textView.setText(((int) (percent * 100F)) + "%");
    }

    public ProgressTextRunnable(TextView textView, Float percent) {
        this.textView = textView;
        this.percent = percent;
    }
}
