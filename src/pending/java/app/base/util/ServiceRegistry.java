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

/**
 * Process-wide singletons, created when the interface is first initialized, in the order they are
 * declared here.
 */
public interface ServiceRegistry {
    public static final AppInfoService appInfo = new ContextResources();
    public static final ByteUtils2 displayUtils = new ByteUtils2();
    public static final StringHelper stringUtils = new StringUtils();
    public static final DeviceInfoService deviceInfo = new DeviceInfo();
    public static final FileHelper deviceImpl = new FileUtil();
    public static final NumberConverter platformHelper = new NumberConverter();
    public static final UrlUtils urlUtils = new UrlUtils();
    /**
     * Creating this entry also starts BackgroundExecutor's static initializer.
     */
    public static final ColorParser taskQueue = createTaskQueue();
    public static final ThreadProvider threadProvider = new Configurable();
    public static final KeyValueStore trueModeSwitch = new SharedPrefsStore(true);
    public static final KeyValueStore falseModeSwitch = new SharedPrefsStore(false);
    public static final RomDetector romChecker = new RomDetector();
    public static final StatusBarHelper statusBarHelper = new StatusBarImpl();
    public static final LifecycleService defaultPlatform = new ActivityLifecycleDispatcher();

    static ColorParser createTaskQueue() {
        // Reading this field forces BackgroundExecutor to be initialized.
        Object changeQuickRedirect = BackgroundExecutor.changeQuickRedirect;
        return new ColorParser();
    }
}
