/*
 * Builds and holds one shared OkHttpClient from a config and a list of network initializers, and
 * hands out that client and config. init stores the config, gathers initializers from
 * InitManager's inner and other lists and the config's networkInits, applies each distinct class
 * once to one builder, then builds the client through NBSOkHttp3Instrumentation. getConfig creates
 * a default config on first use when none is set. getConfig, getOkHttpClient and init first ask
 * PatchProxy whether a patch handles the call, and return the patch's result if so.
 */
package app.network;

import androidx.annotation.NonNull;

import app.log.Logger2;
import app.network.config.NetworkInitConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.ralsavex.module.network.okhttpwrapper.init.IInitNetwork;
import com.ralsavex.module.network.okhttpwrapper.init.InitManager;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.OkHttpClient;

@NBSInstrumented
public class ZZNetworkManager {
    /**
     * Assigned only at the end of init, so it stays null until init completes.
     */
    public static OkHttpClient okHttpClient;
    public static NetworkInitConfig config;
    /**
     * Passed to PatchProxy.proxy in each patchable method; when the returned result is supported,
     * that result is used instead of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ZZNetworkManager INSTANCE = new ZZNetworkManager();
    /**
     * When set before init, InitManager adds the debug initializer to the client's builder.
     */
    public boolean debug;

    public static ZZNetworkManager getInstance() {
        return INSTANCE;
    }

    @NonNull
    public static NetworkInitConfig getConfig() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 22409, new Class[0], NetworkInitConfig.class);
        if (patchResult.isSupported) {
            return (NetworkInitConfig) patchResult.result;
        } else {
            // A config stored by init is returned as is; only a null config is replaced by the
            // default.
            if (config == null) {
                // The default config is created through its own patchable factory
                PatchProxyResult createResult = PatchProxy.proxy(new Object[0], (Object) null, NetworkInitConfig.changeQuickRedirect, true, 22458, new Class[0], NetworkInitConfig.class);
                config = createResult.isSupported ? (NetworkInitConfig) createResult.result : new NetworkInitConfig();
            }

            return config;
        }
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 22406, new Class[0], OkHttpClient.class);
        if (patchResult.isSupported) {
            return (OkHttpClient) patchResult.result;
        } else if (getConfig().skipInit && okHttpClient == null) {
            // No client has been built yet: logged, and null is returned as callers expect.
            Logger2.logError(30, "ZZNetworkManager.getOkHttpClient() okHttpClient is NULL");
            return okHttpClient;
        } else {
            return okHttpClient;
        }
    }

    public static void init(@NonNull NetworkInitConfig configParam) {
        if (PatchProxy.proxy(new Object[]{configParam}, (Object) null, changeQuickRedirect, true, 22405, new Class[]{NetworkInitConfig.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored first so the getConfig calls below read this config rather than creating a
        // default.
        config = configParam;
        // First occurrence of a class wins, so inner and other initializers take precedence over a
        // config-supplied initializer of the same class.
        ArrayList<IInitNetwork> inits = new ArrayList<>();
        InitManager initManager = new InitManager();
        inits.addAll(initManager.innerInitList());
        inits.addAll(initManager.otherInitList());
        inits.addAll(getConfig().networkInits);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HashMap<String, Boolean> hasInit = new HashMap<>();
        boolean skipInit = getConfig().skipInit;
        StringBuilder throwIllegalArgumentException = new StringBuilder();

        String message;
        // Each initializer class is applied once; repeated classes are collected for the error message
        for (IInitNetwork init : inits) {
            if (init != null) {
                message = init.getClass().getName();
                // Example: if both the inner list and the config hold class A, only the inner
                // instance's init runs, and A's name is appended once.
                if (!hasInit.containsKey(message)) {
                    init.init(builder);
                    hasInit.put(message, true);
                    continue;
                }

                throwIllegalArgumentException.append(message);
                throwIllegalArgumentException.append('、');
            }
        }

        if (throwIllegalArgumentException.length() > 0) {
            // Drops the trailing separator, so "A、B、" becomes "A、B".
            throwIllegalArgumentException.deleteCharAt(throwIllegalArgumentException.length() - 1);
            message = "ModuleNetwork 初始化过程中存在 IInitNetwork 子类 " + throwIllegalArgumentException.toString() + " 重复初始化";
            // Raised only when skipInit is true; otherwise duplicates are skipped and the client
            // is still built.
            if (skipInit) {
                throw new IllegalArgumentException(message);
            }
        }

        // Built only after every accepted initializer has configured the builder.
        ZZNetworkManager.okHttpClient = NBSOkHttp3Instrumentation.builderInit(builder);
    }
}
