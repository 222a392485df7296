/*
 * Maps CategoryTemplateInfo objects to and from rows of CATEGORY_TEMPLATE_INFO for greenDAO. The
 * nine Properties fix the column order that every method shares: ordinal n is bound at statement
 * parameter n + 1 and read from cursor column offset + n. The first seven columns (id and six
 * strings) are nullable and are skipped on write when null. order and status are primitive ints
 * and are always written. Writes go through bindValues and reads through readKey and readEntity.
 * updateKeyAfterInsert copies the inserted row id into id for getKey and hasKey.
 */
package com.dortefen.ralsavex.pangucategory.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.dortefen.ralsavex.pangucategory.CategoryTemplateInfo;

import app.category.db.CategoryDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CATEGORY_TEMPLATE_INFO".
 */
@NBSInstrumented
public class CategoryTemplateInfoDao extends AbstractDao {

    public static final String TABLENAME = "CATEGORY_TEMPLATE_INFO";

    /**
     * Properties of entity CategoryTemplateInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only primary-key property and maps to column _id. Ordinal 0 makes it parameter
         * 1 and cursor column offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CateTemplateId = new Property(1, String.class, "cateTemplateId", false, "CATE_TEMPLATE_ID");
        public final static Property ModelId = new Property(2, String.class, "modelId", false, "MODEL_ID");
        public final static Property BrandId = new Property(3, String.class, "brandId", false, "BRAND_ID");
        public final static Property SeriesId = new Property(4, String.class, "seriesId", false, "SERIES_ID");
        public final static Property ParamTemplateId = new Property(5, String.class, "paramTemplateId", false, "PARAM_TEMPLATE_ID");
        public final static Property CustomParamUrl = new Property(6, String.class, "customParamUrl", false, "CUSTOM_PARAM_URL");
        /**
         * Order and Status are the only int properties, backed by primitive entity fields. They
         * sit last, at statement parameters 8 and 9.
         */
        public final static Property Order = new Property(7, int.class, "order", false, "ORDER");
        public final static Property Status = new Property(8, int.class, "status", false, "STATUS");
    }


    public CategoryTemplateInfoDao(DaoConfig config, CategoryDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Binds each field at its ordinal plus one. For example, customParamUrl (ordinal 6) goes to
     * parameter 7, and status (ordinal 8) to parameter 9.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, Object entityObject) {
        CategoryTemplateInfo entity = (CategoryTemplateInfo) entityObject;
        // Clearing resets all parameters to NULL. A null string skipped below is then stored as
        // NULL instead of a value left from the previous entity bound to this statement.
        stmt.clearBindings();
 
        Long id = entity.id;
        // A null id stays unbound; after an insert, updateKeyAfterInsert stores the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cateTemplateId = entity.cateTemplateId;
        if (cateTemplateId != null) {
            stmt.bindString(2, cateTemplateId);
        }
 
        String modelId = entity.modelId;
        if (modelId != null) {
            stmt.bindString(3, modelId);
        }
 
        String brandId = entity.brandId;
        if (brandId != null) {
            stmt.bindString(4, brandId);
        }
 
        String seriesId = entity.seriesId;
        if (seriesId != null) {
            stmt.bindString(5, seriesId);
        }
 
        String paramTemplateId = entity.paramTemplateId;
        if (paramTemplateId != null) {
            stmt.bindString(6, paramTemplateId);
        }
 
        String customParamUrl = entity.customParamUrl;
        if (customParamUrl != null) {
            stmt.bindString(7, customParamUrl);
        }
        // Primitive ints are bound with no null check, so these two columns never get NULL from
        // this method.
        stmt.bindLong(8, entity.order);
        stmt.bindLong(9, entity.status);
    }

    /**
     * Repeats the binding for greenDAO's DatabaseStatement wrapper. Both overloads must change
     * together and keep the same parameter positions.
     */
    @Override
    public void bindValues(DatabaseStatement stmt, Object entityObject) {
        CategoryTemplateInfo entity = (CategoryTemplateInfo) entityObject;
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cateTemplateId = entity.cateTemplateId;
        if (cateTemplateId != null) {
            stmt.bindString(2, cateTemplateId);
        }
 
        String modelId = entity.modelId;
        if (modelId != null) {
            stmt.bindString(3, modelId);
        }
 
        String brandId = entity.brandId;
        if (brandId != null) {
            stmt.bindString(4, brandId);
        }
 
        String seriesId = entity.seriesId;
        if (seriesId != null) {
            stmt.bindString(5, seriesId);
        }
 
        String paramTemplateId = entity.paramTemplateId;
        if (paramTemplateId != null) {
            stmt.bindString(6, paramTemplateId);
        }
 
        String customParamUrl = entity.customParamUrl;
        if (customParamUrl != null) {
            stmt.bindString(7, customParamUrl);
        }
        stmt.bindLong(8, entity.order);
        stmt.bindLong(9, entity.status);
    }

    /**
     * Reads only the key from column offset + 0, returning null for a NULL column.
     */
    @Override
    public Object readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity whose constructor arguments follow Properties order. For example, with
     * offset 2, id is read from column 2, customParamUrl from column 8 and status from column 10.
     */
    @Override
    public Object readEntity(Cursor cursor, int offset) {
        CategoryTemplateInfo entity = new CategoryTemplateInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cateTemplateId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // modelId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // brandId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // seriesId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // paramTemplateId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // customParamUrl
            cursor.getInt(offset + 7), // order
            cursor.getInt(offset + 8) // status
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row at the same positions, so none
     * keeps an earlier value.
     */
    @Override
    public void readEntity(Cursor cursor, Object entityObject, int offset) {
        CategoryTemplateInfo entity = (CategoryTemplateInfo) entityObject;
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.cateTemplateId = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.modelId = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.brandId = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.seriesId = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.paramTemplateId = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.customParamUrl = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        // order and status are read with getInt and no null check, because their fields are
        // primitive.
        entity.order = cursor.getInt(offset + 7);
        entity.status = cursor.getInt(offset + 8);
     }
    
    /**
     * Stores the inserted row id in id and returns it boxed. After this, hasKey on the entity
     * returns true.
     */
    @Override
    public Object updateKeyAfterInsert(Object entityObject, long rowId) {
        ((CategoryTemplateInfo) entityObject).id = rowId;
        return rowId;
    }
    
    /**
     * Returns id, or null for a null entity or for one whose id is still unset.
     */
    @Override
    public Object getKey(Object entityObject) {
        CategoryTemplateInfo entity = (CategoryTemplateInfo) entityObject;
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    /**
     * True once id is set, whether by an insert or by reading the row.
     */
    @Override
    public boolean hasKey(Object entityObject) {
        return ((CategoryTemplateInfo) entityObject).id != null;
    }

    /**
     * Lets AbstractDao change entities of this type, as the in-place readEntity and
     * updateKeyAfterInsert do.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
