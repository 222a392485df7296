/*
 * Compiles, when the class loads, a regex for three dot-separated numbers followed by any suffix.
 */
package app.welsatix.activity;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.regex.Pattern;

public class VersionPattern {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Pattern.compile("(\\d+\\.\\d+\\.\\d+)-*.*");
    }
}
