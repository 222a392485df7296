/*
 * Wraps a CodeCountDownTimer for a code button. start() disables the TextView and begins counting;
 * the timer rewrites the text on each tick and restores it at the end; reset() cancels early and
 * re-enables the view. The timer shares the view and text with this object and reads
 * timeFinishListener from it.
 */
package app.config.callback;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 倒计时控制
 */
public class CountDownController {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CountDownTimer timer;
    public TextView textView;
    public String text;
    /**
     * Read by the timer's onFinish and may be left null.
     */
    public TimeFinishListener timeFinishListener;


    /**
     * 构造器
     *
     * @param view         显示倒计时的textview
     * @param text         textview text
     * @param totalSeconds 倒计时的总时长
     * @param countSeconds 每隔 countSeconds 调用 onTick 方法, 这两个变量的单位都是 (s)秒.
     */
    public CountDownController(TextView view, String text, int totalSeconds, int countSeconds) {
        this.textView = view;
        this.text = text;
        // Seconds become milliseconds in int arithmetic before widening to long. The tick interval
        // is shortened by 10 ms, so countSeconds = 1 requests a tick every 990 ms.
        timer = new CodeCountDownTimer(this, totalSeconds * 1000, countSeconds * 1000 - 10, view, text);
    }

    public interface TimeFinishListener {
        void onTimeFinish();
    }

    public void setTextColor(int color) {
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 18860, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (null != textView) {
            textView.setTextColor(color);
        }
    }

    /**
     * The colour of the countdown text while it counts (the login and register pages dim it).
     */
    public void setCountingTextColor(int color) {
        setTextColor(color);
    }

    public void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18861, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Disabling first keeps the view from being tapped again while counting; onFinish only
        // restores the text, so re-enabling happens in reset().
        textView.setEnabled(false);
        timer.start();
    }

    public void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18862, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancelling stops further onTick and onFinish calls, so the finish listener is not
        // notified on reset.
        if (null != timer) {
            timer.cancel();
        }
        textView.setText(text);
        textView.setEnabled(true);
    }
}
