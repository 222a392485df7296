/*
 * Passes one RouteInfo, which holds a source page name and a map of extra values, from the code
 * that stores it to the next code that reads it. The instance methods act on the lazily created
 * singleton's routeInfo rather than on the receiver. getRouteInfo empties the slot as it reads, so
 * each stored RouteInfo can be fetched only once.
 */
package com.ralsavex.zennolio.common.vo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class RouteControl {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static RouteControl routeControl;

    /**
     * The first call creates the singleton with an empty RouteInfo, so routeInfo is non-null
     * unless setRouteInfo later stores a null.
     */
    public static RouteControl getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14373, new Class[0], RouteControl.class);
        if (result.isSupported) {
            return (RouteControl) result.result;
        }
        if (routeControl == null) {
            routeControl = new RouteControl();
            routeControl.routeInfo = new RouteInfo();
        }
        return routeControl;
    }

    private RouteInfo routeInfo;

    public static class ExtraDataKey {
        public static String KEYWORD_CHANGE = "keyword_change";
    }

    public static class RouteInfo {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String fromPage;
        /**
         * Raw HashMap with no generic types, so values come back as Object and callers must cast
         * them.
         */
        private Map extraDataMap = new HashMap();

        public RouteInfo() {
        }

        public String getFromPage() {
            return this.fromPage;
        }

        public Object getExtraData(String key) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 14377, new Class[]{String.class}, Object.class);
            return result.isSupported ? result.result : this.extraDataMap.get(key);
        }

        /**
         * Returns the live map itself, so changes made through it show up in getExtraData.
         */
        public Map getExtraDataMap() {
            return this.extraDataMap;
        }

        public RouteControl.RouteInfo setFromPage(String fromPage) {
            this.fromPage = fromPage;
            return this;
        }

        /**
         * Returns this so calls can chain, as in new RouteInfo().setFromPage(p).putExtraData(key,
         * value); putting a key again overwrites the earlier value.
         */
        public RouteControl.RouteInfo putExtraData(String key, Object value) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 14378, new Class[]{String.class, Object.class}, RouteControl.RouteInfo.class);
            if (result.isSupported) {
                return (RouteControl.RouteInfo) result.result;
            } else {
                this.extraDataMap.put(key, value);
                return this;
            }
        }
    }

    public RouteControl() {
    }

    public RouteControl clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14376, new Class[0], RouteControl.class);
        if (result.isSupported) {
            return (RouteControl) result.result;
        } else {
            // Replaces the singleton's RouteInfo with a new empty one and leaves the old object
            // untouched for anyone still holding it.
            getInstance().routeInfo = new RouteInfo();
            return getInstance();
        }
    }

    public RouteInfo getRouteInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14374, new Class[0], RouteInfo.class);
        if (result.isSupported) {
            return (RouteInfo) result.result;
        } else {
            // The current value must be read before clear() swaps it out. For example, after
            // setRouteInfo(info) the first call returns info, and a second call returns a fresh
            // RouteInfo with a null fromPage and an empty map.
            RouteInfo routeInfo = getInstance().routeInfo;
            clear();
            return routeInfo;
        }

    }

    public void setRouteInfo(RouteInfo routeInfo) {
        if (PatchProxy.proxy(new Object[]{routeInfo}, this, changeQuickRedirect, false, 14375, new Class[]{RouteInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        getInstance().routeInfo = routeInfo;
    }
}
