/*
 * Stand-in for com.networkbench.agent.impl.looper.LooperMonitor of the Tingyun APM agent: watches the
 * main Looper's message log and tells listeners when each message starts and ends. The printer that
 * was set before keeps receiving every line.
 */
package com.networkbench.agent.impl.looper;

import android.os.Looper;
import android.util.Printer;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LooperMonitor {
    private static final List<LooperDispatchListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static Printer previous;
    private static boolean installed;

    public abstract static class LooperDispatchListener {
        public boolean isValid() {
            return false;
        }

        public void dispatchStart() {
        }

        public void dispatchEnd() {
        }
    }

    public static synchronized void register(LooperDispatchListener listener) {
        LISTENERS.add(listener);
        if (!installed) {
            previous = currentPrinter();
            Looper.getMainLooper().setMessageLogging(LooperMonitor::onLine);
            installed = true;
        }
    }

    public static synchronized void unregister(LooperDispatchListener listener) {
        LISTENERS.remove(listener);
        if (installed && LISTENERS.isEmpty()) {
            Looper.getMainLooper().setMessageLogging(previous);
            installed = false;
        }
    }

    private static void onLine(String line) {
        if (previous != null) {
            previous.println(line);
        }
        boolean start = line.startsWith(">>>>> Dispatching");
        if (start || line.startsWith("<<<<< Finished")) {
            for (LooperDispatchListener listener : LISTENERS) {
                if (listener.isValid()) {
                    if (start) {
                        listener.dispatchStart();
                    } else {
                        listener.dispatchEnd();
                    }
                }
            }
        }
    }

    private static Printer currentPrinter() {
        try {
            Field field = Looper.class.getDeclaredField("mLogging");
            field.setAccessible(true);
            return (Printer) field.get(Looper.getMainLooper());
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
