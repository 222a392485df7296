/*
 * Entry point to the "login-db" database. The class initializer opens the database once, creating
 * or upgrading it through DbUpgradeHelper, and each call to getSession then creates a new session
 * from that shared master.
 */
package hunter.login.db;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.service.adapter.AppContext;

/**
 * 数据库入口
 */
public final class LoginDbHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static LoginDaoMaster daoMaster;

    static {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18499, new Class[0], LoginDaoMaster.class);
        if (result.isSupported) {
            daoMaster = (LoginDaoMaster) result.result;
        } else {
            daoMaster = null;
            try {
                // If opening throws, the error is only printed and daoMaster stays null for the
                // rest of the process.
                daoMaster = new LoginDaoMaster(new LoginDaoMaster.DbUpgradeHelper(AppContext.getInstance().getContext(), "login-db", null).getWritableDatabase());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取DaoSession
     */
    public static LoginDaoSession getSession() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18500, new Class[0], LoginDaoSession.class);
        if (result.isSupported) {
            return (LoginDaoSession) result.result;
        }
        if (daoMaster != null) {
            return daoMaster.newSession();
        }
        // Callers get null when the database could not be opened, so they must check the result
        // before using it.
        return null;
    }

}
