/* Stand-in for com.networkbench.agent.impl.util.ConvertUtils of the Tingyun APM agent: the agent's conversion helpers. */
package com.networkbench.agent.impl.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;
import com.networkbench.agent.impl.fragmentadapt.ActivityResolver;
import com.networkbench.agent.impl.session.screen.NBSBitmapBeansControl;
import com.networkbench.agent.impl.trace2.SeriesData;
import com.networkbench.com.google.gson.JsonArray;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Random;
import org.json.JSONObject;

public class ConvertUtils {
    private static final Random RANDOM = new SecureRandom();

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static Random getRandom() {
        return RANDOM;
    }

    public static Random random() {
        return RANDOM;
    }

    public static SeriesData createSeriesData() {
        return new SeriesData(NBSBitmapBeansControl.getInstance().getSessionId());
    }

    /** Longest main-thread trace, in milliseconds. */
    public static int getMaxTraceTime() {
        return 10000;
    }

    public static boolean isModuleExist(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    public static JSONObject mapToJson(Map<String, Object> map) {
        return map == null ? new JSONObject() : new JSONObject(map);
    }

    public static String toAdditionalString(Map<String, Object> map, boolean keepEmpty) {
        return map == null || map.isEmpty() ? (keepEmpty ? "{}" : "") : new JSONObject(map).toString();
    }

    public static String formatNetworkInfo(String networkInfo, boolean withDetail) {
        return networkInfo == null ? "" : networkInfo;
    }

    /** The "at" lines of stack, skipping its first skip frames, at most maxDepth lines. */
    public static StringBuilder formatStackTrace(int maxDepth, StackTraceElement[] stack, int skip) {
        StringBuilder sb = new StringBuilder();
        if (stack != null) {
            for (int i = Math.min(skip, stack.length), n = 0; i < stack.length && n < maxDepth; i++, n++) {
                sb.append("at ").append(stack[i]).append('\n');
            }
        }
        return sb;
    }

    /** The user-action trail; the agent records no actions here, so it is empty. */
    public static JsonArray getTrail() {
        return new JsonArray();
    }

    public static String getAppHeaderValue() {
        Context context = AgentConfig.getInstance().getContext();
        return context == null ? "" : context.getPackageName();
    }

    public static String getResourceHeader() {
        return getAppHeaderValue() + ";" + android.os.Build.MODEL + ";" + android.os.Build.VERSION.RELEASE;
    }

    public static String getViewText(View view) {
        if (view instanceof TextView && ((TextView) view).getText() != null) {
            return ((TextView) view).getText().toString();
        }
        return view.getContentDescription() == null ? "" : view.getContentDescription().toString();
    }

    /** Class names from the root down to view, each with its index in its parent. */
    public static String getViewPath(View view) {
        StringBuilder path = new StringBuilder();
        View current = view;
        while (current != null) {
            ViewParent parent = current.getParent();
            String step = current.getClass().getSimpleName();
            if (parent instanceof ViewGroup) {
                step += "[" + ((ViewGroup) parent).indexOfChild(current) + "]";
            }
            path.insert(0, path.length() == 0 ? step : step + "/");
            current = parent instanceof View ? (View) parent : null;
        }
        return path.toString();
    }

    public static String getViewScreenName(View view) {
        Activity activity = ActivityResolver.resolveActivity(view.getContext());
        return activity == null ? "" : activity.getClass().getName();
    }

    /** Drops the first uploadedLength bytes of the log file at path, which have been sent. */
    public static void trimUploadedLog(long uploadedLength, String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return;
        }
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            long rest = raf.length() - uploadedLength;
            if (rest <= 0) {
                raf.setLength(0);
                return;
            }
            byte[] tail = new byte[(int) rest];
            raf.seek(uploadedLength);
            raf.readFully(tail);
            raf.setLength(0);
            raf.write(tail);
        } catch (IOException e) {
            Logger.error("NBSAgent", "trimUploadedLog failed", e);
        }
    }
}
