/*
 * Maps ParamsRule objects to the PARAMS_RULE table, keyed by the string CATE_ID, so each category
 * holds at most one rule row. readEntity and bindValues share the column order fixed by the
 * Properties ordinals, and createTable writes the same four columns, so a column change must be
 * made in all three places. Unlike the nullable columns, RULE_TYPE maps to a primitive int that is
 * always read and always bound.
 */
package com.dortefen.ralsavex.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.dortefen.ralsavex.dao.ParamsRule;

import app.category.sync.DaoSession2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

@NBSInstrumented
public class ParamsRuleDao extends AbstractDao<ParamsRule, String> {

    /**
     * Used by the base class and inside createTable, so changing it also changes the name of the
     * created table.
     */
    public static final String TABLENAME = "PARAMS_RULE";

    public ParamsRuleDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /**
     * Properties of entity ParamsRule.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * CATE_ID is the primary key; RuleType uses int.class to match the primitive entity field
         * and the NOT NULL column.
         */
        public final static Property CateId = new Property(0, String.class, "cateId", true, "CATE_ID");
        public final static Property ParamRules = new Property(1, String.class, "paramRules", false, "PARAM_RULES");
        public final static Property RuleType = new Property(2, int.class, "ruleType", false, "RULE_TYPE");
        public final static Property Relation = new Property(3, String.class, "relation", false, "RELATION");
    };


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
        // CATE_ID is declared NOT NULL in createTable, so it is read without an isNull check.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ParamsRule readEntity(Cursor cursor, int offset) {
        // ruleType at offset + 2 is read without isNull because its column is declared NOT NULL.
        ParamsRule entity = new ParamsRule( //
            cursor.getString(offset + 0), // cateId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // paramRules
            cursor.getInt(offset + 2), // ruleType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // relation
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ParamsRule entity, int offset) {
        entity.setCateId(cursor.getString(offset + 0));
        entity.setParamRules(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRuleType(cursor.getInt(offset + 2));
        entity.setRelation(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public String updateKeyAfterInsert(ParamsRule entity, long rowId) {
        // The key is the cateId the caller set; rowId is ignored.
        return entity.getCateId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ParamsRule entity) {
        return entity != null ? entity.getCateId() : null;
     }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ParamsRule entity) {
        // Every call throws UnsupportedOperationException.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

        /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, ParamsRule entity) {
        // Clearing first leaves paramRules and relation bound as NULL when they are null; cateId
        // and ruleType are always bound, and cateId must be non-null for bindString.
        stmt.clearBindings();
        stmt.bindString(1, entity.getCateId());
 
        String paramRules = entity.getParamRules();
        if (paramRules != null) {
            stmt.bindString(2, paramRules);
        }
        // Bound unconditionally: a primitive cannot be null, and the column forbids NULL.
        stmt.bindLong(3, entity.getRuleType());
 
        String relation = entity.getRelation();
        if (relation != null) {
            stmt.bindString(4, relation);
        }
    }

        /** @inheritdoc */
    @Override
    public void bindValues(DatabaseStatement stmt, ParamsRule entity) {
        // Same bindings as the overload above, for the DatabaseStatement wrapper; keep both in
        // step.
        stmt.clearBindings();
        stmt.bindString(1, entity.getCateId());
 
        String paramRules = entity.getParamRules();
        if (paramRules != null) {
            stmt.bindString(2, paramRules);
        }
        stmt.bindLong(3, entity.getRuleType());
 
        String relation = entity.getRelation();
        if (relation != null) {
            stmt.bindString(4, relation);
        }
    }

    /** Creates the PARAMS_RULE table, optionally only if it does not exist yet. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this builds CREATE TABLE IF NOT EXISTS "PARAMS_RULE" ("CATE_ID"
        // TEXT PRIMARY KEY NOT NULL ,"PARAM_RULES" TEXT,"RULE_TYPE" INTEGER NOT NULL ,"RELATION"
        // TEXT); with false the IF NOT EXISTS part is left out, and SQLite fails the statement if
        // the table already exists.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CREATE TABLE ");
        stringBuilder.append(ifNotExists ? "IF NOT EXISTS " : "");
        stringBuilder.append("\"");
        stringBuilder.append(TABLENAME); 
        stringBuilder.append("\" (");
        stringBuilder.append("\"CATE_ID\" TEXT PRIMARY KEY NOT NULL ,"); 
        stringBuilder.append("\"PARAM_RULES\" TEXT,"); 
        stringBuilder.append("\"RULE_TYPE\" INTEGER NOT NULL ,"); 
        stringBuilder.append("\"RELATION\" TEXT);"); 

        String sql = stringBuilder.toString();
        // When db is itself an SQLiteDatabase, the statement goes through the instrumentation
        // helper; any other Database runs it directly with execSQL.
        if (!((Object) db instanceof SQLiteDatabase))
            db.execSQL(sql);
        else
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
    }
 }
