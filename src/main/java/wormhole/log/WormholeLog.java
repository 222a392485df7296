/*
 * Prefixes each message with the module tag and passes it to Logger2; warn uses the higher level
 * 30.
 */
package wormhole.log;

import app.log.Logger2;

/**
 * wormhole 存储模块日志
 */
public class WormholeLog {

    private static final String PREFIX = "[wormhole] ";

    public static void log(String msg) {
        Logger2.log(20, PREFIX + msg);
    }

    public static void warn(String msg) {
        Logger2.log(30, PREFIX + msg);
    }
}
