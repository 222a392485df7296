/*
 * Stand-in for com.mob.pushsdk.MobPushNotifyButton (MobPush SDK): a button of a notification.
 */
package com.mob.pushsdk;

import java.io.Serializable;

public class MobPushNotifyButton implements Serializable {
    private int sortId;
    private String name;

    public int getSortId() {
        return sortId;
    }

    public String getName() {
        return name;
    }
}
