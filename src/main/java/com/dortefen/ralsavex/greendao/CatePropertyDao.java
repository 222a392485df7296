/*
 * Maps CateProperty objects to and from rows of CATE_PROPERTY for greenDAO, keyed by a nullable
 * Long id in the _id column. Unlike a caller-assigned text key, this key can be left unset.
 * bindValues then leaves parameter 1 NULL, and after the insert updateKeyAfterInsert writes the
 * database row id back into the entity. Reads go through readEntity and readKey, which take cursor
 * columns at offset plus the ordinal listed in Properties.
 */
package com.dortefen.ralsavex.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.dortefen.ralsavex.dao.CateProperty;

import app.category.sync.DaoSession2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;

/**
 * DAO for table "CATE_PROPERTY".
*/
@NBSInstrumented
public class CatePropertyDao extends AbstractDao<CateProperty, Long> {

    public static final String TABLENAME = "CATE_PROPERTY";

    /** The property groups of one category (CateInfo). Built once on first use and shared, each thread taking its own copy with forCurrentThread. */
    public Query<CateProperty> cateInfoPropertyGroupQuery;

    /**
     * Properties of entity CateProperty.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the key in column _id; it is parameter 1 in bindValues and column offset +
         * 0 when reading.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CateId = new Property(1, String.class, "cateId", false, "CATE_ID");
        public final static Property ParamGroupId = new Property(2, String.class, "paramGroupId", false, "PARAM_GROUP_ID");
        public final static Property ParamGroupName = new Property(3, String.class, "paramGroupName", false, "PARAM_GROUP_NAME");
        public final static Property ParamGroupIcon = new Property(4, String.class, "paramGroupIcon", false, "PARAM_GROUP_ICON");
        public final static Property ParamGroupHint = new Property(5, String.class, "paramGroupHint", false, "PARAM_GROUP_HINT");
    }

    public Query<CateProperty> query;

    public CatePropertyDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    @Override
    public Long getKey(CateProperty entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(CateProperty entity) {
        // An entity counts as keyed only when its id is non-null, so a fresh entity with no id yet
        // returns false.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public Long updateKeyAfterInsert(CateProperty entity, long rowId) {
        // The row id from the insert becomes the key, e.g. an insert reporting rowId 42 leaves
        // getId() at 42 and returns 42.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public CateProperty readEntity(Cursor cursor, int offset) {
        // Every column, the id included, is tested with isNull so a NULL cell becomes null; with
        // offset 3 the id comes from column 3 and paramGroupHint from column 8.
        CateProperty entity = new CateProperty(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cateId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // paramGroupId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // paramGroupName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // paramGroupIcon
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // paramGroupHint
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CateProperty entity, int offset) {
        // Overwrites each field of the given instance in place, id included, using the same
        // columns as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCateId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParamGroupId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParamGroupName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setParamGroupIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setParamGroupHint(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column is nullable here too, so a NULL _id gives null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public void bindValues(DatabaseStatement stmt, CateProperty entity) {
        // The statement is reused and null fields are skipped, so clearing first makes each
        // skipped parameter NULL rather than the last entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so the insert supplies no key of its own.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cateId = entity.getCateId();
        if (cateId != null) {
            stmt.bindString(2, cateId);
        }
 
        String paramGroupId = entity.getParamGroupId();
        if (paramGroupId != null) {
            stmt.bindString(3, paramGroupId);
        }
 
        String paramGroupName = entity.getParamGroupName();
        if (paramGroupName != null) {
            stmt.bindString(4, paramGroupName);
        }
 
        String paramGroupIcon = entity.getParamGroupIcon();
        if (paramGroupIcon != null) {
            stmt.bindString(5, paramGroupIcon);
        }
 
        String paramGroupHint = entity.getParamGroupHint();
        if (paramGroupHint != null) {
            stmt.bindString(6, paramGroupHint);
        }
    }

    @Override
    public void bindValues(SQLiteStatement stmt, CateProperty entity) {
        // Same parameter positions as the DatabaseStatement overload above; the two must change
        // together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cateId = entity.getCateId();
        if (cateId != null) {
            stmt.bindString(2, cateId);
        }
 
        String paramGroupId = entity.getParamGroupId();
        if (paramGroupId != null) {
            stmt.bindString(3, paramGroupId);
        }
 
        String paramGroupName = entity.getParamGroupName();
        if (paramGroupName != null) {
            stmt.bindString(4, paramGroupName);
        }
 
        String paramGroupIcon = entity.getParamGroupIcon();
        if (paramGroupIcon != null) {
            stmt.bindString(5, paramGroupIcon);
        }
 
        String paramGroupHint = entity.getParamGroupHint();
        if (paramGroupHint != null) {
            stmt.bindString(6, paramGroupHint);
        }
    }
}
