/* Stand-in for com.networkbench.agent.impl.session.screen.NBSViewHelper of the Tingyun APM agent: window root views and on-screen rectangles. */
package com.networkbench.agent.impl.session.screen;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.View;
import com.networkbench.agent.impl.floatbtnmanager.ActivityResolver;
import java.util.ArrayList;
import java.util.List;

public class NBSViewHelper {
    /** The root view of every window of the process, read from WindowManagerGlobal. */
    @SuppressLint("PrivateApi")
    public static List<ActivityResolver> getRootViews() {
        List<ActivityResolver> roots = new ArrayList<>();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field field = global.getDeclaredField("mViews");
            field.setAccessible(true);
            for (Object view : new ArrayList<>((List<?>) field.get(instance))) {
                roots.add(new ActivityResolver((View) view));
            }
        } catch (ReflectiveOperationException | RuntimeException ignored) {
        }
        return roots;
    }

    /** The part of view that is visible on screen, empty when none is. */
    public static Rect getVisibleRect(View view) {
        Rect rect = new Rect();
        if (view != null && !view.getGlobalVisibleRect(rect)) {
            rect.setEmpty();
        }
        return rect;
    }
}
