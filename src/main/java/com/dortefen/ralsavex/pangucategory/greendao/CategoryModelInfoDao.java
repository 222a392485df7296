/*
 * Maps CategoryModelInfo objects to rows of the CATEGORY_MODEL_INFO table for greenDAO's
 * AbstractDao, which builds the SQL and calls back into these methods. Writes go through
 * bindValues, which copies the nine fields into statement parameters 1 to 9. Reads go through
 * readKey and the two readEntity overloads, which take the same fields from cursor columns offset
 * to offset+8. Both directions depend on one column order, the ordinal order of Properties, so
 * Properties, both bindValues methods and both readEntity methods must change together. After an
 * insert, updateKeyAfterInsert writes the resulting row id into rowId, and getKey and hasKey read
 * it from there.
 */
package com.dortefen.ralsavex.pangucategory.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.dortefen.ralsavex.pangucategory.CategoryModelInfo;

import app.category.db.CategoryDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

@NBSInstrumented
public class CategoryModelInfoDao extends AbstractDao<CategoryModelInfo, Long> {

    public static final String TABLENAME = "CATEGORY_MODEL_INFO";

    /**
     * Properties of entity CategoryModelInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal N: readEntity reads that field from cursor
         * column offset+N, and bindValues binds it at index N+1. Only Id is marked as the primary
         * key; it is stored in column _id and held in the entity's rowId field.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ModelName = new Property(1, String.class, "modelName", false, "MODEL_NAME");
        public final static Property ModelId = new Property(2, String.class, "modelId", false, "MODEL_ID");
        public final static Property ModelPinyin = new Property(3, String.class, "modelPinyin", false, "MODEL_PINYIN");
        /**
         * Order and Status are primitive ints, so they have no null case and are always bound.
         */
        public final static Property Order = new Property(4, int.class, "order", false, "ORDER");
        public final static Property Status = new Property(5, int.class, "status", false, "STATUS");
        public final static Property CateTemplateId = new Property(6, String.class, "cateTemplateId", false, "CATE_TEMPLATE_ID");
        public final static Property BrandId = new Property(7, String.class, "brandId", false, "BRAND_ID");
        public final static Property SeriesId = new Property(8, String.class, "seriesId", false, "SERIES_ID");
    }


    /**
     * Hands the config and session to AbstractDao; this class keeps no fields of its own.
     */
    public CategoryModelInfoDao(DaoConfig config, CategoryDaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, CategoryModelInfo entity) {
        // Clearing first means any field skipped below for being null is written as SQL NULL.
        // Without it, a value still bound from an earlier entity could be written instead, because
        // greenDAO reuses its statements.
        stmt.clearBindings();
 
        Long rowId = entity.rowId;
        // A null rowId leaves parameter 1 as NULL, so the insert carries no key of its own; the
        // key that results comes back through updateKeyAfterInsert.
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
 
        String modelName = entity.modelName;
        if (modelName != null) {
            stmt.bindString(2, modelName);
        }
 
        String modelId = entity.modelId;
        if (modelId != null) {
            stmt.bindString(3, modelId);
        }
 
        String modelPinyin = entity.modelPinyin;
        if (modelPinyin != null) {
            stmt.bindString(4, modelPinyin);
        }
        // Indexes are ordinal plus one: order has ordinal 4 and binds at 5, and status, ordinal 5,
        // binds at 6.
        stmt.bindLong(5, entity.order);
        stmt.bindLong(6, entity.status);
 
        String cateTemplateId = entity.cateTemplateId;
        if (cateTemplateId != null) {
            stmt.bindString(7, cateTemplateId);
        }
 
        String brandId = entity.brandId;
        if (brandId != null) {
            stmt.bindString(8, brandId);
        }
 
        String seriesId = entity.seriesId;
        if (seriesId != null) {
            stmt.bindString(9, seriesId);
        }
    }

    /**
     * Same mapping as the SQLiteStatement overload, for greenDAO's DatabaseStatement type. The two
     * must bind identical indexes, or a row's contents would depend on which statement type the
     * base class used.
     */
    @Override
    public void bindValues(DatabaseStatement stmt, CategoryModelInfo entity) {
        stmt.clearBindings();
 
        Long rowId = entity.rowId;
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
 
        String modelName = entity.modelName;
        if (modelName != null) {
            stmt.bindString(2, modelName);
        }
 
        String modelId = entity.modelId;
        if (modelId != null) {
            stmt.bindString(3, modelId);
        }
 
        String modelPinyin = entity.modelPinyin;
        if (modelPinyin != null) {
            stmt.bindString(4, modelPinyin);
        }
        stmt.bindLong(5, entity.order);
        stmt.bindLong(6, entity.status);
 
        String cateTemplateId = entity.cateTemplateId;
        if (cateTemplateId != null) {
            stmt.bindString(7, cateTemplateId);
        }
 
        String brandId = entity.brandId;
        if (brandId != null) {
            stmt.bindString(8, brandId);
        }
 
        String seriesId = entity.seriesId;
        if (seriesId != null) {
            stmt.bindString(9, seriesId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's slice of the cursor. The offset lets the
        // same code read an entity whose columns start partway through a wider row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CategoryModelInfo readEntity(Cursor cursor, int offset) {
        // Column offset+N holds the field with ordinal N. For example, brandId has ordinal 7, so
        // it is bound at index 8 and read back from offset+7. The two int columns are read with
        // getInt and no isNull check.
        CategoryModelInfo entity = new CategoryModelInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // modelName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // modelId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // modelPinyin
            cursor.getInt(offset + 4), // order
            cursor.getInt(offset + 5), // status
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cateTemplateId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // brandId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // seriesId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CategoryModelInfo entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same columns as the
        // constructor-based overload. The object keeps its identity while its values are
        // refreshed.
        entity.rowId = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.modelName = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.modelId = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.modelPinyin = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.order = cursor.getInt(offset + 4);
        entity.status = cursor.getInt(offset + 5);
        entity.cateTemplateId = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.brandId = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.seriesId = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
     }
    
    @Override
    public Long updateKeyAfterInsert(CategoryModelInfo entity, long rowId) {
        // Stores the row id produced by the insert, so later updates and deletes of this object
        // target that row. The returned value becomes the entity's key.
        entity.rowId = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(CategoryModelInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.rowId;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CategoryModelInfo entity) {
        // Unlike getKey, this dereferences entity directly, so entity must not be null; a null
        // rowId means the object has no key yet.
        return entity.rowId != null;
    }

    /**
     * Returning true lets the base class write into entity objects, for example the key set after
     * an insert.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
