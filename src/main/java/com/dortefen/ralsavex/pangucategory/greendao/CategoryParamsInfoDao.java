/*
 * Maps CategoryParamsInfo objects to and from rows of the CATEGORY_PARAMS_INFO SQLite table for
 * greenDAO. The Properties list fixes where each of the 22 columns sits: property ordinal n is
 * bound at statement parameter n + 1 and read from cursor column offset + n. Both bindValues
 * overloads, both readEntity overloads and Properties must therefore keep the same order. Writes
 * go through bindValues and reads through readKey and readEntity. After an insert,
 * updateKeyAfterInsert copies the new row id into the entity, and getKey and hasKey then report
 * it.
 */
package com.dortefen.ralsavex.pangucategory.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.dortefen.ralsavex.pangucategory.CategoryParamsInfo;

import app.category.db.CategoryDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CATEGORY_PARAMS_INFO".
 */
@NBSInstrumented
public class CategoryParamsInfoDao extends AbstractDao {

    public static final String TABLENAME = "CATEGORY_PARAMS_INFO";

    /**
     * Properties of entity CategoryParamsInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, entity field name, primary-key flag and
         * column name. Id is the only one flagged as primary key and maps to column "_id". With
         * ordinal 0 it is statement parameter 1 and cursor column offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ParamId = new Property(1, String.class, "paramId", false, "PARAM_ID");
        public final static Property ParamName = new Property(2, String.class, "paramName", false, "PARAM_NAME");
        public final static Property ParamGroupId = new Property(3, String.class, "paramGroupId", false, "PARAM_GROUP_ID");
        public final static Property InputCheckRegex = new Property(4, String.class, "inputCheckRegex", false, "INPUT_CHECK_REGEX");
        public final static Property ParamHint = new Property(5, String.class, "paramHint", false, "PARAM_HINT");
        public final static Property FalseTip = new Property(6, String.class, "falseTip", false, "FALSE_TIP");
        public final static Property Encryption = new Property(7, String.class, "encryption", false, "ENCRYPTION");
        public final static Property FilterType = new Property(8, String.class, "filterType", false, "FILTER_TYPE");
        public final static Property ParamGroupName = new Property(9, String.class, "paramGroupName", false, "PARAM_GROUP_NAME");
        /**
         * Necessary is a Boolean held in an integer column. bindValues writes 1 or 0, and the
         * readers turn any non-zero value back into true.
         */
        public final static Property Necessary = new Property(10, Boolean.class, "necessary", false, "NECESSARY");
        /**
         * The Integer wrapper properties from MultiSelect to ParamProperty may be NULL in the
         * table. The int properties from ShowType to Order are always written and are read without
         * a null check.
         */
        public final static Property MultiSelect = new Property(11, Integer.class, "multiSelect", false, "MULTI_SELECT");
        public final static Property IsSearchable = new Property(12, Integer.class, "isSearchable", false, "IS_SEARCHABLE");
        public final static Property MaxSelectNum = new Property(13, Integer.class, "maxSelectNum", false, "MAX_SELECT_NUM");
        public final static Property ParamProperty = new Property(14, Integer.class, "paramProperty", false, "PARAM_PROPERTY");
        public final static Property ShowType = new Property(15, int.class, "showType", false, "SHOW_TYPE");
        public final static Property KeyPanel = new Property(16, int.class, "keyPanel", false, "KEY_PANEL");
        public final static Property MaxNum = new Property(17, int.class, "maxNum", false, "MAX_NUM");
        public final static Property Status = new Property(18, int.class, "status", false, "STATUS");
        public final static Property Order = new Property(19, int.class, "order", false, "ORDER");
        public final static Property ParamTemplateId = new Property(20, String.class, "paramTemplateId", false, "PARAM_TEMPLATE_ID");
        public final static Property QueryUrl = new Property(21, String.class, "queryUrl", false, "QUERY_URL");
    }


    /**
     * Hands the config and session to AbstractDao; this class keeps no state of its own.
     */
    public CategoryParamsInfoDao(DaoConfig config, CategoryDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Fills an insert or update statement from the entity. Property ordinal n goes to parameter n
     * + 1; for example, paramGroupName (ordinal 9) is bound at index 10 and queryUrl (ordinal 21)
     * at index 22.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, Object entityObject) {
        CategoryParamsInfo entity = (CategoryParamsInfo) entityObject;
        // Clearing first resets every parameter to NULL. A null field skipped below is then
        // written as NULL instead of keeping a value bound earlier on the same reused statement.
        stmt.clearBindings();
 
        Long id = entity.id;
        // A null id leaves parameter 1 unbound. After an insert, updateKeyAfterInsert stores the
        // row id that the insert produced.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String paramId = entity.paramId;
        if (paramId != null) {
            stmt.bindString(2, paramId);
        }
 
        String paramName = entity.paramName;
        if (paramName != null) {
            stmt.bindString(3, paramName);
        }
 
        String paramGroupId = entity.paramGroupId;
        if (paramGroupId != null) {
            stmt.bindString(4, paramGroupId);
        }
 
        String inputCheckRegex = entity.inputCheckRegex;
        if (inputCheckRegex != null) {
            stmt.bindString(5, inputCheckRegex);
        }
 
        String paramHint = entity.paramHint;
        if (paramHint != null) {
            stmt.bindString(6, paramHint);
        }
 
        String falseTip = entity.falseTip;
        if (falseTip != null) {
            stmt.bindString(7, falseTip);
        }
 
        String encryption = entity.encryption;
        if (encryption != null) {
            stmt.bindString(8, encryption);
        }
 
        String filterType = entity.filterType;
        if (filterType != null) {
            stmt.bindString(9, filterType);
        }
 
        String paramGroupName = entity.paramGroupName;
        if (paramGroupName != null) {
            stmt.bindString(10, paramGroupName);
        }
 
        Boolean necessary = entity.necessary;
        if (necessary != null) {
            // True is stored as 1 and false as 0. A null Boolean leaves the column NULL, which is
            // not the same as false.
            stmt.bindLong(11, necessary ? 1L: 0L);
        }
 
        Integer multiSelect = entity.multiSelect;
        if (multiSelect != null) {
            stmt.bindLong(12, multiSelect);
        }
 
        Integer isSearchable = entity.isSearchable;
        if (isSearchable != null) {
            stmt.bindLong(13, isSearchable);
        }
 
        Integer maxSelectNum = entity.maxSelectNum;
        if (maxSelectNum != null) {
            stmt.bindLong(14, maxSelectNum);
        }
 
        Integer paramProperty = entity.paramProperty;
        if (paramProperty != null) {
            stmt.bindLong(15, paramProperty);
        }
        // These five fields are primitive ints, so they are bound with no null check and their
        // columns never receive NULL from this method.
        stmt.bindLong(16, entity.showType);
        stmt.bindLong(17, entity.keyPanel);
        stmt.bindLong(18, entity.maxNum);
        stmt.bindLong(19, entity.status);
        stmt.bindLong(20, entity.order);
 
        String paramTemplateId = entity.paramTemplateId;
        if (paramTemplateId != null) {
            stmt.bindString(21, paramTemplateId);
        }
 
        String queryUrl = entity.queryUrl;
        if (queryUrl != null) {
            stmt.bindString(22, queryUrl);
        }
    }

    /**
     * Does the same binding for greenDAO's DatabaseStatement wrapper. Any column change must be
     * made here as well, at the same parameter positions, or the two write paths will disagree.
     */
    @Override
    public void bindValues(DatabaseStatement stmt, Object entityObject) {
        CategoryParamsInfo entity = (CategoryParamsInfo) entityObject;
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String paramId = entity.paramId;
        if (paramId != null) {
            stmt.bindString(2, paramId);
        }
 
        String paramName = entity.paramName;
        if (paramName != null) {
            stmt.bindString(3, paramName);
        }
 
        String paramGroupId = entity.paramGroupId;
        if (paramGroupId != null) {
            stmt.bindString(4, paramGroupId);
        }
 
        String inputCheckRegex = entity.inputCheckRegex;
        if (inputCheckRegex != null) {
            stmt.bindString(5, inputCheckRegex);
        }
 
        String paramHint = entity.paramHint;
        if (paramHint != null) {
            stmt.bindString(6, paramHint);
        }
 
        String falseTip = entity.falseTip;
        if (falseTip != null) {
            stmt.bindString(7, falseTip);
        }
 
        String encryption = entity.encryption;
        if (encryption != null) {
            stmt.bindString(8, encryption);
        }
 
        String filterType = entity.filterType;
        if (filterType != null) {
            stmt.bindString(9, filterType);
        }
 
        String paramGroupName = entity.paramGroupName;
        if (paramGroupName != null) {
            stmt.bindString(10, paramGroupName);
        }
 
        Boolean necessary = entity.necessary;
        if (necessary != null) {
            stmt.bindLong(11, necessary ? 1L: 0L);
        }
 
        Integer multiSelect = entity.multiSelect;
        if (multiSelect != null) {
            stmt.bindLong(12, multiSelect);
        }
 
        Integer isSearchable = entity.isSearchable;
        if (isSearchable != null) {
            stmt.bindLong(13, isSearchable);
        }
 
        Integer maxSelectNum = entity.maxSelectNum;
        if (maxSelectNum != null) {
            stmt.bindLong(14, maxSelectNum);
        }
 
        Integer paramProperty = entity.paramProperty;
        if (paramProperty != null) {
            stmt.bindLong(15, paramProperty);
        }
        stmt.bindLong(16, entity.showType);
        stmt.bindLong(17, entity.keyPanel);
        stmt.bindLong(18, entity.maxNum);
        stmt.bindLong(19, entity.status);
        stmt.bindLong(20, entity.order);
 
        String paramTemplateId = entity.paramTemplateId;
        if (paramTemplateId != null) {
            stmt.bindString(21, paramTemplateId);
        }
 
        String queryUrl = entity.queryUrl;
        if (queryUrl != null) {
            stmt.bindString(22, queryUrl);
        }
    }

    /**
     * Reads only the primary key, from column offset + 0, and returns null when that column is
     * NULL.
     */
    @Override
    public Object readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the current row, reading property ordinal n from column offset + n.
     * For example, with offset 3, id comes from column 3 and queryUrl from column 24.
     */
    @Override
    public Object readEntity(Cursor cursor, int offset) {
        // The constructor arguments must follow the Properties order exactly. Nullable columns are
        // checked with isNull before being read. For necessary, a stored 1 gives true, 0 gives
        // false and NULL gives null.
        CategoryParamsInfo entity = new CategoryParamsInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // paramId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // paramName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // paramGroupId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // inputCheckRegex
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // paramHint
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // falseTip
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // encryption
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // filterType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // paramGroupName
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // necessary
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // multiSelect
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // isSearchable
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // maxSelectNum
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // paramProperty
            cursor.getInt(offset + 15), // showType
            cursor.getInt(offset + 16), // keyPanel
            cursor.getInt(offset + 17), // maxNum
            cursor.getInt(offset + 18), // status
            cursor.getInt(offset + 19), // order
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // paramTemplateId
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // queryUrl
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, using the same offset + ordinal
     * positions as the constructor path. No field is left holding an earlier value.
     */
    @Override
    public void readEntity(Cursor cursor, Object entityObject, int offset) {
        CategoryParamsInfo entity = (CategoryParamsInfo) entityObject;
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.paramId = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.paramName = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.paramGroupId = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.inputCheckRegex = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.paramHint = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.falseTip = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.encryption = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.filterType = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.paramGroupName = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        // Any non-zero value reads as true; a NULL column gives null instead of false.
        entity.necessary = cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0;
        entity.multiSelect = cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11);
        entity.isSearchable = cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12);
        entity.maxSelectNum = cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13);
        entity.paramProperty = cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14);
        // These primitive int fields are assigned from getInt with no null check, because they
        // cannot hold null.
        entity.showType = cursor.getInt(offset + 15);
        entity.keyPanel = cursor.getInt(offset + 16);
        entity.maxNum = cursor.getInt(offset + 17);
        entity.status = cursor.getInt(offset + 18);
        entity.order = cursor.getInt(offset + 19);
        entity.paramTemplateId = cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20);
        entity.queryUrl = cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21);
     }
    
    /**
     * After an insert, stores the new row id in the entity's id and returns it boxed as the key.
     * From then on, hasKey on that entity returns true.
     */
    @Override
    public Object updateKeyAfterInsert(Object entityObject, long rowId) {
        ((CategoryParamsInfo) entityObject).id = rowId;
        return rowId;
    }
    
    /**
     * Returns the entity's id. The result is null for a null entity or for one whose id is still
     * unset.
     */
    @Override
    public Object getKey(Object entityObject) {
        CategoryParamsInfo entity = (CategoryParamsInfo) entityObject;
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    /**
     * True once id is set, for example by updateKeyAfterInsert or by either readEntity overload.
     */
    @Override
    public boolean hasKey(Object entityObject) {
        return ((CategoryParamsInfo) entityObject).id != null;
    }

    /**
     * Tells AbstractDao that entities of this type may be changed by the DAO. The in-place
     * readEntity and updateKeyAfterInsert both do this.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
