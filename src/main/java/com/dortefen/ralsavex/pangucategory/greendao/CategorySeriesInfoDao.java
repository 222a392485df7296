/*
 * Maps CategorySeriesInfo objects to and from rows of CATEGORY_SERIES_INFO for greenDAO, using
 * seven columns. Property ordinal n is statement parameter n + 1 and cursor column offset + n. The
 * primary-key property is named id with column _id, but every method here reads and writes it
 * through the entity field rowId. bindValues serves writes, and readKey plus the two readEntity
 * overloads serve reads. updateKeyAfterInsert puts the inserted row id into rowId, which getKey
 * and hasKey then report.
 */
package com.dortefen.ralsavex.pangucategory.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.dortefen.ralsavex.pangucategory.CategorySeriesInfo;

import app.category.db.CategoryDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CATEGORY_SERIES_INFO".
 */
@NBSInstrumented
public class CategorySeriesInfoDao extends AbstractDao {

    public static final String TABLENAME = "CATEGORY_SERIES_INFO";

    /**
     * Properties of entity CategorySeriesInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only this property is flagged as primary key. The entity keeps its value in rowId, not
         * in a field called id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SeriesName = new Property(1, String.class, "seriesName", false, "SERIES_NAME");
        public final static Property SeriesId = new Property(2, String.class, "seriesId", false, "SERIES_ID");
        public final static Property Order = new Property(3, int.class, "order", false, "ORDER");
        public final static Property Status = new Property(4, int.class, "status", false, "STATUS");
        public final static Property CateTemplateId = new Property(5, String.class, "cateTemplateId", false, "CATE_TEMPLATE_ID");
        public final static Property BrandId = new Property(6, String.class, "brandId", false, "BRAND_ID");
    }


    public CategorySeriesInfoDao(DaoConfig config, CategoryDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Binds rowId at 1, seriesName at 2 and seriesId at 3. The always-present order and status
     * ints go at 4 and 5, and the nullable cateTemplateId and brandId at 6 and 7.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, Object entityObject) {
        CategorySeriesInfo entity = (CategorySeriesInfo) entityObject;
        // Resetting every parameter to NULL first makes a skipped null field come out as NULL,
        // rather than a value left from an earlier entity on the reused statement.
        stmt.clearBindings();
 
        Long id = entity.rowId;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String seriesName = entity.seriesName;
        if (seriesName != null) {
            stmt.bindString(2, seriesName);
        }
 
        String seriesId = entity.seriesId;
        if (seriesId != null) {
            stmt.bindString(3, seriesId);
        }
        // order and status are primitive ints, so they are bound unconditionally.
        stmt.bindLong(4, entity.order);
        stmt.bindLong(5, entity.status);
 
        String cateTemplateId = entity.cateTemplateId;
        if (cateTemplateId != null) {
            stmt.bindString(6, cateTemplateId);
        }
 
        String brandId = entity.brandId;
        if (brandId != null) {
            stmt.bindString(7, brandId);
        }
    }

    /**
     * Does the same binding through greenDAO's DatabaseStatement wrapper. It must stay in step
     * with the SQLiteStatement overload, parameter by parameter.
     */
    @Override
    public void bindValues(DatabaseStatement stmt, Object entityObject) {
        CategorySeriesInfo entity = (CategorySeriesInfo) entityObject;
        stmt.clearBindings();
 
        Long id = entity.rowId;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String seriesName = entity.seriesName;
        if (seriesName != null) {
            stmt.bindString(2, seriesName);
        }
 
        String seriesId = entity.seriesId;
        if (seriesId != null) {
            stmt.bindString(3, seriesId);
        }
        stmt.bindLong(4, entity.order);
        stmt.bindLong(5, entity.status);
 
        String cateTemplateId = entity.cateTemplateId;
        if (cateTemplateId != null) {
            stmt.bindString(6, cateTemplateId);
        }
 
        String brandId = entity.brandId;
        if (brandId != null) {
            stmt.bindString(7, brandId);
        }
    }

    /**
     * Reads only the key column at offset + 0, giving null when it is NULL.
     */
    @Override
    public Object readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity; the constructor arguments must follow column order. For example, with
     * offset 2, rowId comes from column 2 and brandId from column 8.
     */
    @Override
    public Object readEntity(Cursor cursor, int offset) {
        CategorySeriesInfo entity = new CategorySeriesInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // seriesName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // seriesId
            cursor.getInt(offset + 3), // order
            cursor.getInt(offset + 4), // status
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cateTemplateId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // brandId
        );
        return entity;
    }
     
    /**
     * Overwrites all seven fields of an existing entity in place, using the same offset + ordinal
     * positions as the constructor path.
     */
    @Override
    public void readEntity(Cursor cursor, Object entityObject, int offset) {
        CategorySeriesInfo entity = (CategorySeriesInfo) entityObject;
        entity.rowId = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.seriesName = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.seriesId = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        // order and status are primitive, so they are read with getInt and no null check.
        entity.order = cursor.getInt(offset + 3);
        entity.status = cursor.getInt(offset + 4);
        entity.cateTemplateId = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.brandId = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
     }
    
    /**
     * Stores the inserted row id in rowId and returns it boxed. After this, hasKey on the entity
     * returns true.
     */
    @Override
    public Object updateKeyAfterInsert(Object entityObject, long rowId) {
        ((CategorySeriesInfo) entityObject).rowId = rowId;
        return rowId;
    }
    
    /**
     * Returns rowId, or null for a null entity or for one whose rowId is not yet set.
     */
    @Override
    public Object getKey(Object entityObject) {
        CategorySeriesInfo entity = (CategorySeriesInfo) entityObject;
        if(entity != null) {
            return entity.rowId;
        } else {
            return null;
        }
    }

    /**
     * True once rowId has been set, either by an insert or by reading the row.
     */
    @Override
    public boolean hasKey(Object entityObject) {
        return ((CategorySeriesInfo) entityObject).rowId != null;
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
