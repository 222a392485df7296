package l.a.a.a.a.h;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for GPUImage's GPUImageFilterGroup (shrunk name): holds the filters in order and
 * destroys them with the group.
 */
public class c_2 extends b {
    public final List<b> filters = new ArrayList<>();

    public c_2(List<? extends b> filters) {
        if (filters != null) {
            this.filters.addAll(filters);
        }
    }

    @Override
    public void a() {
        for (b filter : filters) {
            filter.a();
        }
        super.a();
    }
}
