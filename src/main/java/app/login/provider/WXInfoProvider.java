/*
 * Exposes a WXInfoDao through a single getter for callers that need it.
 */
package app.login.provider;

import com.ralsavex.hunter.login.db.WXInfoDao;

public interface WXInfoProvider {
    WXInfoDao getWXInfoDao();
}
