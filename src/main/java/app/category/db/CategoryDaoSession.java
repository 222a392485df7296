/*
 * Builds the data access objects for one session of the category database from the config map its
 * master holds. For each of the nine entity tables the constructor copies the shared DaoConfig,
 * gives the copy an identity scope of the requested type, builds the DAO around that copy and this
 * session, and registers it under its entity class so the base session can route generic calls by
 * entity type. The steps run in that order: configs first, then DAOs, then registration.
 */
package app.category.db;

import com.dortefen.ralsavex.pangucategory.CategoryBrandInfo;
import com.dortefen.ralsavex.pangucategory.CategoryInfo;
import com.dortefen.ralsavex.pangucategory.CategoryModelInfo;
import com.dortefen.ralsavex.pangucategory.CategoryParamRuleInfo;
import com.dortefen.ralsavex.pangucategory.CategoryParamValueInfo;
import com.dortefen.ralsavex.pangucategory.CategoryParamsInfo;
import com.dortefen.ralsavex.pangucategory.CategorySeriesInfo;
import com.dortefen.ralsavex.pangucategory.CategoryTemplateInfo;
import com.dortefen.ralsavex.pangucategory.ExtraInfo;
import com.dortefen.ralsavex.pangucategory.greendao.CategoryBrandInfoDao;
import com.dortefen.ralsavex.pangucategory.greendao.CategoryInfoDao;
import com.dortefen.ralsavex.pangucategory.greendao.CategoryModelInfoDao;
import com.dortefen.ralsavex.pangucategory.greendao.CategoryParamRuleInfoDao;
import com.dortefen.ralsavex.pangucategory.greendao.CategoryParamValueInfoDao;
import com.dortefen.ralsavex.pangucategory.greendao.CategoryParamsInfoDao;
import com.dortefen.ralsavex.pangucategory.greendao.CategorySeriesInfoDao;
import com.dortefen.ralsavex.pangucategory.greendao.CategoryTemplateInfoDao;
import com.dortefen.ralsavex.pangucategory.greendao.ExtraInfoDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 品类数据库的session，为每个实体类实例化一个dao并注册。
 */
public class CategoryDaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs, each holding the identity scope set up for the
     * type passed to this session's constructor.
     */
    public final DaoConfig categoryParamValueConfig;
    public final DaoConfig categoryInfoConfig;
    public final DaoConfig categoryModelConfig;
    public final DaoConfig categoryBrandConfig;
    public final DaoConfig extraInfoConfig;
    public final DaoConfig categorySeriesConfig;
    public final DaoConfig categoryParamRuleConfig;
    public final DaoConfig categoryTemplateConfig;
    public final DaoConfig categoryParamsConfig;

    /**
     * DAOs exposed to callers; each is built on the config above for the same entity and on this
     * session, and is final so it cannot be swapped after construction.
     */
    public final CategoryParamValueInfoDao categoryParamValueInfoDao;
    public final CategoryInfoDao categoryInfoDao;
    public final CategoryModelInfoDao categoryModelInfoDao;
    public final CategoryBrandInfoDao categoryBrandInfoDao;
    public final ExtraInfoDao extraInfoDao;
    public final CategorySeriesInfoDao categorySeriesInfoDao;
    public final CategoryParamRuleInfoDao categoryParamRuleInfoDao;
    public final CategoryTemplateInfoDao categoryTemplateInfoDao;
    public final CategoryParamsInfoDao categoryParamsInfoDao;

    /**
     * Expects daoConfigMap to hold an entry for every one of the nine DAO classes; a missing entry
     * makes get return null and the clone after it throw NullPointerException. The type argument,
     * for example IdentityScopeType.Session or IdentityScopeType.None, decides how entities loaded
     * through this session are cached.
     */
    public CategoryDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps initIdentityScope from altering the master's shared config, which later
        // sessions are also copied from; the same two steps repeat for each table.
        categoryParamValueConfig = daoConfigMap.get(CategoryParamValueInfoDao.class).clone();
        categoryParamValueConfig.initIdentityScope(type);

        categoryInfoConfig = daoConfigMap.get(CategoryInfoDao.class).clone();
        categoryInfoConfig.initIdentityScope(type);

        categoryModelConfig = daoConfigMap.get(CategoryModelInfoDao.class).clone();
        categoryModelConfig.initIdentityScope(type);

        categoryBrandConfig = daoConfigMap.get(CategoryBrandInfoDao.class).clone();
        categoryBrandConfig.initIdentityScope(type);

        extraInfoConfig = daoConfigMap.get(ExtraInfoDao.class).clone();
        extraInfoConfig.initIdentityScope(type);

        categorySeriesConfig = daoConfigMap.get(CategorySeriesInfoDao.class).clone();
        categorySeriesConfig.initIdentityScope(type);

        categoryParamRuleConfig = daoConfigMap.get(CategoryParamRuleInfoDao.class).clone();
        categoryParamRuleConfig.initIdentityScope(type);

        categoryTemplateConfig = daoConfigMap.get(CategoryTemplateInfoDao.class).clone();
        categoryTemplateConfig.initIdentityScope(type);

        categoryParamsConfig = daoConfigMap.get(CategoryParamsInfoDao.class).clone();
        categoryParamsConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope, because each DAO takes
        // its config at construction.
        categoryParamValueInfoDao = new CategoryParamValueInfoDao(categoryParamValueConfig, this);
        categoryInfoDao = new CategoryInfoDao(categoryInfoConfig, this);
        categoryModelInfoDao = new CategoryModelInfoDao(categoryModelConfig, this);
        categoryBrandInfoDao = new CategoryBrandInfoDao(categoryBrandConfig, this);
        extraInfoDao = new ExtraInfoDao(extraInfoConfig, this);
        categorySeriesInfoDao = new CategorySeriesInfoDao(categorySeriesConfig, this);
        categoryParamRuleInfoDao = new CategoryParamRuleInfoDao(categoryParamRuleConfig, this);
        categoryTemplateInfoDao = new CategoryTemplateInfoDao(categoryTemplateConfig, this);
        categoryParamsInfoDao = new CategoryParamsInfoDao(categoryParamsConfig, this);

        // Registration maps each entity class to its DAO so the base session's generic insert,
        // load and query methods for that class reach the right table; each DAO must exist before
        // it is registered.
        registerDao(CategoryParamValueInfo.class, categoryParamValueInfoDao);
        registerDao(CategoryInfo.class, categoryInfoDao);
        registerDao(CategoryModelInfo.class, categoryModelInfoDao);
        registerDao(CategoryBrandInfo.class, categoryBrandInfoDao);
        registerDao(ExtraInfo.class, extraInfoDao);
        registerDao(CategorySeriesInfo.class, categorySeriesInfoDao);
        registerDao(CategoryParamRuleInfo.class, categoryParamRuleInfoDao);
        registerDao(CategoryTemplateInfo.class, categoryTemplateInfoDao);
        registerDao(CategoryParamsInfo.class, categoryParamsInfoDao);
    }
}
