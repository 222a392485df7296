/*
 * Routes push-reporting events to one backend facade. Callers use the shared instance from
 * getInstance, which forwards each call to a DefaultReportFacade and, apart from
 * reportMobPushWorks, logs any Throwable instead of rethrowing it. The facade builds request maps
 * for work-status reports (channel, numeric type, optional work ids, extras) and passes them to
 * sendReport. sendReport adds base parameters and a timestamp, then either posts to the report
 * endpoint or caches the data when no device token is stored. Click reports go straight to their
 * own endpoints, message and core reports are handed to PushCore, and pending reports go to
 * ReportCache.
 */
package com.mob.pushsdk.report;

import android.text.TextUtils;

import com.mob.guard.MobGuard;
import com.mob.pushsdk.MobPushInAppMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.store.PushReportStore;
import com.mob.pushsdk.common.log.Logger2;
import com.mob.pushsdk.common.request.ReportCallback;
import com.mob.pushsdk.common.request.ReportUtils;
import com.mob.pushsdk.utils.CollectionUtils;
import com.mob.pushsdk.utils.ObjectUtils;
import com.mob.pushsdk.report.api.ReportApi;
import com.mob.tools.utils.Hashon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述　打点上报的类
 */
public class EventReporter implements ReportApi {
    /**
     * Facade that does the real work; the outer methods only add error isolation around it.
     */
    private ReportApi facade;
    
    public EventReporter() {
        this.facade = new DefaultReportFacade();
    }
    
    /**
     * Shared instance returned by getInstance, created during class initialization, so every
     * caller gets the same object and the same facade.
     */
    private static ReportApi delegate = new EventReporter();
    
    public static ReportApi getInstance() {
        return delegate;
    }
    
    @Override
    public void reportMobPushType5(String[] ids, Map<String, Object> extras, ReportCallback callback) {
        // Each forwarding method wraps its facade call like this, so a failure while reporting is
        // logged and swallowed rather than reaching the push-handling caller.
        try {
            facade.reportMobPushType5(ids, extras, callback);
        } catch (Throwable t) {
            Logger2.getInstance().logThrowable(t);
        }
    }
    
    @Override
    public void reportMobPushWorks(String[] ids, Map<String, Object> extras, ReportCallback callback) {
        // Unlike the other forwarding methods this call has no try/catch, so any Throwable from
        // building or sending this report propagates to the caller.
        facade.reportMobPushWorks(ids, extras, callback);
    }
    
    @Override
    public void reportType4(String[] ids, String from, Map<String, Object> extras, ReportCallback callback) {
        try {
            facade.reportType4(ids, from, extras, callback);
        } catch (Throwable t) {
            Logger2.getInstance().logThrowable(t);
        }
    }
    
    @Override
    public void reportType3(String[] ids, String from, Map<String, Object> extras, ReportCallback callback) {
        try {
            facade.reportType3(ids, from, extras, callback);
        } catch (Throwable t) {
            Logger2.getInstance().logThrowable(t);
        }
    }
    
    @Override
    public void reportMobPushType3(String[] ids, Map<String, Object> extras, ReportCallback callback) {
        try {
            facade.reportMobPushType3(ids, extras, callback);
        } catch (Throwable t) {
            Logger2.getInstance().logThrowable(t);
        }
    }
    
    @Override
    public void reportMobPushType4(String[] ids, Map<String, Object> extras, ReportCallback callback) {
        try {
            facade.reportMobPushType4(ids, extras, callback);
        } catch (Throwable t) {
            Logger2.getInstance().logThrowable(t);
        }
    }
    
    @Override
    public void reportMobPushType10(String[] ids, Map<String, Object> extras, ReportCallback callback) {
        try {
            facade.reportMobPushType10(ids, extras, callback);
        } catch (Throwable t) {
            Logger2.getInstance().logThrowable(t);
        }
    }
    
    @Override
    public void reportGuardClick(String[] ids, ReportCallback callback) {
        try {
            facade.reportGuardClick(ids, callback);
        } catch (Throwable t) {
            Logger2.getInstance().logThrowable(t);
        }
    }
    
    @Override
    public void reportPushClick(String[] ids, String registrationId, ReportCallback callback) {
        try {
            facade.reportPushClick(ids, registrationId, callback);
        } catch (Throwable t) {
            Logger2.getInstance().logThrowable(t);
        }
    }
    
