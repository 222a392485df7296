/*
 * Stand-in for com.mob.pushsdk.monitor.StatusReporter (MobPush SDK): SDK status notes, sent
 * through ReportUtils' local report log.
 */
package com.mob.pushsdk.monitor;

import com.mob.pushsdk.common.request.ReportUtils;

import java.util.HashMap;

public class StatusReporter {
    private static final StatusReporter instance = new StatusReporter();

    public static StatusReporter getInstance() {
        return instance;
    }

    public void report(int type, String msg) {
        HashMap<String, Object> params = ReportUtils.createBaseParams();
        params.put("type", type);
        params.put("msg", msg);
        params.put("time", System.currentTimeMillis());
        ReportUtils.sendRequest("status", "/push/status", params, null);
    }
}
