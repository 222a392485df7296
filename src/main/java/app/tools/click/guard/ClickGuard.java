package app.tools.click.guard;

/**
 * Process-wide click switch of the ui library's dialogs: while blocked is set, their menu clicks
 * are ignored and the dialog stays open.
 */
public final class ClickGuard {

    public static boolean blocked;

    private ClickGuard() {
    }
}
