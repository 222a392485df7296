/*
 * Holds one greenDAO session over the category database and exposes a ready DAO for each of
 * fifteen entity types as public final fields. DaoMaster.newSession passes in the master's
 * daoConfigMap. The constructor copies each config, gives the copy its own identity scope of the
 * requested type, builds the DAO on that copy and registers it under its entity class. These steps
 * must run in that order, because each DAO is created from an already-scoped config and
 * registration needs the finished DAO.
 */
package app.category.sync;

import com.dortefen.ralsavex.dao.BrandInfo;
import com.dortefen.ralsavex.dao.CateBrand;
import com.dortefen.ralsavex.dao.CateExt;
import com.dortefen.ralsavex.dao.CateInfo;
import com.dortefen.ralsavex.dao.CateProperty;
import com.dortefen.ralsavex.dao.CateService;
import com.dortefen.ralsavex.dao.CityInfo;
import com.dortefen.ralsavex.dao.LabInfo;
import com.dortefen.ralsavex.dao.MassProperties;
import com.dortefen.ralsavex.dao.ParamsInfo;
import com.dortefen.ralsavex.dao.ParamsRule;
import com.dortefen.ralsavex.dao.SearchBrandInfo;
import com.dortefen.ralsavex.dao.ZenneNexBrand;
import com.dortefen.ralsavex.dao.ServiceInfo;
import com.dortefen.ralsavex.dao.ValuesInfo;
import com.dortefen.ralsavex.greendao.BrandInfoDao;
import com.dortefen.ralsavex.greendao.CateBrandDao;
import com.dortefen.ralsavex.greendao.CateExtDao;
import com.dortefen.ralsavex.greendao.CateInfoDao;
import com.dortefen.ralsavex.greendao.CatePropertyDao;
import com.dortefen.ralsavex.greendao.CateServiceDao;
import com.dortefen.ralsavex.greendao.CityInfoDao;
import com.dortefen.ralsavex.greendao.LabInfoDao;
import com.dortefen.ralsavex.greendao.MassPropertiesDao;
import com.dortefen.ralsavex.greendao.ParamsInfoDao;
import com.dortefen.ralsavex.greendao.ParamsRuleDao;
import com.dortefen.ralsavex.greendao.SearchBrandInfoDao;
import com.dortefen.ralsavex.greendao.ZenneNexBrandDao;
import com.dortefen.ralsavex.greendao.ServiceInfoDao;
import com.dortefen.ralsavex.greendao.ValuesInfoDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession2 extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs. Each carries this session's identity scope, so
     * entity caches are not shared between sessions.
     */
    public final DaoConfig cateInfoConfig;
    public final DaoConfig paramsRuleConfig;
    public final DaoConfig cateBrandConfig;
    public final DaoConfig brandInfoConfig;
    public final DaoConfig valuesInfoConfig;
    public final DaoConfig searchBrandInfoConfig;
    public final DaoConfig zenneNexBrandConfig;
    public final DaoConfig cateServiceConfig;
    public final DaoConfig paramsInfoConfig;
    public final DaoConfig cateExtConfig;
    public final DaoConfig cityInfoConfig;
    public final DaoConfig serviceInfoConfig;
    public final DaoConfig massPropertiesConfig;
    public final DaoConfig catePropertyConfig;
	public final DaoConfig labInfoConfig;

    /**
     * One DAO per entity, each bound to the matching config above and to this session. Callers
     * read these fields directly.
     */
    public final CateInfoDao cateInfoDao;
    public final ParamsRuleDao paramsRuleDao;
    public final CateBrandDao cateBrandDao;
    public final BrandInfoDao brandInfoDao;
    public final ValuesInfoDao valuesInfoDao;
    public final SearchBrandInfoDao searchBrandInfoDao;
    public final ZenneNexBrandDao zenneNexBrandDao;
    public final CateServiceDao cateServiceDao;
    public final ParamsInfoDao paramsInfoDao;
    public final CateExtDao cateExtDao;
    public final CityInfoDao cityInfoDao;
    public final ServiceInfoDao serviceInfoDao;
    public final MassPropertiesDao massPropertiesDao;
    public final CatePropertyDao catePropertyDao;
	public final LabInfoDao labInfoDao;

    public DaoSession2(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        // Stores the database handle that every DAO of this session reads and writes through.
        super(db);

        // daoConfigMap.get returns null for a DAO class DaoMaster did not register, and the clone
        // call then throws. Cloning keeps initIdentityScope from altering the master's shared
        // config, which later sessions clone again.
        cateInfoConfig = daoConfigMap.get(CateInfoDao.class).clone();
        cateInfoConfig.initIdentityScope(type);

        paramsRuleConfig = daoConfigMap.get(ParamsRuleDao.class).clone();
        paramsRuleConfig.initIdentityScope(type);

        cateBrandConfig = daoConfigMap.get(CateBrandDao.class).clone();
        cateBrandConfig.initIdentityScope(type);

        brandInfoConfig = daoConfigMap.get(BrandInfoDao.class).clone();
        brandInfoConfig.initIdentityScope(type);

        valuesInfoConfig = daoConfigMap.get(ValuesInfoDao.class).clone();
        valuesInfoConfig.initIdentityScope(type);

        searchBrandInfoConfig = daoConfigMap.get(SearchBrandInfoDao.class).clone();
        searchBrandInfoConfig.initIdentityScope(type);

        zenneNexBrandConfig = daoConfigMap.get(ZenneNexBrandDao.class).clone();
        zenneNexBrandConfig.initIdentityScope(type);

        cateServiceConfig = daoConfigMap.get(CateServiceDao.class).clone();
        cateServiceConfig.initIdentityScope(type);

        paramsInfoConfig = daoConfigMap.get(ParamsInfoDao.class).clone();
        paramsInfoConfig.initIdentityScope(type);

        cateExtConfig = daoConfigMap.get(CateExtDao.class).clone();
        cateExtConfig.initIdentityScope(type);

        cityInfoConfig = daoConfigMap.get(CityInfoDao.class).clone();
        cityInfoConfig.initIdentityScope(type);

        serviceInfoConfig = daoConfigMap.get(ServiceInfoDao.class).clone();
        serviceInfoConfig.initIdentityScope(type);

        massPropertiesConfig = daoConfigMap.get(MassPropertiesDao.class).clone();
        massPropertiesConfig.initIdentityScope(type);
        catePropertyConfig = daoConfigMap.get(CatePropertyDao.class).clone();
        catePropertyConfig.initIdentityScope(type);
		
		labInfoConfig = daoConfigMap.get(LabInfoDao.class).clone();
        labInfoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope, since each DAO takes its
        // cache from the config it is given.
        cateInfoDao = new CateInfoDao(cateInfoConfig, this);
        paramsRuleDao = new ParamsRuleDao(paramsRuleConfig, this);
        cateBrandDao = new CateBrandDao(cateBrandConfig, this);
        brandInfoDao = new BrandInfoDao(brandInfoConfig, this);
        valuesInfoDao = new ValuesInfoDao(valuesInfoConfig, this);
        searchBrandInfoDao = new SearchBrandInfoDao(searchBrandInfoConfig, this);
        zenneNexBrandDao = new ZenneNexBrandDao(zenneNexBrandConfig, this);
        cateServiceDao = new CateServiceDao(cateServiceConfig, this);
        paramsInfoDao = new ParamsInfoDao(paramsInfoConfig, this);
        cateExtDao = new CateExtDao(cateExtConfig, this);
        cityInfoDao = new CityInfoDao(cityInfoConfig, this);
        serviceInfoDao = new ServiceInfoDao(serviceInfoConfig, this);
        massPropertiesDao = new MassPropertiesDao(massPropertiesConfig, this);
        catePropertyDao = new CatePropertyDao(catePropertyConfig, this);
		labInfoDao = new LabInfoDao(labInfoConfig, this);

        // Maps each entity class to its DAO, so the session's generic calls such as insert or load
        // find the right DAO from the entity's class.
        registerDao(CateInfo.class, cateInfoDao);
        registerDao(ParamsRule.class, paramsRuleDao);
        registerDao(CateBrand.class, cateBrandDao);
        registerDao(BrandInfo.class, brandInfoDao);
        registerDao(ValuesInfo.class, valuesInfoDao);
        registerDao(SearchBrandInfo.class, searchBrandInfoDao);
        registerDao(ZenneNexBrand.class, zenneNexBrandDao);
        registerDao(CateService.class, cateServiceDao);
        registerDao(ParamsInfo.class, paramsInfoDao);
        registerDao(CateExt.class, cateExtDao);
        registerDao(CityInfo.class, cityInfoDao);
        registerDao(ServiceInfo.class, serviceInfoDao);
        registerDao(MassProperties.class, massPropertiesDao);
        registerDao(CateProperty.class, catePropertyDao);
		registerDao(LabInfo.class, labInfoDao);
    }
}
