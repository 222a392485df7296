package module.account.info;

import app.base.util.ServiceRegistry;

/**
 * Holds the current account (see AccountInfo).
 */
public final class AccountInfoHolder {

    public static final AccountInfo current = () -> ServiceRegistry.appInfo.getAppContext();

    private AccountInfoHolder() {
    }
}
