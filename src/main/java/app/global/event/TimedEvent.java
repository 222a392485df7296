/*
 * An event carrying one millisecond timestamp that is set at construction and never changed.
 */
package app.global.event;

import com.meituan.robust.ChangeQuickRedirect;

public final class TimedEvent extends BaseEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final long timestampMillis;

    public TimedEvent(long timestampMillis) {
        this.timestampMillis = timestampMillis;
    }
}
