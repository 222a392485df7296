/*
 * Geofence helpers as static methods: a spherical distance between two points, conversion of a
 * pushed message's JSON into a work record, and a failure report that gathers the stored
 * location-to-work map into location and work lists and sends it through c_2 with one retry. Other
 * methods fetch the geofence configuration and store it as JSON, upload location infos, and append
 * a work id to a location's list.
 */
package com.mob.pushsdk.geofence;

import android.text.TextUtils;

import com.mob.pushsdk.MobPushCallback;
import com.mob.pushsdk.i.c_2;
import com.mob.pushsdk.k.d_2;
import com.mob.pushsdk.k.j_2;
import com.mob.tools.utils.Hashon;
import com.mob.tools.utils.ResHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import thirdparty.text.builder.helper.StringConcat;

public class b {

    /**
     * Shared Hashon used by the message and stored-work parsers to turn JSON strings into maps.
     */
    private static Hashon a = new Hashon();


    /**
     * Takes longitudes and latitudes in degrees and applies the haversine formula; multiplying by
     * HALF_RAD yields half-angles in radians directly, and doubling them gives the full radian
     * latitudes the cosine terms need.
     */
    public static double a(double lng, double lat, double centerLng, double centerLat) {
        // π / 360：角度转弧度并取一半
        final double HALF_RAD = 0.008726646259971648;
        double halfLat = lat * HALF_RAD;
        double halfCenterLat = centerLat * HALF_RAD;
        double h = Math.pow(Math.sin(halfLat - halfCenterLat), 2) + Math.cos(halfCenterLat * 2) *
                Math.cos(halfLat * 2) * Math.pow(Math.sin((lng - centerLng) * HALF_RAD), 2);
        // Central angle 2·asin(√h) scaled by the constant 6378137; identical points give h = 0 and
        // a distance of 0.
        double distance = 2 * 6378137 * Math.asin(Math.sqrt(h));
        // Keeps four decimals: 123.456789 becomes 1234567.89, rounds to 1234568, and divides back
        // to 123.4568.
        distance = Math.round(distance * 10000) / 10000.0;
        return distance;
    }


    /**
     * 解析消息，返回 workId、eventTime、traceExtras 与 msgSubtype
     */
    public static Map<String, Object> a(String message, long eventTime) {
        // Returns null when d_2.a holds for the parsed map, when messageId is absent or empty, or
        // when anything throws (the throwable is logged); otherwise the map holds workId, the
        // given eventTime, traceExtras when present and msgSubtype.
        try {
            HashMap<String, Object> items = a.fromJson(message);
            if (d_2.a(items)) {
                return null;
            }
            HashMap<String, Object> messageInfo = new HashMap<String, Object>();
            String messageId = ResHelper.forceCast(items.get("messageId"), "");
            if (TextUtils.isEmpty(messageId)) {
                return null;
            }
            messageInfo.put("workId", messageId);
            messageInfo.put("eventTime", eventTime);
            HashMap<String, Object> tempEntras = ResHelper.forceCast(items.get("serviceTempExtras"), null);
            if (!d_2.a(tempEntras)) {
                messageInfo.put("traceExtras", tempEntras);
            }
            // Because style is checked first, a message with both a style key and showInApp true
            // gets 2, not 3.
            boolean showInApp = ResHelper.forceCast(items.get("showInApp"), false);
            // 带 style 为 2，应用内展示为 3，否则为 1
            int subType = items.containsKey("style") ? 2 : (showInApp ? 3 : 1);
            messageInfo.put("msgSubtype", subType);
            return messageInfo;
        } catch (Throwable ex) {
            com.mob.pushsdk.g.d.b.a().a(ex);
        }
        return null;
    }

