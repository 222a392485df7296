/*
 * Supplies the builder configuration steps as two lists. innerInitList builds a new list on every
 * call with a fixed core, retry and timeout order, adding the debug step only while the network
 * manager's debug flag is set. otherInitList returns a single list that the constructor fills
 * once.
 */
package com.ralsavex.module.network.okhttpwrapper.init;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.network.init.NetworkInitializer;
import app.network.init.NoopNetworkInitializer;
import app.network.ZZNetworkManager;
import app.modules.common.net.okhttp.init.core.CoreNetworkInit;
import app.modules.common.net.okhttp.init.debug.DebugNetworkInit;
import app.network.header2.RetryNetworkInit;
import app.network.timeout.TimeoutNetworkInit;
import referer.network.RefererNetworkInit;
import app.rn.support.CookieJarNetworkInit;

import java.util.ArrayList;
import java.util.List;

@Keep
public class InitManager {
    /**
     * The getter hands out this same instance, so a change one caller makes to it is seen by every
     * later caller.
     */
    private final List<IInitNetwork> otherInitList;

    public InitManager() {
        otherInitList = new ArrayList<IInitNetwork>();
        initOtherInitList();
    }

    @Deprecated
    private static IInitNetwork initByReflection(String classFullName) {
        try {
            Class<?> clz = Class.forName(classFullName);
            Object instance = clz.newInstance();
            if (instance instanceof IInitNetwork) {
                return (IInitNetwork) instance;
            }
        } catch (Exception e) {
            e.printStackTrace();
            String builder = "initByReflection Exception\n" +
                    e;
        }
        return null;
    }

    @NonNull
    public List<IInitNetwork> innerInitList() {
        List<IInitNetwork> innerInitList = new ArrayList<IInitNetwork>();
        innerInitList.add(new CoreNetworkInit());
        innerInitList.add(new RetryNetworkInit());
        innerInitList.add(new TimeoutNetworkInit());
        // The flag is read each time this is called, so a list built after the flag changes can
        // differ from an earlier one.
        if (ZZNetworkManager.getInstance().debug) {
            innerInitList.add(new DebugNetworkInit());
        }
        return innerInitList;
    }

    @NonNull
    public List<IInitNetwork> otherInitList() {
        return otherInitList;
    }

    private void initOtherInitList() {
        otherInitList.add(new CookieJarNetworkInit());
        otherInitList.add(new NetworkInitializer());
        otherInitList.add(new NoopNetworkInitializer());
        otherInitList.add(new RefererNetworkInit());
    }
}
