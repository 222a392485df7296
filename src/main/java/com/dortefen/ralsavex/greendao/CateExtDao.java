/*
 * Maps CateExt objects to and from rows of the CATE_EXT table for greenDAO, which calls these
 * overrides when it inserts, loads or refreshes entities. Writes go through bindValues, which
 * fills a reused statement in column order. Reads go through readEntity and readKey, which take
 * cursor columns starting at a given offset. Both directions share one column order, the ordinals
 * in Properties, with V first as the text key.
 */
package com.dortefen.ralsavex.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.dortefen.ralsavex.dao.CateExt;

import app.category.sync.DaoSession2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;

/**
 * DAO for table "CATE_EXT".
*/
@NBSInstrumented
public class CateExtDao extends AbstractDao<CateExt, String> {

    public static final String TABLENAME = "CATE_EXT";

    /** The ext rows of one category (CateInfo). Built once on first use and shared, each thread taking its own copy with forCurrentThread. */
    public Query<CateExt> cateInfoExtQuery;

    /**
     * Properties of entity CateExt.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the key column, so V is statement parameter 1 and cursor column offset + 0;
         * each ordinal here must match the positions used in bindValues and readEntity.
         */
        public final static Property V = new Property(0, String.class, "v", true, "V");
        public final static Property CateId = new Property(1, String.class, "cateId", false, "CATE_ID");
        public final static Property Key = new Property(2, String.class, "key", false, "KEY");
        public final static Property Value = new Property(3, String.class, "value", false, "VALUE");
    }

    public Query<CateExt> query;

    public CateExtDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /**
     * @throws UnsupportedOperationException
     * For entities with a non-null key.
    */
    @Override
    public boolean hasKey(CateExt entity) {
        // Calling this always throws, because with a text key the caller assigns, whether an
        // entity has a key cannot be checked this way.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public String getKey(CateExt entity) {
        if(entity != null) {
            return entity.getV();
        } else {
            return null;
        }
    }

    @Override
    public void bindValues(DatabaseStatement stmt, CateExt entity) {
        // The statement is reused between rows and null fields below are skipped, so clearing
        // first makes a skipped parameter NULL instead of the previous row's value.
        stmt.clearBindings();
 
        // V is bound with no null check, so V must be set before an insert or update.
        stmt.bindString(1, entity.getV());
 
        String cateId = entity.getCateId();
        if (cateId != null) {
            stmt.bindString(2, cateId);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(3, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(4, value);
        }
    }

    @Override
    public void bindValues(SQLiteStatement stmt, CateExt entity) {
        stmt.clearBindings();
 
        stmt.bindString(1, entity.getV());
 
        String cateId = entity.getCateId();
        if (cateId != null) {
            stmt.bindString(2, cateId);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(3, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(4, value);
        }
    }

    @Override
    public CateExt readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull so a NULL cell becomes null; with offset 2, for
        // example, cateId is read from column 3 and value from column 5.
        CateExt entity = new CateExt(
            cursor.getString(offset + 0), // v
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cateId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // key
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // value
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CateExt entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same columns as the
        // constructor path above, so the two readers must change together.
        entity.setV(cursor.getString(offset + 0));
        entity.setCateId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    
    
    @Override
    public String updateKeyAfterInsert(CateExt entity, long rowId) {
        // The rowId is ignored because the key is the caller's V, which is returned unchanged.
        return entity.getV();
    }
}
