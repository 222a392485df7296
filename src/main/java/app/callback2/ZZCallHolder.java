package app.callback2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.service.ServiceFactory;

/**
 * Static holder shared process-wide; its fields stay null until assigned elsewhere.
 */
public class ZZCallHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static ServiceFactory serviceFactory;

    /**
     * The factory for the app's own API host, set by NetControllerModulePlugin when the network
     * module starts; the API interfaces are created from it.
     */
    public static ServiceFactory redirectConfig;

    /**
     * Creates the Retrofit service for an API interface from the redirect factory, or from
     * serviceFactory when no redirect factory has been set.
     */
    public static <T> T create(Class<T> apiClass) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{apiClass}, null, changeQuickRedirect, true, 22465,
            new Class[]{Class.class}, Object.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        ServiceFactory factory = redirectConfig != null ? redirectConfig : serviceFactory;
        return factory.createService(apiClass);
    }

    /** Same as create; the API layer's callers use these names for it too. */
    public static <T> T getService(Class<T> apiClass) {
        return create(apiClass);
    }

    public static <T> T getApi(Class<T> apiClass) {
        return create(apiClass);
    }

    public static <T> T createService(Class<T> apiClass) {
        return create(apiClass);
    }

    /** Same as create, under the names the lead and ad screens call it by. */
    public static <T> T getClient4ZZ(Class<T> apiClass) {
        return create(apiClass);
    }

    public static <T> T getCallApi(Class<T> apiClass) {
        return create(apiClass);
    }

    /**
     * The holder's factory methods as an object, for Kotlin callers that reach them through
     * ZZCallHolder.instance or ZZCallHolder.client.
     */
    public static final Instance instance = new Instance();

    public static final Instance client = instance;

    public static final class Instance {

        public <T> T create(Class<T> apiClass) {
            return ZZCallHolder.create(apiClass);
        }

        public <T> T get(Class<T> apiClass) {
            return ZZCallHolder.create(apiClass);
        }

        public <T> T createApi(Class<T> apiClass) {
            return ZZCallHolder.create(apiClass);
        }
    }

    /**
     * The shared instance; Java callers reach create through it.
     */
    public static final class Holder {
        public static final ZZCallHolder INSTANCE = new ZZCallHolder();
        public static final ZZCallHolder instance = INSTANCE;
    }
}
