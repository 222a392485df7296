/*
 * Stand-in for com.mob.pushsdk.common.PushInfo (MobPush SDK): the configuration handed to the
 * plugin layer. The app's code passes it through without reading any field.
 */
package com.mob.pushsdk.common;

public class PushInfo {
}
