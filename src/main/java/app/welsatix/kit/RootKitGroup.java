package app.welsatix.kit;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.zzkit.core.annotation.WelsaTix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.welsatix.registry.KitRegistry;

/**
 * The group attribute points at KitGroup itself. getPath stops at instances of this class, so the
 * root never appears in a path.
 */
@WelsaTix(group = KitGroup.class)
public class RootKitGroup extends KitGroup {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The kits at the top of the panel (those whose group is the root), by their sort number; the
     * list is new, the kits are the registry's own.
     */
    public static List<WelsaTixItem> getSortedKitList(Context context) {
        List<WelsaTixItem> result = new ArrayList<>();
        for (WelsaTixItem kit : KitRegistry.kits) {
            if (kit != null && kit.group == RootKitGroup.class) {
                result.add(kit);
            }
        }
        Collections.sort(result, (a, b) -> Integer.compare(a.sortNum, b.sortNum));
        return result;
    }
}
