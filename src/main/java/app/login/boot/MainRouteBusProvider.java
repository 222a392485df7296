/*
 * Supplies the login module with a RouteBus aimed at the main page, using LoginBoot's PatchProxy
 * redirect field, so a supported redirect can return its own bus instead.
 */
package app.login.boot;

import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zzrouter.vo.RouteBus;

import app.login.provider.RouteBusProvider;
import app.router2.RouteDispatcher;

public final class MainRouteBusProvider implements RouteBusProvider {
    public static final MainRouteBusProvider INSTANCE = new MainRouteBusProvider();

    @Override
    public final RouteBus getRouteBus() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, LoginBoot.changeQuickRedirect, true, 17001, new Class[0], RouteBus.class);
        if (proxy.isSupported) {
            return (RouteBus) proxy.result;
        }
        // Only group, page and action are set here; every other field keeps whatever
        // RouteDispatcher.newBus gave it.
        RouteBus newBus = RouteDispatcher.newBus();
        newBus.group = "core";
        newBus.page = "mainPage";
        newBus.action = "jump";
        return newBus;
    }
}
