/*
 * Maps CategoryParamValueInfo objects to rows of CATEGORY_PARAM_VALUE_INFO for greenDAO's
 * AbstractDao, which builds the SQL and calls back into these methods. bindValues copies the nine
 * fields to statement parameters 1 to 9, and readKey and the two readEntity overloads read them
 * from cursor columns offset to offset+8. That shared column order comes from the ordinals in
 * Properties, so all of these must be edited together. The key is kept in rowId:
 * updateKeyAfterInsert sets it from the insert result, and getKey and hasKey read it.
 */
package com.dortefen.ralsavex.pangucategory.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.dortefen.ralsavex.pangucategory.CategoryParamValueInfo;

import app.category.db.CategoryDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

@NBSInstrumented
public class CategoryParamValueInfoDao extends AbstractDao<CategoryParamValueInfo, Long> {

    public static final String TABLENAME = "CATEGORY_PARAM_VALUE_INFO";

    /**
     * Properties of entity CategoryParamValueInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal N maps to cursor column offset+N and to bind index N+1; only Id is the primary
         * key, stored in column _id and held in rowId.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ValueId = new Property(1, String.class, "valueId", false, "VALUE_ID");
        public final static Property ValueText = new Property(2, String.class, "valueText", false, "VALUE_TEXT");
        /**
         * Here Status has ordinal 3 and Order has ordinal 4, the reverse of their positions in
         * CategoryModelInfoDao. Code copied between these DAOs must keep each file's own indexes.
         */
        public final static Property Status = new Property(3, int.class, "status", false, "STATUS");
        public final static Property Order = new Property(4, int.class, "order", false, "ORDER");
        public final static Property ParamId = new Property(5, String.class, "paramId", false, "PARAM_ID");
        public final static Property ParamTemplateId = new Property(6, String.class, "paramTemplateId", false, "PARAM_TEMPLATE_ID");
        public final static Property ExplainUrl = new Property(7, String.class, "explainUrl", false, "EXPLAIN_URL");
        public final static Property ImgUrl = new Property(8, String.class, "imgUrl", false, "IMG_URL");
    }


    /**
     * Passes the config and session to AbstractDao; this class keeps no fields of its own.
     */
    public CategoryParamValueInfoDao(DaoConfig config, CategoryDaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, CategoryParamValueInfo entity) {
        // Clearing first means every null string field below is written as SQL NULL rather than as
        // a value still bound from a previous entity on the reused statement.
        stmt.clearBindings();
 
        Long rowId = entity.rowId;
        // A null rowId leaves parameter 1 as NULL, so the insert supplies no key and the resulting
        // one is written back by updateKeyAfterInsert.
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
 
        String valueId = entity.valueId;
        if (valueId != null) {
            stmt.bindString(2, valueId);
        }
 
        String valueText = entity.valueText;
        if (valueText != null) {
            stmt.bindString(3, valueText);
        }
        // status and order are ints and are always bound: status, ordinal 3, at index 4, and
        // order, ordinal 4, at index 5.
        stmt.bindLong(4, entity.status);
        stmt.bindLong(5, entity.order);
 
        String paramId = entity.paramId;
        if (paramId != null) {
            stmt.bindString(6, paramId);
        }
 
        String paramTemplateId = entity.paramTemplateId;
        if (paramTemplateId != null) {
            stmt.bindString(7, paramTemplateId);
        }
 
        // The URL strings are stored as given; nothing here checks their form.
        String explainUrl = entity.explainUrl;
        if (explainUrl != null) {
            stmt.bindString(8, explainUrl);
        }
 
        String imgUrl = entity.imgUrl;
        if (imgUrl != null) {
            stmt.bindString(9, imgUrl);
        }
    }

    /**
     * Same mapping as the SQLiteStatement overload, for greenDAO's DatabaseStatement type. Both
     * must bind identical indexes, or the stored row would depend on which statement type the base
     * class used.
     */
    @Override
    public void bindValues(DatabaseStatement stmt, CategoryParamValueInfo entity) {
        stmt.clearBindings();
 
        Long rowId = entity.rowId;
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
 
        String valueId = entity.valueId;
        if (valueId != null) {
            stmt.bindString(2, valueId);
        }
 
        String valueText = entity.valueText;
        if (valueText != null) {
            stmt.bindString(3, valueText);
        }
        stmt.bindLong(4, entity.status);
        stmt.bindLong(5, entity.order);
 
        String paramId = entity.paramId;
        if (paramId != null) {
            stmt.bindString(6, paramId);
        }
 
        String paramTemplateId = entity.paramTemplateId;
        if (paramTemplateId != null) {
            stmt.bindString(7, paramTemplateId);
        }
 
        String explainUrl = entity.explainUrl;
        if (explainUrl != null) {
            stmt.bindString(8, explainUrl);
        }
 
        String imgUrl = entity.imgUrl;
        if (imgUrl != null) {
            stmt.bindString(9, imgUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's slice of the cursor; the offset
        // allows entity columns to start partway through a wider row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CategoryParamValueInfo readEntity(Cursor cursor, int offset) {
        // Column offset+N holds the field with ordinal N. For example, imgUrl has ordinal 8, so it
        // is bound at index 9 and read from offset+8. status and order are read with getInt and no
        // isNull check.
        CategoryParamValueInfo entity = new CategoryParamValueInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // valueId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // valueText
            cursor.getInt(offset + 3), // status
            cursor.getInt(offset + 4), // order
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // paramId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // paramTemplateId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // explainUrl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // imgUrl
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CategoryParamValueInfo entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same columns as the
        // constructor-based overload, so the object is refreshed without being replaced.
        entity.rowId = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.valueId = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.valueText = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.status = cursor.getInt(offset + 3);
        entity.order = cursor.getInt(offset + 4);
        entity.paramId = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.paramTemplateId = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.explainUrl = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.imgUrl = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
     }
    
    @Override
    public Long updateKeyAfterInsert(CategoryParamValueInfo entity, long rowId) {
        // Stores the row id produced by the insert, so later updates and deletes of this object
        // hit that row; the return value is used as the key.
        entity.rowId = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(CategoryParamValueInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.rowId;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CategoryParamValueInfo entity) {
        // Unlike getKey, this dereferences entity, so it must not be null; a null rowId means the
        // object has no key yet.
        return entity.rowId != null;
    }

    /**
     * Returning true lets the base class write into entity objects, such as the key set after an
     * insert.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
