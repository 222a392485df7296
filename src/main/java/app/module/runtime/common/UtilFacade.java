package app.module.runtime.common;

import java.util.Collection;
import java.util.List;

import app.api.DeviceInfoService;
import app.base.util.ServiceRegistry;

/**
 * Shared utilities by kind: the screen (device info) and list helpers.
 */
public final class UtilFacade {

    private static final ListUtil LIST_UTIL = new ListUtil();

    private UtilFacade() {
    }

    public static DeviceInfoService getScreenUtil() {
        return ServiceRegistry.deviceInfo;
    }

    public static ListUtil getListUtil() {
        return LIST_UTIL;
    }

    public static final class ListUtil {

        /**
         * The item at index, null for a null list or an index out of range.
         */
        public <V> V getItem(List<V> list, int index) {
            return ServiceRegistry.listUtil.getItem(list, index);
        }

        public boolean isEmpty(Collection<?> collection) {
            return collection == null || collection.isEmpty();
        }
    }
}
