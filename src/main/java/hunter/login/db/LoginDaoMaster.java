/*
 * Defines the schema-version-1 greenDAO master for the login database. Static helpers create or
 * drop the two tables through AppInfoDao and WXInfoDao. The constructor wraps a raw SQLiteDatabase
 * and registers both DAO classes, and each newSession builds a LoginDaoSession from the registered
 * configs. DbCreateHelper creates the tables when a database is first opened, and DbUpgradeHelper
 * handles a version change by dropping both tables and rebuilding them, so stored rows do not
 * survive an upgrade. Each method first asks PatchProxy whether a patch handles the call, and
 * returns the patch's result if it does.
 */
package hunter.login.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.hunter.login.db.AppInfoDao;
import com.ralsavex.hunter.login.db.WXInfoDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class LoginDaoMaster extends AbstractDaoMaster {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int SCHEMA_VERSION = 1;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // When PatchProxy reports the call as supported, a patch has already handled it, so the
        // table creation below is skipped.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18489, new Class[]{Database.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // onCreate passes false here, since a newly created database has no tables yet.
        AppInfoDao.createTable(db, ifNotExists);
        WXInfoDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18490, new Class[]{Database.class, boolean.class}, void.class).isSupported) {
            return;
        }
		/* 直接删库重建 */
        AppInfoDao.dropTable(db, true);
        // Both drops pass true, so a table that is already missing does not make the rebuild fail.
        WXInfoDao.dropTable(db, true);
    }

    public LoginDaoMaster(SQLiteDatabase db) {
        super(new StandardDatabase(db), SCHEMA_VERSION);
        // Registering fills daoConfigMap, which LoginDaoSession reads by DAO class; a DAO left out
        // here would have no config to clone there.
        registerDaoClass((Class) AppInfoDao.class);
        registerDaoClass((Class) WXInfoDao.class);
    }

    @Override
    public LoginDaoSession newSession() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18492, new Class[0], LoginDaoSession.class);
        if (result.isSupported) {
            return (LoginDaoSession) result.result;
        }
        // The default session uses the Session identity scope, so loading the same key twice
        // within one session returns the same entity object.
        return new LoginDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public LoginDaoSession newSession(IdentityScopeType type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 18493, new Class[]{IdentityScopeType.class}, LoginDaoSession.class);
        if (result.isSupported) {
            return (LoginDaoSession) result.result;
        }
        return new LoginDaoSession(db, type, daoConfigMap);
    }

    public static class DbUpgradeHelper extends LoginDaoMaster.DbCreateHelper {

        public static ChangeQuickRedirect changeQuickRedirect;

        public DbUpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, null);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            if (PatchProxy.proxy(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}, this, changeQuickRedirect, false, 18496, new Class[]{Database.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // This runs when the version stored in the file is lower than SCHEMA_VERSION; the
            // tables are dropped and then recreated through onCreate.
            LoginDaoMaster.dropAllTables(db, true);
            onCreate(db);
        }
    }

    public static abstract class DbCreateHelper extends DatabaseOpenHelper {

        public static ChangeQuickRedirect changeQuickRedirect;

        public DbCreateHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // SCHEMA_VERSION is handed to the open helper, which compares it with the stored
            // version to choose between onCreate and onUpgrade.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 18497, new Class[]{Database.class}, Void.TYPE).isSupported) {
                return;
            }
            createAllTables(db, false);
        }

    }
}
