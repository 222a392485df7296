/*
 * Stand-in for com.mob.pushsdk.report.api.ReportApi (MobPush SDK): the report calls. The SDK's
 * files also use shorter names (report, reportWork, reportClick, reportDismiss, reportGuard,
 * reportEvent); those map onto the report types: 3 shown, 4 clicked, 5 dismissed, others as given.
 */
package com.mob.pushsdk.report.api;

import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.common.request.ReportCallback;

import java.util.Map;

public interface ReportApi {
    void reportMobPushType5(String[] ids, Map<String, Object> extras, ReportCallback callback);

    void reportMobPushWorks(String[] ids, Map<String, Object> extras, ReportCallback callback);

    void reportType4(String[] ids, String from, Map<String, Object> extras, ReportCallback callback);

    void reportType3(String[] ids, String from, Map<String, Object> extras, ReportCallback callback);

    void reportMobPushType3(String[] ids, Map<String, Object> extras, ReportCallback callback);

    void reportMobPushType4(String[] ids, Map<String, Object> extras, ReportCallback callback);

    void reportMobPushType10(String[] ids, Map<String, Object> extras, ReportCallback callback);

    void reportGuardClick(String[] ids, ReportCallback callback);

    void reportPushClick(String[] ids, String registrationId, ReportCallback callback);

    void addPendingReport(String btId, Map<String, Object> trace, boolean spec);

    void reportMessage(MobPushNotifyMessage msg);

    void reportMessageState(MobPushNotifyMessage msg, boolean appRunning);

    void reportMessageId(String messageId, Map<String, Object> extras, int msgSubtype, boolean mustRecord);

    void reportMessageType(MobPushNotifyMessage msg, int msgSubtype);

    void reportMessageTypeWithExtras(MobPushNotifyMessage msg, Map<String, Object> extra, int msgSubtype);

    void reportCore();

    void reportData(Map<String, Object> data, ReportCallback callback);

    /**
     * A click on a push of the given vendor channel.
     */
    default void report(String[] ids, String channel, Map<String, Object> extras, ReportCallback callback) {
        reportType4(ids, channel, extras, callback);
    }

    default void reportWork(String[] ids, Map<String, Object> extras, ReportCallback callback) {
        reportMobPushWorks(ids, extras, callback);
    }

    default void reportClick(String[] ids, Map<String, Object> extras, ReportCallback callback) {
        reportMobPushType4(ids, extras, callback);
    }

    default void reportDismiss(String[] ids, Map<String, Object> extras, ReportCallback callback) {
        reportMobPushType5(ids, extras, callback);
    }

    default void reportGuard(String[] ids, ReportCallback callback) {
        reportGuardClick(ids, callback);
    }

    default void reportEvent(MobPushNotifyMessage msg, Map<String, Object> extras, int type) {
        reportMessageTypeWithExtras(msg, extras, type);
    }
}
