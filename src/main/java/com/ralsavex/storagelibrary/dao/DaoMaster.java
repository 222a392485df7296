/*
 * Defines the SQLite schema for the storage library's greenDAO entities at schema version 16, and
 * builds sessions over one open database. The static createAllTables and dropAllTables methods
 * call each DAO's own createTable or dropTable. The constructor registers the same DAO classes so
 * that every DaoSession it builds shares one config map. OpenHelper and DevOpenHelper link this
 * schema to Android's SQLiteOpenHelper: a fresh file gets every table, an upgrade runs
 * version-keyed blocks of SQL, and a downgrade rebuilds everything empty. Almost every method,
 * apart from the constructors, first asks PatchProxy whether to return early or return another
 * result.
 */
package com.ralsavex.storagelibrary.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.ralsavex.storagelibrary.StorageConfig;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import java.io.File;

/**
 * Master of DAO (schema version 16): knows all DAOs.
*/
@Keep
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to AbstractDaoMaster and, through OpenHelper, to SQLiteOpenHelper. Raising it
     * makes Android call onUpgrade on any device whose stored version is lower. In that call
     * newVersion equals this value.
     */
    public static final int SCHEMA_VERSION = 16;
    /**
     * Shared by every PatchProxy.proxy call in the outer class. When a call reports isSupported,
     * the method returns at once, or returns the proxy's result, and its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // The boolean is boxed as a Byte, 1 or 0, for the proxy's argument array. The trailing int
        // differs for every method in this file.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 28427, new Class[]{SQLiteDatabase.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With ifNotExists false, greenDAO issues a plain CREATE TABLE, so this throws if any of
        // these tables already exists. That is why it is used only on an empty database or
        // straight after dropAllTables.
        AppInfoDao.createTable(db, ifNotExists);
        AppUpdateInfoDao.createTable(db, ifNotExists);
        PublishInfoDao.createTable(db, ifNotExists);
        WXInfoDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
        FaceGroupInfoDao.createTable(db, ifNotExists);
        FaceItemInfoDao.createTable(db, ifNotExists);
        MarqueeInfoDao.createTable(db, ifNotExists);
        InfoDetailDao.createTable(db, ifNotExists);
        LabInfoDao.createTable(db, ifNotExists);
        CoterieInfoDao.createTable(db, ifNotExists);
        CoterieUserInfoDao.createTable(db, ifNotExists);
        MyFootPrintsInfoDao.createTable(db, ifNotExists);
        ReqEventInfoDao.createTable(db, ifNotExists);
        LittleNoteHistoryDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // The same proxy check as in createAllTables, with its own int and the flag boxed as a
        // Byte.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 28428, new Class[]{SQLiteDatabase.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With ifExists true, DROP TABLE IF EXISTS skips tables that are absent, so a partly built
        // database can still be cleared without error.
        AppInfoDao.dropTable(db, ifExists);
        AppUpdateInfoDao.dropTable(db, ifExists);
        PublishInfoDao.dropTable(db, ifExists);
        WXInfoDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
        MarqueeInfoDao.dropTable(db, ifExists);
        FaceGroupInfoDao.dropTable(db, ifExists);
        FaceItemInfoDao.dropTable(db, ifExists);
        InfoDetailDao.dropTable(db, ifExists);
        LabInfoDao.dropTable(db, ifExists);
        CoterieInfoDao.dropTable(db, ifExists);
        CoterieUserInfoDao.dropTable(db, ifExists);
        MyFootPrintsInfoDao.dropTable(db, ifExists);
        ReqEventInfoDao.dropTable(db, ifExists);
        LittleNoteHistoryDao.dropTable(db, ifExists);
    }

    /**
     * No proxy check runs here. Each registerDaoClass call adds the DAO's config to daoConfigMap,
     * which both newSession_2 and newSession_3 hand to DaoSession, so a new DAO must be registered
     * here as well as added to the create and drop lists.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AppInfoDao.class);
        registerDaoClass((Class) AppUpdateInfoDao.class);
        registerDaoClass((Class) PublishInfoDao.class);
        registerDaoClass(WXInfoDao.class);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass((Class) MarqueeInfoDao.class);
        registerDaoClass(FaceGroupInfoDao.class);
        registerDaoClass(FaceItemInfoDao.class);
        registerDaoClass((Class) InfoDetailDao.class);
        registerDaoClass(LabInfoDao.class);
        registerDaoClass(CoterieInfoDao.class);
        registerDaoClass(CoterieUserInfoDao.class);
        registerDaoClass((Class) MyFootPrintsInfoDao.class);
        registerDaoClass(ReqEventInfoDao.class);
        registerDaoClass(LittleNoteHistoryDao.class);
    }

    @Override
    public AbstractDaoSession newSession() {
        // The override only routes the call. Unless the proxy supplies a session, it goes to
        // newSession_2, which runs its own proxy check.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28432, new Class[0], AbstractDaoSession.class);
        return patchProxyResult.isSupported ? (AbstractDaoSession) patchProxyResult.result : newSession_2();
    }

    @Override
    public AbstractDaoSession newSession(IdentityScopeType identityScopeType) {
        // Passes the caller's scope on to newSession_3 unless the proxy returns a session first.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{identityScopeType}, this, changeQuickRedirect, false, 28431, new Class[]{IdentityScopeType.class}, AbstractDaoSession.class);
        return patchProxyResult.isSupported ? (AbstractDaoSession) patchProxyResult.result : newSession_3(identityScopeType);
    }

    public DaoSession newSession_2() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28429, new Class[0], DaoSession.class);
        // The default session uses IdentityScopeType.Session over this.db and the map filled by
        // the constructor.
        return patchProxyResult.isSupported ? (DaoSession) patchProxyResult.result : new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    public DaoSession newSession_3(IdentityScopeType identityScopeType) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{identityScopeType}, this, changeQuickRedirect, false, 28430, new Class[]{IdentityScopeType.class}, DaoSession.class);
        // The same as newSession_2, but the identity scope comes from the caller.
        return patchProxyResult.isSupported ? (DaoSession) patchProxyResult.result : new DaoSession(this.db, identityScopeType, this.daoConfigMap);
    }

    /**
     * Left abstract because SQLiteOpenHelper's onUpgrade has no body; subclasses such as
     * DevOpenHelper supply it.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {
        public static ChangeQuickRedirect changeQuickRedirect;

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Android stores this version in the database file and compares it on open. It then
            // calls onCreate for a new file, onUpgrade if the stored version is lower, or
            // onDowngrade if it is higher.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 28435, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
                return;
            }
            // A false flag is enough because onCreate runs only on a database with no tables yet.
            createAllTables(db, false);
        }
    }

    /** Upgrades step by step by schema version; on downgrade drops and recreates all tables. */
    @NBSInstrumented
    public static class DevOpenHelper extends OpenHelper {
        /**
         * This is a separate static field from the outer class's one, used by this helper's own
         * proxy checks.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Integers are boxed for the proxy's argument array. A supported proxy skips the whole
            // upgrade.
            if (PatchProxy.proxy(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}, this, changeQuickRedirect, false, 28433, new Class[]{SQLiteDatabase.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // This is the only block tested against oldVersion, so the removal of CATEGORY_INFO
            // and its version keys runs only for databases created before version 3.
            if (oldVersion < 3) {
                // db is declared as SQLiteDatabase, so for a non-null db this test is true and the
                // SQL goes through NBSSQLiteInstrumentation.execSQL. The same pair of branches
                // repeats below.
                if (!(db instanceof SQLiteDatabase)) {
                    db.execSQL("DROP TABLE IF EXISTS \"CATEGORY_INFO\";");
                } else {
                    NBSSQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS \"CATEGORY_INFO\";");
                }
                if (!(db instanceof SQLiteDatabase)) {
                    db.execSQL("DELETE FROM APP_INFO WHERE KEY = 'CATEGORY_DATA_VERSION_KEY_LOCAL' OR KEY = 'CATEGORY_DATA_VERSION_KEY_NET';");
                } else {
                    NBSSQLiteInstrumentation.execSQL(db, "DELETE FROM APP_INFO WHERE KEY = 'CATEGORY_DATA_VERSION_KEY_LOCAL' OR KEY = 'CATEGORY_DATA_VERSION_KEY_NET';");
                }
                // StorageConfig.context must be set before the upgrade. Any exception, including a
                // null context, is printed and swallowed, so a failed cache delete does not stop
                // the table changes below.
                try {
                    File file = new File(StorageConfig.context.getExternalFilesDir("ZZCache"), "category.json");
                    if (file.isFile()) {
                        file.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Each block from here on tests newVersion, which equals SCHEMA_VERSION (16). So every
            // block runs on any upgrade, whatever the old version. For example, going from 14 to
            // 16 runs the version 4 creates again too. Passing true makes these creates skip
            // tables that already exist.
            if (newVersion >= 2) {
                UserInfoDao.createTable(db, true);
            }
            if (newVersion >= 4) {
                FaceGroupInfoDao.createTable(db, true);
                FaceItemInfoDao.createTable(db, true);
                MarqueeInfoDao.createTable(db, true);
            }
            if (newVersion >= 5) {
                InfoDetailDao.createTable(db, true);
            }
            if (newVersion >= 6) {
                LabInfoDao.createTable(db, true);
            }
            if (newVersion >= 7) {
                CoterieInfoDao.createTable(db, true);
                CoterieUserInfoDao.createTable(db, true);
            }
            // Removes only the two APP_INFO rows with these keys; other rows in APP_INFO stay.
            if (newVersion >= 8) {
                if (!(db instanceof SQLiteDatabase)) {
                    db.execSQL("DELETE FROM APP_INFO WHERE KEY = 'LAB_DATA_VERSION_KEY_LOCAL' OR KEY = 'LAB_DATA_VERSION_KEY_NET';");
                } else {
                    NBSSQLiteInstrumentation.execSQL(db, "DELETE FROM APP_INFO WHERE KEY = 'LAB_DATA_VERSION_KEY_LOCAL' OR KEY = 'LAB_DATA_VERSION_KEY_NET';");
                }
            }
            // The same DELETE runs again in the version 12 and 13 blocks. Once the rows are gone,
            // the later runs match nothing and change nothing.
            if (newVersion >= 9) {
                if (!(db instanceof SQLiteDatabase)) {
                    db.execSQL("DELETE FROM APP_INFO WHERE KEY = 'CATE_DATA_VERSION_KEY_LOCAL' OR KEY = 'CATE_DATA_VERSION_KEY_NET';");
                } else {
                    NBSSQLiteInstrumentation.execSQL(db, "DELETE FROM APP_INFO WHERE KEY = 'CATE_DATA_VERSION_KEY_LOCAL' OR KEY = 'CATE_DATA_VERSION_KEY_NET';");
                }
            }
            // Because this block runs on every upgrade, the footprint table is dropped and
            // recreated empty each time the schema version rises.
            if (newVersion >= 11) {
                MyFootPrintsInfoDao.dropTable(db, true);
                MyFootPrintsInfoDao.createTable(db, true);
            }
            if (newVersion >= 12) {
                if (!(db instanceof SQLiteDatabase)) {
                    db.execSQL("DELETE FROM APP_INFO WHERE KEY = 'CATE_DATA_VERSION_KEY_LOCAL' OR KEY = 'CATE_DATA_VERSION_KEY_NET';");
                } else {
                    NBSSQLiteInstrumentation.execSQL(db, "DELETE FROM APP_INFO WHERE KEY = 'CATE_DATA_VERSION_KEY_LOCAL' OR KEY = 'CATE_DATA_VERSION_KEY_NET';");
                }
            }
            // The WHERE clause lists each key twice, which matches the same rows as listing each
            // key once.
            if (newVersion >= 13) {
                if (!(db instanceof SQLiteDatabase)) {
                    db.execSQL("DELETE FROM APP_INFO WHERE KEY = 'CATE_DATA_VERSION_KEY_LOCAL' OR KEY = 'CATE_DATA_VERSION_KEY_NET' OR KEY = 'CATE_DATA_VERSION_KEY_LOCAL' OR KEY = 'CATE_DATA_VERSION_KEY_NET';");
                } else {
                    NBSSQLiteInstrumentation.execSQL(db, "DELETE FROM APP_INFO WHERE KEY = 'CATE_DATA_VERSION_KEY_LOCAL' OR KEY = 'CATE_DATA_VERSION_KEY_NET' OR KEY = 'CATE_DATA_VERSION_KEY_LOCAL' OR KEY = 'CATE_DATA_VERSION_KEY_NET';");
                }
                if (!(db instanceof SQLiteDatabase)) {
                    // Every drop in this block uses IF EXISTS, so a table that was never created
                    // here does not make the upgrade fail.
                    db.execSQL("DROP TABLE IF EXISTS \"AREA_INFO\"");
                } else {
                    NBSSQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS \"AREA_INFO\"");
                }
                if (!(db instanceof SQLiteDatabase)) {
                    db.execSQL("DROP TABLE IF EXISTS \"BRAND_INFO\"");
                } else {
                    NBSSQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS \"BRAND_INFO\"");
                }
                if (!(db instanceof SQLiteDatabase)) {
                    db.execSQL("DROP TABLE IF EXISTS \"CATE_BRAND\"");
                } else {
                    NBSSQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS \"CATE_BRAND\"");
                }
                if (!(db instanceof SQLiteDatabase)) {
                    db.execSQL("DROP TABLE IF EXISTS \"CATE_EXT\"");
                } else {
                    NBSSQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS \"CATE_EXT\"");
                }
                if (!(db instanceof SQLiteDatabase)) {
                    db.execSQL("DROP TABLE IF EXISTS \"CATE_INFO\"");
                } else {
                    NBSSQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS \"CATE_INFO\"");
                }
                if (!(db instanceof SQLiteDatabase)) {
                    db.execSQL("DROP TABLE IF EXISTS \"CATE_PROPERTY\"");
                } else {
                    NBSSQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS \"CATE_PROPERTY\"");
                }
                if (!(db instanceof SQLiteDatabase)) {
                    db.execSQL("DROP TABLE IF EXISTS \"CATE_SERVICE\"");
                } else {
                    NBSSQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS \"CATE_SERVICE\"");
                }
                if (!(db instanceof SQLiteDatabase)) {
                    db.execSQL("DROP TABLE IF EXISTS \"PARAMS_INFO\"");
                } else {
                    NBSSQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS \"PARAMS_INFO\"");
                }
                if (!(db instanceof SQLiteDatabase)) {
                    db.execSQL("DROP TABLE IF EXISTS \"VALUES_INFO\"");
                } else {
                    NBSSQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS \"VALUES_INFO\"");
                }
                if (!(db instanceof SQLiteDatabase)) {
                    db.execSQL("DROP TABLE IF EXISTS \"SERVICE_INFO\"");
                } else {
                    NBSSQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS \"SERVICE_INFO\"");
                }
                if (!(db instanceof SQLiteDatabase)) {
                    db.execSQL("DROP TABLE IF EXISTS \"SEARCH_BRAND_INFO\"");
                } else {
                    NBSSQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS \"SEARCH_BRAND_INFO\"");
                }
                if (!(db instanceof SQLiteDatabase)) {
                    db.execSQL("DROP TABLE IF EXISTS \"SEARCH_CATE_BRAND\"");
                } else {
                    NBSSQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS \"SEARCH_CATE_BRAND\"");
                }
                if (!(db instanceof SQLiteDatabase)) {
                    db.execSQL("DROP TABLE IF EXISTS \"SEARCH_PARAMS_INFO\"");
                } else {
                    NBSSQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS \"SEARCH_PARAMS_INFO\"");
                }
                if (!(db instanceof SQLiteDatabase)) {
                    db.execSQL("DROP TABLE IF EXISTS \"SEARCH_VALUES_INFO\"");
                } else {
                    NBSSQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS \"SEARCH_VALUES_INFO\"");
                }
            }
            if (newVersion >= 14) {
                // Passes true, so an existing ReqEventInfo table and its rows are kept.
                ReqEventInfoDao.createTable(db, true);
            }
            if (newVersion >= 15) {
                // Both tables are dropped and recreated empty here. Rows in them do not
                // survive an upgrade whose target is 15 or later.
                LabInfoDao.dropTable(db, true);
                // Both drops run before both creates, so neither table is recreated while its
                // older copy still exists.
                PublishInfoDao.dropTable(db, true);
                LabInfoDao.createTable(db, true);
                PublishInfoDao.createTable(db, true);
            }

            if (newVersion >= 16) {
                // Like the other creates, this keeps an existing table, so repeated upgrades do
                // not clear this history.
                LittleNoteHistoryDao.createTable(db, true);
            }
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // The same proxy check as onUpgrade, but with its own int.
            if (PatchProxy.proxy(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}, this, changeQuickRedirect, false, 28434, new Class[]{SQLiteDatabase.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The drop must come first, because onCreate calls createAllTables with false and
            // would throw on any table still present. Every row in every table is lost on a
            // downgrade.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
