package app.welsatix.kit;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.zzkit.core.annotation.WelsaTix;

/**
 * The group attribute points at KitGroup itself. getPath stops at instances of this class, so the
 * root never appears in a path.
 */
@WelsaTix(group = KitGroup.class)
public class RootKitGroup extends KitGroup {
    public static ChangeQuickRedirect changeQuickRedirect;
}
