/*
 * Returns, as a fresh list, the classes registered under a key in AbilityRegistry's static map.
 * Each step first lets a Robust patch answer: one for this method, then one under the registry's
 * hook. Only when neither answers is abilityMap read directly, and an absent map or an unknown key
 * yields null rather than an empty list.
 */
package ability.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AbilityLookup {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * get abilities
     *
     * @param abilityKey key
     * @return List
     */
    @Nullable
    public static java.util.List<Class> getAbilities(@NonNull Class abilityKey) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{abilityKey}, null, AbilityLookup.changeQuickRedirect, true, 19241, new Class[]{Class.class}, List.class);
        if (result.isSupported) {
            return (java.util.List) result.result;
        } else {
            // The registry's own lookup may also be patched
            PatchProxyResult registryResult = PatchProxy.proxy(new Object[]{abilityKey}, null, AbilityRegistry.changeQuickRedirect, true, 19244, new Class[]{Class.class}, Set.class);
            java.util.Set<Class> abilitiesSet;
            if (registryResult.isSupported) {
                abilitiesSet = (Set) registryResult.result;
            } else {
                Map<Class, Set<Class>> abilityMap = AbilityRegistry.abilityMap;
                abilitiesSet = abilityMap == null ? null : abilityMap.get(abilityKey);
            }
            // Copying into a new ArrayList lets callers change the returned list without touching
            // the registry's set. The list's order is the HashSet's iteration order, not the order
            // in which classes were registered.
            return abilitiesSet != null ? new ArrayList<>(abilitiesSet) : null;
        }
    }
}
