/*
 * Hands out greenDAO sessions for four databases. The ralsavex-db master is opened once, at class
 * load, and each call for its session makes a new one. The mass, category and search sessions are
 * each built lazily, once, under a lock on this class and cached in volatile fields. Only the
 * category session can be dropped, either on demand or by its own getter until its database file
 * is seen on disk.
 */
package com.ralsavex.storagelibrary.dao;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.storagelibrary.StorageConfig;

import app.log.Logger;
import database.SearchPgCateDbHelper;
import app.service.adapter.ServiceRegistry;
import app.category.db.CategoryDaoMaster;
import app.category.db.CategoryDaoSession;
import app.category.db.CategoryDbOpenHelper;
import app.category.sync.DaoSession2;
import app.category.sync.MassDbHelper;
import app.zennenex.db.SearchPgCateDaoMaster;
import app.zennenex.db.SearchPgCateDaoSession;

import java.io.File;

@Keep
public final class DaoSessionUtil {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Runs at class load. If opening fails, the field stays null for the life of the class because
     * nothing assigns it again, and getDaoSessionUtil then returns null on every call.
     */
    private static DaoMaster daoMaster = getDaoMaster();
    private static volatile DaoSession2 mDaoSession;
    private static volatile CategoryDaoSession mPanguCategoryDaoSession;
    private static volatile SearchPgCateDaoSession sSearchPgCateDaoSession;
    /**
     * Stays false until a check finds the category database file. While it is false, each category
     * getter call rechecks the file and discards the cached session.
     */
    private static transient volatile boolean isExistsFileWithLastInitPanguDaoSession = false;

    /**
     * 打开 ralsavex-db 并创建 DaoMaster，失败时返回 null
     */
    private static DaoMaster getDaoMaster() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28437, new Class[0], DaoMaster.class);
        if (result.isSupported) {
            return (DaoMaster) result.result;
        }
        DaoMaster daoMaster = null;
        try {
            // greenDAO's DevOpenHelper drops and recreates every table when the schema version
            // rises, so stored rows do not survive an upgrade.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(StorageConfig.context, "ralsavex-db", null);
            SQLiteDatabase db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
        } catch (Exception e) {
            // Any failure is logged and swallowed, so class loading still succeeds, leaving a null
            // master.
            Logger.log(30, "ModuleStorage getDaoMaster Exception", e);
            e.printStackTrace();
        }
        return daoMaster;
    }

    /**
     * 每次调用都新建一个会话，DaoMaster 不可用时返回 null
     */
    public static DaoSession getDaoSessionUtil() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28438, new Class[0], DaoSession.class);
        if (result.isSupported) {
            return (DaoSession) result.result;
        }
        DaoSession daoSession = null;
        if (null != daoMaster) {
            // Each call returns a fresh session with its own identity scopes, so entities cached
            // by one caller's session are not shared with another's.
            daoSession = (DaoSession) daoMaster.newSession();
        }
        return daoSession;
    }

    /**
     * 获取数据库对象的方法
     */
    public static DaoSession2 getMassDaoSession() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28439, new Class[0], DaoSession2.class);
        if (result.isSupported) {
            return (DaoSession2) result.result;
        }
        if (mDaoSession == null) {
            synchronized (DaoSessionUtil.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a session. The volatile field makes the finished session visible to
                // threads that skip the lock.
                if (mDaoSession == null) {
                    MassDbHelper helper = new MassDbHelper(StorageConfig.context);
                    app.category.sync.DaoMaster daoMaster = new app.category.sync.DaoMaster(helper.getWritableDb());
                    mDaoSession = (DaoSession2) daoMaster.newSession();
                    // Also published to MassDbHelper.instance, so code reading that field shares
                    // this same session.
                    MassDbHelper.instance = mDaoSession;
                }
            }
        }
        return mDaoSession;
    }

    public static CategoryDaoSession getPanguCategoryDaoSession() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28441, new Class[0], CategoryDaoSession.class);
        if (result.isSupported) {
            return (CategoryDaoSession) result.result;
        }
        // Trace: on the first call the file is absent, the flag stays false, the still-null
        // session is released and a new one is opened. If that open creates the file, the second
        // call sets the flag, drops the first session and builds another, which every later call
        // reuses.
        if (!isExistsFileWithLastInitPanguDaoSession) {
            File dbFile = ServiceRegistry.getBaseService().getContext().getApplicationContext().getDatabasePath("zhuan_pangucategory.db");
            isExistsFileWithLastInitPanguDaoSession = null != dbFile && dbFile.exists();
            Logger.logFormat(30, "%s 初始化DaoSession时db文件是否存在 ：%s", "PanguCategoryDaoLog", isExistsFileWithLastInitPanguDaoSession);
            //尚未确认db文件存在时，丢弃已缓存的会话
            releasePanguCategoryDaoSession();
        }
        if (mPanguCategoryDaoSession == null) {
            synchronized (DaoSessionUtil.class) {
                if (mPanguCategoryDaoSession == null) {
                    CategoryDbOpenHelper helper = new CategoryDbOpenHelper(StorageConfig.context);
                    CategoryDaoMaster daoMaster = new CategoryDaoMaster(helper.getWritableDb());
                    mPanguCategoryDaoSession = (CategoryDaoSession) daoMaster.newSession();
                    Logger.logFormat(30, "%s 新创建 PanguCategoryDaoSession实例", "PanguCategoryDaoLog");
                }
            }
        }
        return mPanguCategoryDaoSession;
    }

    public static SearchPgCateDaoSession getSearchPgCateDaoSession() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28442, new Class[0], SearchPgCateDaoSession.class);
        if (result.isSupported) {
            return (SearchPgCateDaoSession) result.result;
        }
        if (null == sSearchPgCateDaoSession) {
            synchronized (DaoSessionUtil.class) {
                if (null == sSearchPgCateDaoSession) {
                    // Nothing in this class resets this session, unlike the category one, so once
                    // built it is reused by every later call.
                    SearchPgCateDbHelper helper = new SearchPgCateDbHelper(StorageConfig.context);
                    SearchPgCateDaoMaster daoMaster = new SearchPgCateDaoMaster(helper.getWritableDb());
                    sSearchPgCateDaoSession = (SearchPgCateDaoSession) daoMaster.newSession();
                }
            }
        }
        return sSearchPgCateDaoSession;
    }

    /**
     * Only drops the cached reference under the class lock, and the next
     * getPanguCategoryDaoSession call opens a new helper and session. Callers still holding the
     * old session keep using it.
     */
    public static void releasePanguCategoryDaoSession() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28440, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (DaoSessionUtil.class) {
            mPanguCategoryDaoSession = null;
            Logger.logFormat(30, "%s 清除mPanguCategoryDaoSession", "PanguCategoryDaoLog");
        }
    }
}
