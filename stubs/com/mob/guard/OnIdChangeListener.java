/*
 * Stand-in for com.mob.guard.OnIdChangeListener (MobTech guard SDK).
 */
package com.mob.guard;

public interface OnIdChangeListener {
    void onChanged(String oldId, String newId);
}
