/*
 * Fades out and hides the original-image label. PrefetchCallback posts it 2000 ms after a load
 * completes, and PatchProxy can hand the run to a replacement through PrefetchCallback's
 * changeQuickRedirect.
 */
package app.video.ui;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 渐出动画任务
 *
 * @Packagename app.video.ui
 */
public final class FadeOutRunnable implements Runnable {

    /**
     * view
     */
    public final TextView textView;

    @Override
    public final void run() {
        TextView textView = this.textView;
        ChangeQuickRedirect changeQuickRedirect = PrefetchCallback.changeQuickRedirect;
        Class[] argTypes = {TextView.class};
        if (PatchProxy.proxy(new Object[]{textView}, null, changeQuickRedirect, true, 1767, argTypes, Void.TYPE).isSupported) {
            return;
        }
        // Alpha runs from fully opaque (1) to transparent (0) over 600 ms.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(600);
        textView.startAnimation(alphaAnimation);
        textView.setVisibility(View.GONE);
    }

    public FadeOutRunnable(TextView textView) {
        this.textView = textView;
    }
}
