/*
 * Maps SearchPgCateInfo entities to rows of a seven-column SQLite table for greenDAO, which calls
 * these hooks while inserting, updating, loading and looking entities up by key. Entity fields are
 * written to bind slots 1 to 7 and read back from cursor columns offset to offset+6 in one fixed
 * order: cateId, cateName, parentCateId, cateIcon, cateUrl, cateDesc, cateLevel. That order is
 * what ties each field to a column name in Properties. cateId is the string primary key and may be
 * null, so the key reads and hasKey test for it, and cateLevel is the only integer column.
 */
package com.dortefen.ralsavex.searchpgcatedao.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.searchpgcatedao.SearchPgCateInfo;

import app.zennenex.db.SearchPgCateDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * dao for table "SEARCH_PG_CATE_INFO".
*/
@NBSInstrumented
public class SearchPgCateInfoDao extends AbstractDao<SearchPgCateInfo, String> {

    public static final String TABLENAME = "SEARCH_PG_CATE_INFO";

    /**
     * Properties of entity SearchPgCateInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 match cursor offsets; ID carries the primary-key flag and CHILD_COUNT is
         * the only int column.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ParentId = new Property(1, String.class, "parentId", false, "PARENT_ID");
        public final static Property PgCateJson = new Property(2, String.class, "pgCateJson", false, "PG_CATE_JSON");
        public final static Property ValueId = new Property(3, String.class, "valueId", false, "VALUE_ID");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Cmd = new Property(5, String.class, "cmd", false, "CMD");
        public final static Property ChildCount = new Property(6, int.class, "childCount", false, "CHILD_COUNT");
    }


    public SearchPgCateInfoDao(DaoConfig config, SearchPgCateDaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, SearchPgCateInfo entity) {
        // Clearing is needed because null fields below are skipped rather than bound, so they must
        // default to SQL NULL instead of keeping the last entity's values.
        stmt.clearBindings();
 
        String id = entity.cateId;
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        // Local names follow the column names while the values come from entity fields: slot 2
        // takes cateName, slot 3 parentCateId, slot 4 cateIcon, slot 5 cateUrl and slot 6
        // cateDesc.
        String parentId = entity.cateName;
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }
 
        String pgCateJson = entity.parentCateId;
        if (pgCateJson != null) {
            stmt.bindString(3, pgCateJson);
        }
 
        String valueId = entity.cateIcon;
        if (valueId != null) {
            stmt.bindString(4, valueId);
        }
 
        String name = entity.cateUrl;
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String cmd = entity.cateDesc;
        if (cmd != null) {
            stmt.bindString(6, cmd);
        }
        // cateLevel is a primitive int, so it is always bound; a value of 0 is stored as 0, never
        // as NULL.
        stmt.bindLong(7, entity.cateLevel);
    }

    /**
     * Same slot order as the DatabaseStatement overload; a change to one must be made in the
     * other.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, SearchPgCateInfo entity) {
        stmt.clearBindings();
 
        String id = entity.cateId;
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String parentId = entity.cateName;
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }
 
        String pgCateJson = entity.parentCateId;
        if (pgCateJson != null) {
            stmt.bindString(3, pgCateJson);
        }
 
        String valueId = entity.cateIcon;
        if (valueId != null) {
            stmt.bindString(4, valueId);
        }
 
        String name = entity.cateUrl;
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String cmd = entity.cateDesc;
        if (cmd != null) {
            stmt.bindString(6, cmd);
        }
        stmt.bindLong(7, entity.cateLevel);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // ID may be NULL, so this returns null for such rows instead of reading a string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SearchPgCateInfo readEntity(Cursor cursor, int offset) {
        // String columns map NULL to null, and the last column goes through getInt to give
        // cateLevel; with offset 3, columns 3 through 9 are read.
        SearchPgCateInfo entity = new SearchPgCateInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // parentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pgCateJson
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // valueId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cmd
            cursor.getInt(offset + 6) // childCount
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchPgCateInfo entity, int offset) {
        // In-place variant that overwrites every field of an existing instance, so any NULL string
        // column resets the matching field to null.
        entity.cateId = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.cateName = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.parentCateId = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.cateIcon = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.cateUrl = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.cateDesc = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.cateLevel = cursor.getInt(offset + 6);
     }
    
    /** @inheritdoc */
    @Override
    public String getKey(SearchPgCateInfo entity) {
        // A null entity gives a null key, and so does an entity whose cateId is null.
        if(entity != null) {
            return entity.cateId;
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public String updateKeyAfterInsert(SearchPgCateInfo entity, long rowId) {
        // rowId is not used because the key is the entity's own cateId string.
        return entity.cateId;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(SearchPgCateInfo entity) {
        // A null cateId means no key; greenDAO's save uses this answer to choose between update
        // and insert.
        return entity.cateId != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // true makes greenDAO call updateKeyAfterInsert after each insert and attach the entity.
        return true;
    }
    
}
