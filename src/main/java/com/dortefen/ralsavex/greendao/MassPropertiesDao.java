/*
 * Maps MassProperties key/value entries to the MASS_PROPERTIES table and back for the greenDAO
 * base class. Properties ordinal N is cursor column offset+N when reading, binding index N+1 when
 * writing and the Nth column of createTable. Each entry is keyed by its text key, which the schema
 * marks NOT NULL, so an entry must have its key set before insert, and the SQLite row id is not
 * used as the key. Every stored value is text except UPDATE_TIME, an integer column read and bound
 * as a long.
 */
package com.dortefen.ralsavex.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.dortefen.ralsavex.dao.MassProperties;

import app.category.sync.DaoSession2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MASS_PROPERTIES", one row per property key with its value, extra value, key version and update time.
 */
@NBSInstrumented
public class MassPropertiesDao extends AbstractDao<MassProperties, String> {

    public static final String TABLENAME = "MASS_PROPERTIES";

    public MassPropertiesDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /**
     * Properties of entity MassProperties; the ordinals are the column order of createTable.
    */
    public static class Properties {
        /**
         * Key is the primary key; with five columns the highest ordinal is 4 and the highest bind
         * index is 5.
         */
        public final static Property Key = new Property(0, String.class, "key", true, "KEY");
        public final static Property Value = new Property(1, String.class, "value", false, "VALUE");
        public final static Property ExtValue = new Property(2, String.class, "extValue", false, "EXT_VALUE");
        public final static Property KeyVer = new Property(3, String.class, "keyVer", false, "KEY_VER");
        public final static Property UpdateTime = new Property(4, Long.class, "updateTime", false, "UPDATE_TIME");
    };

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the text key from the first column of this entity's columns in the cursor; NULL
        // gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public MassProperties readEntity(Cursor cursor, int offset) {
        // updateTime is the only number, and the isNull check keeps a missing UPDATE_TIME as null
        // instead of 0L.
        MassProperties entity = new MassProperties( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // value
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // extValue
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // keyVer
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // updateTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MassProperties entity, int offset) {
        // Overwrites every field of the given entity from the columns starting at offset, nulls
        // included.
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExtValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setKeyVer(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpdateTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    @Override
    public String updateKeyAfterInsert(MassProperties entity, long rowId) {
        // The key is set on the entity by the app; rowId is ignored.
        return entity.getKey();
    }

    @Override
    public String getKey(MassProperties entity) {
        return entity != null ? entity.getKey() : null;
    }

    @Override
    public boolean hasKey(MassProperties entity) {
        // Throws for every entity, so code using this DAO has to read getKey instead of asking
        // hasKey.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public void bindValues(SQLiteStatement stmt, MassProperties entity) {
        // Cleared first so a null field binds as SQL NULL instead of the previous row's value.
        stmt.clearBindings();
 
        String key = entity.getKey();
        if (key != null) {
            // The bind index is the ordinal plus one, so key binds at 1 and updateTime at 5; a
            // null field stays unbound after clearBindings and is written as NULL.
            stmt.bindString(1, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
 
        String extValue = entity.getExtValue();
        if (extValue != null) {
            stmt.bindString(3, extValue);
        }
 
        String keyVer = entity.getKeyVer();
        if (keyVer != null) {
            stmt.bindString(4, keyVer);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(5, updateTime);
        }
    }

    @Override
    public void bindValues(DatabaseStatement stmt, MassProperties entity) {
        // Mirror of the SQLiteStatement overload; keep the two in step.
        stmt.clearBindings();
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
 
        String extValue = entity.getExtValue();
        if (extValue != null) {
            stmt.bindString(3, extValue);
        }
 
        String keyVer = entity.getKeyVer();
        if (keyVer != null) {
            stmt.bindString(4, keyVer);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(5, updateTime);
        }
    }

    /** Creates the MASS_PROPERTIES table, optionally only if it does not exist yet. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here is the order readEntity and bindValues rely on, and only KEY
        // rejects NULL.
        String sql = "CREATE TABLE " + constraint + "\"MASS_PROPERTIES\" (\"KEY\" TEXT PRIMARY KEY NOT NULL ,\"VALUE\" TEXT,\"EXT_VALUE\" TEXT,\"KEY_VER\" TEXT,\"UPDATE_TIME\" INTEGER);";
        // A plain SQLiteDatabase goes through the monitoring helper so the statement is recorded;
        // any other Database runs it directly.
        if (!((Object) db instanceof SQLiteDatabase))
            db.execSQL(sql);
        else
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
    }

    /** Drops the MASS_PROPERTIES table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table makes SQLite report an error, which
        // reaches the caller as an exception.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MASS_PROPERTIES\"";
        if (!((Object) db instanceof SQLiteDatabase))
            db.execSQL(sql);
        else
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
    }
}
