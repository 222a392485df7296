/*
 * Joins the push service and TCP control contracts and adds handling of Android Messages.
 */
package com.mob.pushsdk.facade;

import android.os.Message;

import com.mob.pushsdk.dispatch.PushManager2;
import com.mob.pushsdk.tcp.TcpController;

public interface PushCore extends PushManager2, TcpController {

    void handleMessage(Message msg) throws Throwable;
}
