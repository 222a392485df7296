/*
 * Maps AppUpdateInfo entities to the APP_UPDATE_INFO SQLite table for greenDAO's AbstractDao.
 * Static methods create and drop the table, bindValues writes an entity into a prepared statement,
 * and the read methods rebuild entities or keys from a cursor. All of them share one column
 * layout: ID, the text primary key, then SPAN, NET, V and RESERVE1 to RESERVE5. These are
 * Properties ordinals 0 to 8, cursor offsets offset+0 to offset+8 and statement parameters 1 to 9.
 * Reordering or adding a column means changing createTable, bindValues, both readers and
 * Properties together.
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
import de.greenrobot.dao.Property;

@NBSInstrumented
@Keep
public class AppUpdateInfoDao extends AbstractDao {

    public static final String TABLENAME = "APP_UPDATE_INFO";
    /**
     * Static redirect handle consulted by the PatchProxy.proxy calls; when a call reports
     * isSupported, its result is returned and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public AppUpdateInfoDao(DaoConfig config) {
        super(config);
    }

    public AppUpdateInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 28350, new Class[]{SQLiteDatabase.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With ifNotExists false the statement has no guard, so SQLite rejects it if the table
        // already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column list here must stay in the same order as Properties and the bind and read
        // indexes; all columns are TEXT, and only ID is NOT NULL.
        String sql = AppUtils.concatThreeStrings("CREATE TABLE ", constraint, "\"APP_UPDATE_INFO\" (\"ID\" TEXT PRIMARY KEY NOT NULL ,\"SPAN\" TEXT,\"NET\" TEXT,\"V\" TEXT,\"RESERVE1\" TEXT,\"RESERVE2\" TEXT,\"RESERVE3\" TEXT,\"RESERVE4\" TEXT,\"RESERVE5\" TEXT);");
        // A non-null db is always a SQLiteDatabase here, so it goes through the instrumentation
        // wrapper's execSQL with the same SQL.
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL(db, sql);
        }
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 28351, new Class[]{SQLiteDatabase.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The pieces, in order, are the DROP TABLE prefix, an IF EXISTS clause only when ifExists
        // is true, and the quoted table name; without the clause, dropping a missing table fails
        // in SQLite.
        String sql = AppUtils.appendTwoStrings(AppUtils.newBuilderFromString("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"APP_UPDATE_INFO\"");
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL(db, sql);
        }
    }

    public void bindValues(SQLiteStatement stmt, AppUpdateInfo entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 28352, new Class[]{SQLiteStatement.class, AppUpdateInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clears parameters left over from a previous entity. The null checks below skip binding,
        // and an unbound parameter is then NULL rather than a stale value. Example: after binding
        // entity A with span "s", binding entity B with a null span leaves parameter 2 NULL, not
        // "s".
        stmt.clearBindings();

        // Parameter indexes are 1-based, so column ordinal n binds at n+1. A null ID stays NULL,
        // which the NOT NULL primary key rejects on insert.
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }

        String span = entity.getSpan();
        if (span != null) {
            stmt.bindString(2, span);
        }

        String net = entity.getNet();
        if (net != null) {
            stmt.bindString(3, net);
        }

        String v = entity.getV();
        if (v != null) {
            stmt.bindString(4, v);
        }

        String reserve1 = entity.getReserve1();
        if (reserve1 != null) {
            stmt.bindString(5, reserve1);
        }

        String reserve2 = entity.getReserve2();
        if (reserve2 != null) {
            stmt.bindString(6, reserve2);
        }

        String reserve3 = entity.getReserve3();
        if (reserve3 != null) {
            stmt.bindString(7, reserve3);
        }

        String reserve4 = entity.getReserve4();
        if (reserve4 != null) {
            stmt.bindString(8, reserve4);
        }

        String reserve5 = entity.getReserve5();
        if (reserve5 != null) {
            stmt.bindString(9, reserve5);
        }
    }

    // Untyped overrides delegate to the AppUpdateInfo-typed methods.
    @Override
    public void bindValues(SQLiteStatement stmt, Object entity) {
        // An entity that is not an AppUpdateInfo fails the cast with ClassCastException.
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 28360, new Class[]{SQLiteStatement.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bindValues(stmt, (AppUpdateInfo) entity);
    }

    @Override
    public Object readKey(Cursor cursor, int offset) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 28362, new Class[]{Cursor.class, Integer.TYPE}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // The key is the ID at column offset+0; a NULL there yields a null key.
        return readKeyString(cursor, offset);
    }

    public String readKeyString(Cursor cursor, int offset) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 28353, new Class[]{Cursor.class, Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    public String getKey(AppUpdateInfo entity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 28357, new Class[]{AppUpdateInfo.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getID();
        }
        return null;
    }

    @Override
    public Object getKey(Object entity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 28358, new Class[]{Object.class}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        return getKey((AppUpdateInfo) entity);
    }

    @Override
    public boolean isEntityUpdateable() {
        return true;
    }

    public String updateKeyAfterInsert(AppUpdateInfo entity, long rowId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 28356, new Class[]{AppUpdateInfo.class, Long.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // rowId is ignored because the key is the entity's own text ID, not SQLite's rowid, so the
        // existing ID is returned unchanged. Unlike getKey, this method dereferences the entity
        // and throws on null.
        return entity.getID();
    }

    @Override
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 28359, new Class[]{Object.class, Long.TYPE}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        return updateKeyAfterInsert((AppUpdateInfo) entity, rowId);
    }

    @Override
    public Object readEntity(Cursor cursor, int offset) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 28363, new Class[]{Cursor.class, Integer.TYPE}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // Builds a new entity, whereas the three-argument readEntity overwrites an existing one.
        return readAppUpdateInfo(cursor, offset);
    }

    public AppUpdateInfo readAppUpdateInfo(Cursor cursor, int offset) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 28354, new Class[]{Cursor.class, Integer.TYPE}, AppUpdateInfo.class);
        if (proxy.isSupported) {
            return (AppUpdateInfo) proxy.result;
        }
        // Columns offset+0 to offset+8 are passed in that order, and each NULL column becomes null
        // rather than an empty string.
        AppUpdateInfo entity = new AppUpdateInfo(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8)
        );
        return entity;
    }

    public void readEntity(Cursor cursor, AppUpdateInfo entity, int offset) {
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 28355, new Class[]{Cursor.class, AppUpdateInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Overwrites every field, including ID, so a field whose column is NULL is reset to null
        // rather than kept.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSpan(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNet(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setV(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReserve1(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReserve2(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReserve3(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReserve4(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setReserve5(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 28361, new Class[]{Cursor.class, Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        readEntity(cursor, (AppUpdateInfo) entity, offset);
    }

    /**
     * Query metadata for each column: ordinal, Java type, entity property name, primary-key flag
     * and column name, used to build conditions such as Properties.ID.eq(id). Each ordinal must
     * equal the cursor offset and the bind index minus one.
     */
    public static class Properties {
        public static final Property ID = new Property(0, String.class, "ID", true, "ID");
        public static final Property Span = new Property(1, String.class, "span", false, "SPAN");
        public static final Property Net = new Property(2, String.class, "net", false, "NET");
        public static final Property V = new Property(3, String.class, "v", false, "V");
        public static final Property Reserve1 = new Property(4, String.class, "reserve1", false, "RESERVE1");
        public static final Property Reserve2 = new Property(5, String.class, "reserve2", false, "RESERVE2");
        public static final Property Reserve3 = new Property(6, String.class, "reserve3", false, "RESERVE3");
        public static final Property Reserve4 = new Property(7, String.class, "reserve4", false, "RESERVE4");
        public static final Property Reserve5 = new Property(8, String.class, "reserve5", false, "RESERVE5");
    }
}
