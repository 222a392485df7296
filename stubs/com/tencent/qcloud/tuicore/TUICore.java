/* Stand-in for com.tencent.qcloud.tuicore.TUICore of Tencent TUIKit: the event bus between TUIKit modules. */
package com.tencent.qcloud.tuicore;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUICore {
    private static final Map<String, List<ITUINotification>> EVENTS = new ConcurrentHashMap<>();

    public static void registerEvent(String key, String subKey, ITUINotification notification) {
        if (notification == null) return;
        List<ITUINotification> list = EVENTS.computeIfAbsent(key + "\u0000" + subKey, k -> new CopyOnWriteArrayList<>());
        if (!list.contains(notification)) list.add(notification);
    }

    public static void unRegisterEvent(String key, String subKey, ITUINotification notification) {
        List<ITUINotification> list = EVENTS.get(key + "\u0000" + subKey);
        if (list != null) list.remove(notification);
    }

    public static void notifyEvent(String key, String subKey, Map<String, Object> param) {
        List<ITUINotification> list = EVENTS.get(key + "\u0000" + subKey);
        if (list == null) return;
        for (ITUINotification notification : list) notification.onNotifyEvent(key, subKey, param);
    }

    /** TUIKit's pages by simple name (the chat pages of tuichat's classic UI); started from the context TUILogin was given. */
    private static final String[] PAGE_PACKAGES = {"com.tencent.qcloud.tuikit.tuichat.classicui.page."};

    public static void startActivity(String activityName, Bundle param) {
        Context context = TUILogin.getAppContext();
        Class<?> activityClass = null;
        for (String pkg : PAGE_PACKAGES) {
            try {
                activityClass = Class.forName(pkg + activityName);
                break;
            } catch (ClassNotFoundException ignored) {
            }
        }
        if (context == null || activityClass == null) {
            Log.w("TUICore", "startActivity: no page " + activityName + " or no context");
            return;
        }
        Intent intent = new Intent(context, activityClass);
        if (param != null) intent.putExtras(param);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("TUICore", "startActivity: " + activityName + " is not declared", e);
        }
    }
}
