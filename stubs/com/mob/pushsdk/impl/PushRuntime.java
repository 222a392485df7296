/*
 * Stand-in for com.mob.pushsdk.impl.PushRuntime (MobPush SDK): process-wide SDK flags.
 */
package com.mob.pushsdk.impl;

public class PushRuntime {
    public static volatile boolean notifyReceiverRegistered;
}
