package hunter.login.config;

import com.meituan.robust.ChangeQuickRedirect;

import app.login.provider.AppInfoProvider;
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

    /**
     * The login flows read the config through this after a login completes.
     */
    public static LoginConfig getInstance() {
        return instance;
    }

}
