/*
 * Maps ExtraInfo objects to and from rows of the EXTRA_INFO SQLite table through greenDAO, using a
 * string key column and three nullable string columns. greenDAO calls the bindValues overloads to
 * fill statements and the read methods to build or refill entities from cursor rows. Both sides
 * depend on the column order in Properties: ordinal n is cursor column offset+n and statement
 * parameter n+1. The key comes from the entity rather than being generated, so an insert returns
 * it unchanged.
 */
package com.dortefen.ralsavex.pangucategory.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.dortefen.ralsavex.pangucategory.ExtraInfo;

import app.category.db.CategoryDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "EXTRA_INFO".
*/
@NBSInstrumented
public class ExtraInfoDao extends AbstractDao<ExtraInfo, String> {

    public static final String TABLENAME = "EXTRA_INFO";

    /**
     * Properties of entity ExtraInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make KEY the first column. The bind and read methods
         * below hard-code these same positions, so reordering the ordinals means changing them
         * too.
         */
        public final static Property Key = new Property(0, String.class, "key", true, "KEY");
        public final static Property LastTimeStr = new Property(1, String.class, "lastTimeStr", false, "LAST_TIME_STR");
        public final static Property Version = new Property(2, String.class, "version", false, "VERSION");
        public final static Property CateBusinessLine = new Property(3, String.class, "cateBusinessLine", false, "CATE_BUSINESS_LINE");
    }


    public ExtraInfoDao(DaoConfig config, CategoryDaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, ExtraInfo entity) {
        // Clearing first leaves every unbound parameter as NULL. Without it, a null field on this
        // entity could keep a value bound for an earlier entity when the statement is reused.
        stmt.clearBindings();
 
        // The key is bound without a null check, so every entity that is saved must carry a
        // non-null key.
        stmt.bindString(1, entity.key);
 
        String lastTimeStr = entity.lastTimeStr;
        if (lastTimeStr != null) {
            stmt.bindString(2, lastTimeStr);
        }
 
        String version = entity.version;
        if (version != null) {
            stmt.bindString(3, version);
        }
 
        String cateBusinessLine = entity.cateBusinessLine;
        if (cateBusinessLine != null) {
            stmt.bindString(4, cateBusinessLine);
        }
    }

    /**
     * Does the same binding as the overload above, but for a raw Android statement; the two
     * overloads must stay identical.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, ExtraInfo entity) {
        stmt.clearBindings();
 
        stmt.bindString(1, entity.key);
 
        String lastTimeStr = entity.lastTimeStr;
        if (lastTimeStr != null) {
            stmt.bindString(2, lastTimeStr);
        }
 
        String version = entity.version;
        if (version != null) {
            stmt.bindString(3, version);
        }
 
        String cateBusinessLine = entity.cateBusinessLine;
        if (cateBusinessLine != null) {
            stmt.bindString(4, cateBusinessLine);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column offset+0. The offset lets greenDAO read this entity from a cursor
        // whose columns start further in, as in joined queries.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ExtraInfo readEntity(Cursor cursor, int offset) {
        ExtraInfo entity = new ExtraInfo( //
            cursor.getString(offset + 0), // key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // lastTimeStr
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // version
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // cateBusinessLine
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ExtraInfo entity, int offset) {
        // Refills an existing object in place with the same column mapping as the constructing
        // overload, turning SQL NULL into null for the three optional columns.
        entity.key = cursor.getString(offset + 0);
        entity.lastTimeStr = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.version = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.cateBusinessLine = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
     }
    
    /** @inheritdoc */
    @Override
    public String updateKeyAfterInsert(ExtraInfo entity, long rowId) {
        // The key is a caller-chosen String, so the SQLite row ID is ignored and the entity's own
        // key is returned.
        return entity.key;
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ExtraInfo entity) {
        if(entity != null) {
            return entity.key;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExtraInfo entity) {
        // Always throws, so nothing may ask this DAO whether an entity already has a key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
