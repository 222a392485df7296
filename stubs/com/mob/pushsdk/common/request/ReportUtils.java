/*
 * Stand-in for com.mob.pushsdk.common.request.ReportUtils (MobPush SDK). No MobPush report server
 * is reachable from this host: each request is kept in a local log (the newest 200), and the
 * callback gets the stored record; nothing is sent while the privacy policy is refused.
 */
package com.mob.pushsdk.common.request;

import com.mob.MobSDK;
import com.mob.pushsdk.store.PushReportStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReportUtils {
    private static final List<HashMap<String, Object>> sent = new ArrayList<HashMap<String, Object>>();
    private static int seq;

    public static HashMap<String, Object> createBaseParams() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("appkey", MobSDK.getAppkey());
        params.put("plat", 1);
        params.put("registrationId", PushReportStore.getDeviceToken());
        if (MobSDK.getContext() != null) {
            params.put("apppkg", MobSDK.getContext().getPackageName());
        }
        return params;
    }

    public static void sendRequest(String name, String path, HashMap<String, Object> params, ReportCallback callback) {
        if (MobSDK.isForb()) {
            if (callback != null) {
                callback.onFailure(-1, new Throwable("privacy policy not granted"));
            }
            return;
        }
        HashMap<String, Object> record = new HashMap<String, Object>();
        synchronized (sent) {
            record.put("seq", ++seq);
            record.put("name", name);
            record.put("path", path);
            record.put("params", new HashMap<String, Object>(params));
            sent.add(record);
            if (sent.size() > 200) {
                sent.remove(0);
            }
        }
        if (callback != null) {
            callback.onSuccess(record);
        }
    }
}
