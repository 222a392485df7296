/*
 * Builds the DAOs for the two search category tables from the master's shared configs: each config
 * is cloned, given an identity scope of the requested type, wrapped in a DAO together with this
 * session, and registered under its entity class.
 */
package app.zennenex.db;

import com.dortefen.ralsavex.searchpgcatedao.greendao.SearchPgCateExtraInfoDao;
import com.dortefen.ralsavex.searchpgcatedao.greendao.SearchPgCateInfoDao;
import com.ralsavex.searchpgcatedao.SearchPgCateExtraInfo;
import com.ralsavex.searchpgcatedao.SearchPgCateInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session holding the DAOs of the search category database.
 */
public class SearchPgCateDaoSession extends AbstractDaoSession {

    public final DaoConfig searchPgCateInfoConfig;
    public final DaoConfig searchPgCateExtraInfoConfig;

    public final SearchPgCateInfoDao searchPgCateInfoDao;
    public final SearchPgCateExtraInfoDao searchPgCateExtraInfoDao;

    public SearchPgCateDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Both DAO classes must be in the map, or get returns null and clone throws
        // NullPointerException; cloning leaves the master's config untouched for later sessions.
        searchPgCateInfoConfig = daoConfigMap.get(SearchPgCateInfoDao.class).clone();
        searchPgCateInfoConfig.initIdentityScope(type);

        searchPgCateExtraInfoConfig = daoConfigMap.get(SearchPgCateExtraInfoDao.class).clone();
        searchPgCateExtraInfoConfig.initIdentityScope(type);

        searchPgCateInfoDao = new SearchPgCateInfoDao(searchPgCateInfoConfig, this);
        searchPgCateExtraInfoDao = new SearchPgCateExtraInfoDao(searchPgCateExtraInfoConfig, this);

        // Registration lets the base session's generic methods find the DAO for each entity class.
        registerDao(SearchPgCateInfo.class, searchPgCateInfoDao);
        registerDao(SearchPgCateExtraInfo.class, searchPgCateExtraInfoDao);
    }
}
