/*
 * Stand-in for com.mob.pushsdk.MobPushCustomMessage (MobPush SDK): a pass-through message. No
 * member of it is read by the app's code.
 */
package com.mob.pushsdk;

import java.io.Serializable;

public class MobPushCustomMessage implements Serializable {
}
