/*
 * Holds the global list of registered kits and a map from each group to its kits, which
 * KitGroup.getChildren reads on its first call.
 */
package app.welsatix.registry;

import app.welsatix.kit.WelsaTixItem;
import app.welsatix.kit.KitGroup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//工具注册表
public class KitRegistry {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static List<WelsaTixItem> kits = new ArrayList<>();
    /**
     * Keys match by identity, because neither KitGroup nor WelsaTixItem overrides equals or
     * hashCode.
     */
    public static final Map<KitGroup, List<WelsaTixItem>> kitsByGroup = new HashMap<>();

    /*根据组信息获取组内组的工具*/
    public static List<WelsaTixItem> getKitsOf(KitGroup group)
    {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{group}, null, changeQuickRedirect, true, 33449, new Class[]{KitGroup.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Returns null for a group with no entry.
        return kitsByGroup.get(group);
    }
}
