/*
 * Stand-in for com.mob.pushsdk.report.PushCore (MobPush SDK): the message reports that EventReporter
 * hands back to the SDK core, sent as report type 3 (shown) through ReportUtils' local report log.
 */
package com.mob.pushsdk.report;

import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.common.request.ReportUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PushCore {
    private static final PushCore instance = new PushCore();

    public static PushCore getInstance() {
        return instance;
    }

    /**
     * The SDK's own start-up report: the base params (app key, registration id) and the time.
     */
    public void report() {
        send(new HashMap<String, Object>());
    }

    public void reportMessage(MobPushNotifyMessage msg) {
        reportMessageId(msg.getMessageId(), 1, null, false);
    }

    public void reportMessageState(MobPushNotifyMessage msg, boolean appRunning) {
        HashMap<String, Object> extras = new HashMap<String, Object>();
        extras.put("appRunning", appRunning ? 1 : 0);
        reportMessageId(msg.getMessageId(), 1, extras, false);
    }

    public void reportMessageId(String messageId, int msgSubtype, Map<String, Object> extras, boolean mustRecord) {
        HashMap<String, Object> work = new HashMap<String, Object>();
        work.put("workId", messageId);
        work.put("eventTime", System.currentTimeMillis());
        work.put("msgSubtype", msgSubtype);
        if (extras != null) {
            work.putAll(extras);
        }
        ArrayList<Object> works = new ArrayList<Object>();
        works.add(work);
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("channel", "mobpush");
        data.put("type", 3);
        data.put("repeat", mustRecord ? 1 : 0);
        data.put("workExtras", works);
        send(data);
    }

    private static void send(HashMap<String, Object> data) {
        HashMap<String, Object> params = ReportUtils.createBaseParams();
        params.put("time", System.currentTimeMillis());
        params.putAll(data);
        ReportUtils.sendRequest("pushReport", "/v3/push/report", params, null);
    }
}
