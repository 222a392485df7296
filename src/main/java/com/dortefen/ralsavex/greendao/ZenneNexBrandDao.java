/*
 * Maps ZenneNexBrand objects to the SEARCH_CATE_BRAND table, one row per string CATE_ID that the
 * caller sets before storing. Cursor reads and statement bindings follow the three Properties
 * ordinals. attachEntity hands each entity it receives the DaoSession2 kept from the constructor.
 */
package com.dortefen.ralsavex.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.dortefen.ralsavex.dao.ZenneNexBrand;

import app.category.sync.DaoSession2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

@NBSInstrumented
/** 
 * DAO for table "SEARCH_CATE_BRAND".
*/
public class ZenneNexBrandDao extends AbstractDao<ZenneNexBrand, String> {

    /**
     * The table name differs from the entity class name; the SQL built for this DAO uses this
     * value.
     */
    public static final String TABLENAME = "SEARCH_CATE_BRAND";

    /**
     * Set once in the constructor and handed to each entity in attachEntity.
     */
    public DaoSession2 daoSession;


    public ZenneNexBrandDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Properties of entity ZenneNexBrand.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * CATE_ID is the key, read at offset + 0 and bound at index 1; the other two columns may
         * be NULL.
         */
        public final static Property CateId = new Property(0, String.class, "cateId", true, "CATE_ID");
        public final static Property BrandTitle = new Property(1, String.class, "brandTitle", false, "BRAND_TITLE");
        public final static Property IsSearchable = new Property(2, Integer.class, "isSearchable", false, "IS_SEARCHABLE");
    };

    @Override
    public void attachEntity(ZenneNexBrand entity) {
        // The base class runs first, then this DAO's session is stored in the entity.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override    
    public String readKey(Cursor cursor, int offset) {
        // The key column is read without isNull, so the row must hold a CATE_ID.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ZenneNexBrand readEntity(Cursor cursor, int offset) {
        // isSearchable comes back as a null Integer when its column is NULL, not as 0.
        ZenneNexBrand entity = new ZenneNexBrand( //
            cursor.getString(offset + 0), // cateId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // brandTitle
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // isSearchable
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ZenneNexBrand entity, int offset) {
        entity.setCateId(cursor.getString(offset + 0));
        entity.setBrandTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsSearchable(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public String updateKeyAfterInsert(ZenneNexBrand entity, long rowId) {
        // The key is the entity's own cateId; rowId is unused.
        return entity.getCateId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ZenneNexBrand entity) {
        return entity != null ? entity.getCateId() : null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ZenneNexBrand entity) {
        // Every call throws UnsupportedOperationException.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, ZenneNexBrand entity) {
        // Clearing first makes a null brandTitle or isSearchable go in as NULL; cateId is always
        // bound, and bindString rejects null.
        stmt.clearBindings();
        stmt.bindString(1, entity.getCateId());
 
        String brandTitle = entity.getBrandTitle();
        if (brandTitle != null) {
            stmt.bindString(2, brandTitle);
        }
 
        Integer isSearchable = entity.getIsSearchable();
        if (isSearchable != null) {
            stmt.bindLong(3, isSearchable);
        }
    }

    /** @inheritdoc */
    @Override
    public void bindValues(DatabaseStatement stmt, ZenneNexBrand entity) {
        // Same bindings as above, for the DatabaseStatement wrapper; keep both in step.
        stmt.clearBindings();
        stmt.bindString(1, entity.getCateId());
 
        String brandTitle = entity.getBrandTitle();
        if (brandTitle != null) {
            stmt.bindString(2, brandTitle);
        }
 
        Integer isSearchable = entity.getIsSearchable();
        if (isSearchable != null) {
            stmt.bindLong(3, isSearchable);
        }
    }

}
