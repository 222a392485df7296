/*
 * Maps ReqEventInfo entities to REQ_EVENT_INFO rows for greenDAO's AbstractDao. createTable and
 * dropTable run the DDL, and bindValues writes an entity's fields into a statement in column
 * order. readKey and readEntity read them back from a cursor, starting at a given column offset.
 * An entity inserted with a null id gets the generated row id written back by
 * updateKeyAfterInsert. Properties ordinals, createTable column order, bind slots (ordinal + 1)
 * and cursor offsets must stay in step, or every later column shifts.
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
 * DAO for table "REQ_EVENT_INFO": one logged request event (its log text and time), keyed by an autoincrement _id.
 */
@NBSInstrumented
@Keep
public class ReqEventInfoDao extends AbstractDao<ReqEventInfo, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "REQ_EVENT_INFO";

    /**
     * Properties of entity ReqEventInfo; the ordinals are the column order of createTable.
     */
    public static class Properties {
        /**
         * Column _id is declared INTEGER PRIMARY KEY, so SQLite makes it the alias of the row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LogTime = new Property(1, Long.class, "logTime", false, "LOG_TIME");
        public final static Property Log = new Property(2, String.class, "log", false, "LOG");
        public final static Property Reserve1 = new Property(3, String.class, "reserve1", false, "RESERVE1");
        public final static Property Reserve2 = new Property(4, String.class, "reserve2", false, "RESERVE2");
    }

    public ReqEventInfoDao(DaoConfig config) {
        super(config);
    }

    public ReqEventInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows; every column other than
        // _id is nullable.
        String sql = "CREATE TABLE " + constraint + "\"REQ_EVENT_INFO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"LOG_TIME\" INTEGER,\"LOG\" TEXT,\"RESERVE1\" TEXT,\"RESERVE2\" TEXT);";
        // statements on a real SQLiteDatabase go through the monitoring agent
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL(db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REQ_EVENT_INFO\"";
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL(db, sql);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ReqEventInfo entity) {
        // Cleared first so a null field binds as SQL NULL instead of the previous row's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 as NULL, so on insert SQLite assigns the next autoincrement
            // value.
            stmt.bindLong(1, id);
        }
 
        Long logTime = entity.getLogTime();
        if (logTime != null) {
            stmt.bindLong(2, logTime);
        }
 
        String log = entity.getLog();
        if (log != null) {
            stmt.bindString(3, log);
        }
 
        String reserve1 = entity.getReserve1();
        if (reserve1 != null) {
            stmt.bindString(4, reserve1);
        }
 
        String reserve2 = entity.getReserve2();
        if (reserve2 != null) {
            stmt.bindString(5, reserve2);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin; with offset 3 the key is
        // read from column 3. A NULL _id reads as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ReqEventInfo readEntity(Cursor cursor, int offset) {
        // Creates an empty entity and reuses the setter-based overload, so both read paths share
        // one column mapping.
        ReqEventInfo entity = new ReqEventInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ReqEventInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLogTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLog(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReserve1(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReserve2(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected Long updateKeyAfterInsert(ReqEventInfo entity, long rowId) {
        // Writes the row id that SQLite assigned back onto the entity: after inserting one with a
        // null id and getting rowId 42, getId() returns 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ReqEventInfo entity) {
        // A null entity yields a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
