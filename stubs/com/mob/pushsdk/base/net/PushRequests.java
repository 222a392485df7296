/*
 * Stand-in for com.mob.pushsdk.base.net.PushRequests (MobPush SDK): the click report of a message
 * delivered while offline, sent through ReportUtils' local report log.
 */
package com.mob.pushsdk.base.net;

import com.mob.pushsdk.common.request.ReportCallback;
import com.mob.pushsdk.common.request.ReportUtils;

import java.util.HashMap;

public class PushRequests {

    public static void reportOffline(String[] ids, ReportCallback callback) {
        HashMap<String, Object> params = ReportUtils.createBaseParams();
        params.put("workIds", ids);
        params.put("time", System.currentTimeMillis());
        ReportUtils.sendRequest("offlineClick", "/push/offline/click", params, callback);
    }
}