    @Override
    public void addPendingReport(String btId, Map<String, Object> trace, boolean spec) {
        try {
            // The first call here creates the ReportCache singleton, whose constructor also queues
            // a restore of persisted pending ids before this id is added.
            facade.addPendingReport(btId, trace, spec);
        } catch (Throwable t) {
            Logger2.getInstance().logThrowable(t);
        }
    }
    
    @Override
    public void reportMessage(MobPushNotifyMessage msg) {
        try {
            facade.reportMessage(msg);
        } catch (Throwable t) {
            Logger2.getInstance().logThrowable(t);
        }
    }
    
    @Override
    public void reportMessageState(MobPushNotifyMessage msg, boolean appRunning) {
        try {
            facade.reportMessageState(msg, appRunning);
        } catch (Throwable t) {
            Logger2.getInstance().logThrowable(t);
        }
    }
    
    @Override
    public void reportMessageId(String messageId, Map<String, Object> extras, int msgSubtype, boolean mustRecord) {
        try {
            facade.reportMessageId(messageId, extras, msgSubtype, mustRecord);
        } catch (Throwable t) {
            Logger2.getInstance().logThrowable(t);
        }
    }
    
    @Override
    public void reportMessageType(MobPushNotifyMessage msg, int msgSubtype) {
        try {
            facade.reportMessageType(msg, msgSubtype);
        } catch (Throwable t) {
            Logger2.getInstance().logThrowable(t);
        }
    }
    
    @Override
    public void reportMessageTypeWithExtras(MobPushNotifyMessage msg, Map<String, Object> extra, int msgSubtype) {
        try {
            facade.reportMessageTypeWithExtras(msg, extra, msgSubtype);
        } catch (Throwable t) {
            Logger2.getInstance().logThrowable(t);
        }
    }
    
    @Override
    public void reportCore() {
        try {
            facade.reportCore();
        } catch (Throwable t) {
            Logger2.getInstance().logThrowable(t);
        }
    }
    
    @Override
    public void reportData(Map<String, Object> data, ReportCallback callback) {
        try {
            facade.reportData(data, callback);
        } catch (Throwable t) {
            Logger2.getInstance().logThrowable(t);
        }
    }
    
    public static class DefaultReportFacade implements ReportApi {
        /**
         * Private constructor, so the facade is created only by the enclosing EventReporter.
         */
        private DefaultReportFacade() {
        
        }
        
        /**
         * 发送上报请求，未取到标识时先缓存数据
         */
        private static void sendReport(Map<String, Object> data, ReportCallback callback) {
            HashMap<String, Object> params = ReportUtils.createBaseParams();
            // 时间戳
            params.put("time", System.currentTimeMillis());
            // Base params and time go in first and data is merged on top, so a key in data,
            // including time, replaces the base value.
            if (!CollectionUtils.isEmpty(params) && !CollectionUtils.isEmpty(data)) {
                params.putAll(data);
            }
            String deviceToken = PushReportStore.getDeviceToken();
            // Without a device token only data, not the base params or timestamp, is stored as
            // JSON through PushReportStore, and the callback is still told the report completed,
            // with an empty map.
            if (TextUtils.isEmpty(deviceToken)) {
                PushReportStore.saveCachedReport(new Hashon().fromObject(data));
                if (ObjectUtils.isNotNull(callback)) {
                    callback.onComplete(new HashMap<String, Object>());
                }
            } else {
                // With a token, the merged params are sent to /v3/push/report under the request
                // tag pushReport.
                ReportUtils.sendRequest("pushReport", "/v3/push/report", params, callback);
            }
        }
        
        @Override
        public void reportMobPushType5(String[] ids, Map<String, Object> extras, ReportCallback callback) {
            HashMap<String, Object> params = new HashMap<>();
            // Unlike sendWorkReport, workIds is put even when ids is null or empty, and extras are
            // merged last so they can replace workIds, channel or type.
            params.put("workIds", ids);
            params.put("channel", "mobpush");
            params.put("type", 5);
            if (!CollectionUtils.isEmpty(extras)) {
                params.putAll(extras);
            }
            sendReport(params, callback);
        }
        
        /**
         * Builds a work-status report: workIds only when ids is non-empty, then channel and the
         * numeric type, then extras, which win on key clash. For example, reportType4(ids, "fcm",
         * null, cb) sends workIds, channel fcm and type 4, plus the base params added in
         * sendReport.
         */
        private static void sendWorkReport(String[] ids, String channel, int type, Map<String, Object> extras, ReportCallback callback) {
            HashMap<String, Object> params = new HashMap<>();
            if (!CollectionUtils.isEmptyArray(ids)) {
                params.put("workIds", ids);
            }
            params.put("channel", channel);
            params.put("type", type);
            // params already holds channel and type at this point, so whether extras are merged
            // depends only on extras being non-empty.
            if (!CollectionUtils.isEmpty(params) && !CollectionUtils.isEmpty(extras)) {
                params.putAll(extras);
            }
            sendReport(params, callback);
        }
        
