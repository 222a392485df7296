/*
 * Stand-in for com.networkbench.agent.impl.logtrack.Logan of the Tingyun APM agent (its copy of the
 * Logan log library): keeps one plain-text log file per day ("yyyy-MM-dd") under the configured
 * path, and uploads files on a background thread.
 */
package com.networkbench.agent.impl.logtrack;

import com.networkbench.agent.impl.harvest.Harvest;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Logan {
    /** Index, in the logging thread's stack, of the frame that wrote the line. */
    public static int STACK_INVOKE_INDEX = 8;
    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor();
    private static final StringBuilder PENDING = new StringBuilder();
    private static LoganConfig config;

    public static synchronized void init(LoganConfig loganConfig) {
        config = loganConfig;
        new File(config.path).mkdirs();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * Lines are only buffered in memory here and reach disk only when f() runs. Meituan's Logan
     * library writes each line straight into its mmap cache, where it survives the process ending
     * before a flush.
     */
    private static synchronized void write(String level, String msg, String tag, int isMain) {
        if (config == null) {
            return;
        }
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        String at = STACK_INVOKE_INDEX >= 0 && STACK_INVOKE_INDEX < stack.length ? String.valueOf(stack[STACK_INVOKE_INDEX]) : "";
        PENDING.append(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date())).append(' ').append(level)
                .append(isMain == 1 ? " main " : " bg ").append(tag).append(": ").append(msg).append(" (").append(at).append(")\n");
    }

    public static void d(String msg, String tag, int isMain) {
        write("D", msg, tag, isMain);
    }

    public static void i(String msg, String tag, int isMain) {
        write("I", msg, tag, isMain);
    }

    public static void w(String msg, String tag, int isMain) {
        write("W", msg, tag, isMain);
    }

    public static void e(String msg, String tag, int isMain) {
        write("E", msg, tag, isMain);
    }

    /** Writes the pending lines to today's file, unless the file is full or the disk nearly so. */
    public static synchronized void f() {
        if (config == null || PENDING.length() == 0) {
            return;
        }
        // The day's file gets plain UTF-8 text. The Logan library instead stores its lines
        // compressed and AES-encrypted with the key and IV from its config.
        File file = new File(config.path, today());
        if (file.length() < config.maxFile && new File(config.path).getUsableSpace() >= config.minSDCard) {
            try (OutputStream out = new FileOutputStream(file, true)) {
                out.write(PENDING.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
            }
        }
        PENDING.setLength(0);
    }

    /** Size of each day's file, by date. */
    public static synchronized Map<String, Long> getAllFilesInfo() {
        Map<String, Long> info = new HashMap<>();
        File[] files = config == null ? null : new File(config.path).listFiles();
        if (files != null) {
            for (File file : files) {
                info.put(file.getName(), file.length());
            }
        }
        return info;
    }

    /** Hands the file of each date to the runnable, one after the other. */
    public static void s(String[] dates, SendLogRunnable runnable) {
        for (String date : dates) {
            File file = config == null ? null : new File(config.path, date);
            if (file != null && file.isFile()) {
                SENDER.execute(() -> {
                    runnable.setLogFile(file);
                    runnable.run();
                });
            }
        }
    }

    /** Posts the file at localPath to url with the given headers. */
    public static void s(String url, String localPath, Map<String, String> headers, SendLogCallback callback) {
        SENDER.execute(() -> post(url, new File(localPath), headers, callback));
    }

    /** Posts the file of date to the agent's log upload address, with the other values as headers. */
    public static void s(String date, String keyWord, String status, String type, String appId, String userId, String token, SendLogCallback callback) {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Key-Word", keyWord);
        headers.put("X-Status", status);
        headers.put("X-Type", type);
        headers.put("X-App-Id", appId);
        headers.put("X-User-Id", userId);
        headers.put("X-Token", token);
        String url = Harvest.getInstance().getHarvestConnection().getLogTrackDataProcess().getUploadUrl();
        File file = config == null ? new File(date) : new File(config.path, date);
        SENDER.execute(() -> post(url, file, headers, callback));
    }

    private static void post(String url, File file, Map<String, String> headers, SendLogCallback callback) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.addRequestProperty(header.getKey(), String.valueOf(header.getValue()));
            }
            try (OutputStream out = connection.getOutputStream(); InputStream in = new FileInputStream(file)) {
                copy(in, out);
            }
            int code = connection.getResponseCode();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                if (in != null) {
                    copy(in, body);
                }
            }
            callback.onLogSendCompleted(code, body.toByteArray());
        } catch (IOException | RuntimeException e) {
            callback.onLogSendCompleted(-1, null);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[2048];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
    }
}
