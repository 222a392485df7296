/*
 * Reports a click event for push notifications that opened an activity. An ActivityTracker
 * callback is registered once and hands each newly shown activity's intent to reportPushIntent.
 * That method filters and parses the intent on the calling thread, then builds and sends the
 * report on a TaskRunner task. The in-memory reportedIds set is shared with markReported, so an id
 * marked there first is not reported here during this process. After a successful send the id is
 * also saved in PushStorage, and a failed send is repeated once with retryNum 2.
 */
package com.mob.pushsdk.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.mob.MobSDK;
import com.mob.pushsdk.MobPushUtils;
import com.mob.pushsdk.common.ActivityTrackerAdapter;
import com.mob.pushsdk.common.log.Logger2;
import com.mob.pushsdk.common.request.ReportCallback;
import com.mob.pushsdk.common.request.TaskRunner;
import com.mob.pushsdk.report.EventReporter;
import com.mob.pushsdk.monitor.StatusReporter;
import com.mob.pushsdk.storage.PushStorage;
import com.mob.pushsdk.utils.BundleUtils;
import com.mob.pushsdk.utils.CollectionUtils;
import com.mob.pushsdk.utils.ObjectUtils;
import com.mob.tools.utils.ActivityTracker;
import com.mob.tools.utils.Hashon;
import com.mob.tools.utils.ResHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class PushIntentReporter {

    /**
     * Created eagerly when the class loads; the constructor is private, so getInstance always
     * returns this one object.
     */
    private static PushIntentReporter instance = new PushIntentReporter();
    /**
     * Synchronized set touched from caller threads and from TaskRunner tasks; ids
     * live only in memory for the process lifetime.
     */
    private Set<String> reportedIds = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Static, so addTracker runs at most once per process; it stays false when the context was
     * null, so a later register call can try again.
     */
    private static AtomicBoolean trackerRegistered = new AtomicBoolean(false);

    private PushIntentReporter() {
    }


    public static PushIntentReporter getInstance() {
        return instance;
    }

    /**
     * Every change of the shown activity passes that activity's current intent, so revisiting an
     * activity resubmits the same intent and relies on the id check in the report task to drop it.
     */
    private final ActivityTracker.Tracker activityTracker = new ActivityTrackerAdapter() {
        @Override
        public void onActivityChanged(Activity activity, String pageName) {
            reportPushIntent(activity.getIntent());
        }
    };

    /**
     * Can be called repeatedly; any failure, such as MobSDK.getContext() returning null and the
     * chained call throwing, is logged instead of thrown.
     */
    public void register() {
        try {
            Context context = MobSDK.getContext().getApplicationContext();
            registerTracker(context);
        } catch (Throwable t) {
            Logger2.getInstance().error(t);
        }
    }

    /**
     * compareAndSet makes the check and the flag flip one atomic step, so two threads racing here
     * add the tracker only once.
     */
    private void registerTracker(Context context) {
        if (ObjectUtils.isNull(context)) {
            return;
        }
        if (trackerRegistered.compareAndSet(false, true)) {
            final ActivityTracker tracker = ActivityTracker.getInstance(context);
            tracker.addTracker(activityTracker);
        }
    }

    /**
     * Adds the key to reportedIds and returns true only if it was non-empty and new. For example,
     * markReported("a") gives true, a second call gives false, and reportPushIntent then skips id
     * "a". If the set operation throws, the error is logged and true is returned.
     */
    public boolean markReported(String intentKey) {
        try {
            if (TextUtils.isEmpty(intentKey)) {
                return false;
            }
            if (!reportedIds.add(intentKey)) {
                return false;
            }
        } catch (Throwable t) {
            Logger2.getInstance().error(t);
        }
        return true;
    }

    /**
     * Returns before anything is sent: storage reads, body building and the network call all
     * happen later on the queued task.
     */
    public void reportPushIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (MobSDK.isForb()) {
            return;
        }
        try {
            // tcp消息不上报
            if (intent.getBooleanExtra("from_tcp", false)) {
                return;
            }

            final JSONObject pushData = MobPushUtils.parsePushIntent(intent, false);
            if (ObjectUtils.isNull(pushData)) {
                return;
            }
            TaskRunner.execute(new TaskRunner.Task2() {
                @Override
                public void run() {
                    String reportedId = null;
                    String reportChannel = null;
                    // JSONObject.getString throws when a key is missing, and that is swallowed
                    // here; reportedId or reportChannel then stays null and the emptiness check
                    // below ends the task.
                    try {
                        reportedId = pushData.getString("id");
                        reportChannel = pushData.getString("channel");
                    } catch (Throwable t) {
                    }
                    Logger2.getInstance().debug("i=" + reportedId + ";ch=" + reportChannel);

                    if (TextUtils.isEmpty(reportedId) || TextUtils.isEmpty(reportChannel)) {
                        return;
                    }
                    // Check and add are a single step, so only one task passes for the same id.
                    if (!reportedIds.add(reportedId)) {
                        return;
                    }

                    try {
                        // A match with the persisted ids only triggers a status report with code
                        // 99; the click is still reported again below.
                        List<String> successWorkIds = PushStorage.getReportedWorkIds();
                        if (!CollectionUtils.isEmpty(successWorkIds)) {
                            if (successWorkIds.contains(reportedId)) {
                                StatusReporter.getInstance().report(99, reportedId +
                                        " had report Success");
                            }
                        }
                    } catch (Throwable t) {
                        Logger2.getInstance().warn(t);
                    }

                    // For id m1 with both button fields present, the body is {triggerType:2,
                    // retryNum:1, workExtras:[{workId:m1, eventTime:now in millis, msgSubtype:1,
                    // traceExtras:{...}, extras:{clickButtonId, clickButtonName}}]}. traceExtras
                    // and extras are left out when their data is missing or fails to parse.
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    final Map<String, Object> reportBody = params;
                    params.put("triggerType", 2);
                    params.put("retryNum", 1);
                    HashMap<String, Object> extras = new HashMap<String, Object>();
                    extras.put("workId", reportedId);
                    extras.put("eventTime", System.currentTimeMillis());
                    extras.put("msgSubtype", 1);
                    // May be null; the second block checks for that, and an exception in either
                    // block only skips the field that block builds.
                    Bundle bundle = intent.getExtras();
                    try {
                        String traceExtras = BundleUtils.getTraceExtras(bundle);
                        if (!TextUtils.isEmpty(traceExtras)) {
                            Hashon h = new Hashon();
                            HashMap<String, Object> tempMap = h.fromJson(traceExtras);
                            extras.put("traceExtras", tempMap);
                        }
                    } catch (Throwable t) {
                        Logger2.getInstance().warn(t);
                    }
                    try {
                        // 提取用户扩展信息，增加clickButton字段
                        if (ObjectUtils.isNotNull(bundle)) {
                            final String pushData = (String) ResHelper.forceCast(bundle.get("pushData"));

                            if (!TextUtils.isEmpty(pushData)) {
                                Hashon h = new Hashon();
                                HashMap<String, Object> pushDataMap = h.fromJson(pushData);
                                String buttonId = (String) ResHelper.forceCast(pushDataMap.get("mobpush_btn_id"));
                                String buttonName = (String) ResHelper.forceCast(pushDataMap.get("mobpush_btn_name"));

                                // The button id and name must both be non-empty; one alone adds no
                                // extras entry.
                                if (!(TextUtils.isEmpty(buttonId) || TextUtils.isEmpty(buttonName))) {
                                    HashMap<String, Object> buttonMap = new HashMap<String, Object>();
                                    buttonMap.put("clickButtonId", buttonId);
                                    buttonMap.put("clickButtonName", buttonName);
                                    extras.put("extras", buttonMap);
                                }
                            }
                        }
                    } catch (Throwable t) {
                        Logger2.getInstance().warn(t);
                    }
                    ArrayList<Object> list = new ArrayList<Object>();
                    list.add(extras);
                    reportBody.put("workExtras", list);
                    // reportedId and reportChannel are assigned twice, so they are not effectively
                    // final and cannot be captured by the callback; these copies can.
                    final String workId = reportedId;
                    final String channel = reportChannel;
                    EventReporter.getInstance().report(null, reportChannel, reportBody, new ReportCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            // Only a successful send persists the id, which the storage check
                            // above reads on later clicks.
                            super.onSuccess(o);
                            Logger2.getInstance().debug("au ac ok");
                            PushStorage.saveReportedWorkId(workId);
                        }

                        @Override
                        public void onFailure(int actionId, Throwable t) {
                            super.onFailure(actionId, t);
                            reportBody.put("retryNum", 2);
                            EventReporter.getInstance().report(null, channel, reportBody, null);
                        }
                    });
                }
            });

        } catch (Throwable t) {
            Logger2.getInstance().error(t);
        }
    }

}
