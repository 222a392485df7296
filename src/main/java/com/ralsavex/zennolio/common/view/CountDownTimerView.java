/*
 * Shows a countdown as text and reports its events. setTime cancels any running timer and works
 * out the time left from startTime and duration. It then either reports the end at once or builds
 * a CountDownTimer, started now or later through start. Each tick formats a CountDownTimerInfo
 * through the formatter and passes it to the callback, and the end shows the formatter's
 * placeholder. The timer field is cleared on finish and on cancel, which makes later start and
 * cancel calls no-ops.
 */
package com.ralsavex.zennolio.common.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.countdown.CountDownCallback;
import app.countdown.CountDownFormatter;
import app.countdown.CountDownTimerInfo;

/**
 * 倒计时文本：从 startTime 起计时 duration 毫秒，每 interval 毫秒按 CountDownFormatter 刷新文字，
 * 并把开始 / 每次跳动 / 结束 / 取消回调给 CountDownCallback；离开窗口时取消。
 */
public class CountDownTimerView extends AppCompatTextView {

    private CountDownCallback listener;
    private CountDownFormatter provider;
    private CountDownTimer timer;
    private long startTime;
    private long duration;

    public CountDownTimerView(Context context) {
        this(context, null);
    }

    public CountDownTimerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CountDownTimerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CountDownCallback getListener() {
        return listener;
    }

    public void setListener(CountDownCallback listener) {
        this.listener = listener;
    }

    public CountDownFormatter getProvider() {
        return provider;
    }

    public void setProvider(CountDownFormatter provider) {
        this.provider = provider;
    }

    public void setTime(long startTime, long duration) {
        setTime(startTime, duration, 1000, true);
    }

    /**
     * startTime 为计时起点（毫秒时间戳，早于当前时刻时扣除已过去的时间），duration 为倒计时总时长
     */
    public void setTime(long startTime, long duration, long interval, boolean autoStart) {
        // The old timer is dropped quietly here, so onCancel is not reported for it.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        this.startTime = startTime;
        this.duration = duration;
        long remaining = remaining();
        // The time has already run out, so no timer is created and a later start does nothing.
        if (remaining <= 0) {
            finished();
            return;
        }
        if (provider != null) {
            // Text is set now so the starting value shows even when autoStart is false.
            setText(provider.formatTime(info(remaining)));
        }
        // An interval of 0 or less becomes 1 ms.
        timer = new CountDownTimer(remaining, Math.max(interval, 1)) {
            @Override
            public void onTick(long millisUntilFinished) {
                CountDownTimerInfo info = info(millisUntilFinished);
                if (provider != null) {
                    setText(provider.formatTime(info));
                }
                if (listener != null) {
                    listener.onTick(info);
                }
            }

            @Override
            public void onFinish() {
                // Cleared before reporting, so a later cancel, such as the one on detach, returns
                // early instead of reporting onCancel.
                timer = null;
                finished();
            }
        };
        if (autoStart) {
            start();
        }
    }

    public void start() {
        if (timer == null) {
            return;
        }
        timer.start();
        if (listener != null) {
            listener.onStart(info(remaining()));
        }
    }

    public void cancel() {
        if (timer == null) {
            return;
        }
        timer.cancel();
        timer = null;
        if (listener != null) {
            listener.onCancel(info(remaining()));
        }
    }

    /**
     * A startTime of 0 or less means the countdown runs the full duration from now. Otherwise
     * elapsed time is clamped to 0..duration: duration 60000 with startTime 15000 ms ago leaves
     * 45000, and a future startTime leaves the full 60000.
     */
    private long remaining() {
        if (startTime <= 0) {
            return duration;
        }
        long elapsed = Math.min(Math.max(System.currentTimeMillis() - startTime, 0), duration);
        return duration - elapsed;
    }

    private void finished() {
        CountDownTimerInfo info = info(0);
        if (provider != null) {
            setText(provider.formatPlaceholder(info));
        }
        if (listener != null) {
            listener.onFinish(info);
        }
    }

    /**
     * Splits whole seconds into days, hours, minutes and seconds, dropping leftover milliseconds:
     * 90061000 ms is 90061 s, giving 1 day, 1 hour, 1 minute and 1 second.
     */
    private CountDownTimerInfo info(long remaining) {
        long seconds = remaining / 1000;
        return new CountDownTimerInfo(startTime, duration, remaining,
                seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancel();
    }
}
