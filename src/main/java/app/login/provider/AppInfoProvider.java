/*
 * Exposes an AppInfoDao through a single getter for callers that need it.
 */
package app.login.provider;

import com.ralsavex.hunter.login.db.AppInfoDao;

public interface AppInfoProvider {
    public AppInfoDao getAppInfoDao();
}