    public static void a(String msg) {
        try {
            // Stored map from location id to JSON work strings; nothing is reported when d_2.a
            // holds for it.
            Map<String, List<String>> locationWork = com.mob.pushsdk.a.a.b.c();
            if (d_2.a(locationWork)) {
                return;
            }
            List<Map<String, Object>> locationList = new ArrayList<Map<String, Object>>();
            List<Map<String, Object>> workList = new ArrayList<Map<String, Object>>();
            // One timestamp taken before the loop, so every work record in a report carries the
            // same eventTime.
            long time = System.currentTimeMillis();
            Map<String, Object> items = null;
            for (Map.Entry<String, List<String>> entry : locationWork.entrySet()) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("locationScopId", entry.getKey());
                items = map;
                List<String> workIds = entry.getValue();
                // A location whose list d_2.a flags is skipped entirely and gets no entry in
                // locationList; a location whose works all fail to parse still gets an entry, just
                // without workids.
                if (d_2.a(workIds)) {
                    continue;
                }
                List<String> tmp = new ArrayList<String>();
                for (String workIdString : workIds) {
                    HashMap<String, Object> singleWork = a.fromJson(workIdString);
                    if (d_2.a(singleWork)) {
                        continue;
                    }
                    HashMap<String, Object> messageInfo = new HashMap<String, Object>();
                    String messageId = ResHelper.forceCast(singleWork.get("messageId"), "");
                    if (TextUtils.isEmpty(messageId)) {
                        continue;
                    }
                    tmp.add(messageId);
                    messageInfo.put("workId", messageId);
                    messageInfo.put("eventTime", time);
                    HashMap<String, Object> tempEntras = ResHelper.forceCast(singleWork.get("serviceTempExtras"), null);
                    if (!d_2.a(tempEntras)) {
                        messageInfo.put("traceExtras", tempEntras);
                    }
                    boolean showInApp = ResHelper.forceCast(singleWork.get("showInApp"), false);
                    // 带 style 为 2，应用内展示为 3，否则为 1
                    int subType = singleWork.containsKey("style") ? 2 : (showInApp ? 3 : 1);
                    messageInfo.put("msgSubtype", subType);
                    workList.add(messageInfo);
                }
                if (!d_2.a(tmp)) {
                    map.put("workids", tmp);
                }
                locationList.add(items);
            }
            // The report is sent when d_2.a is false for either list.
            if (!d_2.a(locationList) || !d_2.a(workList)) {
                a(msg, locationList, workList);
            }
        } catch (Throwable ex) {
            com.mob.pushsdk.g.d.b.a().a(ex);
        }

    }

    /**
     * Builds one report map with triggerType 2, retryNum 1, type 11 and the reason prefixed by
     * Show Fail:, and sends it from a d_2 task.
     */
    public static void a(final String msg, final List<Map<String, Object>> locationList, final List<Map<String, Object>> workList) {
        com.mob.pushsdk.g.e.d_2.a(new com.mob.pushsdk.g.e.d_2.a_2() {
            @Override
            public void a() {
                HashMap<String, Object> retryMap;
                HashMap<String, Object> items = new HashMap<String, Object>();
                // retryMap aliases the same map, so the error callback resends the original
                // payload with retryNum changed to 2; that resend passes a null callback, so this
                // code never makes a third attempt.
                retryMap = items;
                items.put("triggerType", 2);
                items.put("retryNum", 1);
                items.put("type", 11);
                items.put("msg", "Show Fail:" + msg);
                items.put("locationInfos", locationList);
                items.put("workExtras", workList);
                items.put("channel", "mobpush");
                c_2.a().a(items, new com.mob.pushsdk.g.e.b() {
                    @Override
                    public void a(int errCode, Throwable error) {
                        retryMap.put("retryNum", 2);
                        c_2.a().a(retryMap, null);
                    }
                });
            }
        });
    }



    /**
     * Fetches the geofence configuration through c_2.f inside a d_2 task; the callback gets true
     * once a result arrives, and false on a request error or if scheduling throws.
     */
    public static void a(final MobPushCallback<Boolean> callback) {
        try {
            com.mob.pushsdk.g.e.d_2.a(new com.mob.pushsdk.g.e.d_2.a_2() {
                @Override
                public void a() {
                    com.mob.pushsdk.g.e.c_2.f(new com.mob.pushsdk.g.e.b() {
                        @Override
                        public void a(Object ret) {
                            super.a(ret);
                            // A result for which j_2.a holds is only logged; processing still
                            // continues into the cast below.
                            if (j_2.a(ret)) {
                                com.mob.pushsdk.g.d.b.a().a("gf conf null");
                            }
                            try {
                                HashMap<String, Object> resp = (HashMap<String, Object>) ret;
                                if (!d_2.a(resp)) {
                                    com.mob.pushsdk.a.a.b.a(new Hashon().fromObject(resp));
                                }
                            } catch (Throwable t) {
                                com.mob.pushsdk.g.d.b.a().a(t);
                            } finally {
                                // Runs in finally, so true is reported even when the cast or the
                                // storing step failed.
                                if (j_2.b(callback)) {
                                    callback.onCallback(true);
                                }
                            }
                        }

                        @Override
                        public void a(int err, Throwable t) {
                            super.a(err, t);
                            if (j_2.b(callback)) {
                                callback.onCallback(false);
                            }
                        }
                    });
                }
            });
        } catch (Throwable t) {
            com.mob.pushsdk.g.d.b.a().c(t);
            if (j_2.b(callback)) {
                callback.onCallback(false);
            }
        }
    }


    /**
     * Wraps the list under locationInfos and posts it with c_2.d; outcomes are only logged.
     * Nothing is sent when d_2.a holds for the list, and a throw while sending is logged through
     * c().
     */
    public static void a(List<Map<String, Object>> locationInfoList) {
        try {
            if (d_2.a(locationInfoList)) {
                return;
            }
            HashMap<String, Object> items = new HashMap<String, Object>();
            items.put("locationInfos", locationInfoList);
            com.mob.pushsdk.g.e.c_2.d(items, new com.mob.pushsdk.g.e.b() {
                @Override
                public void a(Object ret) {
                    super.a(ret);
                    com.mob.pushsdk.g.d.b.a().a(StringConcat.concatStringObject("onResultOk:", ret), new Object[0]);
                }

                @Override
                public void a(int errCode, Throwable error) {
                    super.a(errCode, error);
                    com.mob.pushsdk.g.d.b.a().a(StringConcat.concatStringInt("onResultError code:", errCode), new Object[0]);
                }
            });
        } catch (Throwable t) {
            com.mob.pushsdk.g.d.b.a().c(t);
        }
    }

    /**
     * Appends workId to locationId's list and returns the map callers should keep, since a new map
     * is created when d_2.a holds for allWorkIds. An existing list is mutated in place, otherwise
     * a new list is put. Duplicates are not checked: adding w1 to {L1:[w1]} gives {L1:[w1,w1]}.
     */
    public static Map<String, List<String>> a(String locationId, String workId, Map<String, List<String>> allWorkIds) {
        List<String> tmpWorks = new ArrayList<String>();
        try {
            if (!d_2.a(allWorkIds)) {
                List<String> existingWorks = allWorkIds.get(locationId);
                if (!d_2.a(existingWorks)) {
                    tmpWorks = existingWorks;
                }
            } else {
                allWorkIds = new HashMap<String, List<String>>();
            }
            tmpWorks.add(workId);
            allWorkIds.put(locationId, tmpWorks);
        } catch (Throwable ex) {
            com.mob.pushsdk.g.d.b.a().a(ex);
        }
        return allWorkIds;
    }

}
