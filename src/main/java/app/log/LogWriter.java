/*
 * Formats log messages and writes them, on a dedicated background thread, into per-day, per-level
 * rolling files under ZLogManager.instance.logDir. onFrame, the StackFrameListener entry point,
 * turns each call into a Message holding the level and text and posts it to WriteHandler, whose
 * looper runs on the "LogWriterThread" HandlerThread, so records are written one at a time in post
 * order. handleMessage expands level-999 messages into one record per parameter, write picks the
 * target file through getCurrentLevelLogFile, and each timestamped record goes through
 * ZLogConceal's encrypt before LogFileWriter appends it.
 */
package app.log;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.ralsavex.locallog.ZLogConceal;

import app.analytics.AppUtils;
import app.stack.print.StackFrameListener;
import app.stack.trace.StackFrame;
import app.stack.trace.ThreadStackFrame;
import wormhole.WormholeCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.alibaba.fastjson.serializer.SerializeFilter;
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Description 日志写入器，由LogWriterThread线程进行调度
 **/
public class LogWriter implements StackFrameListener, WormholeCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Being volatile lets the double-checked locking in getInstance publish a fully built object
     * to other threads.
     */
    public static volatile LogWriter instance = null;

    /**
     * The writer thread is started by the constructor, so it exists only after the first call
     * here.
     */
    public static LogWriter getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19341, new Class[0], LogWriter.class);
        if (proxy.isSupported) {
            return (LogWriter) proxy.result;
        }
        if (instance == null) {
            synchronized (LogWriter.class) {
                if (instance == null) {
                    instance = new LogWriter();
                }
            }
        }
        return instance;
    }

    public WriteHandler handler;
    public Map<Integer, String> levelLabels = new HashMap<>();

    public LogWriter() {
        final HandlerThread writeThread = new HandlerThread("LogWriterThread");
        // The thread is started before its looper is read, because getLooper returns null for a
        // thread that has not started.
        writeThread.start();
        handler = new WriteHandler(writeThread.getLooper());
    }

    @Override
    public void onFrame(int level, @Nullable StackFrame frame, String msg) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(level), frame, msg}, this, changeQuickRedirect, false, 19346, new Class[]{Integer.TYPE, StackFrame.class, String.class}, Void.TYPE);
        // Messages are dropped while no log directory is set or tracing is disallowed, before any
        // text is built.
        if (proxy.isSupported || ZLogManager.instance.logDir == null || ZLogManager.instance.traceDisallowed) {
            return;
        }
        // obtainMessage binds the message to handler, so sendToTarget queues it for the writer
        // thread.
        final Message message = handler.obtainMessage();
        message.arg1 = level;
        if (frame == null) {
            message.obj = msg;
        } else {
            // A non-null frame must be a ThreadStackFrame; its description prefixes the text as
            // "<description> -> msg".
            final ThreadStackFrame stackFrame = (ThreadStackFrame) frame;
            message.obj = stackFrame.describe() + " -> " + msg;
        }
        message.sendToTarget();
    }

    /**
     * Description 用于后台写入日志
     **/
    @NBSInstrumented
    public final class WriteHandler extends Handler {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Both fields are built lazily and touched only on this handler's looper thread, so they
         * need no locking.
         */
        private SimpleDateFormat mDateFormat;
        private SerializeFilter[] mSerializeFilters;
        public transient NBSRunnableInspect nbsHandler;

        public WriteHandler(Looper looper) {
            super(looper);
            nbsHandler = new NBSRunnableInspect();
        }

        @Override
        public void handleMessage(Message msg) {
            // preRunMethod is paired with sufRunMethod on every return path below, the early ones
            // included.
            NBSRunnableInstrumentation.preRunMethod(this);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 19347, new Class[]{Message.class}, Void.TYPE);
            if (proxy.isSupported) {
                NBSRunnableInstrumentation.sufRunMethod(this);
                return;
            }
            final int level = msg.arg1;
            // Level 999 expects obj to be Object[]{tag} or Object[]{tag, Object[] params}; every
            // other level expects a String.
            if (level == 999) {
                // mparam 级别的消息体为 {tag, params}
                Object[] p = (Object[]) msg.obj;
                String tag = (String) p[0];
                if (p.length == 1) {
                    write(999, tag);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }

                Object[] params = (Object[]) p[1];

                if (params == null || params.length == 0) {
                    write(999, tag);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                // Each parameter becomes its own record "tag->index->text"; e.g. tag "login" with
                // params {null, user} gives "login->0->null", then "login->1->" followed by user's
                // JSON.
                for (int i = 0; i < params.length; i++) {
                    Object obj = params[i];
                    // Null values and framework component instances are written only through their
                    // string form and never serialized.
                    if (obj == null || obj instanceof Context || obj instanceof View || obj instanceof LayoutInflater ||
                            obj instanceof Fragment || obj instanceof Service || obj instanceof ContentProvider ||
                            obj instanceof BroadcastReceiver) {
                        write(999, AppUtils.newBuilderConcat2(tag, "->").append(Integer.toString(i))
                                .append("->").append(obj).toString());
                        continue;
                    }
                    String clz = obj.getClass().getCanonicalName();
                    // Other platform classes log just their canonical name; anonymous and local
                    // classes have none, so they go on to JSON.
                    if (clz != null && (clz.startsWith("android.") || clz.startsWith("com.android."))) {
                        write(999, AppUtils.newBuilderConcat2(tag, "->").append(Integer.toString(i))
                                .append("->").append(clz).toString());
                    } else {
                        try {
                            String text = tag + "->" + Integer.toString(i) + "->" +
                                    JSON.toJSONString(obj, getSerializeFilters());
                            write(999, text);
                        } catch (Exception e) {
                            write(999, AppUtils.newBuilderConcat2(tag, "->").append(Integer.toString(i))
                                    .append("->").append(clz).toString());
                        }
                    }
                }
            } else {
                write(level, (String) msg.obj);
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
        }

        /**
         * Builds logDir/v1/<day>/<label>_<n> and appends one record; it returns silently if a
         * directory cannot be made, and any exception is caught, so a failing record is skipped
         * while the handler keeps running.
         */
        private void write(int level, String msg) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(level), msg}, this, changeQuickRedirect, false, 19348, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            if (proxy.isSupported) {
                return;
            }
            try {
                if (mDateFormat == null) {
                    // Created once and reused, which only works because SimpleDateFormat, not
                    // being thread-safe, is used from this single thread.
                    mDateFormat = new SimpleDateFormat("y-MM-dd");
                }
                File path = new File(ZLogManager.instance.logDir, "v1");
                if (!path.exists() && !path.mkdir()) {
                    return;
                }
                // One directory per day in the y-MM-dd pattern of the default time zone, so
                // records move to a new directory at local midnight.
                File file = new File(path, mDateFormat.format(new Date()));
                if (!file.exists() && !file.mkdir()) {
                    return;
                }

                // The epoch-millisecond timestamp is put in front of the text before encryption,
                // so it is hidden along with it.
                String record = System.currentTimeMillis() + " " + msg;
                File log = getCurrentLevelLogFile(file, level, record);
                // The append holds the same class lock that getInstance uses.
                synchronized (LogWriter.class) {
                    LogFileWriter.appendRecord(log, ZLogConceal.getInstance().encrypt(record.getBytes()));
                }
            } catch (Exception ignore) {
            }
        }

        /**
         * Returns the highest-numbered "<label>_<n>" file in the day directory, a new file
         * numbered one higher when the record would push it past 512 KB, or "<label>_1" when none
         * exists.
         */
        private File getCurrentLevelLogFile(File file, int level, String msg) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{file, new Integer(level), msg}, this, changeQuickRedirect, false, 19349, new Class[]{File.class, Integer.TYPE, String.class}, File.class);
            if (proxy.isSupported) {
                return (File) proxy.result;
            }

            final String labelLevel;
            // Levels other than 10, 20, 30 and 999 all share the "unknown" files.
            switch (level) {
                case 10:
                    labelLevel = "verbose";
                    break;
                case 20:
                    labelLevel = "info";
                    break;
                case 30:
                    labelLevel = "warn";
                    break;
                case 999:
                    labelLevel = "mparam";
                    break;
                default:
                    labelLevel = "unknown";
                    break;
            }

            String[] files = file.list();
            int max = 0;
            String maxFile = null;
            // Example: names info_2, info_10 and warn_3 at level 20 give max 10 and maxFile
            // info_10, because suffixes compare as numbers, not strings.
            for (String fileName : files) {

                // 获取文件名
                int index = fileName.lastIndexOf(File.separatorChar);
                // Strips any leading path so that only the bare name is compared.
                if (index > 0 && index < fileName.length()) {
                    fileName = fileName.substring(index + 1);
                }

                index = fileName.indexOf('_');
                // Names whose part before the first underscore is not this level's label are
                // skipped; labels hold no underscore, so the rest is the number.
                if (index <= 0 || !labelLevel.equals(fileName.substring(0, index))) {
                    continue;
                }
                // The suffix must parse as an int; otherwise the exception ends write through its
                // catch.
                int current = Integer.parseInt(fileName.substring(index + 1));
                if (current > max) {
                    max = current;
                    maxFile = fileName;
                }
            }

            if (maxFile == null) {
                return new File(file, AppUtils.concatTwoStrings(labelLevel, "_1"));
            }
            File log = new File(file, maxFile);
            final long logLength = log.length();
            // The limit is 512 * 1024 = 524288, counted against the record's char length; e.g.
            // info_3 at 524000 bytes with a 300-char record gives 524300, so info_4 is returned.
            if ((logLength > 512 * 1024) || (logLength + msg.length() > 512 * 1024)) {
                return new File(file, AppUtils.concatStringStringInt(labelLevel, "_", max + 1));
            }
            return log;
        }

        /**
         * Built once per handler and shared by every JSON call.
         */
        private SerializeFilter[] getSerializeFilters() {

            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19350, new Class[0], SerializeFilter[].class);

            if (proxy.isSupported) {
                return (SerializeFilter[]) proxy.result;
            }

            if (mSerializeFilters == null) {
                SimplePropertyPreFilter serialFilter = new SimplePropertyPreFilter();
                // Stops serialization from going deeper than five levels of nested objects.
                serialFilter.setMaxLevel(5);

                mSerializeFilters = new SerializeFilter[]{
                        new PropertyFilter() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            // Returning false leaves the property out; properties whose owner is
                            // null, a framework component or an android./com.android. class are
                            // dropped, the same classes handleMessage writes by name.
                            @Override
                            public boolean apply(Object target, String name, Object value) {

                                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{target, name, value}, this, changeQuickRedirect, false, 19351, new Class[]{Object.class, String.class, Object.class}, Boolean.TYPE);

                                if (proxy.isSupported) {
                                    return ((Boolean) proxy.result).booleanValue();
                                }

                                if (target == null || target instanceof Context
                                        || target instanceof View || target instanceof LayoutInflater
                                        || target instanceof Fragment || target instanceof Service
                                        || target instanceof ContentProvider || target instanceof BroadcastReceiver) {
                                    return false;
                                }
                                String clz = target.getClass().getCanonicalName();
                                return clz == null || (!clz.startsWith("android.") && !clz.startsWith("com.android."));
                            }
                        },
                        serialFilter
                };
            }

            return mSerializeFilters;
        }
    }
}
