/*
 * Builds one greenDAO session over the entity tables listed below. The constructor copies each
 * DAO's shared config, gives the copy an identity scope of the requested type, builds the DAO on
 * that copy and registers it under its entity class. Callers then reach a table through a typed
 * getter or through the base session's entity-class lookup. clear() empties every scope so that
 * later loads stop returning cached instances.
 */
package com.ralsavex.storagelibrary.dao;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Session over the ralsavex-db tables. It holds fifteen DAOs, each paired with the config that
 * carries its identity scope.
 */
@Keep
public class DaoSession extends AbstractDaoSession {

    /**
     * Consulted at the top of clear(). When PatchProxy.proxy reports the call as supported, the
     * method returns before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each DAO is paired with the DaoConfig copy it was built on. clear() reaches the identity
     * scopes through these config fields, not through the DAOs.
     */
    private final AppInfoDao appInfoDao;
    private final DaoConfig appInfoDaoConfig;
    private final AppUpdateInfoDao appUpdateInfoDao;
    private final DaoConfig appUpdateInfoDaoConfig;
    private final PublishInfoDao publishInfoDao;
    private final DaoConfig publishInfoDaoConfig;
    private final WXInfoDao wXInfoDao;
    private final DaoConfig wXInfoDaoConfig;
    private final UserInfoDao userInfoDao;
    private final DaoConfig userInfoDaoConfig;
    private final MarqueeInfoDao marqueeInfoDao;
    private final DaoConfig marqueeInfoDaoConfig;

   private final FaceGroupInfoDao faceGroupInfoDao;
    private final DaoConfig faceGroupInfoDaoConfig;
    private final FaceItemInfoDao faceItemInfoDao;
    private final DaoConfig faceItemInfoDaoConfig;

    private final InfoDetailDao infoDetailDao;
    private final DaoConfig infoDetailDaoConfig;
    private final LabInfoDao labInfoDao;
    private final DaoConfig labInfoDaoConfig;
    private final CoterieInfoDao coterieInfoDao;
    private final DaoConfig coterieInfoDaoConfig;
    private final CoterieUserInfoDao coterieUserInfoDao;
    private final DaoConfig coterieUserInfoDaoConfig;
    private final MyFootPrintsInfoDao myFootPrintsInfoDao;
    private final DaoConfig myFootPrintsInfoDaoConfig;
    private final ReqEventInfoDao reqEventInfoDao;
    private final DaoConfig reqEventInfoDaoConfig;
    private final LittleNoteHistoryDao littleNoteHistoryDao;
    private final DaoConfig littleNoteHistoryDaoConfig;



