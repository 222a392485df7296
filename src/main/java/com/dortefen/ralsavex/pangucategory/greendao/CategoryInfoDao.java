/*
 * Maps CategoryInfo objects to rows of CATEGORY_INFO for greenDAO, keyed by the string cateId
 * rather than a SQLite row id. AbstractDao calls bindValues when writing, readKey and readEntity
 * when loading, and attachEntity when an entity becomes managed. attachEntity hands the entity
 * this DAO's session and that session's categoryInfoDao. Column order is fixed by Properties and
 * must match the 13-argument CategoryInfo constructor. The brands list and the two transient
 * fields are not columns and are never written or read here.
 */
package com.dortefen.ralsavex.pangucategory.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.category.db.CategoryDaoSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.dortefen.ralsavex.pangucategory.CategoryInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CATEGORY_INFO".
 */
@NBSInstrumented
public class CategoryInfoDao extends AbstractDao<CategoryInfo, String> {

    public static final String TABLENAME = "CATEGORY_INFO";

    /**
     * Properties of entity CategoryInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the text primary key CATE_ID; ordinals 1 to 12 follow the constructor
         * parameters in order.
         */
        public final static Property CateId = new Property(0, String.class, "cateId", true, "CATE_ID");
        public final static Property CateName = new Property(1, String.class, "cateName", false, "CATE_NAME");
        public final static Property CateUrl = new Property(2, String.class, "cateUrl", false, "CATE_URL");
        public final static Property CateParentId = new Property(3, String.class, "cateParentId", false, "CATE_PARENT_ID");
        public final static Property Label = new Property(4, String.class, "label", false, "LABEL");
        public final static Property CateLogo = new Property(5, String.class, "cateLogo", false, "CATE_LOGO");
        public final static Property CateDesc = new Property(6, String.class, "cateDesc", false, "CATE_DESC");
        /**
         * int properties are bound with bindLong and read with getInt, with no NULL check.
         */
        public final static Property CateOrder = new Property(7, int.class, "cateOrder", false, "CATE_ORDER");
        public final static Property ImageLabel = new Property(8, String.class, "imageLabel", false, "IMAGE_LABEL");
        public final static Property CateTemplateId = new Property(9, String.class, "cateTemplateId", false, "CATE_TEMPLATE_ID");
        public final static Property HasModel = new Property(10, int.class, "hasModel", false, "HAS_MODEL");
        public final static Property HasBrand = new Property(11, int.class, "hasBrand", false, "HAS_BRAND");
        public final static Property Status = new Property(12, int.class, "status", false, "STATUS");
    }

    /**
     * Kept so attachEntity can pass the session on to each entity; the superclass receives the
     * same session in the constructor.
     */
    public CategoryDaoSession daoSession;

    public CategoryInfoDao(DaoConfig config, CategoryDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    public void attachEntity(CategoryInfo entity) {
        // The superclass registers the entity first; then the session and its categoryInfoDao are
        // copied onto the entity, and myDao is left null when this DAO was built without a
        // session.
        super.attachEntity(entity);
        CategoryDaoSession daoSession = this.daoSession;
        entity.daoSession = daoSession;
        entity.myDao = daoSession != null ? daoSession.categoryInfoDao : null;
    }

    /** @inheritdoc */
    @Override
    public void bindValues(DatabaseStatement stmt, CategoryInfo entity) {
        // Clearing stops a reused statement from keeping the previous entity's values for fields
        // that are null now and so are skipped below.
        stmt.clearBindings();
        // Bound with no null check, so cateId must be set before any write; on the SQLiteStatement
        // path, Android's bindString throws IllegalArgumentException for null.
        stmt.bindString(1, entity.cateId);
 
        String cateName = entity.cateName;
        if (cateName != null) {
            stmt.bindString(2, cateName);
        }
 
        String cateUrl = entity.cateUrl;
        if (cateUrl != null) {
            stmt.bindString(3, cateUrl);
        }
 
        String cateParentId = entity.cateParentId;
        if (cateParentId != null) {
            stmt.bindString(4, cateParentId);
        }
 
        String label = entity.label;
        if (label != null) {
            stmt.bindString(5, label);
        }
 
        String cateLogo = entity.cateLogo;
        if (cateLogo != null) {
            stmt.bindString(6, cateLogo);
        }
 
        String cateDesc = entity.cateDesc;
        if (cateDesc != null) {
            stmt.bindString(7, cateDesc);
        }
        // Bind indexes run one above the Property ordinal, so cateOrder with ordinal 7 goes to
        // index 8.
        stmt.bindLong(8, entity.cateOrder);
 
        String imageLabel = entity.imageLabel;
        if (imageLabel != null) {
            stmt.bindString(9, imageLabel);
        }
 
        String cateTemplateId = entity.cateTemplateId;
        if (cateTemplateId != null) {
            stmt.bindString(10, cateTemplateId);
        }
        // The three int flags are always bound, at indexes 11 to 13, since primitives cannot be
        // null.
        stmt.bindLong(11, entity.hasModel);
        stmt.bindLong(12, entity.hasBrand);
        stmt.bindLong(13, entity.status);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, CategoryInfo entity) {
        // Same bindings as the DatabaseStatement overload above; the two must keep identical
        // indexes and null checks.
        stmt.clearBindings();
        stmt.bindString(1, entity.cateId);
 
        String cateName = entity.cateName;
        if (cateName != null) {
            stmt.bindString(2, cateName);
        }
 
        String cateUrl = entity.cateUrl;
        if (cateUrl != null) {
            stmt.bindString(3, cateUrl);
        }
 
        String cateParentId = entity.cateParentId;
        if (cateParentId != null) {
            stmt.bindString(4, cateParentId);
        }
 
        String label = entity.label;
        if (label != null) {
            stmt.bindString(5, label);
        }
 
        String cateLogo = entity.cateLogo;
        if (cateLogo != null) {
            stmt.bindString(6, cateLogo);
        }
 
        String cateDesc = entity.cateDesc;
        if (cateDesc != null) {
            stmt.bindString(7, cateDesc);
        }
        stmt.bindLong(8, entity.cateOrder);
 
        String imageLabel = entity.imageLabel;
        if (imageLabel != null) {
            stmt.bindString(9, imageLabel);
        }
 
        String cateTemplateId = entity.cateTemplateId;
        if (cateTemplateId != null) {
            stmt.bindString(10, cateTemplateId);
        }
        stmt.bindLong(11, entity.hasModel);
        stmt.bindLong(12, entity.hasBrand);
        stmt.bindLong(13, entity.status);
    }
    
    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Read without an isNull check, in the same way readEntity reads cateId.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CategoryInfo readEntity(Cursor cursor, int offset) {
        // Passes columns offset+0 to offset+12 in constructor order; for offset 0, hasModel comes
        // from column 10 and status from column 12. brands is not read and stays null, and
        // daoSession and myDao stay null until attachEntity runs.
        CategoryInfo entity = new CategoryInfo( //
            cursor.getString(offset + 0), // cateId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cateName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cateUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cateParentId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // label
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cateLogo
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cateDesc
            cursor.getInt(offset + 7), // cateOrder
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // imageLabel
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // cateTemplateId
            cursor.getInt(offset + 10), // hasModel
            cursor.getInt(offset + 11), // hasBrand
            cursor.getInt(offset + 12) // status
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CategoryInfo entity, int offset) {
        // Refills an existing object in place, using the same columns as the constructor form;
        // brands and the DAO fields are left as they were.
        entity.cateId = cursor.getString(offset + 0);
        entity.cateName = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.cateUrl = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.cateParentId = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.label = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.cateLogo = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.cateDesc = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.cateOrder = cursor.getInt(offset + 7);
        entity.imageLabel = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.cateTemplateId = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.hasModel = cursor.getInt(offset + 10);
        entity.hasBrand = cursor.getInt(offset + 11);
        entity.status = cursor.getInt(offset + 12);
     }
    
    /** @inheritdoc */
    @Override
    public String updateKeyAfterInsert(CategoryInfo entity, long rowId) {
        // The SQLite row id is ignored because the key is cateId itself, which the caller has
        // already set before the insert.
        return entity.cateId;
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CategoryInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.cateId;
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CategoryInfo entity) {
        // Any call throws UnsupportedOperationException, so callers have to test for a key through
        // getKey or cateId.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write into existing objects, as the in-place readEntity
        // does.
        return true;
    }
 
}
