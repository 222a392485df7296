/*
 * Stand-in for com.mob.guard.MobGuard (MobTech guard SDK, not served by any registry): the guard id
 * is made once per install and kept in the "mob_guard" SharedPreferences file. A listener hears
 * the id when it is first made, or the current one when it registers.
 */
package com.mob.guard;

import android.content.Context;
import android.content.SharedPreferences;

import com.mob.MobSDK;

import java.util.UUID;

public class MobGuard {

    public static synchronized String getGuardId() {
        Context context = MobSDK.getContext();
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences("mob_guard", Context.MODE_PRIVATE);
        String id = prefs.getString("guard_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("guard_id", id).apply();
        }
        return id;
    }

    public static void getGuardId(OnIdChangeListener listener) {
        String id = getGuardId();
        if (listener != null && id != null) {
            listener.onChanged(null, id);
        }
    }
}
