/*
 * Gathers one shared instance of each helper service as interface constants, created when the
 * interface is first initialized. The aliases further down are the same objects under other names,
 * so any state a helper keeps is seen through every alias. Creating taskQueue first loads
 * BackgroundExecutor, which builds its pool and starts its background thread. Other classes here
 * cast deviceInfo to DeviceInfo and stringUtils to StringUtils, so putting another implementation
 * in either field makes those casts throw ClassCastException.
 */
package app.base.util;

import app.api.AppInfoService;
import app.api.DeviceInfoService;
import app.api.FileHelper;
import app.api.KeyValueStore;
import app.api.LifecycleService;
import app.api.StatusBarHelper;
import app.api.StringHelper;
import app.api.ThreadProvider;
import app.lifecycle.ActivityLifecycleDispatcher;

public interface ServiceRegistry {
    public static final AppInfoService appInfo = new ContextResources();
    public static final ByteUtils2 displayUtils = new ByteUtils2();
    /**
     * UrlUtils casts this back to StringUtils, so it must stay that class.
     */
    public static final StringHelper stringUtils = new StringUtils();
    /**
     * StatusBarImpl casts this back to DeviceInfo, so it must stay that class.
     */
    public static final DeviceInfoService deviceInfo = new DeviceInfo();
    public static final FileHelper deviceImpl = new FileUtil();
    public static final NumberConverter platformHelper = new NumberConverter();
    public static final UrlUtils urlUtils = new UrlUtils();
    /**
     * Built through createTaskQueue rather than a plain constructor so that BackgroundExecutor
     * gets loaded at this point in the field order.
     */
    public static final ColorParser taskQueue = createTaskQueue();
    public static final ThreadProvider threadProvider = new Configurable();
    /**
     * These are two distinct stores built with opposite flags; they are not aliases of each other.
     */
    public static final KeyValueStore trueModeSwitch = new SharedPrefsStore(true);
    public static final KeyValueStore falseModeSwitch = new SharedPrefsStore(false);
    public static final RomDetector romChecker = new RomDetector();
    public static final StatusBarHelper statusBarHelper = new StatusBarImpl();
    public static final LifecycleService defaultPlatform = new ActivityLifecycleDispatcher();
    public static final app.base.common.util.core.ResourceProviderImpl resourceProvider =
            new app.base.common.util.core.ResourceProviderImpl();

    /*
     * The same entries under the other names that callers read them by.
     */
    public static final AppInfoService app = appInfo;
    /**
     * Each alias comes after its target in textual order, so when the interface initializes, none
     * of them reads a null.
     */
    public static final AppInfoService context = appInfo;
    public static final AppInfoService contextResources = appInfo;
    public static final AppInfoService contextService = appInfo;
    public static final AppInfoService appResources = appInfo;
    public static final AppInfoService resources = appInfo;
    public static final AppInfoService RESOURCES = appInfo;
    public static final AppInfoService resourceUtil = appInfo;
    public static final AppInfoService current = appInfo;
    public static final StringHelper stringUtil = stringUtils;
    public static final StringHelper strings = stringUtils;
    public static final StringHelper string = stringUtils;
    public static final StringHelper stringService = stringUtils;
    public static final ByteUtils2 collections = displayUtils;
    public static final ByteUtils2 collectionUtil = displayUtils;
    public static final ByteUtils2 listUtil = displayUtils;
    public static final ByteUtils2 listUtils = displayUtils;
    public static final NumberConverter numberConverter = platformHelper;
    public static final NumberConverter dimensionUtil = platformHelper;
    public static final NumberConverter dimension = platformHelper;
    public static final NumberConverter dimenUtil = platformHelper;
    public static final NumberConverter dimenUtils = platformHelper;
    public static final NumberConverter dimens = platformHelper;
    public static final NumberConverter dimen = platformHelper;
    public static final NumberConverter DpConverter = platformHelper;
    public static final NumberConverter dpConverter = platformHelper;
    public static final NumberConverter displayUtil = platformHelper;
    public static final NumberConverter density = platformHelper;
    public static final NumberConverter DENSITY = platformHelper;
    public static final NumberConverter platformService = platformHelper;
    public static final NumberConverter ctx = platformHelper;
    public static final DeviceInfoService device = deviceInfo;
    public static final DeviceInfoService DEVICE = deviceInfo;
    public static final FileHelper fileUtil = deviceImpl;
    public static final StatusBarHelper statusBar = statusBarHelper;
    public static final StatusBarHelper statusBarService = statusBarHelper;
    public static final LifecycleService platform = defaultPlatform;
    public static final LifecycleService lifecycleDispatcher = defaultPlatform;
    public static final ColorParser parseUtil = taskQueue;

    /**
     * Static interface methods are implicitly public. This one returns a new ColorParser, and its
     * only other effect is the class loading noted inside.
     */
    static ColorParser createTaskQueue() {
        // Reading this field forces BackgroundExecutor to be initialized.
        Object changeQuickRedirect = BackgroundExecutor.changeQuickRedirect;
        return new ColorParser();
    }
}
