/*
 * Supplier that returns the list given at construction on every get call, the same instance each
 * time.
 */
package app.chat.meeting.callback;

import androidx.core.util.Supplier;

import java.util.List;

public final class MeetingListSupplier implements Supplier {
    public final List list;

    public MeetingListSupplier(List list) {

        this.list = list;
    }

    @Override
    public final Object get() {
        return list;
    }
}
