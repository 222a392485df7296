package app.common.helper.outline;

import android.content.Intent;

import java.util.concurrent.CountDownLatch;

import app.log.Logger2;

/**
 * Shared string-building and logging steps of the push callbacks: each one appends its parts in
 * the order given.
 */
public final class Outline {

    private Outline() {
    }

    public static String concatThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatFourStrings(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static StringBuilder appendFourStringsToBuilder(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d);
    }

    /**
     * Appends tag and text and returns the whole as a string, e.g. for use as a format.
     */
    public static String appendOneString(StringBuilder builder, String tag, String text) {
        return builder.append(tag).append(text).toString();
    }

    public static StringBuilder appendWithInt(StringBuilder builder, String tag, String text, int value, String tail) {
        return builder.append(tag).append(text).append(value).append(tail);
    }

    /**
     * Appends the last part and logs the whole line.
     */
    public static void appendAndLog(StringBuilder builder, String text) {
        Logger2.log(builder.append(text).toString());
    }

    /**
     * Counts the latch down once and hands back a new builder for the log line that follows.
     */
    public static StringBuilder countDownAndNewBuilder(CountDownLatch latch) {
        latch.countDown();
        return new StringBuilder();
    }

    public static void logBuilderAndIntInfo(StringBuilder builder, String tag, String text, int level) {
        Logger2.log(level, builder.append(tag).append(text).toString());
    }

    public static Intent newIntentWithAction(String action) {
        return new Intent(action);
    }
}
