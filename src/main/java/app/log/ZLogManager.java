/*
 * Local log settings behind one static instance: the log directory, a trace switch, the app
 * version and a collect config, with debugMode kept static. Nothing here assigns instance, so
 * getInstance and get return null until another part of the app sets it.
 */
package app.log;

import android.content.Context;

import com.ralsavex.locallog.ZConfig;

import java.io.File;

/**
 * 本地日志（zlog）：日志目录、是否禁止记录、采集配置。ZLogBoot 创建并初始化唯一实例。
 */
public class ZLogManager {
    public static final String TAG = "ZLog";

    public static boolean debugMode;

    public static ZLogManager instance;

    public final Context context;

    /**
     * Stays null until init could create the directory; LogWriter drops records while it is null.
     */
    public File logDir;

    public boolean traceDisallowed;

    public String version;

    public ZConfig.CollectConfig collectConfig;

    public ZLogManager(Context context) {
        // The application context is kept when there is one, so the manager does not hold an
        // Activity.
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public static ZLogManager getInstance() {
        return instance;
    }

    public static ZLogManager get() {
        return instance;
    }

    /**
     * 日志写在 files/zlog 下：v1/<日期>/ 为记录，compress/ 为待上传的压缩包
     */
    public void init(String version, boolean debug) {
        this.version = version;
        // debugMode is static, so the latest init call sets it for every instance.
        debugMode = debug;
        File dir = new File(context.getFilesDir(), "zlog");
        // mkdirs fails when the path exists as a file or cannot be created, and logDir then keeps
        // its earlier value.
        if (dir.isDirectory() || dir.mkdirs()) {
            logDir = dir;
        }
    }

    public boolean isTraceDisallowed() {
        return traceDisallowed;
    }

    public void setTraceDisallowed(boolean traceDisallowed) {
        this.traceDisallowed = traceDisallowed;
    }

    /**
     * A null config clears the earlier one.
     */
    public void applyCollectConfig(ZConfig.CollectConfig config) {
        collectConfig = config;
    }
}
