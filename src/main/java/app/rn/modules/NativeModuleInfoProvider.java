/*
 * Supplies React Native with module metadata: a single ZZNativeBaseModule entry, unless PatchProxy
 * returns a replacement map.
 */
package app.rn.modules;

import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public final class NativeModuleInfoProvider implements ReactModuleInfoProvider {

    public static final NativeModuleInfoProvider instance = new NativeModuleInfoProvider();

    @Override
    public final Map getReactModuleInfos() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, ZZBaseTurboPackage.changeQuickRedirect, true, 24485, new Class[0], Map.class);
        // A supported patch result replaces the whole table and is returned as is.
        if (result.isSupported) {
            return (Map) result.result;
        }
        // A new map is built on every call, so each caller gets its own.
        HashMap map = new HashMap<>();
        // Name and class name are the same string; the final true marks it as a TurboModule.
        map.put("ZZNativeBaseModule", new ReactModuleInfo("ZZNativeBaseModule", "ZZNativeBaseModule", false, false, true, false, true));
        return map;
    }
}
