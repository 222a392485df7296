/*
 * Stand-in for com.mob.mcl.BusinessCallBack (MobTech MCL SDK).
 */
package com.mob.mcl;

public interface BusinessCallBack<T> {
    void callback(T result);
}
