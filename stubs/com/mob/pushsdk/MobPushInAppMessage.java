/*
 * Stand-in for com.mob.pushsdk.MobPushInAppMessage (MobPush SDK): a notification shown inside the
 * app instead of in the status bar.
 */
package com.mob.pushsdk;

public class MobPushInAppMessage extends MobPushNotifyMessage {
}
