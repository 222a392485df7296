/* Stand-in for com.tencent.imsdk.v2.V2TIMSDKListener of the Tencent IM SDK: connection, login and user status callbacks. */
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onConnecting() {
    }

    public void onConnectSuccess() {
    }

    public void onConnectFailed(int code, String error) {
    }

    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }

    public void onUserStatusChanged(java.util.List<V2TIMUserStatus> userStatusList) {
    }
}
