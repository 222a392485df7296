/*
 * Maps CateBrand objects to the CATE_BRAND table for greenDAO, keyed by the cateId string rather
 * than a row id, with nullable brand title and searchable columns. It keeps the DaoSession2 it was
 * built with and hands it to every entity it attaches, so attached CateBrand objects can reach the
 * session.
 */
package com.dortefen.ralsavex.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.dortefen.ralsavex.dao.CateBrand;

import app.category.sync.DaoSession2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

@NBSInstrumented
public class CateBrandDao extends AbstractDao<CateBrand, String> {

    public static final String TABLENAME = "CATE_BRAND";

    /**
     * Properties of entity CateBrand.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property CateId = new Property(0, String.class, "cateId", true, "CATE_ID");
        public final static Property BrandTitle = new Property(1, String.class, "brandTitle", false, "BRAND_TITLE");
        public final static Property IsSearchable = new Property(2, Integer.class, "isSearchable", false, "IS_SEARCHABLE");
    }

    /**
     * Kept with its concrete type so attachEntity can pass it to entities.
     */
    public DaoSession2 daoSession;


    public CateBrandDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    public void bindValues(DatabaseStatement stmt, CateBrand entity) {
        stmt.clearBindings();
        // cateId is bound without a null check, so it must be set before insert or update; the
        // platform's bindString rejects null with IllegalArgumentException.
        stmt.bindString(1, entity.getCateId());

        String brandTitle = entity.getBrandTitle();
        if (brandTitle != null) {
            stmt.bindString(2, brandTitle);
        }

        Integer isSearchable = entity.getIsSearchable();
        if (isSearchable != null) {
            stmt.bindLong(3, isSearchable);
        }
    }

    @Override
    public void bindValues(SQLiteStatement stmt, CateBrand entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getCateId());

        String brandTitle = entity.getBrandTitle();
        if (brandTitle != null) {
            stmt.bindString(2, brandTitle);
        }

        Integer isSearchable = entity.getIsSearchable();
        if (isSearchable != null) {
            stmt.bindLong(3, isSearchable);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Read without an isNull check, so this relies on every row having a cateId.
        return cursor.getString(offset + 0);
    }

    @Override
    public CateBrand readEntity(Cursor cursor, int offset) {
        CateBrand entity = new CateBrand( //
                cursor.getString(offset + 0), // cateId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // brandTitle
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // isSearchable
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CateBrand entity, int offset) {
        entity.setCateId(cursor.getString(offset + 0));
        entity.setBrandTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsSearchable(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
    }

    @Override
    public String updateKeyAfterInsert(CateBrand entity, long rowId) {
        // The SQLite row id is ignored because the key is the caller-supplied cateId, so nothing
        // in the entity changes after insert.
        return entity.getCateId();
    }

    @Override
    public String getKey(CateBrand entity) {
        if (entity != null) {
            return entity.getCateId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CateBrand entity) {
        // Always throws, so any greenDAO path that asks whether a CateBrand has a key fails
        // instead of returning an answer.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attachEntity(CateBrand entity) {
        // Passes the session to each entity that greenDAO attaches to this DAO, so that entity's
        // own session-backed methods have a session to use.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

}
