/*
 * Maps CityInfo entities to rows of the CITY_INFO table and back for the greenDAO base class,
 * which calls these methods while loading, inserting and updating. Column position is the contract
 * every part shares: Properties ordinal N is cursor column offset+N in both readEntity methods,
 * binding index N+1 in both bindValues overloads, and the Nth column in createTable. The key is
 * the numeric code stored in _id, and updateKeyAfterInsert copies the row id SQLite assigns back
 * into it. createTable and dropTable are static, so schema code can run them before any DAO
 * instance exists.
 */
package com.dortefen.ralsavex.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.dortefen.ralsavex.dao.CityInfo;

import app.category.sync.DaoSession2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CITY_INFO", one row per city or province, keyed by its area code (the _id column).
 */
@NBSInstrumented
public class CityInfoDao extends AbstractDao<CityInfo, Long> {

    /**
     * Table name for code that queries or migrates this table by name; it must stay equal to the
     * name written into the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "CITY_INFO";

    public CityInfoDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /**
     * Properties of entity CityInfo; the ordinals are the column order of createTable.
    */
    public static class Properties {
        /**
         * Code is the primary key (the true flag) and maps to _id; adding, removing or reordering
         * a property means changing the ordinal here, the cursor offsets, the bind indices and the
         * CREATE TABLE column list together.
         */
        public final static Property Code = new Property(0, Long.class, "code", true, "_id");
        public final static Property Pinyin = new Property(1, String.class, "pinyin", false, "PINYIN");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property ParentCode = new Property(3, Long.class, "parentCode", false, "PARENT_CODE");
        public final static Property Type = new Property(4, Integer.class, "type", false, "TYPE");
        public final static Property Municipality = new Property(5, Integer.class, "municipality", false, "MUNICIPALITY");
        public final static Property CityOrder = new Property(6, Integer.class, "cityOrder", false, "CITY_ORDER");
    };

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the key is read from
        // column offset+0; a NULL _id gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CityInfo readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first because getLong and getInt return 0 for NULL,
        // so boxed nulls survive the round trip; a row with NULL PARENT_CODE yields parentCode
        // null, not 0.
        CityInfo entity = new CityInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // code
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pinyin
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // parentCode
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // municipality
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6) // cityOrder
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CityInfo entity, int offset) {
        // Fills an existing entity from the same columns in the same order as the constructor
        // path, overwriting every field and setting a field back to null when its column is NULL.
        entity.setCode(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPinyin(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParentCode(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setMunicipality(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCityOrder(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
    }

    @Override
    public Long updateKeyAfterInsert(CityInfo entity, long rowId) {
        // _id is declared INTEGER PRIMARY KEY, so SQLite uses it as the row id: an entity inserted
        // with a null code gets whatever row id SQLite picks (say 7), and setCode(7) makes the
        // entity match its row; with code 110000 already set, rowId is 110000 and the call changes
        // nothing.
        entity.setCode(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CityInfo entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.getCode() : null;
    }

    @Override
    public boolean hasKey(CityInfo entity) {
        // Unlike getKey this dereferences entity, so entity must not be null; a null code counts
        // as no key.
        return entity.getCode() != null;
    }

    @Override
    public void bindValues(SQLiteStatement stmt, CityInfo entity) {
        // Cleared first so a null field binds as SQL NULL instead of the previous row's value.
        stmt.clearBindings();
 
        Long code = entity.getCode();
        if (code != null) {
            // Bind positions are 1-based, so each column's index is its Properties ordinal plus
            // one: code (ordinal 0) goes to 1, cityOrder (ordinal 6) to 7.
            stmt.bindLong(1, code);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(2, pinyin);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        Long parentCode = entity.getParentCode();
        if (parentCode != null) {
            stmt.bindLong(4, parentCode);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            // Integer fields are bound with bindLong because SQLite statements have no int binder;
            // the value widens without loss.
            stmt.bindLong(5, type);
        }
 
        Integer municipality = entity.getMunicipality();
        if (municipality != null) {
            stmt.bindLong(6, municipality);
        }
 
        Integer cityOrder = entity.getCityOrder();
        if (cityOrder != null) {
            stmt.bindLong(7, cityOrder);
        }
    }

    @Override
    public void bindValues(DatabaseStatement stmt, CityInfo entity) {
        // Mirror of the SQLiteStatement overload; keep the two in step.
        stmt.clearBindings();
 
        Long code = entity.getCode();
        if (code != null) {
            stmt.bindLong(1, code);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(2, pinyin);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        Long parentCode = entity.getParentCode();
        if (parentCode != null) {
            stmt.bindLong(4, parentCode);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(5, type);
        }
 
        Integer municipality = entity.getMunicipality();
        if (municipality != null) {
            stmt.bindLong(6, municipality);
        }
 
        Integer cityOrder = entity.getCityOrder();
        if (cityOrder != null) {
            stmt.bindLong(7, cityOrder);
        }
    }

    /** Creates the CITY_INFO table, optionally only if it does not exist yet. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here is the order readEntity and bindValues rely on; _id carries no NOT
        // NULL, so inserting with a null code lets SQLite pick the key.
        String sql = "CREATE TABLE " + constraint + "\"CITY_INFO\" (\"_id\" INTEGER PRIMARY KEY ,\"PINYIN\" TEXT,\"NAME\" TEXT,\"PARENT_CODE\" INTEGER,\"TYPE\" INTEGER,\"MUNICIPALITY\" INTEGER,\"CITY_ORDER\" INTEGER);";
        // A plain SQLiteDatabase goes through the monitoring helper so the statement is recorded;
        // any other Database runs it directly.
        if (!((Object) db instanceof SQLiteDatabase))
            db.execSQL(sql);
        else
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        // The unique index on the key column follows the table, as the schema in DaoMaster has it.
        sql = "CREATE UNIQUE INDEX " + constraint + "IDX_CITY_INFO__id ON \"CITY_INFO\" (\"_id\" ASC);";
        if (!((Object) db instanceof SQLiteDatabase))
            db.execSQL(sql);
        else
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
    }

    /** Drops the CITY_INFO table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes SQLite report an error, which
        // reaches the caller as an exception.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_INFO\"";
        if (!((Object) db instanceof SQLiteDatabase))
            db.execSQL(sql);
        else
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
    }
}
