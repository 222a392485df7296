/*
 * Shows a notification and then shows it again on a timer until a stored repeat count reaches the
 * configured limit. The count lives in PushReportStore under the notification tag as a record
 * whose part after "_" is the number already shown. start shows the first copy off the main thread
 * and posts a delayed message to a main-looper Handler. Each message runs scheduleTimer, which
 * re-shows the notification, reports it and posts the next message while the count is below the
 * limit. A click callback registered in start clears the shared tag, id and builder and drops any
 * pending message.
 */
package com.mob.pushsdk.notify.repeat;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.mob.pushsdk.MobPushCallback;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.action.NotifyActionHandler;
import com.mob.pushsdk.store.PushReportStore;
import com.mob.pushsdk.common.log.Logger2;
import com.mob.pushsdk.common.request.ReportCallback;
import com.mob.pushsdk.common.request.TaskRunner;
import com.mob.pushsdk.notify.NotifyCenter;
import com.mob.pushsdk.notify.api.NotifyTask;
import com.mob.pushsdk.utils.CollectionUtils;
import com.mob.pushsdk.utils.ObjectUtils;
import com.mob.pushsdk.report.EventReporter;
import com.mob.tools.utils.ResHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class RepeatNotifier implements NotifyTask {

    private String tag;
    private int notifyId;
    private final NotificationManager notificationManager;
    private final int repeatTimes;
    private final int interval;
    /**
     * Handler message code for this instance, truncated from the clock; handleMessage and the
     * click callback only act on messages carrying this code.
     */
    public int messageWhat = (int) System.currentTimeMillis();//消息ID
    /**
     * Runs on the main looper so delayed repeats keep firing without a dedicated thread; it
     * returns false, so the message is not marked as consumed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (messageWhat == msg.what) {
                Logger2.getInstance().debug("onTime");
                // builder is set to null by the click callback, so a message that arrives after
                // the user acted shows nothing more.
                if (ObjectUtils.isNull(builder)) {
                    return false;
                }
                //执行
                scheduleTimer();
            }
            return false;
        }
    });

    private Notification.Builder builder;


    /**
     * interval is in seconds (it is multiplied by 1000 when scheduling) and repeatTimes is the
     * total number of showings allowed.
     */
    public RepeatNotifier(Context context, int repeatTimes, int interval) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.repeatTimes = repeatTimes;
        this.interval = interval;
    }

    private void scheduleTimer() {
        TaskRunner.runAsync(new TaskRunner.Task2() {
            @Override
            public void run() {
                Logger2.getInstance().debug("onTimeDeal");
                // Cancelling first and then notifying under the same tag and id replaces the shown
                // entry, and setWhen gives it the current time.
                notificationManager.cancel(tag, notifyId);
                if (ObjectUtils.isNotNull(builder)) {
                    builder.setWhen(System.currentTimeMillis());
                    showNotification(tag, notifyId, builder, PushReportStore.getNotifyMessage(tag));
                    PushReportStore.increaseRepeatCount(tag);
                    reportMessage(PushReportStore.getNotifyMessage(tag));
                    //记录中 "_" 后为已发送次数
                    String notifyRepeatTimesKey = PushReportStore.getRepeatRecord(tag);
                    if (!TextUtils.isEmpty(notifyRepeatTimesKey)) {
                        if (Integer.parseInt(notifyRepeatTimesKey.split("_")[1]) == repeatTimes) {
                            Logger2.getInstance().debug("");
                            PushReportStore.removeRepeatRecord(tag);
                        } else if(Integer.parseInt(notifyRepeatTimesKey.split("_")[1]) < repeatTimes){
                            // The 1000L literal makes the delay a long multiplication, so large
                            // intervals do not overflow int.
                            handler.sendEmptyMessageDelayed(messageWhat, interval * 1000L);
                        } else {
                            Logger2.getInstance().debug("less repeatTimes");
                        }
                    }
                } else {
                    Logger2.getInstance().debug("bd null");
                }
            }
        });
    }

    @Override
    public void start(String tag, final int notifyId, final Notification.Builder builder, final Bundle extras) {
        this.tag = tag;
        this.notifyId = notifyId;
        this.builder = builder;

        TaskRunner.runAsync(new TaskRunner.Task2() {
            @Override
            public void run() {
                int repeatNotifyTotal = 0;
                //判断是否发送过重复通知. 有.继续发送多次.
                String notifyRepeatTimesKey = PushReportStore.getRepeatRecord(tag);
                // extras must not be null; the "msg" entry is cast to MobPushNotifyMessage, with
                // null as the fallback when it is not one.
                MobPushNotifyMessage mobPushNotifyMessage = ResHelper.forceCast(extras.getSerializable("msg"), null);
                if (!TextUtils.isEmpty(notifyRepeatTimesKey)) {
                    // Resumes an earlier series: for record "x_1" and repeatTimes 3, the total is
                    // 1, so the notification is shown and counted; a total of 3 or more removes
                    // the record and shows nothing.
                    repeatNotifyTotal = Integer.parseInt(notifyRepeatTimesKey.split("_")[1]);
                    if (repeatNotifyTotal >= repeatTimes) {
                        PushReportStore.removeRepeatRecord(tag);
                        return;
                    } else {
                        showNotification(tag, notifyId, builder, mobPushNotifyMessage);
                        PushReportStore.increaseRepeatCount(tag);
                    }
                } else {//不存在重复通知.走普通通知通道
                    // With no record this is the first showing, counted from zero.
                    showNotification(tag, notifyId, builder, mobPushNotifyMessage);
                    PushReportStore.increaseRepeatCount(tag);
                }
                // Counts the showing just made: from a total of 0 with repeatTimes 1 it becomes 1,
                // the record is removed and no timer is posted; with repeatTimes 3 it becomes 1
                // and a repeat is scheduled.
                repeatNotifyTotal++;
                if (repeatNotifyTotal < repeatTimes) {
                    //重复
                    handler.sendEmptyMessageDelayed(messageWhat, interval * 1000L);
                } else {
                    PushReportStore.removeRepeatRecord(tag);
                    Logger2.getInstance().debug("less repeatTimes");
                }
            }

        });
        // On a click for this tag, stops the series and unregisters itself so the callback runs
        // once per registration.
        NotifyActionHandler.getInstance().addCallback(tag, new MobPushCallback<String>() {
            @Override
            public void onCallback(final String messageId) {
                // Clearing these fields makes any timer already running see a null builder and
                // skip the repost.
                RepeatNotifier.this.tag = "";
                RepeatNotifier.this.notifyId = 0;
                RepeatNotifier.this.builder = null;
                TaskRunner.runOnMain(new TaskRunner.Task2() {
                    @Override
                    public void run() {
                        // Pending messages must be removed on the main thread that owns the
                        // handler; the record is only removed when a repeat was still pending, and
                        // it is removed under the messageId passed in.
                        if (handler.hasMessages(messageWhat)) {
                            Logger2.getInstance().debug(new StringBuilder().append("removeMessages").append(messageId).toString());
                            handler.removeMessages(messageWhat);
                            PushReportStore.removeRepeatRecord(messageId);
                        }
                    }
                });

                NotifyActionHandler.getInstance().removeCallback(messageId);
            }
        });
    }

    /**
     * Applies a group only when grouping is enabled in PushReportStore and both builder and group
     * are present.
     */
    public void setGroup(Notification.Builder builder, String group) {
        if (!PushReportStore.isGroupEnabled()) {
            return;
        }
        if (ObjectUtils.isNull(builder) || TextUtils.isEmpty(group)) {
            return;
        }
        builder.setGroup(group);
    }

    private void showNotification(final String tag, final int notifyId, final Notification.Builder builder, final MobPushNotifyMessage mobPushNotifyMessage) {
        if (ObjectUtils.isNotNull(builder)) {
            // Passing an empty group returns from setGroup without changing the builder.
            setGroup(builder, "");
            // The one-element array lets the callback replace the notification; it starts from a
            // plain build.
            final Notification[] notifications = new Notification[]{builder.build()};
            // NotifyCenter may hand back a modified notification, and when it returns null the
            // builder is built again.
            NotifyCenter.getInstance().processNotification(builder, new MobPushCallback<Notification>() {
                @Override
                public void onCallback(Notification notification) {
                    if (ObjectUtils.isNull(notification)) {
                        notifications[0] = builder.build();
                    } else {
                        notifications[0] = notification;
                    }
                    // A failing notify is logged and reported as event type 11 with the error
                    // text, and a failure of that report is only logged.
                    try {
                        notificationManager.notify(tag, notifyId, notifications[0]);
                    } catch (Throwable t) {
                        Logger2.getInstance().error(t);
                        try {
                            HashMap<String, Object> exceptionData = new HashMap<>();
                            exceptionData.put("msg", "RePost Notify:" + t);
                            EventReporter.getInstance().reportEvent(mobPushNotifyMessage, exceptionData, 11);
                        } catch (Throwable e) {
                            Logger2.getInstance().warn(e);
                        }
                    }
                }
            });

        }
    }

    /**
     * Reports one repeated showing as work with repeat 1 and triggerType 2; a null message sends
     * nothing.
     */
    private void reportMessage(final MobPushNotifyMessage message) {
        if (ObjectUtils.isNull(message)) {
            return;
        }

        TaskRunner.runAsync(new TaskRunner.Task2() {
            @Override
            public void run() {
                String messageId = message.getMessageId();

                HashMap<String, Object> workMainReportMap = new HashMap<>();
                workMainReportMap.put("showType", "normal");
                workMainReportMap.put("repeat", 1);
                workMainReportMap.put("retryNum", 1);
                workMainReportMap.put("triggerType", 2);

                HashMap<String, Object> workExtraReportMap = new HashMap<String, Object>();
                workExtraReportMap.put("workId", messageId);
                workExtraReportMap.put("eventTime", System.currentTimeMillis());
                workExtraReportMap.put("traceExtras", message.getServiceTempExtras());


                ArrayList<HashMap<String, Object>> workExtraList = new ArrayList<>();
                workExtraList.add(workExtraReportMap);
                workMainReportMap.put("workExtras", workExtraList);

                // Location data is attached only when the message has both a geofence id and
                // non-empty location info.
                if (!TextUtils.isEmpty(message.getGeofenceId()) && !CollectionUtils.isEmpty(message.getLocationInfo())) {
                    ArrayList<Object> locationInfos = new ArrayList<Object>();
                    locationInfos.add(message.getLocationInfo());
                    workMainReportMap.put("locationInfos", locationInfos);
                }


                ReportCallback reportCallback = new ReportCallback() {
                    @Override
                    public void onSuccess(Object returnValue) {
                        super.onSuccess(returnValue);
                    }

                    @Override
                    public void onFailure(int code, Throwable throwable) {
                        super.onFailure(code, throwable);
                        // On failure the same map is sent once more with retryNum 2 and no
                        // callback, so it does not retry beyond that.
                        workMainReportMap.put("retryNum", 2);
                        EventReporter.getInstance().reportWork(null, workMainReportMap, null);
                    }
                };

                EventReporter.getInstance().reportWork(null, workMainReportMap, reportCallback);
            }
        });
    }
}
