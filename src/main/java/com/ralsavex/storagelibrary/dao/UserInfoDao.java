/*
 * Maps UserInfo entities to USER_INFO rows for greenDAO's AbstractDao. The static DDL methods
 * create and drop the table, and bindValues copies the eight fields into statement slots 1 to 8.
 * The two readEntity forms build or refill an entity from eight consecutive cursor columns
 * starting at offset. The key is the uid already on the entity rather than a generated one, so
 * inserts keep whatever uid it holds. Properties ordinals, createTable column order, bind slots
 * (ordinal + 1) and cursor offsets must change together.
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
 * DAO for table "USER_INFO": a user's nick name and portrait, keyed by the numeric uid.
 */
@NBSInstrumented
@Keep
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo; the ordinals are the column order of createTable.
     */
    public static class Properties {
        /**
         * UID is declared INTEGER PRIMARY KEY, so it is also SQLite's row id alias and must be
         * unique.
         */
        public final static Property Uid = new Property(0, Long.class, "uid", true, "UID");
        public final static Property NickName = new Property(1, String.class, "nickName", false, "NICK_NAME");
        public final static Property Portrait = new Property(2, String.class, "portrait", false, "PORTRAIT");
        public final static Property Reserve1 = new Property(3, String.class, "reserve1", false, "RESERVE1");
        public final static Property Reserve2 = new Property(4, String.class, "reserve2", false, "RESERVE2");
        public final static Property Reserve3 = new Property(5, String.class, "reserve3", false, "RESERVE3");
        public final static Property Reserve4 = new Property(6, String.class, "reserve4", false, "RESERVE4");
        public final static Property Reserve5 = new Property(7, String.class, "reserve5", false, "RESERVE5");
    }

    public UserInfoDao(DaoConfig config) {
        super(config);
    }

    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // There is no AUTOINCREMENT, so a uid supplied by the app, such as 1001, is stored as
        // given. A plain insert of a uid that already exists violates the primary key.
        String sql = "CREATE TABLE " + constraint + "\"USER_INFO\" (\"UID\" INTEGER PRIMARY KEY ,\"NICK_NAME\" TEXT,\"PORTRAIT\" TEXT,\"RESERVE1\" TEXT,\"RESERVE2\" TEXT,\"RESERVE3\" TEXT,\"RESERVE4\" TEXT,\"RESERVE5\" TEXT);";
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
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL(db, sql);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Cleared first so a null field binds as SQL NULL instead of the previous row's value.
        stmt.clearBindings();
 
        Long uid = entity.getUid();
        if (uid != null) {
            // A null uid leaves slot 1 as NULL; SQLite then picks a row id itself, which
            // updateKeyAfterInsert does not copy back.
            stmt.bindLong(1, uid);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(2, nickName);
        }
 
        String portrait = entity.getPortrait();
        if (portrait != null) {
            stmt.bindString(3, portrait);
        }
 
        String reserve1 = entity.getReserve1();
        if (reserve1 != null) {
            stmt.bindString(4, reserve1);
        }
 
        String reserve2 = entity.getReserve2();
        if (reserve2 != null) {
            stmt.bindString(5, reserve2);
        }
 
        String reserve3 = entity.getReserve3();
        if (reserve3 != null) {
            stmt.bindString(6, reserve3);
        }
 
        String reserve4 = entity.getReserve4();
        if (reserve4 != null) {
            stmt.bindString(7, reserve4);
        }
 
        String reserve5 = entity.getReserve5();
        if (reserve5 != null) {
            stmt.bindString(8, reserve5);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns; a NULL UID reads as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Built through the full constructor, so its argument order must match offsets 0 to 7
        // exactly.
        UserInfo entity = new UserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nickName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // portrait
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // reserve1
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // reserve2
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // reserve3
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // reserve4
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // reserve5
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Refills an existing instance and writes every field, so a NULL column clears a value the
        // entity held before.
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNickName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPortrait(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReserve1(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReserve2(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReserve3(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReserve4(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReserve5(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    /**
     * Inserting uid 1001 gives rowId 1001 too, because UID aliases the row id. Inserting with a
     * null uid returns null even though the row received a row id.
     */
    @Override
    protected Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // The key is set on the entity by the app; rowId is ignored.
        return entity.getUid();
    }

    @Override
    public Long getKey(UserInfo entity) {
        // A null entity yields a null key instead of throwing.
        return entity != null ? entity.getUid() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
