/* Stand-in for com.tencent.qcloud.tuicore.TUILogin of Tencent TUIKit: no IM server is reached here; a login with a user id and a signature is taken and remembered. */
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.text.TextUtils;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuicore.interfaces.TUILoginConfig;

public class TUILogin {
    public static final int ERR_INVALID_PARAMETERS = 6017;
    private static volatile String loginUser;
    private static volatile int sdkAppId;
    private static volatile Context appContext;

    public static void login(Context context, int appId, String userId, String userSig, TUILoginConfig config, TUICallback callback) {
        // Only checks that both are non-empty and never verifies the signature, unlike TUIKit's
        // login, which logs in to the IM server with it.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
            if (callback != null) callback.onError(ERR_INVALID_PARAMETERS, "userId or userSig is empty");
            return;
        }
        if (context != null) appContext = context.getApplicationContext();
        sdkAppId = appId;
        loginUser = userId;
        if (callback != null) callback.onSuccess();
    }

    public static void logout(TUICallback callback) {
        loginUser = null;
        if (callback != null) callback.onSuccess();
    }

    public static String getLoginUser() {
        return loginUser;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static int getSdkAppId() {
        return sdkAppId;
    }

    public static boolean isUserLogined() {
        return loginUser != null;
    }
}
