/*
 * Stand-in for com.mob.mcl.TcpStatusListener (MobTech MCL SDK).
 */
package com.mob.mcl;

public interface TcpStatusListener {
    void onStatus(TcpStatus status);
}
