/*
 * Keeps a process-wide map from each service interface Class to an implementation and hands the
 * entries out through static getters. Class initialization fills the map, and wrapWithProxy wraps
 * each implementation in a dynamic proxy that implements only that interface. Each typed getter
 * first lets an installed patch return a substitute, then falls back to getService, a plain map
 * lookup. Callers therefore get the proxy, not the implementation object. Three preset SwitchState
 * instances are exposed as constants as well.
 */
package app.service.adapter;

import app.common.api.CollectionUtils;
import app.common.api.DensityConverter;
import app.common.api.FileHelper;
import app.common.api.FileInfo;
import app.common.api.GsonHelper;
import app.common.api.FlagMarker;
import app.common.api.JsonCodec;
import app.common.api.LogSink;
import app.common.api.MethodFilter;
import app.common.api.ObserverMarker;
import app.common.api.PlaceholderMarker;
import app.common.api.PrefsAccessor;
import app.common.api.ResourceProvider;
import app.common.api.ReservedMarker;
import app.common.api.RichTextHelper;
import app.common.api.SentinelMarker;
import app.common.api.ServiceConnector;
import app.common.api.StringChecker;
import app.common.service.api.SwitchState;
import app.core.service.adapter.DeviceInfoProvider;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Proxy;
import java.util.HashMap;

/**
 * 服务注册表（Service Locator）
 * <p>
 * 管理各服务接口对应的具体实现实例
 */
@Deprecated
public class ServiceRegistry {
    /**
     * Read by every patch check in this class; each method's own body runs when its check reports
     * no support.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 预置的开关状态实例
    public static final SwitchState SWITCH_ON = new SwitchStateAdapter(true);
    /**
     * disabledSwitch is assigned this same instance, so both names always hold one object.
     */
    public static final SwitchState SWITCH_OFF = new SwitchStateAdapter(false);
    // The switch store that callers read as disabledSwitch (a PrefsStore).
    public static final SwitchState disabledSwitch = SWITCH_OFF;
    // The switch store kept across data clears (a PrefsStoreImpl), e.g. the local file-damage flag.
    public static final SwitchState prefsSwitch = new app.core.service.impl.PrefsStoreImpl(false);

    // 服务实例的注册表，将各接口的具体实现注册进去，上层依赖的接口实际上使用的是这些实现类
    public static HashMap<Class, Object> services = new HashMap<>();

    static {
        // Runs once during class initialization, so every entry exists before any getter reads the
        // map; each key is the interface Class a getter asks for, and each value is what
        // wrapWithProxy returns.
        services.put(ResourceProvider.class, wrapWithProxy(ResourceProvider.class, new AppInfoProvider()));
        services.put(LogSink.class, wrapWithProxy(LogSink.class, new LogWriter()));
        // The key is the imported app.common.api.CollectionUtils; the implementation with the same
        // simple name in this package is written fully qualified to tell the two apart.
        services.put(CollectionUtils.class, wrapWithProxy(CollectionUtils.class, new app.service.adapter.CollectionUtils()));
        services.put(GsonHelper.class, wrapWithProxy(GsonHelper.class, new JsonUtils()));
        services.put(ObserverMarker.class, wrapWithProxy(ObserverMarker.class, new DefaultConfig()));
        services.put(FlagMarker.class, wrapWithProxy(FlagMarker.class, new DefaultFlags()));
        // This implementation comes from app.core.service.adapter, not from this package.
        services.put(FileInfo.class, wrapWithProxy(FileInfo.class, new DeviceInfoProvider()));
        services.put(FileHelper.class, wrapWithProxy(FileHelper.class, new FileHelperAdapter()));
        services.put(ServiceConnector.class, wrapWithProxy(ServiceConnector.class, new ServiceConnectorAdapter()));
        services.put(DensityConverter.class, wrapWithProxy(DensityConverter.class, new DensityAdapter()));
        services.put(StringChecker.class, wrapWithProxy(StringChecker.class, new UrlBuilder()));
        services.put(MethodFilter.class, wrapWithProxy(MethodFilter.class, new ThreadHelper()));
        services.put(PrefsAccessor.class, wrapWithProxy(PrefsAccessor.class, new NumberParser()));
        services.put(RichTextHelper.class, wrapWithProxy(RichTextHelper.class, new PriceTextHelper()));
        services.put(SentinelMarker.class, wrapWithProxy(SentinelMarker.class, new SentinelAdapter()));
        services.put(JsonCodec.class, wrapWithProxy(JsonCodec.class, new JsonCodecAdapter()));
        services.put(PlaceholderMarker.class, wrapWithProxy(PlaceholderMarker.class, new PlaceholderAdapter()));
        // Any interface not put here makes getService return null, unless code adds it to the
        // public map later.
        services.put(ReservedMarker.class, wrapWithProxy(ReservedMarker.class, new DefaultSettings()));
    }

