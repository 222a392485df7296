/*
 * Owns the SQLite store of config entries: one table named wormhole, created by the nested open
 * helper, written row by row through insertConfig and read back as a list of method paths.
 * ConfigManager.saveConfigs drives writes through dbHelper and insertConfig inside its own
 * transaction, while queryAllMethodPath opens, reads and closes a connection itself; both lock on
 * DbManager.class. Every method first asks PatchProxy and returns its result when supported.
 */
package wormhole.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

import wormhole.log.WormholeLog;
import wormhole.model.ConfigItem;

// 依赖 android.database 中的 sqlite
@NBSInstrumented
public class DbManager {

    /**
     * Returned by getInstance, which never creates it; the constructor does not assign it.
     */
    public static volatile DbManager instance;

    public static ChangeQuickRedirect changeQuickRedirect;

    public WormholeDbHelper dbHelper;

    public DbManager(Context context) {
        // Database file wormhole.db at schema version 2; raising the version makes the helper call
        // onUpgrade, which drops the table and all stored entries.
        dbHelper = new WormholeDbHelper(context, "wormhole.db", null, 2);
    }

    public static DbManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 32814, new Class[]{}, DbManager.class);
        if (result.isSupported) {
            return (DbManager) result.result;
        } else {
            // Callers get null plus a warning until the instance is assigned and must check for
            // it.
            if (instance == null) {
                WormholeLog.warn("DBManager was not initialize!");
            }
            return instance;
        }
    }

    /**
     * Writes one row into the caller's database and transaction without committing or closing it.
     * A null config gives -1, which saveConfigs treats as a failed insert.
     */
    public long insertConfig(SQLiteDatabase db, ConfigItem config) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{db, config}, this, changeQuickRedirect, false, 32816, new Class[]{SQLiteDatabase.class, ConfigItem.class}, Long.TYPE);
        if (result.isSupported) {
            return (Long) result.result;
        } else if (config == null) {
            return -1;
        } else {
            ContentValues values = new ContentValues();
            values.put("description", config.description);
            values.put("methodPath", config.methodPath);
            values.put("pageType", config.pageType);
            values.put("actionType", config.actionType);

            return NBSSQLiteInstrumentation.insert(db, "wormhole", null, values);
        }
    }

    /**
     * Returns every stored methodPath, duplicates included, as a new list that is never null.
     */
    @SuppressWarnings("unchecked")
    public List<String> queryAllMethodPath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32818, new Class[]{}, List.class);
        if (result.isSupported) {
            return (List<String>) result.result;
        }
        List<String> paths = new ArrayList<>();
        synchronized (DbManager.class) {
            SQLiteDatabase db = null;
            Cursor cursor = null;
            try {
                // Opened and closed per call under the DbManager.class lock that saveConfigs also
                // holds, so a query never runs in the middle of a replace.
                db = dbHelper.getReadableDatabase();
                if (db instanceof SQLiteDatabase) {
                    cursor = NBSSQLiteInstrumentation.rawQuery(db, "SELECT methodPath FROM wormhole", null);
                } else {
                    cursor = db.rawQuery("SELECT methodPath FROM wormhole", null);
                }
                while (cursor != null && cursor.moveToNext()) {
                    // The query selects only methodPath, so getColumnIndex resolves to column 0.
                    paths.add(cursor.getString(cursor.getColumnIndex("methodPath")));
                }
            } catch (Exception e) {
                // 查询失败时返回已读取到的结果
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
        }
        return paths;
    }

    /**
     * Creates the schema on first open and discards it on a version change; clearTable empties it
     * in place for saveConfigs.
     */
    @NBSInstrumented
    public static class WormholeDbHelper extends SQLiteOpenHelper {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The factory argument is ignored; null is passed to the superclass.
         */
        public WormholeDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, null, version);
        }

        /**
         * Creates the table and an index on methodPath; IF NOT EXISTS lets onUpgrade reuse this
         * after its drop and makes a repeat run do nothing.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 32819, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
                return;
            } else {
                if (db instanceof SQLiteDatabase) {
                    NBSSQLiteInstrumentation.execSQL(db, "CREATE TABLE IF NOT EXISTS wormhole (_id INTEGER PRIMARY KEY AUTOINCREMENT, pageType VARCHAR NOT NULL, actionType VARCHAR NOT NULL, description VARCHAR, methodPath TEXT NOT NULL);");
                    NBSSQLiteInstrumentation.execSQL(db, "CREATE INDEX IF NOT EXISTS mp_index ON wormhole(methodPath);");

                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS wormhole (_id INTEGER PRIMARY KEY AUTOINCREMENT, pageType VARCHAR NOT NULL, actionType VARCHAR NOT NULL, description VARCHAR, methodPath TEXT NOT NULL);CREATE INDEX IF NOT EXISTS mp_index ON wormhole(methodPath);");
                }
                WormholeLog.log( "create table");
            }

        }

        /**
         * Drops and recreates the table when versions differ, so every stored entry is lost until
         * configs are saved again.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            if (PatchProxy.proxy(new Object[]{db, oldVersion, newVersion}, this, changeQuickRedirect, false, 32820, new Class[]{SQLiteDatabase.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            } else if (newVersion != oldVersion) {
                if (db instanceof SQLiteDatabase) {
                    NBSSQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS wormhole");

                } else {
                    db.execSQL("DROP TABLE IF EXISTS wormhole");
                }

                WormholeLog.log( "drop table");
                onCreate(db);
            }
        }

        /**
         * Deletes every row but keeps the table; with AUTOINCREMENT, new _id values continue after
         * the highest id ever used instead of restarting at 1.
         */
        public void clearTable(SQLiteDatabase db) {
            if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 32821, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
                return;
            } else {
                NBSSQLiteInstrumentation.execSQL(db, "DELETE FROM wormhole");
                WormholeLog.log( "clear table");
            }

        }
    }

}
