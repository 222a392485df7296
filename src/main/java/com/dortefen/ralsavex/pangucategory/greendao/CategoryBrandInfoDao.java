/*
 * Maps CategoryBrandInfo objects to rows of CATEGORY_BRAND_INFO for greenDAO's AbstractDao.
 * AbstractDao calls bindValues to fill write statements and readKey or readEntity to rebuild
 * objects from cursors. Properties fixes the column order: each property's ordinal is its cursor
 * position after the offset and one less than its statement bind index. The Long key sits in the
 * entity's id field, and after an insert it is filled from SQLite's row id.
 */
package com.dortefen.ralsavex.pangucategory.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.category.db.CategoryDaoSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.dortefen.ralsavex.pangucategory.CategoryBrandInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CATEGORY_BRAND_INFO".
 */
@NBSInstrumented
public class CategoryBrandInfoDao extends AbstractDao<CategoryBrandInfo, Long> {

    public static final String TABLENAME = "CATEGORY_BRAND_INFO";

    /**
     * Properties of entity CategoryBrandInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in column _id; every other ordinal must stay in
         * step with bindValues and both readEntity overloads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BrandId = new Property(1, String.class, "brandId", false, "BRAND_ID");
        public final static Property BrandName = new Property(2, String.class, "brandName", false, "BRAND_NAME");
        public final static Property BrandEnName = new Property(3, String.class, "brandEnName", false, "BRAND_EN_NAME");
        public final static Property BrandPic = new Property(4, String.class, "brandPic", false, "BRAND_PIC");
        /**
         * int type means the column is read with getInt and bound with bindLong, with no null
         * handling.
         */
        public final static Property Order = new Property(5, int.class, "order", false, "ORDER");
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
        public final static Property CateTemplateId = new Property(7, String.class, "cateTemplateId", false, "CATE_TEMPLATE_ID");
    }

    public CategoryBrandInfoDao(DaoConfig config, CategoryDaoSession daoSession) {
        super(config, daoSession);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(DatabaseStatement stmt, CategoryBrandInfo entity) {
        // Clearing first is needed because the statement is reused across entities; a null field
        // is then left unbound and goes in as SQL NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            // With id null, index 1 stays NULL, SQLite picks a new row id, and
            // updateKeyAfterInsert copies it back.
            stmt.bindLong(1, id);
        }
 
        String brandId = entity.brandId;
        if (brandId != null) {
            stmt.bindString(2, brandId);
        }
 
        String brandName = entity.brandName;
        if (brandName != null) {
            stmt.bindString(3, brandName);
        }
 
        String brandEnName = entity.brandEnName;
        if (brandEnName != null) {
            stmt.bindString(4, brandEnName);
        }
 
        String brandPic = entity.brandPic;
        if (brandPic != null) {
            stmt.bindString(5, brandPic);
        }
        // order and status are primitive ints, so they are bound on every call, with no null
        // check; Property ordinals 5 and 6 become bind indexes 6 and 7.
        stmt.bindLong(6, entity.order);
        stmt.bindLong(7, entity.status);
 
        String cateTemplateId = entity.cateTemplateId;
        if (cateTemplateId != null) {
            stmt.bindString(8, cateTemplateId);
        }
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, CategoryBrandInfo entity) {
        // Same bindings as the DatabaseStatement overload above; the two must keep identical
        // indexes and null checks.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String brandId = entity.brandId;
        if (brandId != null) {
            stmt.bindString(2, brandId);
        }
 
        String brandName = entity.brandName;
        if (brandName != null) {
            stmt.bindString(3, brandName);
        }
 
        String brandEnName = entity.brandEnName;
        if (brandEnName != null) {
            stmt.bindString(4, brandEnName);
        }
 
        String brandPic = entity.brandPic;
        if (brandPic != null) {
            stmt.bindString(5, brandPic);
        }
        stmt.bindLong(6, entity.order);
        stmt.bindLong(7, entity.status);
 
        String cateTemplateId = entity.cateTemplateId;
        if (cateTemplateId != null) {
            stmt.bindString(8, cateTemplateId);
        }
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, so for offset 0 it is column 0, and
        // a NULL id becomes a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CategoryBrandInfo readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its Property ordinal; for offset 3, brandPic comes
        // from column 7 and cateTemplateId from column 10. Nullable columns are checked with
        // isNull first so NULL becomes a Java null.
        CategoryBrandInfo entity = new CategoryBrandInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // brandId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // brandName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // brandEnName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // brandPic
            cursor.getInt(offset + 5), // order
            cursor.getInt(offset + 6), // status
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // cateTemplateId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CategoryBrandInfo entity, int offset) {
        // Refills an existing object in place, with the same column mapping as the constructor
        // form above.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.brandId = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.brandName = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.brandEnName = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.brandPic = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.order = cursor.getInt(offset + 5);
        entity.status = cursor.getInt(offset + 6);
        entity.cateTemplateId = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(CategoryBrandInfo entity, long rowId) {
        // Stores the SQLite row id as the entity's key, so an object inserted with id null carries
        // its new id afterwards.
        entity.id = rowId;
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CategoryBrandInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CategoryBrandInfo entity) {
        // An entity whose id is null counts as having no key yet.
        return entity.id != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write into existing objects, as the in-place readEntity
        // and updateKeyAfterInsert do.
        return true;
    }
    
}
