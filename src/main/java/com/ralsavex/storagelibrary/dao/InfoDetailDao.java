/*
 * Maps InfoDetail objects to and from rows of the INFO_DETAIL SQLite table for greenDAO. The table
 * has seven TEXT columns, with INFO_ID as the string primary key. The static createTable and
 * dropTable build DDL and run it through NBSSQLiteInstrumentation, while the instance methods bind
 * an entity into a statement and read one back from a cursor. The Properties ordinals, the DDL
 * column order, the 1-based bind indexes and the 0-based cursor offsets all follow one sequence,
 * so a column change must be made in all four places. Each method first asks PatchProxy whether it
 * takes the call and, if so, returns its result without running the body, and the untyped
 * overrides cast to InfoDetail and call the typed ones.
 */
package com.ralsavex.storagelibrary.dao;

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
import de.greenrobot.dao.internal.DaoConfig;

@NBSInstrumented
@Keep
public class InfoDetailDao extends AbstractDao {

    /**
     * Passed to every PatchProxy.proxy call in this class, along with the arguments, their classes
     * and a per-method number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Same name as the quoted "INFO_DETAIL" used in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "INFO_DETAIL";

    /**
     * Properties of entity InfoDetail.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which is read at cursor offset + ordinal and
         * bound at statement index ordinal + 1. Only InfoId has the primary-key flag set, so it is
         * the entity key.
         */
        public final static Property InfoId = new Property(0, String.class, "infoId", true, "INFO_ID");
        public final static Property FirstImage = new Property(1, String.class, "firstImage", false, "FIRST_IMAGE");
        public final static Property Reserve1 = new Property(2, String.class, "reserve1", false, "RESERVE1");
        public final static Property Reserve2 = new Property(3, String.class, "reserve2", false, "RESERVE2");
        public final static Property Reserve3 = new Property(4, String.class, "reserve3", false, "RESERVE3");
        public final static Property Reserve4 = new Property(5, String.class, "reserve4", false, "RESERVE4");
        public final static Property Reserve5 = new Property(6, String.class, "reserve5", false, "RESERVE5");
    }


    public InfoDetailDao(DaoConfig config) {
        super(config);
    }

    public InfoDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // If PatchProxy reports the call as supported, the table is not created here. The boolean
        // is boxed as a Byte of 1 or 0 to fit the argument array.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 28485, new Class[]{SQLiteDatabase.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "INFO_DETAIL"
        // (...), so a second call does nothing. With false, a second call fails because the table
        // already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INFO_ID is TEXT PRIMARY KEY NOT NULL, so SQLite rejects a row whose infoId is null, and
        // a plain insert of a duplicate id. The other six columns accept NULL.
        String sql = AppUtils.concatThreeStrings("CREATE TABLE ", constraint, "\"INFO_DETAIL\" (\"INFO_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: infoId
                "\"FIRST_IMAGE\" TEXT," + // 1: firstImage
                "\"RESERVE1\" TEXT," + // 2: reserve1
                "\"RESERVE2\" TEXT," + // 3: reserve2
                "\"RESERVE3\" TEXT," + // 4: reserve3
                "\"RESERVE4\" TEXT," + // 5: reserve4
                "\"RESERVE5\" TEXT);");
        // db is typed SQLiteDatabase, so any non-null db passes the instanceof test and the
        // statement goes through NBSSQLiteInstrumentation.execSQL.
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL(db, sql);
        }
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 28486, new Class[]{SQLiteDatabase.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With ifExists true this is DROP TABLE IF EXISTS "INFO_DETAIL", which does nothing when
        // the table is missing. With false, dropping a missing table raises an SQLite error.
        String sql = AppUtils.appendTwoStrings(AppUtils.newBuilderFromString("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"INFO_DETAIL\"");
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL(db, sql);
        }
    }

    /**
     * Fills the seven statement parameters in Properties order, infoId at index 1 through reserve5
     * at index 7, because SQLite parameter indexes start at 1 while ordinals start at 0.
     */
    public void bindValues(SQLiteStatement stmt, InfoDetail entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 28487, new Class[]{SQLiteStatement.class, InfoDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        // A reused statement keeps its earlier bindings. Clearing first means every null field
        // skipped below is bound as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        // A null infoId is left unbound, which is NULL, and the NOT NULL primary key will refuse
        // it.
        String infoId = entity.getInfoId();
        if (infoId != null) {
            stmt.bindString(1, infoId);
        }

        String firstImage = entity.getFirstImage();
        if (firstImage != null) {
            stmt.bindString(2, firstImage);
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

    /**
     * Reads only the key column. With offset 0 that is column 0, and a query that selects other
     * columns first passes a larger offset, for example offset 3 reads column 3.
     */
    public String readInfoId(Cursor cursor, int offset) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 28488, new Class[]{Cursor.class, Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // isNull is checked first so that a NULL key comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    public InfoDetail readInfoDetail(Cursor cursor, int offset) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 28489, new Class[]{Cursor.class, Integer.TYPE}, InfoDetail.class);
        if (proxyResult.isSupported) {
            return (InfoDetail) proxyResult.result;
        }
        // Column offset + i feeds constructor argument i in Properties order. For offset 0,
        // columns 0 to 6 fill infoId through reserve5, and SQL NULL stays null.
        InfoDetail entity = new InfoDetail(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // infoId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // firstImage
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // reserve1
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // reserve2
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // reserve3
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // reserve4
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // reserve5
        );
        return entity;
    }

    /**
     * Overwrites all seven fields of an existing entity in place, using the same offsets as
     * readInfoDetail. A field whose column is NULL is set to null, not kept.
     */
    public void readEntity(Cursor cursor, InfoDetail entity, int offset) {
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 28490, new Class[]{Cursor.class, InfoDetail.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        entity.setInfoId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFirstImage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setReserve1(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReserve2(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReserve3(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReserve4(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReserve5(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    /**
     * The key is the entity's text infoId, so the SQLite rowId from the insert is ignored and the
     * key already on the entity is returned unchanged.
     */
    public String updateKeyAfterInsert(InfoDetail entity, long rowId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 28491, new Class[]{InfoDetail.class, Long.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return entity.getInfoId();
    }

    /**
     * Returns null for a null entity instead of throwing; otherwise it returns infoId, which may
     * itself be null.
     */
    public String getKey(InfoDetail entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 28492, new Class[]{InfoDetail.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (entity != null) {
            return entity.getInfoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Override of the base class's untyped method. The cast throws ClassCastException if entity is
     * not an InfoDetail.
     */
    @Override
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 28494, new Class[]{Object.class, Long.TYPE}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return updateKeyAfterInsert((InfoDetail) entity, rowId);
    }

    /**
     * A null entity passes the cast, and the typed getKey then returns null.
     */
    @Override
    public Object getKey(Object entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 28493, new Class[]{Object.class}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return getKey((InfoDetail) entity);
    }

    /**
     * The key is the first column of the entity's columns, so reading it reuses readInfoId at the
     * same offset.
     */
    @Override
    public Object readKey(Cursor cursor, int offset) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 28497, new Class[]{Cursor.class, Integer.TYPE}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return readInfoId(cursor, offset);
    }

    /**
     * Builds a new entity from the row, unlike the three-argument readEntity, which fills an
     * existing one.
     */
    @Override
    public Object readEntity(Cursor cursor, int offset) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 28498, new Class[]{Cursor.class, Integer.TYPE}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return readInfoDetail(cursor, offset);
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 28496, new Class[]{Cursor.class, Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        readEntity(cursor, (InfoDetail) entity, offset);
    }

    /**
     * Cast-and-delegate; a non-InfoDetail entity throws ClassCastException before any binding.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, Object entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 28495, new Class[]{SQLiteStatement.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bindValues(stmt, (InfoDetail) entity);
    }
}