    /**
     * 带动态代理的服务注册方法
     * @param serviceInterface 注册的接口类型
     * @param serviceImpl      注册的接口实现类
     * @return 实现类的代理
     */
    public static <T> T wrapWithProxy(Class<T> serviceInterface, T serviceImpl) {
        // A patch claiming this method replaces the whole wrapping, including the second check
        // inside the block.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{serviceInterface, serviceImpl}, null, changeQuickRedirect, true, 32467,
                new Class[]{Class.class, Object.class}, Object.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        // Always taken; the check inside lets a patch supply just the wrapped object.
        if (true) {
            // 为服务接口创建动态代理
            // 上层调用接口的方法时会经过TargetInvocationHandler的代理执行
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{serviceInterface, serviceImpl}, null, changeQuickRedirect, true, 32468,
                    new Class[]{Class.class, Object.class}, Object.class);
            if (proxyResult.isSupported) {
                serviceImpl = (T) proxyResult.result;
            } else {
                // The proxy implements only serviceInterface, so it cannot be cast to the
                // implementation class; serviceInterface must be an interface, and serviceImpl
                // must be non-null because its class loader is read.
                Class[] customizedTarget = {serviceInterface};
                // Every call on the returned object goes to a TargetInvocationHandler built around
                // the original implementation.
                serviceImpl = (T) Proxy.newProxyInstance(
                        serviceImpl.getClass().getClassLoader(),
                        customizedTarget,
                        new TargetInvocationHandler(serviceImpl)
                );
            }
        }
        // By now serviceImpl has been reassigned to the proxy or to the patch's result.
        return serviceImpl;
    }

    /**
     * Like each typed getter below: a patch result wins, otherwise the map entry for that
     * interface is returned, or null if there is none.
     */
    public static ResourceProvider getBaseService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 32448, new Class[0], ResourceProvider.class);
        if (result.isSupported) {
            return (ResourceProvider) result.result;
        }
        return getService(ResourceProvider.class);
    }

    /**
     * Returns the LogSink entry, which is registered around a LogWriter.
     */
    public static LogSink getAuthService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 32449, new Class[0], LogSink.class);
        if (result.isSupported) {
            return (LogSink) result.result;
        }
        return getService(LogSink.class);
    }

    public static CollectionUtils getEventService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 32450, new Class[0], CollectionUtils.class);
        if (result.isSupported) {
            return (CollectionUtils) result.result;
        }
        return getService(CollectionUtils.class);
    }

    public static GsonHelper getRouteService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 32451, new Class[0], GsonHelper.class);
        if (result.isSupported) {
            return (GsonHelper) result.result;
        }
        return getService(GsonHelper.class);
    }

    /**
     * Returns the PrefsAccessor entry, which is backed by a NumberParser.
     */
    public static PrefsAccessor getOrderService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 32453, new Class[0], PrefsAccessor.class);
        if (result.isSupported) {
            return (PrefsAccessor) result.result;
        }
        return getService(PrefsAccessor.class);
    }

    public static FileInfo getGroupService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 32455, new Class[0], FileInfo.class);
        if (result.isSupported) {
            return (FileInfo) result.result;
        }
        return getService(FileInfo.class);
    }

    public static FileHelper getHttpService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 32456, new Class[0], FileHelper.class);
        if (result.isSupported) {
            return (FileHelper) result.result;
        }
        return getService(FileHelper.class);
    }

    public static ServiceConnector getLoginService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 32457, new Class[0], ServiceConnector.class);
        if (result.isSupported) {
            return (ServiceConnector) result.result;
        }
        return getService(ServiceConnector.class);
    }

    /**
     * getSizeService calls this method, so both return the same DensityConverter entry.
     */
    public static DensityConverter getNetworkService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 32458, new Class[0], DensityConverter.class);
        if (result.isSupported) {
            return (DensityConverter) result.result;
        }
        return getService(DensityConverter.class);
    }

    /**
     * getUrlService calls this method, so both return the same StringChecker entry, which is
     * backed by UrlBuilder.
     */
    public static StringChecker getTaskService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 32459, new Class[0], StringChecker.class);
        if (result.isSupported) {
            return (StringChecker) result.result;
        }
        return getService(StringChecker.class);
    }

    public static MethodFilter getSettingService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 32460, new Class[0], MethodFilter.class);
        if (result.isSupported) {
            return (MethodFilter) result.result;
        }
        return getService(MethodFilter.class);
    }

    public static RichTextHelper getPaymentService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 32461, new Class[0], RichTextHelper.class);
        if (result.isSupported) {
            return (RichTextHelper) result.result;
        }
        return getService(RichTextHelper.class);
    }

    /**
     * The url service is the StringChecker (UrlBuilder); the parse service parses numbers from text.
     */
    public static StringChecker getUrlService() {
        // Delegates instead of reading the map, so a patch on getTaskService also changes this
        // result.
        return getTaskService();
    }

    /**
     * The size service is the DensityConverter (dp to pixels), as the neko loading row names it.
     */
    public static DensityConverter getSizeService() {
        // Delegates, so a patch on getNetworkService also changes what this returns.
        return getNetworkService();
    }

    /**
     * Skips both the map and any patch check and returns a static field of the other
     * ServiceRegistry class in app.base.util, whatever that field holds when called.
     */
    public static app.base.util.ColorParser getParseService() {
        return app.base.util.ServiceRegistry.taskQueue;
    }

    public static JsonCodec getImageService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 32463, new Class[0], JsonCodec.class);
        if (result.isSupported) {
            return (JsonCodec) result.result;
        }
        return getService(JsonCodec.class);
    }

    /**
     * Generic lookup behind every typed getter; the key must be the exact registered interface
     * Class, so a subtype or the implementation class finds nothing.
     */
    public static <T> T getService(Class<T> clazz) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{clazz}, null, changeQuickRedirect, true, 32466,
                new Class[]{Class.class}, Object.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        // Returns null for an unregistered key; the cast is unchecked, so a mismatched value put
        // into the public map fails only where the caller uses it as T.
        return (T) services.get(clazz);
    }
}
