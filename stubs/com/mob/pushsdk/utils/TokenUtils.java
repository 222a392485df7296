/*
 * Stand-in for com.mob.pushsdk.utils.TokenUtils (MobPush SDK): the current registration id, which
 * counts kept per install are keyed by.
 */
package com.mob.pushsdk.utils;

import com.mob.pushsdk.store.PushReportStore;

public class TokenUtils {

    public static String currentToken() {
        String token = PushReportStore.getDeviceToken();
        return token == null ? "" : token;
    }

    public static boolean isCurrentToken(String token) {
        return currentToken().equals(token);
    }
}
