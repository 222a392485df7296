/*
 * Maps AppInfo objects to rows of the SQLite table APP_INFO through the greenDAO base class, which
 * calls these overrides when it writes, reads or re-reads entities. Rows have seven TEXT columns,
 * and three places must agree on their order: the Properties ordinals, the 1-based bind indexes in
 * bindValues, and the cursor offsets in both readEntity methods. The string KEY column is the
 * primary key, so the key comes from the entity itself and not from the SQLite row id. The static
 * table methods build their SQL text and run it, and every method except isEntityUpdateable first
 * offers the call to the patch proxy.
 */
package com.ralsavex.storagelibrary.dao;

import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import app.analytics.AppUtils;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.Property;

/**
 * DAO for table "APP_INFO".
 **/
@NBSInstrumented
@Keep
public class AppInfoDao extends AbstractDao<AppInfo, String> {

    public static final String TABLENAME = "APP_INFO";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Properties of entity AppInfo.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark key as the primary key; ordinals 0 to 6 follow the
         * column order of the CREATE TABLE statement and the cursor offsets used below.
         */
        public final static Property Key = new Property(0, String.class, "key", true, "KEY");
        public final static Property Value = new Property(1, String.class, "value", false, "VALUE");
        public final static Property Reserve1 = new Property(2, String.class, "reserve1", false, "RESERVE1");
        public final static Property Reserve2 = new Property(3, String.class, "reserve2", false, "RESERVE2");
        public final static Property Reserve3 = new Property(4, String.class, "reserve3", false, "RESERVE3");
        public final static Property Reserve4 = new Property(5, String.class, "reserve4", false, "RESERVE4");
        public final static Property Reserve5 = new Property(6, String.class, "reserve5", false, "RESERVE5");
    }


    public AppInfoDao(DaoConfig config) {
        super(config);
    }

    public AppInfoDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                28327, new Class[]{SQLiteDatabase.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS "APP_INFO" (...), so
        // creating a table that already exists is not an error; without it, a second run fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // KEY is declared TEXT PRIMARY KEY NOT NULL, and the six other columns are nullable TEXT.
        String sql = AppUtils.concatThreeStrings("CREATE TABLE ", constraint, "\"APP_INFO\" (\"KEY\" TEXT PRIMARY KEY NOT NULL ,\"VALUE\" TEXT,\"RESERVE1\" TEXT,\"RESERVE2\" TEXT,\"RESERVE3\" TEXT,\"RESERVE4\" TEXT,\"RESERVE5\" TEXT);");
        // only a null database takes the plain call
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            // A non-null database runs the statement through the SQLite instrumentation helper
            // rather than calling execSQL on it directly.
            NBSSQLiteInstrumentation.execSQL(db, sql);
        }
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                28328, new Class[]{SQLiteDatabase.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // When ifExists is true the text is DROP TABLE IF EXISTS "APP_INFO"; without that clause,
        // dropping a table that does not exist fails.
        String sql = AppUtils.appendTwoStrings(AppUtils.newBuilderFromString("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"APP_INFO\"");
        // only a null database takes the plain call
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL(db, sql);
        }
    }

    @Override
    public void bindValues(SQLiteStatement stmt, AppInfo entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 28329,
                new Class[]{SQLiteStatement.class, AppInfo.class}, void.class).isSupported) {
            return;
        }
        // The statement is reused, so it must be cleared first: a null field then leaves its
        // parameter unbound, which SQLite treats as NULL, instead of keeping the value bound for
        // the previous entity.
        stmt.clearBindings();

        String key = entity.getKey();
        if (key != null) {
            // Parameter indexes start at 1, one above the Properties ordinals. A null key stays
            // NULL, which the NOT NULL primary key rejects on insert.
            stmt.bindString(1, key);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }

        String reserve1 = entity.getReserve1();
        if (reserve1 != null) {
            stmt.bindString(3, reserve1);
        }

        String reserve2 = entity.getReserve2();
        if (reserve2 != null) {
            stmt.bindString(4, reserve2);
        }

        String reserve3 = entity.getReserve3();
        if (reserve3 != null) {
            stmt.bindString(5, reserve3);
        }

        String reserve4 = entity.getReserve4();
        if (reserve4 != null) {
            stmt.bindString(6, reserve4);
        }

        String reserve5 = entity.getReserve5();
        if (reserve5 != null) {
            stmt.bindString(7, reserve5);
        }
    }

    @Override
    public String getKey(AppInfo entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 28334,
                new Class[]{AppInfo.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getKey();
        }
        return null;
    }

    @Override
    public AppInfo readEntity(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect,
                false, 28331, new Class[]{Cursor.class, int.class}, AppInfo.class);
        if (result.isSupported) {
            return (AppInfo) result.result;
        }
        // offset is the cursor index of the KEY column, and the other six columns follow it, so
        // with offset 3 the key comes from column 3 and reserve5 from column 9. A SQL NULL becomes
        // a Java null.
        AppInfo entity = new AppInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // key
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // value
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // reserve1
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // reserve2
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // reserve3
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // reserve4
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // reserve5
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AppInfo entity, int offset) {
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 28332,
                new Class[]{Cursor.class, AppInfo.class, int.class}, void.class).isSupported) {
            return;
        }
        // Overwrites all seven fields of the given entity and sets null where a column is NULL, so
        // no value from before the read survives.
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setReserve1(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReserve2(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReserve3(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReserve4(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReserve5(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    public String updateKeyAfterInsert(AppInfo entity, long rowId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false,
                28333, new Class[]{AppInfo.class, long.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // rowId is not used: the key is the string primary key already set on the entity, not
        // SQLite's numeric row id.
        return entity.getKey();
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect,
                false, 28330, new Class[]{Cursor.class, int.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Reads only the KEY column at offset and gives null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public boolean isEntityUpdateable() {
        // Returns true in every case, so the base class treats these entities as updatable.
        return true;
    }

}
