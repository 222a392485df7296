/*
 * Maps FaceGroupInfo to the FACE_GROUP_INFO table for greenDAO's AbstractDao. The static
 * createTable and dropTable build the SQL and run it through the monitoring agent. bindValues
 * writes an entity into an insert or update statement, and the two readEntity methods rebuild one
 * from a cursor row. Both follow the same column order: GID, then RESERVE1 to RESERVE5. After an
 * insert, updateKeyAfterInsert copies the new row id into gid, so the entity and its row share one
 * key.
 */
package com.ralsavex.storagelibrary.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.annotation.Keep;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "FACE_GROUP_INFO": one face (sticker) group, keyed by the GID that FACE_ITEM_INFO rows point at.
 */
@NBSInstrumented
@Keep
public class FaceGroupInfoDao extends AbstractDao<FaceGroupInfo, Long> {

    /**
     * Table name used in the SQL below.
     */
    public static final String TABLENAME = "FACE_GROUP_INFO";

    /**
     * Properties of entity FaceGroupInfo; the ordinals are the column order of createTable.
     */
    public static class Properties {
        /**
         * true marks the primary key; ordinal 0 maps to bind index 1 and to cursor column offset +
         * 0.
         */
        public final static Property Gid = new Property(0, Long.class, "gid", true, "GID");
        public final static Property Reserve1 = new Property(1, String.class, "reserve1", false, "RESERVE1");
        public final static Property Reserve2 = new Property(2, String.class, "reserve2", false, "RESERVE2");
        public final static Property Reserve3 = new Property(3, String.class, "reserve3", false, "RESERVE3");
        public final static Property Reserve4 = new Property(4, String.class, "reserve4", false, "RESERVE4");
        public final static Property Reserve5 = new Property(5, String.class, "reserve5", false, "RESERVE5");
    }

    /**
     * Builds the DAO without a session.
     */
    public FaceGroupInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds the DAO bound to a DaoSession.
     */
    public FaceGroupInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS", so running it
        // on an existing table does nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // In SQLite, GID as INTEGER PRIMARY KEY is the rowid itself, which updateKeyAfterInsert
        // relies on.
        String sql = "CREATE TABLE " + constraint + "\"FACE_GROUP_INFO\" (\"GID\" INTEGER PRIMARY KEY ,\"RESERVE1\" TEXT,\"RESERVE2\" TEXT,\"RESERVE3\" TEXT,\"RESERVE4\" TEXT,\"RESERVE5\" TEXT);";
        // statements on a real SQLiteDatabase go through the monitoring agent
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL(db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, dropping a missing table does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FACE_GROUP_INFO\"";
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL(db, sql);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, FaceGroupInfo entity) {
        // Cleared first so a null field binds as SQL NULL instead of the previous row's value.
        stmt.clearBindings();
 
        // Bind indexes start at 1, so the property with ordinal k is bound at k + 1.
        Long gid = entity.getGid();
        if (gid != null) {
            // A null gid stays unbound and so NULL, which lets SQLite pick a new rowid on insert.
            stmt.bindLong(1, gid);
        }
 
        String reserve1 = entity.getReserve1();
        if (reserve1 != null) {
            // A null reserve field stays NULL in the row.
            stmt.bindString(2, reserve1);
        }
 
        String reserve2 = entity.getReserve2();
        if (reserve2 != null) {
            stmt.bindString(3, reserve2);
        }
 
        String reserve3 = entity.getReserve3();
        if (reserve3 != null) {
            stmt.bindString(4, reserve3);
        }
 
        String reserve4 = entity.getReserve4();
        if (reserve4 != null) {
            stmt.bindString(5, reserve4);
        }
 
        String reserve5 = entity.getReserve5();
        if (reserve5 != null) {
            stmt.bindString(6, reserve5);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the row begin at any column, e.g. offset 3 in a joined query reads GID from
        // column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FaceGroupInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order, matching the FaceGroupInfo constructor's parameter
        // order.
        FaceGroupInfo entity = new FaceGroupInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // gid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // reserve1
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // reserve2
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // reserve3
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // reserve4
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // reserve5
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FaceGroupInfo entity, int offset) {
        // Overwrites every field of the given entity in place, writing null for NULL columns.
        entity.setGid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setReserve1(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setReserve2(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReserve3(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReserve4(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReserve5(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected Long updateKeyAfterInsert(FaceGroupInfo entity, long rowId) {
        // GID is an INTEGER PRIMARY KEY, so it equals the rowId assigned on insert.
        entity.setGid(rowId);
        // The row id is also returned as the key, e.g. row 7 gives gid 7 and key 7.
        return rowId;
    }

    @Override
    public Long getKey(FaceGroupInfo entity) {
        // Both a null entity and an entity with a null gid yield a null key.
        return entity != null ? entity.getGid() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returns true, so AbstractDao treats these entities as updatable.
        return true;
    }
}
