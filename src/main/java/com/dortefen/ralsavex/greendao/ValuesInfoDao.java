/*
 * Maps ValuesInfo objects to and from rows of the VALUES_INFO table, which has no primary key: its
 * six string columns are plain TEXT and the key type is Void. createTable and dropTable run the
 * schema SQL, sending it through the NBS instrumentation when the handle is an Android
 * SQLiteDatabase. bindValues writes fields into a reused statement in column order, and readEntity
 * reads them back from a cursor at a given offset, treating every column as possibly NULL. The key
 * methods return null or false, so no row carries an identity key here.
 */
package com.dortefen.ralsavex.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.dortefen.ralsavex.dao.ValuesInfo;

import app.category.sync.DaoSession2;
import app.analytics.AppUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;

@NBSInstrumented
public class ValuesInfoDao extends AbstractDao<ValuesInfo, Void> {

    public static final String TABLENAME = "VALUES_INFO";

    /** The values of one param (ParamsInfo). Built once on first use and shared, each thread taking its own copy with forCurrentThread. */
    public Query<ValuesInfo> valuesQuery;

    /**
     * Properties of entity ValuesInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property V = new Property(0, String.class, "v", false, "V");
        public final static Property VId = new Property(1, String.class, "vId", false, "V_ID");
        public final static Property VName = new Property(2, String.class, "vName", false, "V_NAME");
        public final static Property MutexItems = new Property(3, String.class, "mutexItems", false, "MUTEX_ITEMS");
        public final static Property CateId = new Property(4, String.class, "cateId", false, "CATE_ID");
        public final static Property VEnName = new Property(5, String.class, "vEnName", false, "V_EN_NAME");
    }

    /**
     * This is another public cached query held on the DAO; neither it nor valuesQuery is assigned
     * anywhere in this class.
     */
    public Query<ValuesInfo> earPropertyInfo_ValuesInfoListQuery;

    /**
     * Both arguments go straight to AbstractDao.
     */
    public ValuesInfoDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the clause IF NOT EXISTS is added, so a second call on an existing
        // table does nothing instead of failing; with false no clause is added.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The pieces passed are the fixed prefix, the optional clause and the column list. All six
        // columns are TEXT with no constraints and none is a primary key, matching the all-false
        // flags in Properties.
        String sql = AppUtils.concatThreeStrings("CREATE TABLE ", constraint, "\"VALUES_INFO\" (" +
                "\"V\" TEXT," + // 0: v
                "\"V_ID\" TEXT," + // 1: vId
                "\"V_NAME\" TEXT," + // 2: vName
                "\"MUTEX_ITEMS\" TEXT," + // 3: mutexItems
                "\"CATE_ID\" TEXT," + // 4: cateId
                "\"V_EN_NAME\" TEXT);"); // 5: vEnName
        // The cast to Object is what lets the instanceof and the later cast compile, since
        // SQLiteDatabase is a final class unrelated to the Database interface. A real
        // SQLiteDatabase runs through NBSSQLiteInstrumentation; anything else runs execSQL
        // directly.
        if(!((Object) db instanceof SQLiteDatabase)){
            db.execSQL(sql);
        } else{
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The pieces passed are DROP TABLE, the IF EXISTS clause when ifExists is true, and the
        // quoted table name.
        String sql = AppUtils.appendTwoStrings(AppUtils.newBuilderFromString("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"VALUES_INFO\"");
        // Uses the same dispatch as createTable.
        if(!((Object) db instanceof SQLiteDatabase)){
            db.execSQL(sql);
        } else{
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    @Override
    public void bindValues(DatabaseStatement stmt, ValuesInfo entity) {
        // The statement is cleared first because it is reused and every field below is optional. A
        // skipped null would otherwise keep the previous row's value.
        stmt.clearBindings();
 
        // With no key to bind, every column is guarded, even index 1, so an entity whose fields
        // are all null inserts a row of NULLs.
        String v = entity.getV();
        if (v != null) {
            stmt.bindString(1, v);
        }
 
        String vId = entity.getVId();
        if (vId != null) {
            stmt.bindString(2, vId);
        }
 
        String vName = entity.getVName();
        if (vName != null) {
            stmt.bindString(3, vName);
        }
 
        String mutexItems = entity.getMutexItems();
        if (mutexItems != null) {
            stmt.bindString(4, mutexItems);
        }
 
        String cateId = entity.getCateId();
        if (cateId != null) {
            stmt.bindString(5, cateId);
        }
 
        String vEnName = entity.getVEnName();
        if (vEnName != null) {
            stmt.bindString(6, vEnName);
        }
    }

    @Override
    public void bindValues(SQLiteStatement stmt, ValuesInfo entity) {
        // Performs the same binding as the DatabaseStatement overload, on a raw Android statement;
        // keep the two in step.
        stmt.clearBindings();
 
        String v = entity.getV();
        if (v != null) {
            stmt.bindString(1, v);
        }
 
        String vId = entity.getVId();
        if (vId != null) {
            stmt.bindString(2, vId);
        }
 
        String vName = entity.getVName();
        if (vName != null) {
            stmt.bindString(3, vName);
        }
 
        String mutexItems = entity.getMutexItems();
        if (mutexItems != null) {
            stmt.bindString(4, mutexItems);
        }
 
        String cateId = entity.getCateId();
        if (cateId != null) {
            stmt.bindString(5, cateId);
        }
 
        String vEnName = entity.getVEnName();
        if (vEnName != null) {
            stmt.bindString(6, vEnName);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no primary key there is nothing to read, so null is returned for every row.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ValuesInfo readEntity(Cursor cursor, int offset) {
        // Every column, the first included, is checked with isNull, so NULLs come back as null
        // fields. Offsets 0 to 5 follow the Properties ordinals.
        ValuesInfo entity = new ValuesInfo(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // v
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // vId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // vName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mutexItems
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cateId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // vEnName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ValuesInfo entity, int offset) {
        // Overwrites all six fields of an existing object, so NULL columns clear any previous
        // values.
        entity.setV(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMutexItems(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCateId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVEnName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    public Void updateKeyAfterInsert(ValuesInfo entity, long rowId) {
        // The SQLite rowId is discarded, because with a Void key there is nothing to set after an
        // insert.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ValuesInfo entity) {
        // No row has a key: getKey gives null and hasKey gives false for every entity, and neither
        // method dereferences its argument, so null is accepted.
        return null;
    }

    @Override
    public boolean hasKey(ValuesInfo entity) {
        return false;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
