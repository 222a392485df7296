/*
 * Two compile-time int constants, inlined into each class that reads them.
 */
package ui.push.resources;

public final class TransActivityResources {
    public static final int activity_endisable_service = 2131558435;
    public static final int hwpush_trans_activity = 2131558860;
}
