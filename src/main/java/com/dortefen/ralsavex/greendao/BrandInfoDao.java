/*
 * Maps BrandInfo objects to rows of the BRAND_INFO table and back for greenDAO, using a Long id
 * and six nullable columns. Column positions come from the Properties ordinals: bindValues binds
 * ordinal n at statement index n+1, and both readEntity methods read ordinal n at cursor offset+n,
 * so all three places must change together. After an insert, the new row id is written into the
 * entity. The class also holds public slots where queries can be built once and reused.
 */
package com.dortefen.ralsavex.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.dortefen.ralsavex.dao.BrandInfo;

import app.category.sync.DaoSession2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;

@NBSInstrumented
public class BrandInfoDao extends AbstractDao<BrandInfo, Long> {

    public static final String TABLENAME = "BRAND_INFO";

    /** The brands of one CateBrand row, by category id (CateBrand.getBrandList). Built once on first use and shared, each thread taking its own copy with forCurrentThread. */
    public Query<BrandInfo> brandListQuery;

    /**
     * Properties of entity BrandInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 carries the primary-key flag; column _id receives the row id that
         * updateKeyAfterInsert copies back.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CateId = new Property(1, String.class, "cateId", false, "CATE_ID");
        public final static Property BrandId = new Property(2, String.class, "brandId", false, "BRAND_ID");
        public final static Property BrandName = new Property(3, String.class, "brandName", false, "BRAND_NAME");
        public final static Property BrandEnName = new Property(4, String.class, "brandEnName", false, "BRAND_EN_NAME");
        public final static Property BrandPic = new Property(5, String.class, "brandPic", false, "BRAND_PIC");
        /**
         * Stored as an integer column: the Integer is widened to long when bound and read back
         * with getInt.
         */
        public final static Property BrandOrder = new Property(6, Integer.class, "brandOrder", false, "BRAND_ORDER");
    }

    public Query<BrandInfo> brandQuery;

    public BrandInfoDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, BrandInfo entity) {
        // clearBindings runs first, so a field that is null on this entity stays unbound (SQL
        // NULL) instead of keeping the value the reused statement held for the previous entity.
        stmt.clearBindings();

        // A null id is left unbound, so the statement sends NULL for _id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String cateId = entity.getCateId();
        if (cateId != null) {
            // Example: an entity with cateId "12" and a null brandName binds "12" at index 2 and
            // leaves index 4 NULL.
            stmt.bindString(2, cateId);
        }

        String brandId = entity.getBrandId();
        if(brandId!=null){
            stmt.bindString(3,brandId);
        }

        String brandName = entity.getBrandName();
        if(brandName!=null){
            stmt.bindString(4,brandName);
        }

        String brandEnName = entity.getBrandEnName();
        if(brandEnName!=null){
            stmt.bindString(5,brandEnName);
        }

        String brandPic = entity.getBrandPic();
        if(brandPic!=null){
            stmt.bindString(6,brandPic);
        }

        Integer brandOrder = entity.getBrandOrder();
        if(brandOrder!=null){
            stmt.bindLong(7,brandOrder);
        }
    }

    @Override
    public void bindValues(SQLiteStatement stmt, BrandInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String cateId = entity.getCateId();
        if (cateId != null) {
            stmt.bindString(2, cateId);
        }

        String brandId = entity.getBrandId();
        if(brandId!=null){
            stmt.bindString(3,brandId);
        }

        String brandName = entity.getBrandName();
        if(brandName!=null){
            stmt.bindString(4,brandName);
        }

        String brandEnName = entity.getBrandEnName();
        if(brandEnName!=null){
            stmt.bindString(5,brandEnName);
        }

        String brandPic = entity.getBrandPic();
        if(brandPic!=null){
            stmt.bindString(6,brandPic);
        }

        Integer brandOrder = entity.getBrandOrder();
        if(brandOrder!=null){
            stmt.bindLong(7,brandOrder);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, and each column is read at
        // offset plus its ordinal.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BrandInfo readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull so that a NULL comes back as null rather than 0 for
        // the numeric columns.
        BrandInfo entity = new BrandInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cateId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // brandId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // brandName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // brandEnName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // brandPic
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6) // brandOrder
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BrandInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCateId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBrandId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBrandName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBrandEnName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBrandPic(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBrandOrder(cursor.isNull(offset+6)?null:cursor.getInt(offset+6));
    }

    @Override
    public Long updateKeyAfterInsert(BrandInfo entity, long rowId) {
        // Copies the SQLite row id into the entity so hasKey is true after insert; for example,
        // row id 12 becomes id 12L.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BrandInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BrandInfo entity) {
        // Only a non-null id counts as a key. The entity itself must not be null here, unlike
        // getKey, which returns null for a null entity.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
