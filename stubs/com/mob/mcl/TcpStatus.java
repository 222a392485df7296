/*
 * Stand-in for com.mob.mcl.TcpStatus (MobTech MCL SDK): a connection state change (10 connected).
 */
package com.mob.mcl;

public class TcpStatus {
    public int code;
    public String msg;

    public TcpStatus(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "TcpStatus{code=" + code + ", msg=" + msg + "}";
    }
}
