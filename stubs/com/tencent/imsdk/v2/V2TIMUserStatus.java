/* Stand-in for com.tencent.imsdk.v2.V2TIMUserStatus of the Tencent IM SDK: a user's online state. */
package com.tencent.imsdk.v2;

public class V2TIMUserStatus {
    public static final int V2TIM_USER_STATUS_UNKNOWN = 0;
    public static final int V2TIM_USER_STATUS_ONLINE = 1;
    public static final int V2TIM_USER_STATUS_OFFLINE = 2;
    public static final int V2TIM_USER_STATUS_UNLOGINED = 3;

    private String userID;
    private int statusType = V2TIM_USER_STATUS_UNKNOWN;

    public String getUserID() {
        return userID;
    }

    public int getStatusType() {
        return statusType;
    }
}
