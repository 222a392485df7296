/*
 * Maps ParamsInfo objects to rows of the PARAMS_INFO table for greenDAO. The base AbstractDao
 * calls readKey and readEntity to turn a cursor row into an object, and bindValues to fill insert
 * and update statements, so all three must use the same column order, the one fixed by the
 * ordinals in Properties. Rows are keyed by the string V, which the object itself supplies, so
 * inserting never changes the key. Each entity the base class attaches is handed the DaoSession2
 * passed to the constructor, which is kept in a field for that purpose.
 */
package com.dortefen.ralsavex.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.dortefen.ralsavex.dao.ParamsInfo;

import app.category.sync.DaoSession2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;

@NBSInstrumented
public class ParamsInfoDao extends AbstractDao<ParamsInfo, String> {

    /**
     * Table name the base class uses when it builds its SQL; the column names come from
     * Properties.
     */
    public static final String TABLENAME = "PARAMS_INFO";

    /** The params of one category (CateInfo). Built once on first use and shared, each thread taking its own copy with forCurrentThread. */
    public Query<ParamsInfo> cateInfoParamsQuery;

    /**
     * Set once in the constructor and handed to every entity in attachEntity; nothing here
     * reassigns it.
     */
    public DaoSession2 daoSession;

    public ParamsInfoDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Properties of entity ParamsInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is both the cursor offset used in readEntity and one less than the bind
         * index in bindValues: ParamName is ordinal 3, so it is read at offset + 3 and bound at
         * index 4. Only V is marked as the primary key.
         */
        public final static Property V = new Property(0, String.class, "v", true, "V");
        public final static Property CateId = new Property(1, String.class, "cateId", false, "CATE_ID");
        public final static Property ParamId = new Property(2, String.class, "paramId", false, "PARAM_ID");
        public final static Property ParamName = new Property(3, String.class, "paramName", false, "PARAM_NAME");
        /**
         * Necessary is a Boolean held in an integer column: true is written as 1 and false as 0.
         */
        public final static Property Necessary = new Property(4, Boolean.class, "necessary", false, "NECESSARY");
        public final static Property ParamParentId = new Property(5, String.class, "paramParentId", false, "PARAM_PARENT_ID");
        public final static Property GroupId = new Property(6, String.class, "groupId", false, "GROUP_ID");
        public final static Property MultiSelect = new Property(7, Integer.class, "multiSelect", false, "MULTI_SELECT");
        public final static Property IsSearchable = new Property(8, Integer.class, "isSearchable", false, "IS_SEARCHABLE");
        public final static Property MaxSelectNum = new Property(9, Integer.class, "maxSelectNum", false, "MAX_SELECT_NUM");
        public final static Property ParamProperty = new Property(10, Integer.class, "paramProperty", false, "PARAM_PROPERTY");
    };

    public Query<ParamsInfo> paramsInfoQuery;

    @Override
    public void attachEntity(ParamsInfo entity) {
        // The base class work runs first, then the entity is given this DAO's session, so it holds
        // the same session it was loaded through.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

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
        // V is the primary key and is read without an isNull check, so the row must hold a value
        // there; offset is the column where this entity's columns begin in the cursor row.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ParamsInfo readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull first, so a SQL NULL becomes a Java null rather than
        // the 0 or false that getInt or getShort would give. With offset 3, V is read from column
        // 3 and paramProperty from column 13.
        ParamsInfo entity = new ParamsInfo( //
            cursor.getString(offset + 0), // v
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cateId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // paramId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // paramName
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // necessary
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // paramParentId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // groupId
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // multiSelect
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // isSearchable
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // maxSelectNum
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10) // paramProperty
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ParamsInfo entity, int offset) {
        // Fills an existing object instead of creating one, using the same offsets and null
        // handling as the constructor form above, so the two must change together.
        entity.setV(cursor.getString(offset + 0));
        entity.setCateId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParamId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParamName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Any nonzero stored value reads back as true: 1 gives true, 0 gives false, and NULL gives
        // null.
        entity.setNecessary(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setParamParentId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGroupId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMultiSelect(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIsSearchable(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setMaxSelectNum(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setParamProperty(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    public String updateKeyAfterInsert(ParamsInfo entity, long rowId) {
        // The key is the entity's own V, so the rowId from SQLite is ignored and the object is
        // left unchanged.
        return entity.getV();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ParamsInfo entity) {
        // A null entity yields a null key instead of a NullPointerException.
        return entity != null ? entity.getV() : null;
     }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ParamsInfo entity) {
        // Every call throws, so callers needing the key must use getKey instead.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, ParamsInfo entity) {
        // Clearing first means a field that is null now is bound as NULL rather than keeping the
        // value from the statement's previous use; each null check below relies on this.
        stmt.clearBindings();
        // V is bound without a null check, and SQLiteStatement.bindString rejects null with
        // IllegalArgumentException, so V must be set before the entity is stored.
        stmt.bindString(1, entity.getV());
 
        String cateId = entity.getCateId();
        if (cateId != null) {
            stmt.bindString(2, cateId);
        }
 
        String paramId = entity.getParamId();
        if (paramId != null) {
            stmt.bindString(3, paramId);
        }
 
        String paramName = entity.getParamName();
        if (paramName != null) {
            stmt.bindString(4, paramName);
        }
 
        Boolean necessary = entity.getNecessary();
        if (necessary != null) {
            // Mirrors the read side: true is stored as 1 and false as 0.
            stmt.bindLong(5, necessary ? 1L : 0L);
        }
 
        String paramParentId = entity.getParamParentId();
        if (paramParentId != null) {
            stmt.bindString(6, paramParentId);
        }
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(7, groupId);
        }
 
        Integer multiSelect = entity.getMultiSelect();
        if (multiSelect != null) {
            stmt.bindLong(8, multiSelect);
        }
 
        Integer isSearchable = entity.getIsSearchable();
        if (isSearchable != null) {
            stmt.bindLong(9, isSearchable);
        }
 
        Integer maxSelectNum = entity.getMaxSelectNum();
        if (maxSelectNum != null) {
            stmt.bindLong(10, maxSelectNum);
        }
 
        Integer paramProperty = entity.getParamProperty();
        if (paramProperty != null) {
            stmt.bindLong(11, paramProperty);
        }
    }

    /** @inheritdoc */
    @Override
    public void bindValues(DatabaseStatement stmt, ParamsInfo entity) {
        // Same bindings as the SQLiteStatement overload, for greenDAO's DatabaseStatement wrapper;
        // the index order must stay identical in both.
        stmt.clearBindings();
        stmt.bindString(1, entity.getV());
 
        String cateId = entity.getCateId();
        if (cateId != null) {
            stmt.bindString(2, cateId);
        }
 
        String paramId = entity.getParamId();
        if (paramId != null) {
            stmt.bindString(3, paramId);
        }
 
        String paramName = entity.getParamName();
        if (paramName != null) {
            stmt.bindString(4, paramName);
        }
 
        Boolean necessary = entity.getNecessary();
        if (necessary != null) {
            stmt.bindLong(5, necessary ? 1L : 0L);
        }
 
        String paramParentId = entity.getParamParentId();
        if (paramParentId != null) {
            stmt.bindString(6, paramParentId);
        }
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(7, groupId);
        }
 
        Integer multiSelect = entity.getMultiSelect();
        if (multiSelect != null) {
            stmt.bindLong(8, multiSelect);
        }
 
        Integer isSearchable = entity.getIsSearchable();
        if (isSearchable != null) {
            stmt.bindLong(9, isSearchable);
        }
 
        Integer maxSelectNum = entity.getMaxSelectNum();
        if (maxSelectNum != null) {
            stmt.bindLong(10, maxSelectNum);
        }
 
        Integer paramProperty = entity.getParamProperty();
        if (paramProperty != null) {
            stmt.bindLong(11, paramProperty);
        }
    }
}
