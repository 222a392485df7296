/*
 * Supplier that returns the list given at construction on every get call, the same instance each
 * time.
 */
package app.chat.input.callback;

import androidx.core.util.Supplier;

import java.util.List;

public final class ListSupplier implements Supplier {
    public final List list;

    public ListSupplier(List list) {

        this.list = list;
    }

    @Override
    public final Object get() {
        return list;
    }
}
