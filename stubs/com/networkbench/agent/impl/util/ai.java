/*
 * Stand-in for com.networkbench.agent.impl.util.ai of the Tingyun APM agent (obfuscated name the app
 * imports): b() gives the prefix of a log line, the current time and thread.
 */
package com.networkbench.agent.impl.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ai {
    public static String b() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                + " [" + Thread.currentThread().getName() + "] ";
    }
}
