/*
 * Maps AppInfo2 entities to the APP_INFO table for greenDAO. The table has seven TEXT columns: KEY
 * is a string primary key, and VALUE plus RESERVE1 to RESERVE5 are nullable. bindValues writes the
 * entity's fields to statement positions 1 to 7. readEntity reads them back from cursor columns
 * offset+0 to offset+6, and readKey reads only offset+0. Because of this, the Properties ordinals,
 * bind positions, cursor offsets and CREATE TABLE column order must all change together. Each
 * entity method runs two redirect checks, one for its Object signature and one for its
 * AppInfo2-typed signature, before doing its own work. createTable and dropTable send their SQL
 * through the instrumentation when the database object is an SQLiteDatabase.
 */
package com.ralsavex.hunter.login.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import hunter.login.db.AppInfo2;
import hunter.login.db.LoginDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

@NBSInstrumented
public class AppInfoDao extends AbstractDao {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TABLENAME = "APP_INFO";

    /**
     * Properties of entity AppInfo2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag; each ordinal n is cursor column offset+n and bind
         * position n+1.
         */
        public final static Property Key = new Property(0, String.class, "key", true, "KEY");
        public final static Property Value = new Property(1, String.class, "value", false, "VALUE");
        /**
         * The five reserve columns map to same-named string fields and are all optional.
         */
        public final static Property Reserve1 = new Property(2, String.class, "reserve1", false, "RESERVE1");
        public final static Property Reserve2 = new Property(3, String.class, "reserve2", false, "RESERVE2");
        public final static Property Reserve3 = new Property(4, String.class, "reserve3", false, "RESERVE3");
        public final static Property Reserve4 = new Property(5, String.class, "reserve4", false, "RESERVE4");
        public final static Property Reserve5 = new Property(6, String.class, "reserve5", false, "RESERVE5");
    }

    /**
     * The config carries the table and column metadata; the session is the LoginDaoSession that
     * owns this DAO.
     */
    public AppInfoDao(DaoConfig config, LoginDaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, Object entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 18485, new Class[]{DatabaseStatement.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        AppInfo2 appInfo2 = (AppInfo2) entity;
        // A second check for the AppInfo2-typed form; either check can take over the whole bind.
        if (PatchProxy.proxy(new Object[]{stmt, appInfo2}, this, changeQuickRedirect, false, 18473, new Class[]{DatabaseStatement.class, AppInfo2.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing is needed because the statement is reused and a null field skips its bind;
        // without this it would keep the previous row's value. For example, if the last entity had
        // reserve1 "a" and this one has null, position 3 would still hold "a".
        stmt.clearBindings();

        String key = appInfo2.key;
        if (key != null) {
            // Positions are 1-based: key 1, value 2, and reserve1 to reserve5 at 3 to 7.
            stmt.bindString(1, key);
        }

        String value = appInfo2.value;
        if (value != null) {
            stmt.bindString(2, value);
        }

        String reserve1 = appInfo2.reserve1;
        if (reserve1 != null) {
            stmt.bindString(3, reserve1);
        }

        String reserve2 = appInfo2.reserve2;
        if (reserve2 != null) {
            stmt.bindString(4, reserve2);
        }

        String reserve3 = appInfo2.reserve3;
        if (reserve3 != null) {
            stmt.bindString(5, reserve3);
        }

        String reserve4 = appInfo2.reserve4;
        if (reserve4 != null) {
            stmt.bindString(6, reserve4);
        }

        String reserve5 = appInfo2.reserve5;
        if (reserve5 != null) {
            stmt.bindString(7, reserve5);
        }
    }

    /**
     * Same mapping for the Android SQLiteStatement; keep it in step with the DatabaseStatement
     * version above.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, Object entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 18484, new Class[]{SQLiteStatement.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        AppInfo2 appInfo2 = (AppInfo2) entity;
        if (PatchProxy.proxy(new Object[]{stmt, appInfo2}, this, changeQuickRedirect, false, 18474, new Class[]{SQLiteStatement.class, AppInfo2.class}, Void.TYPE).isSupported) {
            return;
        }
        stmt.clearBindings();

        String key = appInfo2.key;
        if (key != null) {
            stmt.bindString(1, key);
        }

        String value = appInfo2.value;
        if (value != null) {
            stmt.bindString(2, value);
        }

        String reserve1 = appInfo2.reserve1;
        if (reserve1 != null) {
            stmt.bindString(3, reserve1);
        }

        String reserve2 = appInfo2.reserve2;
        if (reserve2 != null) {
            stmt.bindString(4, reserve2);
        }

        String reserve3 = appInfo2.reserve3;
        if (reserve3 != null) {
            stmt.bindString(5, reserve3);
        }

        String reserve4 = appInfo2.reserve4;
        if (reserve4 != null) {
            stmt.bindString(6, reserve4);
        }

        String reserve5 = appInfo2.reserve5;
        if (reserve5 != null) {
            stmt.bindString(7, reserve5);
        }
    }

    @Override
    public Object readKey(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 18487, new Class[]{Cursor.class, Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        PatchProxyResult keyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 18475, new Class[]{Cursor.class, Integer.TYPE}, String.class);
        if (keyResult.isSupported) {
            return (String) keyResult.result;
        }
        // The key is the first column of this entity's block, so with offset 4 it is read from
        // column 4; a NULL column yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Object readEntity(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 18488, new Class[]{Cursor.class, Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        PatchProxyResult entityResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 18476, new Class[]{Cursor.class, Integer.TYPE}, AppInfo2.class);
        if (entityResult.isSupported) {
            return (AppInfo2) entityResult.result;
        }
        // Arguments follow the column order, with each NULL becoming null. With offset 2, key
        // comes from column 2 and reserve5 from column 8.
        AppInfo2 entity =  new AppInfo2(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Object object, int offset) {
        if (PatchProxy.proxy(new Object[]{cursor, object, new Integer(offset)}, this, changeQuickRedirect, false, 18486, new Class[]{Cursor.class, Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        AppInfo2 entity = (AppInfo2) object;
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 18477, new Class[]{Cursor.class, AppInfo2.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Refreshes an existing instance in place and overwrites every field, setting it to null
        // where the column is NULL.
        entity.key = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.value = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.reserve1 = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.reserve2 = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.reserve3 = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.reserve4 = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.reserve5 = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
    }

    @Override
    public Object updateKeyAfterInsert(Object object, long rowId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{object, new Long(rowId)}, this, changeQuickRedirect, false, 18483, new Class[]{Object.class, Long.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        AppInfo2 entity = (AppInfo2) object;
        PatchProxyResult keyResult = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 18478, new Class[]{AppInfo2.class, Long.TYPE}, String.class);
        if (keyResult.isSupported) {
            return (String) keyResult.result;
        }
        // The row id is ignored: the key is a string the entity already carries, so the insert
        // leaves it unchanged.
        return entity.key;
    }

    @Override
    public Object getKey(Object object) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 18482, new Class[]{Object.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        AppInfo2 entity = (AppInfo2) object;
        PatchProxyResult keyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 18479, new Class[]{AppInfo2.class}, String.class);
        if (keyResult.isSupported) {
            return (String) keyResult.result;
        }
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.key;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Object object) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 18481, new Class[]{Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppInfo2 entity = (AppInfo2) object;
        PatchProxyResult keyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 18480, new Class[]{AppInfo2.class}, Boolean.TYPE);
        if (keyResult.isSupported) {
            return (Boolean) keyResult.result;
        }
        // An entity whose key is null counts as having no key.
        return entity.key != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /** Creates the APP_INFO table; the column order is the Properties ordinals. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement succeeds when the table already exists instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        String sql = "CREATE TABLE " + constraint + "\"APP_INFO\" (\"KEY\" TEXT PRIMARY KEY NOT NULL ,\"VALUE\" TEXT,\"RESERVE1\" TEXT,\"RESERVE2\" TEXT,\"RESERVE3\" TEXT,\"RESERVE4\" TEXT,\"RESERVE5\" TEXT);";
        // Casting through Object allows the instanceof test. An SQLiteDatabase gets its SQL run
        // through the instrumentation, and any other Database runs it directly.
        if (!((Object) db instanceof SQLiteDatabase))
            db.execSQL(sql);
        else
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
    }

    /** Drops the APP_INFO table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_INFO\"";
        if (!((Object) db instanceof SQLiteDatabase))
            db.execSQL(sql);
        else
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
    }
}