        @Override
        public void reportMobPushWorks(String[] ids, Map<String, Object> extras, ReportCallback callback) {
            // Same payload as reportMobPushType3: the mobpush channel with type 3.
            sendWorkReport(ids, "mobpush", 3, extras, callback);
        }
        
        @Override
        public void reportType4(String[] ids, String channel, Map<String, Object> extras, ReportCallback callback) {
            sendWorkReport(ids, channel, 4, extras, callback);
        }
        
        @Override
        public void reportType3(String[] ids, String channel, Map<String, Object> extras, ReportCallback callback) {
            sendWorkReport(ids, channel, 3, extras, callback);
        }
        
        @Override
        public void reportMobPushType3(String[] ids, Map<String, Object> extras, ReportCallback callback) {
            sendWorkReport(ids, "mobpush", 3, extras, callback);
        }
        
        @Override
        public void reportMobPushType4(String[] ids, Map<String, Object> extras, ReportCallback callback) {
            // Routed through reportType4 with the mobpush channel, giving type 4.
            reportType4(ids, "mobpush", extras, callback);
        }
        
        @Override
        public void reportMobPushType10(String[] ids, Map<String, Object> extras, ReportCallback callback) {
            sendWorkReport(ids, "mobpush", 10, extras, callback);
        }
        
        @Override
        public void reportGuardClick(String[] ids, ReportCallback callback) {
            // Sent directly to the guard-click endpoint with base params, the message ids and the
            // current guard id; there is no device-token check or caching as in sendReport.
            HashMap<String, Object> params = ReportUtils.createBaseParams();
            params.put("messageIds", ids);
            params.put("guardId", MobGuard.getGuardId());
            ReportUtils.sendRequest("guardClick", "/push/guard/click", params, callback);
        }
        
        @Override
        public void reportPushClick(String[] batchIds, String registrationId, ReportCallback callback) {
            // Also sent directly, with the batch ids and registration id on top of the base params
            // and no token check.
            HashMap<String, Object> params = ReportUtils.createBaseParams();
            params.put("batchIds", batchIds);
            params.put("registrationId", registrationId);
            ReportUtils.sendRequest("pushClick", "/push/click", params, callback);
        }
        
        @Override
        public void reportCore() {
            try {
                // PushCore performs the report; both this try/catch and the one in EventReporter
                // log and swallow failures.
                PushCore.getInstance().report();
            } catch (Throwable t) {
                Logger2.getInstance().logThrowable(t);
            }
        }
        
        @Override
        public void reportData(Map<String, Object> data, ReportCallback callback) {
            // The caller's map goes through sendReport as is, so it gets base params, time and the
            // token-or-cache handling.
            sendReport(data, callback);
        }
        
        @Override
        public void addPendingReport(String btId, Map<String, Object> trace, boolean spec) {
            try {
                ReportCache.getInstance().addPending(btId, trace, spec);
            } catch (Throwable t) {
                Logger2.getInstance().logThrowable(t);
            }
        }
        
        @Override
        public void reportMessage(MobPushNotifyMessage msg) {
            try {
                PushCore.getInstance().reportMessage(msg);
            } catch (Throwable t) {
                Logger2.getInstance().logThrowable(t);
            }
        }
        
        @Override
        public void reportMessageState(MobPushNotifyMessage msg, boolean appRunning) {
            try {
                PushCore.getInstance().reportMessageState(msg, appRunning);
            } catch (Throwable t) {
                Logger2.getInstance().logThrowable(t);
            }
        }
        
        @Override
        public void reportMessageId(String messageId, Map<String, Object> extras, int msgSubtype, boolean mustRecord) {
            try {
                // PushCore takes msgSubtype before extras, the reverse of this interface's order.
                PushCore.getInstance().reportMessageId(messageId, msgSubtype, extras, mustRecord);
            } catch (Throwable t) {
                Logger2.getInstance().logThrowable(t);
            }
        }
        
        @Override
        public void reportMessageType(MobPushNotifyMessage msg, int msgSubtype) {
            // Passes no caller extras; every field is derived from msg.
            reportMessageTypeWithExtras(msg, null, msgSubtype);
        }
        
