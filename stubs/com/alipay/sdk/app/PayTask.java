/* Stand-in for com.alipay.sdk.app.PayTask of the Alipay payment SDK. The SDK is served (pom.xml pulls
   com.alipay.sdk:alipaysdk-android); this class, first on the class path, takes the place of its PayTask only,
   whose pay call hands the order to the Alipay app or to Alipay's server and web cashier and waits there for
   the user: there is no Alipay app or server here. It reaches no Alipay server: every payment answers unpaid,
   with the SDK's "user cancelled" status 6001. */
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
