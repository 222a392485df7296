/*
 * Hands the login module the WXInfoDao of the current login database session, checking LoginBoot's
 * PatchProxy redirect first, whose result is returned instead when supported.
 */
package app.login.boot;

import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.hunter.login.db.WXInfoDao;

import hunter.login.db.LoginDaoSession;
import hunter.login.db.LoginDbHolder;
import app.login.provider.WXInfoProvider;

public final class WxInfoDaoProvider implements WXInfoProvider {
    public static final WxInfoDaoProvider INSTANCE = new WxInfoDaoProvider();

    @Override
    public final WXInfoDao getWXInfoDao() {
        WXInfoDao dao;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, LoginBoot.changeQuickRedirect, true, 17000, new Class[0], WXInfoDao.class);
        if (proxy.isSupported) {
            return (WXInfoDao) proxy.result;
        }
        // When LoginDbHolder has no session yet, callers receive null rather than an exception, so
        // they must check the result.
        LoginDaoSession session = LoginDbHolder.getSession();
        if (session != null) {
            dao = session.wxInfoDao;
        } else {
            dao = null;
        }
        return dao;
    }
}
