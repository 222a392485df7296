package hunter.login.config;

import com.meituan.robust.ChangeQuickRedirect;

import app.login.provider.AppInfoProvider;
import app.login.provider.PlaceholderContract;
import app.login.provider.RouteBusProvider;
import app.login.provider.WXInfoProvider;

/**
 * login模块配置
 */
public class LoginConfig {
    public static WXInfoProvider loginListener;
    public static AppInfoProvider loginService;
    public static RouteBusProvider dialogHandler;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Empty by default, so these are expected to be set before the privacy dialog routes to them.
     */
    public static String agreementUrl = "";
    public static String privacyPolicyUrl = "";
    public static String userInfoUrl = "";


    /**
     * Starts false and is not set anywhere in this class.
     */
    public static boolean initialized = false;

    private static final LoginConfig instance = new LoginConfig();

    public static String versionName = "";
    public static String baseUrl = "";
    public static String extraParam = "";
    public static String host = "";
    public static PlaceholderContract contract;
    public static boolean debug = false;

    /**
     * Called once by LoginBoot: the app's version and API host, and the providers the login pages
     * read the login database and the main-page route through.
     */
    public static void init(String versionName, String baseUrl, String extraParam, String host,
                            AppInfoProvider appInfoProvider, PlaceholderContract contract,
                            WXInfoProvider wxInfoProvider, RouteBusProvider routeBusProvider, boolean debug) {
        LoginConfig.versionName = versionName;
        LoginConfig.baseUrl = baseUrl;
        LoginConfig.extraParam = extraParam;
        LoginConfig.host = host;
        LoginConfig.loginService = appInfoProvider;
        LoginConfig.contract = contract;
        LoginConfig.loginListener = wxInfoProvider;
        LoginConfig.dialogHandler = routeBusProvider;
        LoginConfig.debug = debug;
    }

    /**
     * The login flows read the config through this after a login completes.
     */
    public static LoginConfig getInstance() {
        return instance;
    }

}