    /**
     * Expects daoConfigMap to hold an entry keyed by each DAO class below. Entries are copied
     * rather than used directly, so the scope set on each copy belongs to this session alone. A
     * second session built from the same map gets its own caches.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        // The base session keeps this database handle; the DAOs get theirs from the copied
        // configs.
        super(db);

        appInfoDaoConfig = new DaoConfig(daoConfigMap.get(AppInfoDao.class));
        // The scope type decides how loaded entities are cached. With a session scope, loading the
        // same key twice through this session yields the same object until clear() runs.
        appInfoDaoConfig.initIdentityScope(type);

        appUpdateInfoDaoConfig = new DaoConfig(daoConfigMap.get(AppUpdateInfoDao.class));
        appUpdateInfoDaoConfig.initIdentityScope(type);
        publishInfoDaoConfig = new DaoConfig(daoConfigMap.get(PublishInfoDao.class));
        publishInfoDaoConfig.initIdentityScope(type);

        wXInfoDaoConfig = new DaoConfig(daoConfigMap.get(WXInfoDao.class));
        wXInfoDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = new DaoConfig(daoConfigMap.get(UserInfoDao.class));
        userInfoDaoConfig.initIdentityScope(type);

        marqueeInfoDaoConfig = new DaoConfig(daoConfigMap.get(MarqueeInfoDao.class));
        marqueeInfoDaoConfig.initIdentityScope(type);

       faceGroupInfoDaoConfig = new DaoConfig(daoConfigMap.get(FaceGroupInfoDao.class));
        faceGroupInfoDaoConfig.initIdentityScope(type);
        faceItemInfoDaoConfig = new DaoConfig(daoConfigMap.get(FaceItemInfoDao.class));
        faceItemInfoDaoConfig.initIdentityScope(type);
        infoDetailDaoConfig = new DaoConfig(daoConfigMap.get(InfoDetailDao.class));
        infoDetailDaoConfig.initIdentityScope(type);

        labInfoDaoConfig = new DaoConfig(daoConfigMap.get(LabInfoDao.class));
        labInfoDaoConfig.initIdentityScope(type);

        coterieInfoDaoConfig = new DaoConfig(daoConfigMap.get(CoterieInfoDao.class));
        coterieInfoDaoConfig.initIdentityScope(type);
        coterieUserInfoDaoConfig = new DaoConfig(daoConfigMap.get(CoterieUserInfoDao.class));
        coterieUserInfoDaoConfig.initIdentityScope(type);

        myFootPrintsInfoDaoConfig = new DaoConfig(daoConfigMap.get(MyFootPrintsInfoDao.class));
        myFootPrintsInfoDaoConfig.initIdentityScope(type);

        reqEventInfoDaoConfig = new DaoConfig(daoConfigMap.get(ReqEventInfoDao.class));
        reqEventInfoDaoConfig.initIdentityScope(type);


        littleNoteHistoryDaoConfig = new DaoConfig(daoConfigMap.get(LittleNoteHistoryDao.class));
        littleNoteHistoryDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its scope, because each DAO takes the scope
        // from its config when it is constructed. A DAO built earlier would see no scope.
        appInfoDao = new AppInfoDao(appInfoDaoConfig, this);
        appUpdateInfoDao = new AppUpdateInfoDao(appUpdateInfoDaoConfig, this);
        publishInfoDao = new PublishInfoDao(publishInfoDaoConfig, this);
        wXInfoDao = new WXInfoDao(wXInfoDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        marqueeInfoDao = new MarqueeInfoDao(marqueeInfoDaoConfig, this);
       faceGroupInfoDao = new FaceGroupInfoDao(faceGroupInfoDaoConfig, this);
        faceItemInfoDao = new FaceItemInfoDao(faceItemInfoDaoConfig, this);
        infoDetailDao = new InfoDetailDao(infoDetailDaoConfig, this);
        labInfoDao = new LabInfoDao(labInfoDaoConfig, this);
        coterieInfoDao = new CoterieInfoDao(coterieInfoDaoConfig, this);
        coterieUserInfoDao = new CoterieUserInfoDao(coterieUserInfoDaoConfig, this);
        myFootPrintsInfoDao = new MyFootPrintsInfoDao(myFootPrintsInfoDaoConfig, this);
        reqEventInfoDao = new ReqEventInfoDao(reqEventInfoDaoConfig, this);
        littleNoteHistoryDao = new LittleNoteHistoryDao(littleNoteHistoryDaoConfig, this);


        // Registration maps each entity class to its DAO, so the base session's class-keyed calls
        // such as insert(entity) or load(Class, key) resolve to the right table. An entity class
        // left out here would be unknown to those calls.
        registerDao(AppInfo.class, appInfoDao);
        registerDao(AppUpdateInfo.class, appUpdateInfoDao);
        registerDao(PublishInfo.class, publishInfoDao);
        registerDao(WXInfo.class, wXInfoDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(MarqueeInfo.class, marqueeInfoDao);
        registerDao(FaceGroupInfo.class, faceGroupInfoDao);
        registerDao(FaceItemInfo.class, faceItemInfoDao);
        registerDao(InfoDetail.class, infoDetailDao);
        registerDao(LabInfo.class, labInfoDao);
        registerDao(CoterieInfo.class, coterieInfoDao);
        registerDao(CoterieUserInfo.class, coterieUserInfoDao);
        registerDao(MyFootPrintsInfo.class, myFootPrintsInfoDao);
        registerDao(ReqEventInfo.class, reqEventInfoDao);
        registerDao(LittleNoteHistory.class, littleNoteHistoryDao);
    }

    /**
     * Empties the identity scope of all fifteen tables, so the next load of any key reads the row
     * from the database again and builds a new object. Objects that callers already hold are left
     * as they are.
     */
    public void clear() {
        // When the proxy reports the call as supported, its handling replaces this body and no
        // scope is cleared.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28436, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        appInfoDaoConfig.getIdentityScope().clear();
        appUpdateInfoDaoConfig.getIdentityScope().clear();
        publishInfoDaoConfig.getIdentityScope().clear();
        wXInfoDaoConfig.getIdentityScope().clear();

        userInfoDaoConfig.getIdentityScope().clear();
       faceGroupInfoDaoConfig.getIdentityScope().clear();
        faceItemInfoDaoConfig.getIdentityScope().clear();

        marqueeInfoDaoConfig.getIdentityScope().clear();
        infoDetailDaoConfig.getIdentityScope().clear();
        labInfoDaoConfig.getIdentityScope().clear();
        coterieInfoDaoConfig.getIdentityScope().clear();
        coterieUserInfoDaoConfig.getIdentityScope().clear();
        myFootPrintsInfoDaoConfig.getIdentityScope().clear();
        reqEventInfoDaoConfig.getIdentityScope().clear();
        littleNoteHistoryDaoConfig.getIdentityScope().clear();
    }

    /**
     * Each getter returns the DAO built in the constructor, so every call gives the same instance
     * for the life of this session.
     */
    public AppInfoDao getAppInfoDao() {
        return appInfoDao;
    }

    /**
     * Only the AppInfo config has a getter; the other fourteen configs stay private to this
     * session.
     */
    public DaoConfig getAppInfoDaoConfig() {
        return appInfoDaoConfig;
    }

    public AppUpdateInfoDao getAppUpdateInfoDao() {
        return appUpdateInfoDao;
    }

    public CoterieInfoDao getCoterieInfoDao() {
        return coterieInfoDao;
    }

    public CoterieUserInfoDao getCoterieUserInfoDao() {
        return coterieUserInfoDao;
    }

    public FaceGroupInfoDao getFaceGroupInfoDao() {
        return faceGroupInfoDao;
    }

    public FaceItemInfoDao getFaceItemInfoDao() {
        return faceItemInfoDao;
    }

    public InfoDetailDao getInfoDetailDao() {
        return infoDetailDao;
    }

    public LabInfoDao getLabInfoDao() {
        return labInfoDao;
    }

    public LittleNoteHistoryDao getLittleNoteHistoryDao() {
        return littleNoteHistoryDao;
    }

    public MarqueeInfoDao getMarqueeInfoDao() {
        return marqueeInfoDao;
    }

    public MyFootPrintsInfoDao getMyFootPrintsInfoDao() {
        return myFootPrintsInfoDao;
    }

    public PublishInfoDao getPublishInfoDao() {
        return publishInfoDao;
    }

    public ReqEventInfoDao getReqEventInfoDao() {
        return reqEventInfoDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public WXInfoDao getWXInfoDao() {
        return wXInfoDao;
    }
}
