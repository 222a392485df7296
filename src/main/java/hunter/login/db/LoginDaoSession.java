/*
 * Holds one unit of work over the login database. The constructor clones the master's config for
 * each of the two tables, applies the requested identity scope to each clone, builds the DAOs on
 * those clones, and registers each DAO so that generic session calls can find it by entity class.
 */
package hunter.login.db;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.hunter.login.db.AppInfoDao;
import com.ralsavex.hunter.login.db.WXInfo;
import com.ralsavex.hunter.login.db.WXInfoDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class LoginDaoSession extends AbstractDaoSession {

    public final DaoConfig appInfoDaoConfig;
    public final DaoConfig wxInfoDaoConfig;

    public final AppInfoDao appInfoDao;
    public final WXInfoDao wxInfoDao;

    public static ChangeQuickRedirect changeQuickRedirect;

    public LoginDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        //表1
        appInfoDaoConfig = daoConfigMap.get(AppInfoDao.class).clone();
        appInfoDaoConfig.initIdentityScope(type);
        //表2
        wxInfoDaoConfig = daoConfigMap.get(WXInfoDao.class).clone();
        wxInfoDaoConfig.initIdentityScope(type);
        //表1
        appInfoDao = new AppInfoDao(appInfoDaoConfig, this);
        //表2
        wxInfoDao = new WXInfoDao(wxInfoDaoConfig, this);

        // The key is the entity class, which session-level insert and load calls use to pick this
        // DAO.
        registerDao(AppInfo2.class, appInfoDao);
        registerDao(WXInfo.class, wxInfoDao);
    }

    public AppInfoDao getAppInfoDao() {
        return appInfoDao;
    }

    public WXInfoDao getWXInfoDao() {
        return wxInfoDao;
    }
}
