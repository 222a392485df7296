/*
 * Maps SearchBrandInfo objects to the SEARCH_BRAND_INFO table. Its key is a Long id in the _id
 * column, and unlike the string keys of the other DAOs here it may be left null before insert. The
 * base class reads rows through readKey and readEntity and binds statements through bindValues.
 * After an insert it calls updateKeyAfterInsert to copy the new row id back into the object, and
 * hasKey reports whether an id is already set. Column order for reading and binding follows the
 * Properties ordinals.
 */
package com.dortefen.ralsavex.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.dortefen.ralsavex.dao.SearchBrandInfo;

import app.category.sync.DaoSession2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;

@NBSInstrumented
/** 
 * DAO for table "SEARCH_BRAND_INFO".
*/
public class SearchBrandInfoDao extends AbstractDao<SearchBrandInfo, Long> {

    public static final String TABLENAME = "SEARCH_BRAND_INFO";

    /** The brands of one ZenneNexBrand row, by category id (ZenneNexBrand.getBrandList). Built once on first use and shared, each thread taking its own copy with forCurrentThread. */
    public Query<SearchBrandInfo> brandListQuery;

    public SearchBrandInfoDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /**
     * Properties of entity SearchBrandInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id maps to the _id column and is the key; every column is read as nullable. Ordinals
         * match cursor offsets: BrandOrder, ordinal 6, is read at offset + 6 and bound at index 7.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CateId = new Property(1, String.class, "cateId", false, "CATE_ID");
        public final static Property BrandId = new Property(2, String.class, "brandId", false, "BRAND_ID");
        public final static Property BrandName = new Property(3, String.class, "brandName", false, "BRAND_NAME");
        public final static Property BrandEnName = new Property(4, String.class, "brandEnName", false, "BRAND_EN_NAME");
        public final static Property BrandPic = new Property(5, String.class, "brandPic", false, "BRAND_PIC");
        public final static Property BrandOrder = new Property(6, Integer.class, "brandOrder", false, "BRAND_ORDER");
    };

    public Query<SearchBrandInfo> searchBrandInfoQuery;


    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override    
    public Long readKey(Cursor cursor, int offset) {
        // The key column can be NULL, so it is checked with isNull and returned as a null Long
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SearchBrandInfo readEntity(Cursor cursor, int offset) {
        // All seven columns go through isNull; with offset 0, id comes from column 0 and
        // brandOrder from column 6.
        SearchBrandInfo entity = new SearchBrandInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cateId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // brandId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // brandName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // brandEnName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // brandPic
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6) // brandOrder
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchBrandInfo entity, int offset) {
        // Overwrites every field of the given object, id included, using the same offsets as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCateId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBrandId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBrandName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBrandEnName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBrandPic(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBrandOrder(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(SearchBrandInfo entity, long rowId) {
        // The row id from the insert is written into the entity and returned: inserting an entity
        // whose id is null and getting row 42 leaves getId() at 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SearchBrandInfo entity) {
        // Returns null for a null entity and for an entity whose id was never set.
        return entity != null ? entity.getId() : null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SearchBrandInfo entity) {
        // True once an id is set, whether by the caller or by updateKeyAfterInsert; a null entity
        // throws NullPointerException here.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, SearchBrandInfo entity) {
        // Clearing first makes each skipped null field, a null id included, go in as NULL instead
        // of a value left from an earlier use.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cateId = entity.getCateId();
        if (cateId != null) {
            stmt.bindString(2, cateId);
        }
 
        String brandId = entity.getBrandId();
        if (brandId != null) {
            stmt.bindString(3, brandId);
        }
 
        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(4, brandName);
        }
 
        String brandEnName = entity.getBrandEnName();
        if (brandEnName != null) {
            stmt.bindString(5, brandEnName);
        }
 
        String brandPic = entity.getBrandPic();
        if (brandPic != null) {
            stmt.bindString(6, brandPic);
        }
 
        Integer brandOrder = entity.getBrandOrder();
        if (brandOrder != null) {
            // The Integer is unboxed and widened to long for bindLong.
            stmt.bindLong(7, brandOrder);
        }
    }

        /** @inheritdoc */
    @Override
    public void bindValues(DatabaseStatement stmt, SearchBrandInfo entity) {
        // Same bindings as the SQLiteStatement overload; the index order must match it.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cateId = entity.getCateId();
        if (cateId != null) {
            stmt.bindString(2, cateId);
        }
 
        String brandId = entity.getBrandId();
        if (brandId != null) {
            stmt.bindString(3, brandId);
        }
 
        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(4, brandName);
        }
 
        String brandEnName = entity.getBrandEnName();
        if (brandEnName != null) {
            stmt.bindString(5, brandEnName);
        }
 
        String brandPic = entity.getBrandPic();
        if (brandPic != null) {
            stmt.bindString(6, brandPic);
        }
 
        Integer brandOrder = entity.getBrandOrder();
        if (brandOrder != null) {
            stmt.bindLong(7, brandOrder);
        }
    }

}