        @Override
        public void reportMessageTypeWithExtras(MobPushNotifyMessage msg, Map<String, Object> extra, int msgSubtype) {
            // Builds one work report for a message: show type, repeat flag and a single workExtras
            // entry. It then sends this with msgSubtype as the report type, no workIds and no
            // callback. Any exception, including one from a null msg, is logged and the report is
            // dropped.
            try {
                String messageId = msg.getMessageId();
                
                HashMap<String, Object> extraParams = new HashMap<>();
                String showType = "normal";
                // Pinned (spec) messages take precedence and are reported as top even when their
                // style is 4; only the style-4 branch adds style and showCuStatus.
                if (msg.spec()) {
                    showType = "top";
                } else if (msg.getStyle() == 4) {
                    showType = "customUI";
                    // 添加customUI的样式类型
                    extraParams.put("style", msg.getCustomStyleType());
                    extraParams.put("showCuStatus", PushReportStore.getCustomUiStatus());
                }
                extraParams.put("showType", showType);
                extraParams.put("tcpResend", msg.isRph());
                
                // The repeat record is keyed by mobNotifyId, falling back to messageId when that
                // is empty.
                String message = PushReportStore.getRepeatRecord(TextUtils.isEmpty(msg.getMobNotifyId()) ? msg.getMessageId() : msg.getMobNotifyId());// 是否重复
                boolean mustRecord = false;
                if (!TextUtils.isEmpty(message)) {
                    // The record's second underscore-separated part is the count. For "x_2" the
                    // count is 2, so repeat is 1; for "x_0" repeat stays 0. A record without an
                    // underscore, or with a non-numeric second part, throws, and the outer catch
                    // logs it with no report sent.
                    String[] consult = message.split("_");
                    int repeatCount = Integer.parseInt(consult[1]) - 0;
                    mustRecord = repeatCount > 0;
                }
                extraParams.put("repeat", mustRecord ? 1 : 0);
                extraParams.put("triggerType", 2);
                extraParams.put("retryNum", 1);
                
                
                HashMap<String, Object> workReportExtraItem = new HashMap<>();
                workReportExtraItem.put("workId", messageId);
                workReportExtraItem.put("eventTime", System.currentTimeMillis());
                workReportExtraItem.put("traceExtras", msg.getServiceTempExtras());
                // This entry marks in-app messages as 3 and others as 1, separately from the
                // msgSubtype parameter, which becomes the report type.
                workReportExtraItem.put("msgSubtype", msg instanceof MobPushInAppMessage ? 3 : 1);
                
                // 点击按钮时，多传clickButtonId、clickButtonName
                if (msg.isClickFromButton()) {
                    // Button id and name are nested under extras only when the click came from a
                    // button.
                    HashMap<String, Object> msgExtra = new HashMap<>();
                    msgExtra.put("clickButtonId", msg.getClickButton().getSortId());
                    msgExtra.put("clickButtonName", msg.getClickButton().getName());
                    workReportExtraItem.put("extras", msgExtra);// 消息额外信息
                }
                ArrayList<HashMap<String, Object>> workExtras = new ArrayList<>();
                workExtras.add(workReportExtraItem);
                extraParams.put("workExtras", workExtras);
                
                
                // 合并外部传递进来的参数
                if (!CollectionUtils.isEmpty(extra)) {
                    // Caller extras are merged after the built keys, so on key clash they replace
                    // showType, repeat, workExtras and the rest.
                    extraParams.putAll(extra);
                }
                // Needs both a geofence id and non-empty location info, and runs after the caller
                // extras, so it overrides a caller-supplied locationInfos.
                if (!TextUtils.isEmpty(msg.getGeofenceId()) && !CollectionUtils.isEmpty(msg.getLocationInfo())) {
                    ArrayList<HashMap<String, Object>> geofenceInfos = new ArrayList<>();
                    geofenceInfos.add(msg.getLocationInfo());
                    extraParams.put("locationInfos", geofenceInfos);
                }
                
                // Channel code 4 maps to fcm, 3 to flyme, and any other value to mobpush.
                String channel = msg.getChannel() == 4 ? "fcm" : msg.getChannel() == 3 ? "flyme" : "mobpush";
                sendWorkReport(null, channel, msgSubtype, extraParams, null);
            } catch (Throwable t) {// 防止各类异常
                Logger2.getInstance().logThrowable(t);
            }
        }
        
        
    }
    
}
