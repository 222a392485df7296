package lib.common.util.log;

import app.log.Logger2;

/**
 * Log entry point under the name the share event handler uses; lines go to the app's Logger2.
 */
public final class LogUtilsV2 {

    private LogUtilsV2() {
    }

    public static void log(String msg, Object... args) {
        Logger2.log(msg, args);
    }
}
