/*
 * Maps CategoryParamRuleInfo objects to rows of CATEGORY_PARAM_RULE_INFO for greenDAO's
 * AbstractDao, which builds the statements and calls back into these methods. bindValues writes
 * the five fields to parameters 1 to 5, and the readEntity overloads read them back from columns
 * offset to offset+4. Both sides and Properties therefore share one ordinal order and must change
 * together. The _id key lives in rowId: updateKeyAfterInsert fills it from the insert result, and
 * getKey and hasKey read it.
 */
package com.dortefen.ralsavex.pangucategory.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.dortefen.ralsavex.pangucategory.CategoryParamRuleInfo;

import app.category.db.CategoryDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

@NBSInstrumented
public class CategoryParamRuleInfoDao extends AbstractDao<CategoryParamRuleInfo, Long> {

    public static final String TABLENAME = "CATEGORY_PARAM_RULE_INFO";

    /**
     * Properties of entity CategoryParamRuleInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal N is cursor column offset+N and bind index N+1. RuleType, ordinal 2, is the only
         * column with a primitive type, so it never maps to null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ParamTemplateId = new Property(1, String.class, "paramTemplateId", false, "PARAM_TEMPLATE_ID");
        public final static Property RuleType = new Property(2, int.class, "ruleType", false, "RULE_TYPE");
        public final static Property Relation = new Property(3, String.class, "relation", false, "RELATION");
        public final static Property ParamRules = new Property(4, String.class, "paramRules", false, "PARAM_RULES");
    }


    /**
     * Passes the config and session to AbstractDao; this class adds no state.
     */
    public CategoryParamRuleInfoDao(DaoConfig config, CategoryDaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, CategoryParamRuleInfo entity) {
        // Clearing first means a null paramTemplateId, relation or paramRules is stored as SQL
        // NULL, not as a value left bound on the reused statement from an earlier entity.
        stmt.clearBindings();
 
        Long rowId = entity.rowId;
        // A null rowId leaves parameter 1 as NULL, so the key comes from the insert and reaches
        // the entity through updateKeyAfterInsert.
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
 
        String paramTemplateId = entity.paramTemplateId;
        if (paramTemplateId != null) {
            stmt.bindString(2, paramTemplateId);
        }
        // ruleType is an int with no null case, so it is always bound: at index 3, for ordinal 2.
        stmt.bindLong(3, entity.ruleType);
 
        String relation = entity.relation;
        if (relation != null) {
            stmt.bindString(4, relation);
        }
 
        String paramRules = entity.paramRules;
        if (paramRules != null) {
            stmt.bindString(5, paramRules);
        }
    }

    /**
     * Mirrors the SQLiteStatement overload for greenDAO's DatabaseStatement type; both must bind
     * the same indexes.
     */
    @Override
    public void bindValues(DatabaseStatement stmt, CategoryParamRuleInfo entity) {
        stmt.clearBindings();
 
        Long rowId = entity.rowId;
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
 
        String paramTemplateId = entity.paramTemplateId;
        if (paramTemplateId != null) {
            stmt.bindString(2, paramTemplateId);
        }
        stmt.bindLong(3, entity.ruleType);
 
        String relation = entity.relation;
        if (relation != null) {
            stmt.bindString(4, relation);
        }
 
        String paramRules = entity.paramRules;
        if (paramRules != null) {
            stmt.bindString(5, paramRules);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's slice of the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CategoryParamRuleInfo readEntity(Cursor cursor, int offset) {
        // Builds a new instance through the all-fields constructor. ruleType is read by getInt
        // with no isNull check, and the other columns follow the same ordinal rule; for example,
        // relation, ordinal 3, comes from offset+3.
        CategoryParamRuleInfo entity = new CategoryParamRuleInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // paramTemplateId
            cursor.getInt(offset + 2), // ruleType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // relation
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // paramRules
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CategoryParamRuleInfo entity, int offset) {
        // Refreshes an existing instance field by field from the same columns, so the object keeps
        // its identity.
        entity.rowId = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.paramTemplateId = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.ruleType = cursor.getInt(offset + 2);
        entity.relation = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.paramRules = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
     }
    
    @Override
    public Long updateKeyAfterInsert(CategoryParamRuleInfo entity, long rowId) {
        // Stores the row id produced by the insert, so this object now carries its key; the return
        // value is used as that key.
        entity.rowId = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(CategoryParamRuleInfo entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.rowId;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CategoryParamRuleInfo entity) {
        // entity must not be null here; a null rowId means it has not been inserted with a key.
        return entity.rowId != null;
    }

    /**
     * Returning true lets the base class write into entity objects, such as the key after an
     * insert.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
