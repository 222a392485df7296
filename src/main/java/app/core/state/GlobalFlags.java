package app.core.state;

/**
 * Process-wide switches that the dialogs read. While dismissBlocked is set, the dialogs that check
 * it stay open when asked to close.
 */
public final class GlobalFlags {

    public static boolean dismissBlocked;

    private GlobalFlags() {
    }
}
