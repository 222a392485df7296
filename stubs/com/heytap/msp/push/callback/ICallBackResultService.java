/*
 * Stand-in for com.heytap.msp.push.callback.ICallBackResultService (OPPO HeyTap push, not served by
 * any registry): the answers HeytapPushManager gives to the app; code 0 is success.
 */
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int code, String regId, String packageName, String deviceId);

    void onUnRegister(int code, String packageName, String miniProgramPkg);

    void onSetPushTime(int code, String pushTime);

    void onGetPushStatus(int code, int status);

    void onGetNotificationStatus(int code, int status);

    void onError(int code, String msg, String packageName, String miniProgramPkg);
}
