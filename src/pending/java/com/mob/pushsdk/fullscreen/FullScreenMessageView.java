/*
 * Shows an in-app message as a full-screen image laid over an activity through the WindowManager,
 * with a close or countdown label. render inflates the layout, loads the message image, and wires
 * the label and image click handlers. show then adds the view as its own window on the UI handler
 * and, for close type 4, starts a countdown that closes it. close removes the window once and
 * reports the isManual flag to InAppMessageManager. The three calls share fullView, layoutParams,
 * message and the showing flag, so render must run before show. close clears fullView, so showing
 * again needs a new render.
 */
package com.mob.pushsdk.fullscreen;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mob.MobSDK;
import com.mob.pushsdk.MobPushInAppMessage;
import com.mob.pushsdk.common.MessageCallback;
import com.mob.pushsdk.common.log.Logger2;
import com.mob.pushsdk.inapp.DeeplinkHandler;
import com.mob.pushsdk.inapp.InAppMessageManager;
import com.mob.pushsdk.inappview.InAppViewUtils;
import com.mob.pushsdk.utils.ObjectUtils;
import com.mob.tools.utils.ResHelper;
import com.mob.tools.utils.UIHandler;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class FullScreenMessageView implements InAppMessageView {

    /**
     * Held weakly so the overlay does not keep the activity alive; close gives up if the activity
     * has been collected.
     */
    private WeakReference<Activity> activityRef;
    private View fullView;
    /**
     * True only between a successful addView in show and the first close; compareAndSet in close
     * makes removal happen once, even if a tap and the timer finish both call it.
     */
    private final AtomicBoolean showing = new AtomicBoolean(false);
    private MobPushInAppMessage message;
    /**
     * Built lazily in show and reused until close clears it.
     */
    private volatile WindowManager.LayoutParams layoutParams;
    private TextView countdownText;
    private CountDownTimer countDownTimer;

    /**
     * Countdown length in milliseconds; it stays 5000 unless render finds a positive close delay
     * on the message.
     */
    private int closeDelay = 5000;
    /**
     * Suffix for the countdown label; it stays null when the close type is 2, since only the other
     * branch sets it.
     */
    private String closeText;

    @Override
    public void render(final Activity activity, final MobPushInAppMessage queueMessage) throws Throwable {
        Logger2.getInstance().debug("ia st fl rd", new Object[0]);
        activityRef = new WeakReference<Activity>(activity);
        LayoutInflater inflater = LayoutInflater.from(MobSDK.getContext());
        int layoutId = ResHelper.getLayoutRes(MobSDK.getContext(), "mobpush_full");
        // Inflated with no parent because show attaches it as its own window. It stays inflated
        // even when the image checks below fail, but then it has no click handlers and no label
        // text.
        fullView = inflater.inflate(layoutId, null, false);
        if (!TextUtils.isEmpty(queueMessage.getImage())) {
            Bitmap bitmap = InAppViewUtils.downloadImage(queueMessage.getImage(), true);
            // Only when a bitmap comes back are the image, label and listeners set up; otherwise
            // the failure is reported and the view is left bare.
            if (ObjectUtils.isNotNull(bitmap)) {
                int imageId = ResHelper.getIdRes(MobSDK.getContext(), "mobpush_full_image");
                ImageView imageView = (ImageView) fullView.findViewById(imageId);
                imageView.setImageBitmap(bitmap);

                int countdownId = ResHelper.getIdRes(MobSDK.getContext(), "mobpush_full_countdown");
                countdownText = fullView.findViewById(countdownId);
                String text;
                // Close type 2 shows a fixed label with no seconds. Every other type shows the
                // delay in whole seconds plus the configured or default text, styled from the
                // message.
                if (2 == queueMessage.getFullCloseType()) {
                    // 关闭
                    text = "关闭";
                } else {
                    closeText = TextUtils.isEmpty(queueMessage.getFullCloseText()) ? "跳过" : queueMessage.getFullCloseText();
                    closeDelay = queueMessage.getCloseDelay() > 0 ? queueMessage.getCloseDelay() : closeDelay;
                    // Integer division truncates, so a delay of 5000 gives "5s " plus the label,
                    // and 2500 gives "2s ".
                    text = closeDelay / 1000 + "s " + closeText;
                    try {
                        // The cast assumes the layout gives the label a GradientDrawable
                        // background; any failure here, including a bad colour string, is only
                        // logged so rendering continues.
                        GradientDrawable gradientDrawable = (GradientDrawable) countdownText.getBackground();
                        if (ObjectUtils.isNotNull(gradientDrawable)) {
                            if (!TextUtils.isEmpty(queueMessage.getFullCloseBackgroundColor())) {
                                gradientDrawable.setColor(Color.parseColor(queueMessage.getFullCloseBackgroundColor()));
                            }
                        }
                    } catch (Throwable t) {
                        Logger2.getInstance().verbose(t);
                    }

                    if (queueMessage.isFullCloseTextBold()) {
                        countdownText.getPaint().setFakeBoldText(true);
                    }

                    try {
                        if (!TextUtils.isEmpty(queueMessage.getFullCloseTextColor())) {
                            countdownText.setTextColor(Color.parseColor(queueMessage.getFullCloseTextColor()));
                        }
                    } catch (Throwable t) {
                        Logger2.getInstance().verbose(t);
                    }
                    if (queueMessage.getFullCloseTextSize() > 0) {
                        // The single-argument setTextSize treats the value as scaled pixels (sp).
                        countdownText.setTextSize(queueMessage.getFullCloseTextSize());
                    }
                }
                countdownText.setText(text);
                // Tapping the label always closes as a manual close.
                countdownText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
                        Logger2.getInstance().debug("ia ck x", new Object[0]);
                        close(true);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

                // Tapping the image acts by click type: type 3 opens the deeplink if one is set
                // and reports the click to the manager.
                fullView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view);
                        AutoTrackClick.INSTANCE.autoTrackOnClick(view);
                        try {
                            Logger2.getInstance().debug("ia fl notifyView ck", new Object[0]);
                            String url = queueMessage.getDeeplinkUrl();
                            int clickType = queueMessage.getClickType();
                            Logger2.getInstance().debug("ct:" + clickType + "dp:" + url, new Object[0]);

                            if (3 == clickType) {
                                if (!TextUtils.isEmpty(url)) {
                                    DeeplinkHandler.openDeeplink(url, queueMessage);
                                }
                                InAppMessageManager.getInstance().onMessageClicked(activity, queueMessage);
                            }

                            // Every click type except 1 then closes, passed as manual only for
                            // type 2. For example, type 3 calls close(false), while type 1 leaves
                            // the overlay open.
                            if (1 != queueMessage.getClickType()) {
                                close(2 == clickType);
                            }
                        } catch (Throwable t) {
                            Logger2.getInstance().debug("ia fl notifyView ck e:" + t, new Object[0]);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            } else {
                String msg = "full render bitmap null";
                DeeplinkHandler.reportError(msg);
            }
        } else {
            String msg = "full render Error no image";
            DeeplinkHandler.reportError(msg);
        }
    }

    @Override
    public View getView() {
        return fullView;
    }

    @Override
    public void show(final Activity activity, final MobPushInAppMessage queueMessage) {
        // Each guard warns and returns; a null fullView means render was not called, or close has
        // already cleared it.
        if (ObjectUtils.isNull(activity)) {
            Logger2.getInstance().warn("ia fl activity is null", new Object[0]);
            return;
        }
        if (ObjectUtils.isNull(queueMessage)) {
            Logger2.getInstance().warn("ia fl message is null", new Object[0]);
            return;
        }
        final WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (ObjectUtils.isNull(fullView)) {
            Logger2.getInstance().warn("ia fl notifyView is null", new Object[0]);
            return;
        }

        if (ObjectUtils.isNull(layoutParams)) {
            // The window is sized to the full screen. FLAG_NOT_FOCUSABLE leaves key input with the
            // activity, FLAG_LAYOUT_NO_LIMITS lets the window extend past screen limits, and the
            // transparent format lets the activity show through transparent parts.
            layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            layoutParams.format = PixelFormat.TRANSPARENT;
            layoutParams.width = InAppViewUtils.getScreenWidth(activity);
            layoutParams.height = InAppViewUtils.getScreenHeight(activity);
        }

        // The work is posted to UIHandler, so show returns before the view is actually added.
        UIHandler.sendEmptyMessage(0, new MessageCallback() {
            @Override
            public boolean handle(Message msg) {
                try {
                    // Close type 4 closes the message automatically when the countdown ends
                    if (4 == queueMessage.getFullCloseType()) {
                        Logger2.getInstance().debug("ia fl skp", new Object[0]);
                        // Ticks every 500 ms over closeDelay; a new timer replaces any earlier one
                        // held in the field.
                        countDownTimer = new CountDownTimer(closeDelay, 500) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                try {
                                    if (ObjectUtils.isNotNull(countdownText)) {
                                        // The cast binds before the division, and +1 rounds up:
                                        // with 4600 ms left, 4600 / 1000 + 1 shows 5s, and with
                                        // 300 ms left it shows 1s.
                                        int last = (int) millisUntilFinished / 1000 + 1;
                                        countdownText.setText(last + "s " + closeText);
                                    }
                                } catch (Throwable t) {
                                    Logger2.getInstance().trace(t);
                                }
                            }

                            @Override
                            public void onFinish() {
                                try {
                                    Logger2.getInstance().warn("ia fl onTime");
                                    // Countdown expiry is reported as a manual close.
                                    close(true);
                                } catch (Throwable t) {
                                    Logger2.getInstance().trace(t);
                                }
                            }
                        };
                    }
                    Logger2.getInstance().debug("ia fl sw", new Object[0]);
                    // The view is added before the timer starts and before showing is set. If
                    // addView throws, the timer never runs, showing stays false, and close does
                    // nothing.
                    wm.addView(fullView, layoutParams);
                    if (ObjectUtils.isNotNull(countDownTimer)) {
                        countDownTimer.start();
                    }
                    showing.set(true);
                    // Stored for close, which needs it to report the closing and returns early
                    // without it.
                    message = queueMessage;
                    InAppMessageManager.getInstance().onMessageReceived(activity, queueMessage);
                } catch (Throwable t) {
                    Logger2.getInstance().error(t);
                }
                return false;
            }
        });
    }

    @Override
    public void close(final boolean isManual) {
        // Without the message there is nothing to report, and without a live activity there is no
        // WindowManager to remove the view from.
        if (ObjectUtils.isNull(message) || ObjectUtils.isNull(activityRef) || ObjectUtils.isNull(activityRef.get())) {
            Logger2.getInstance().debug("ia fl cls param nl", new Object[0]);
            return;
        }

        // Only the call that flips showing from true to false posts the removal; later calls are
        // ignored.
        if (showing.compareAndSet(true, false)) {
            UIHandler.sendEmptyMessage(0, new MessageCallback() {
                @Override
                public boolean handle(Message msg) {
                    try {
                        Logger2.getInstance().debug("ia fl cls", new Object[0]);
                        if (ObjectUtils.isNotNull(countDownTimer)) {
                            countDownTimer.cancel();
                        }
                        WindowManager wm = (WindowManager) activityRef.get().getSystemService(Context.WINDOW_SERVICE);
                        // Clearing fullView and layoutParams after removal means the next show
                        // needs a fresh render and rebuilds its window parameters.
                        wm.removeViewImmediate(fullView);
                        fullView = null;
                        layoutParams = null;
                        // The message field is read here on the UI handler and cleared only after
                        // the manager is told, so the callback receives the closed message.
                        InAppMessageManager.getInstance().onMessageClosed(message, isManual);
                        message = null;
                    } catch (Throwable t) {
                        Logger2.getInstance().error(t);
                    }
                    return false;
                }
            });
        }
    }
}
