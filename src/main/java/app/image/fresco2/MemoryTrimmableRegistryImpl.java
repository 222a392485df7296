/*
 * A MemoryTrimmableRegistry whose list lives in a static field, so every instance shares the same
 * registrations. Both register and unregister create the list lazily before using it.
 */
package app.image.fresco2;

import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class MemoryTrimmableRegistryImpl implements MemoryTrimmableRegistry {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * It stays null until the first register or unregister call on any instance.
     */
    public static List<MemoryTrimmable> trimmables;

    public final void initTrimmables() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29951, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (trimmables == null) {
            trimmables = new ArrayList<>();
        }
    }

    @Override
    public void registerMemoryTrimmable(MemoryTrimmable trimmable) {
        if (PatchProxy.proxy(new Object[]{trimmable}, this, changeQuickRedirect, false, 29949, new Class[]{MemoryTrimmable.class}, Void.TYPE).isSupported) {
            return;
        }
        initTrimmables();
        // ArrayList accepts duplicates, so registering the same trimmable twice stores two
        // entries.
        trimmables.add(trimmable);
    }

    @Override
    public void unregisterMemoryTrimmable(MemoryTrimmable trimmable) {
        if (PatchProxy.proxy(new Object[]{trimmable}, this, changeQuickRedirect, false, 29950, new Class[]{MemoryTrimmable.class}, Void.TYPE).isSupported) {
            return;
        }
        initTrimmables();
        // Only the first equal entry is removed, and an unknown trimmable leaves the list
        // unchanged.
        trimmables.remove(trimmable);
    }
}
