/*
 * Holds the integer id used to load the scanner_beep raw resource.
 */
package app.rn.scanner;

public final class RawResources {
    public static final int scanner_beep;

    static {
        scanner_beep = 2131755045;
    }
}
