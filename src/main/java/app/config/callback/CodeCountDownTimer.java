/*
 * Drives the countdown shown on a TextView: each tick writes the remaining whole seconds followed
 * by "s", and on finish it puts back the original text and notifies the listener held by the
 * owning CountDownController. Android's CountDownTimer delivers the ticks and the finish after
 * start().
 */
package app.config.callback;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CodeCountDownTimer extends CountDownTimer {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final CountDownController controller;
    public final TextView textView;
    public final String text;

    public CodeCountDownTimer(CountDownController controller, long millisInFuture, long countDownInterval, TextView textView, String text) {
        super(millisInFuture, countDownInterval);
        this.controller = controller;
        this.textView = textView;
        this.text = text;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // When a Robust patch handles the call, it replaces the tick update entirely.
        if (PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 18863, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Adding 15 ms absorbs ticks that arrive just before a second boundary: 59990 ms left
        // gives 60005 / 1000 = 60, shown as "60s".
        textView.setText(String.format("%ss", ((millisUntilFinished + 15L) / 1000)));
    }

    @Override
    public void onFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18864, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        textView.setText(text);
        // The listener is read from the controller at finish time, so one set after start() still
        // fires; null means no one is told.
        final CountDownController.TimeFinishListener timeFinishListener = controller.timeFinishListener;
        if (timeFinishListener != null) {
            timeFinishListener.onTimeFinish();
        }
    }
}
