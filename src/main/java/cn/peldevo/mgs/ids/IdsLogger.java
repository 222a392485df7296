/*
 * Eagerly created singleton that sends debug and error output to FlyLog, each tagged "[IDS][MGS]".
 * String messages get the tag by concatenation. Throwable overloads pass the tag as the message
 * with an empty argument array.
 */
package cn.peldevo.mgs.ids;

import cn.peldevo.tools.FlyLog;
import app.analytics.AppUtils;

public class IdsLogger {
    private static IdsLogger instance = new IdsLogger();

    private IdsLogger() {
    }

    public static IdsLogger getInstance() {
        return instance;
    }

    public void logDebug(String msg) {
        FlyLog.getInstance().d(AppUtils.concatTwoStrings("[IDS][MGS]", msg));
    }

    public void debug(String msg) {
        FlyLog.getInstance().d(AppUtils.concatTwoStrings("[IDS][MGS]", msg));
    }

    public void error(Throwable t) {
        FlyLog.getInstance().e(t, "[IDS][MGS]", new Object[0]);
    }

    public void debug(Throwable t) {
        FlyLog.getInstance().d(t, "[IDS][MGS]", new Object[0]);
    }

    /**
     * Unlike the other string overloads, this one puts a space between the tag and the message.
     */
    public void debug(String msg, Throwable t) {
        FlyLog.getInstance().d(t, AppUtils.concatTwoStrings("[IDS][MGS] ", msg), new Object[0]);
    }
}
