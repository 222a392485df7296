/*
 * Stand-in for com.mob.mcl.BusinessMessageListener (MobTech MCL long-connection SDK).
 */
package com.mob.mcl;

public interface BusinessMessageListener {
    void messageReceived(int businessType, String data, String response);
}
