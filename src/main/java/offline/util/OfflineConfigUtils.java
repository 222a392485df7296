/*
 * Helpers over offline config data: one collects the non-empty bizids of an OfflineConfig array,
 * and one finds the position of a bizid in a config list, treating a missing bizid as a caller
 * error that is thrown.
 */
package offline.util;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.module.zzwebresource.common.exception.ZZWebResourceRuntimeException;
import com.ralsavex.module.zzwebresource.entity.OfflineConfig;
import com.ralsavex.module.zzwebresource.entity.PackageConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明: 离线配置工具
 *
 */
public class OfflineConfigUtils {
    /**
     * Passed to PatchProxy.proxy by both lookups; when isSupported is reported, its result is
     * returned instead of running the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 收集配置中非空的bizid
     */
    public static List<String> getBizids(OfflineConfig[] configs) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{configs}, null, changeQuickRedirect, true, 27824, new Class[]{OfflineConfig[].class}, List.class);
        if (proxyResult.isSupported) {
            return (List<String>) proxyResult.result;
        }
        List<String> bizIds = new ArrayList<>();

        // A null array gives an empty list; a null element throws, null or empty bizids are
        // skipped, and duplicates are kept.
        if (configs != null) {
            for (OfflineConfig config : configs) {
                if (!TextUtils.isEmpty(config.getBizid())) {
                    bizIds.add(config.getBizid());
                }
            }
        }
        return bizIds;
    }

    /**
     * Same as {@link #getBizids}; a null array gives an empty list.
     */
    public static List<String> collectBizids(OfflineConfig[] configs) {
        return getBizids(configs);
    }

    public static int indexOfBizid(List<? extends OfflineConfig> packageConfigs, String bizid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{packageConfigs, bizid}, null, changeQuickRedirect, true, 27825, new Class[]{List.class, String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result)
                    .intValue();
        }
        // Null entries are skipped and the first match wins; a null bizid throws
        // NullPointerException at the first non-null entry.
        for (int index = 0; index < packageConfigs.size(); index++) {
            if (packageConfigs.get(index) != null && bizid.equals(packageConfigs.get(index).getBizid())) {
                return index;
            }
        }
        // Callers must pass a bizid known to be in the list; an absent one throws this unchecked
        // exception instead of returning -1.
        throw new ZZWebResourceRuntimeException("必须确保packageConfigs中包含这个bizid");
    }
}
