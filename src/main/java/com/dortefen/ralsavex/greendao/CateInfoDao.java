/*
 * Creates and drops the CATE_INFO table and maps CateInfo objects to and from its rows for
 * greenDAO. createTable and dropTable are static and run raw SQL. That SQL goes through an
 * instrumentation helper when the database object is a platform SQLiteDatabase, and through
 * Database.execSQL otherwise. The instance methods share one column order, the ordinals in
 * Properties, which is also the column order in createTable: bindValues writes statement
 * parameters at ordinal + 1 and readEntity reads cursor columns at offset + ordinal. The session
 * given to the constructor is kept and handed to each entity in attachEntity.
 */
package com.dortefen.ralsavex.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.dortefen.ralsavex.dao.CateInfo;

import app.analytics.AppUtils;
import app.category.sync.DaoSession2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CATE_INFO".
*/
@NBSInstrumented
public class CateInfoDao extends AbstractDao<CateInfo, String> {

    public static final String TABLENAME = "CATE_INFO";

    /**
     * Properties of entity CateInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * CateId is ordinal 0 and the TEXT PRIMARY KEY, so it is parameter 1 in bindValues and
         * column offset + 0 when reading; the other ordinals follow the column order in
         * createTable.
         */
        public final static Property CateId = new Property(0, String.class, "cateId", true, "CATE_ID");
        public final static Property CateName = new Property(1, String.class, "cateName", false, "CATE_NAME");
        public final static Property CateUrl = new Property(2, String.class, "cateUrl", false, "CATE_URL");
        public final static Property CateParentId = new Property(3, String.class, "cateParentId", false, "CATE_PARENT_ID");
        public final static Property CateGrandId = new Property(4, String.class, "cateGrandId", false, "CATE_GRAND_ID");
        public final static Property Label = new Property(5, String.class, "label", false, "LABEL");
        public final static Property CateLogo = new Property(6, String.class, "cateLogo", false, "CATE_LOGO");
        public final static Property CateDesc = new Property(7, String.class, "cateDesc", false, "CATE_DESC");
        /**
         * The last four properties are Integer and map to INTEGER columns; they are bound with
         * bindLong and read with getInt.
         */
        public final static Property CateOrder = new Property(8, Integer.class, "cateOrder", false, "CATE_ORDER");
        public final static Property Hierarchy = new Property(9, Integer.class, "hierarchy", false, "HIERARCHY");
        public final static Property SubCount = new Property(10, Integer.class, "subCount", false, "SUB_COUNT");
        public final static Property IsUse = new Property(11, Integer.class, "isUse", false, "IS_USE");
    }

    /**
     * Kept typed as DaoSession2 so attachEntity can pass it to each entity.
     */
    public DaoSession2 daoSession;

    public CateInfoDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the clause is empty, so the CREATE TABLE statement fails if the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String concat = AppUtils.concatThreeStrings("CREATE TABLE ", constraint, "\"CATE_INFO\" (" +
                "\"CATE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: cateId
                "\"CATE_NAME\" TEXT," + // 1: cateName
                "\"CATE_URL\" TEXT," + // 2: cateUrl
                "\"CATE_PARENT_ID\" TEXT," + // 3: cateParentId
                "\"CATE_GRAND_ID\" TEXT," + // 4: cateGrandId
                "\"LABEL\" TEXT," + // 5: label
                "\"CATE_LOGO\" TEXT," + // 6: cateLogo
                "\"CATE_DESC\" TEXT," + // 7: cateDesc
                "\"CATE_ORDER\" INTEGER," + // 8: cateOrder
                "\"HIERARCHY\" INTEGER," + // 9: hierarchy
                "\"SUB_COUNT\" INTEGER," + // 10: subCount
                "\"IS_USE\" INTEGER);");
        // The cast goes through Object because SQLiteDatabase is a final class that does not
        // implement Database, so a direct instanceof or cast would not compile; only a platform
        // SQLiteDatabase takes the instrumentation path.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(concat);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, concat);
        }
        // Add Indexes
        String concat1 = AppUtils.concatThreeStrings("CREATE UNIQUE INDEX ", constraint, "IDX_CATE_INFO_CATE_ID ON \"CATE_INFO\" (\"CATE_ID\" ASC);");
        // The index statement runs after the table exists because it refers to it. It reuses the
        // same IF NOT EXISTS clause, so a repeat call with ifNotExists true turns both statements
        // into no-ops.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(concat1);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, concat1);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false there is no IF EXISTS clause, so dropping a table that is not there
        // raises an error; SQLite removes the table's index along with it.
        StringBuilder stringBuilder = AppUtils.newBuilderFromString("DROP TABLE ");
        String ifExists1 = ifExists ? "IF EXISTS " : "";
        String sql = AppUtils.appendTwoStrings(stringBuilder, ifExists1, "\"CATE_INFO\"");
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    @Override
    public void bindValues(DatabaseStatement stmt, CateInfo entity) {
        // Clearing first matters because the statement is reused and each null field below is
        // skipped. After the clear an unbound parameter is NULL, whereas without it the previous
        // entity's value would be written.
        stmt.clearBindings();
 
        // CateId is bound with no null check, so it must be set before an insert or update; every
        // other field is optional.
        stmt.bindString(1, entity.getCateId());
 
        String cateName = entity.getCateName();
        if (cateName != null) {
            stmt.bindString(2, cateName);
        }
 
        String cateUrl = entity.getCateUrl();
        if (cateUrl != null) {
            stmt.bindString(3, cateUrl);
        }
 
        String cateParentId = entity.getCateParentId();
        if (cateParentId != null) {
            stmt.bindString(4, cateParentId);
        }
 
        String cateGrandId = entity.getCateGrandId();
        if (cateGrandId != null) {
            stmt.bindString(5, cateGrandId);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(6, label);
        }
 
        String cateLogo = entity.getCateLogo();
        if (cateLogo != null) {
            stmt.bindString(7, cateLogo);
        }
 
        String cateDesc = entity.getCateDesc();
        if (cateDesc != null) {
            stmt.bindString(8, cateDesc);
        }
 
        Integer cateOrder = entity.getCateOrder();
        if (cateOrder != null) {
            // The Integer is unboxed and widened to long, e.g. cateOrder 3 binds as 3L to
            // parameter 9.
            stmt.bindLong(9, cateOrder);
        }
 
        Integer hierarchy = entity.getHierarchy();
        if (hierarchy != null) {
            stmt.bindLong(10, hierarchy);
        }
 
        Integer subCount = entity.getSubCount();
        if (subCount != null) {
            stmt.bindLong(11, subCount);
        }
 
        Integer isUse = entity.getIsUse();
        if (isUse != null) {
            stmt.bindLong(12, isUse);
        }
    }

    @Override
    public void bindValues(SQLiteStatement stmt, CateInfo entity) {
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement type; parameter
        // positions in both must stay the same.
        stmt.clearBindings();
 
        stmt.bindString(1, entity.getCateId());
 
        String cateName = entity.getCateName();
        if (cateName != null) {
            stmt.bindString(2, cateName);
        }
 
        String cateUrl = entity.getCateUrl();
        if (cateUrl != null) {
            stmt.bindString(3, cateUrl);
        }
 
        String cateParentId = entity.getCateParentId();
        if (cateParentId != null) {
            stmt.bindString(4, cateParentId);
        }
 
        String cateGrandId = entity.getCateGrandId();
        if (cateGrandId != null) {
            stmt.bindString(5, cateGrandId);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(6, label);
        }
 
        String cateLogo = entity.getCateLogo();
        if (cateLogo != null) {
            stmt.bindString(7, cateLogo);
        }
 
        String cateDesc = entity.getCateDesc();
        if (cateDesc != null) {
            stmt.bindString(8, cateDesc);
        }
 
        Integer cateOrder = entity.getCateOrder();
        if (cateOrder != null) {
            stmt.bindLong(9, cateOrder);
        }
 
        Integer hierarchy = entity.getHierarchy();
        if (hierarchy != null) {
            stmt.bindLong(10, hierarchy);
        }
 
        Integer subCount = entity.getSubCount();
        if (subCount != null) {
            stmt.bindLong(11, subCount);
        }
 
        Integer isUse = entity.getIsUse();
        if (isUse != null) {
            stmt.bindLong(12, isUse);
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public void attachEntity(CateInfo entity) {
        // The base bookkeeping runs first, then the entity is given the session stored in
        // daoSession.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }
    
    @Override
    public String getKey(CateInfo entity) {
        if(entity != null) {
            // CateId is also the value readKey reads and updateKeyAfterInsert returns, so all
            // three agree on one key.
            return entity.getCateId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(CateInfo entity) {
        // Always throws, as the key is a caller-assigned text value and this check is not
        // supported for it.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public CateInfo readEntity(Cursor cursor, int offset) {
        // Each nullable column is tested with isNull first so a NULL cell stays null rather than
        // the number getInt would return; at offset 0, for example, a NULL CATE_ORDER in column 8
        // gives cateOrder null.
        CateInfo entity = new CateInfo(
            cursor.getString(offset + 0), // cateId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cateName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cateUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cateParentId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cateGrandId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // label
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cateLogo
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // cateDesc
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // cateOrder
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // hierarchy
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // subCount
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11) // isUse
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CateInfo entity, int offset) {
        // Refills an existing instance field by field in the same column order as the constructor
        // path above, so a change to the columns must be made in both.
        entity.setCateId(cursor.getString(offset + 0));
        entity.setCateName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCateUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCateParentId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCateGrandId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLabel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCateLogo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCateDesc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCateOrder(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setHierarchy(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setSubCount(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setIsUse(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
     }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only column offset + 0, the CATE_ID key, without building an entity.
        return cursor.getString(offset + 0);
    }    
    
    @Override
    public String updateKeyAfterInsert(CateInfo entity, long rowId) {
        // The rowId is not used because the key is the text CateId already on the entity.
        return entity.getCateId();
    }
}
