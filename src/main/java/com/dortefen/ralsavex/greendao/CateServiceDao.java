/*
 * Maps CateService objects to and from rows of CATE_SERVICE for greenDAO, for an entity that has
 * no key: the key type is Void and each key method returns null or false. bindValues writes
 * cateId, serviceId and serviceName to parameters 1 to 3, all optional. readEntity reads them back
 * from cursor columns offset to offset + 2.
 */
package com.dortefen.ralsavex.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.dortefen.ralsavex.dao.CateService;

import app.category.sync.DaoSession2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;

/**
 * DAO for table "CATE_SERVICE".
*/
@NBSInstrumented
public class CateServiceDao extends AbstractDao<CateService, Void> {

    public static final String TABLENAME = "CATE_SERVICE";

    /** The services of one category (CateInfo). Built once on first use and shared, each thread taking its own copy with forCurrentThread. */
    public Query<CateService> cateInfoServicesQuery;

    /**
     * Properties of entity CateService.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 here is an ordinary nullable column; no property in this class is marked as
         * primary key.
         */
        public final static Property CateId = new Property(0, String.class, "cateId", false, "CATE_ID");
        public final static Property ServiceId = new Property(1, String.class, "serviceId", false, "SERVICE_ID");
        public final static Property ServiceName = new Property(2, String.class, "serviceName", false, "SERVICE_NAME");
    }

    public Query<CateService> query;

    public CateServiceDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    @Override
    public Void getKey(CateService entity) {
        // No column serves as key, so every entity yields null whatever its fields hold.
        return null;
    }

    @Override
    public boolean hasKey(CateService entity) {
        // Returns false for every entity, including ones already stored.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Reads no column and returns null, as rows carry no key.
        return null;
    }    

    @Override
    public void bindValues(DatabaseStatement stmt, CateService entity) {
        // The statement is reused and null fields are skipped, so clearing first keeps a skipped
        // parameter NULL instead of the previous row's value.
        stmt.clearBindings();
 
        String cateId = entity.getCateId();
        if (cateId != null) {
            stmt.bindString(1, cateId);
        }
 
        String serviceId = entity.getServiceId();
        if (serviceId != null) {
            stmt.bindString(2, serviceId);
        }
 
        String serviceName = entity.getServiceName();
        if (serviceName != null) {
            stmt.bindString(3, serviceName);
        }
    }

    @Override
    public void bindValues(SQLiteStatement stmt, CateService entity) {
        // Same parameter positions as the DatabaseStatement overload; change both together.
        stmt.clearBindings();
 
        String cateId = entity.getCateId();
        if (cateId != null) {
            stmt.bindString(1, cateId);
        }
 
        String serviceId = entity.getServiceId();
        if (serviceId != null) {
            stmt.bindString(2, serviceId);
        }
 
        String serviceName = entity.getServiceName();
        if (serviceName != null) {
            stmt.bindString(3, serviceName);
        }
    }

    @Override
    public CateService readEntity(Cursor cursor, int offset) {
        // Each column, cateId included, is tested with isNull so a NULL cell maps to null; at
        // offset 1, for example, serviceName is read from column 3.
        CateService entity = new CateService(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // cateId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // serviceId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // serviceName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CateService entity, int offset) {
        entity.setCateId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setServiceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setServiceName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /**
     * The rowId passed in is dropped, so nothing from the insert is written back into the entity.
     */
    @Override
    public Void updateKeyAfterInsert(CateService entity, long rowId) {
        // No primary key column, so there is no key to return
        return null;
    }
}
