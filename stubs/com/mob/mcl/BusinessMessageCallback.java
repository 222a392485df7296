/*
 * Stand-in for com.mob.mcl.BusinessMessageCallback (MobTech MCL SDK): a listener that also gets the
 * send status and transport type of each message.
 */
package com.mob.mcl;

public interface BusinessMessageCallback extends BusinessMessageListener {
    void messageReceived(int sendStatus, int type, String data, String response);
}
