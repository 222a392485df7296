/* Stand-in for com.alipay.sdk.app.PayTask of the Alipay payment SDK (no registry serves it). It reaches no
   Alipay server: every payment answers unpaid, with the SDK's "user cancelled" status 6001. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "payment is not available on this host");
        return result;
    }
}
