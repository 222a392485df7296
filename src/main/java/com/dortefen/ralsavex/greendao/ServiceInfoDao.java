/*
 * Maps ServiceInfo objects to and from rows of the SERVICE_INFO table for greenDAO, whose
 * AbstractDao calls these methods when it writes or reads rows. On writes, bindValues copies the
 * twelve string fields into a prepared statement in column order. On reads, readEntity builds a
 * new object, or refills an existing one, from a cursor starting at a given offset. The serviceId
 * string is the primary key: it fills column 1 and is what readKey, getKey and
 * updateKeyAfterInsert return. Property ordinals, bind indexes and cursor offsets must all keep
 * the same column order.
 */
package com.dortefen.ralsavex.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.dortefen.ralsavex.dao.ServiceInfo;

import app.category.sync.DaoSession2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

@NBSInstrumented
public class ServiceInfoDao extends AbstractDao<ServiceInfo, String> {

    public static final String TABLENAME = "SERVICE_INFO";

    /**
     * Properties of entity ServiceInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property flagged as primary key by the fourth argument. Each
         * ordinal is one less than its bind index and equal to its cursor offset: Title is ordinal
         * 10, bound at index 11 and read at offset + 10.
         */
        public final static Property ServiceId = new Property(0, String.class, "serviceId", true, "SERVICE_ID");
        public final static Property ServiceFilterName = new Property(1, String.class, "serviceFilterName", false, "SERVICE_FILTER_NAME");
        public final static Property BuyerServiceName = new Property(2, String.class, "buyerServiceName", false, "BUYER_SERVICE_NAME");
        public final static Property SellerServiceName = new Property(3, String.class, "sellerServiceName", false, "SELLER_SERVICE_NAME");
        public final static Property ServiceIcon = new Property(4, String.class, "serviceIcon", false, "SERVICE_ICON");
        public final static Property SellerEnableServiceDesc = new Property(5, String.class, "sellerEnableServiceDesc", false, "SELLER_ENABLE_SERVICE_DESC");
        public final static Property SellerDisableServiceDesc = new Property(6, String.class, "sellerDisableServiceDesc", false, "SELLER_DISABLE_SERVICE_DESC");
        public final static Property DetailEntryText = new Property(7, String.class, "detailEntryText", false, "DETAIL_ENTRY_TEXT");
        public final static Property SellerServiceDetail = new Property(8, String.class, "sellerServiceDetail", false, "SELLER_SERVICE_DETAIL");
        public final static Property BuyerServiceDetail = new Property(9, String.class, "buyerServiceDetail", false, "BUYER_SERVICE_DETAIL");
        public final static Property Title = new Property(10, String.class, "title", false, "TITLE");
        public final static Property LittleIcon = new Property(11, String.class, "littleIcon", false, "LITTLE_ICON");
    }

    /**
     * Both arguments go straight to AbstractDao, and this class keeps no state of its own.
     */
    public ServiceInfoDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, ServiceInfo entity) {
        // The statement is reused between rows, so old values must be cleared first. A null field
        // is skipped below, and without this clear it would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
        // The key is bound without a null check, so serviceId must be set before any insert or
        // update goes through this overload.
        stmt.bindString(1, entity.getServiceId());
 
        // Each optional field is bound only when non-null, which leaves its slot NULL after
        // clearBindings. Bind index n here holds the column at Properties ordinal n - 1.
        String serviceFilterName = entity.getServiceFilterName();
        if (serviceFilterName != null) {
            stmt.bindString(2, serviceFilterName);
        }
 
        String buyerServiceName = entity.getBuyerServiceName();
        if (buyerServiceName != null) {
            stmt.bindString(3, buyerServiceName);
        }
 
        String sellerServiceName = entity.getSellerServiceName();
        if (sellerServiceName != null) {
            stmt.bindString(4, sellerServiceName);
        }
 
        String serviceIcon = entity.getServiceIcon();
        if (serviceIcon != null) {
            stmt.bindString(5, serviceIcon);
        }
 
        String sellerEnableServiceDesc = entity.getSellerEnableServiceDesc();
        if (sellerEnableServiceDesc != null) {
            stmt.bindString(6, sellerEnableServiceDesc);
        }
 
        String sellerDisableServiceDesc = entity.getSellerDisableServiceDesc();
        if (sellerDisableServiceDesc != null) {
            stmt.bindString(7, sellerDisableServiceDesc);
        }
 
        String detailEntryText = entity.getDetailEntryText();
        if (detailEntryText != null) {
            stmt.bindString(8, detailEntryText);
        }
 
        String sellerServiceDetail = entity.getSellerServiceDetail();
        if (sellerServiceDetail != null) {
            stmt.bindString(9, sellerServiceDetail);
        }
 
        String buyerServiceDetail = entity.getBuyerServiceDetail();
        if (buyerServiceDetail != null) {
            stmt.bindString(10, buyerServiceDetail);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(11, title);
        }
 
        String littleIcon = entity.getLittleIcon();
        if (littleIcon != null) {
            stmt.bindString(12, littleIcon);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but on a raw Android statement.
     * The two must change together, or rows written through each path will differ.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, ServiceInfo entity) {
        stmt.clearBindings();
        // Android's SQLiteStatement.bindString throws IllegalArgumentException for null, so an
        // entity with no serviceId fails here.
        stmt.bindString(1, entity.getServiceId());
 
        String serviceFilterName = entity.getServiceFilterName();
        if (serviceFilterName != null) {
            stmt.bindString(2, serviceFilterName);
        }
 
        String buyerServiceName = entity.getBuyerServiceName();
        if (buyerServiceName != null) {
            stmt.bindString(3, buyerServiceName);
        }
 
        String sellerServiceName = entity.getSellerServiceName();
        if (sellerServiceName != null) {
            stmt.bindString(4, sellerServiceName);
        }
 
        String serviceIcon = entity.getServiceIcon();
        if (serviceIcon != null) {
            stmt.bindString(5, serviceIcon);
        }
 
        String sellerEnableServiceDesc = entity.getSellerEnableServiceDesc();
        if (sellerEnableServiceDesc != null) {
            stmt.bindString(6, sellerEnableServiceDesc);
        }
 
        String sellerDisableServiceDesc = entity.getSellerDisableServiceDesc();
        if (sellerDisableServiceDesc != null) {
            stmt.bindString(7, sellerDisableServiceDesc);
        }
 
        String detailEntryText = entity.getDetailEntryText();
        if (detailEntryText != null) {
            stmt.bindString(8, detailEntryText);
        }
 
        String sellerServiceDetail = entity.getSellerServiceDetail();
        if (sellerServiceDetail != null) {
            stmt.bindString(9, sellerServiceDetail);
        }
 
        String buyerServiceDetail = entity.getBuyerServiceDetail();
        if (buyerServiceDetail != null) {
            stmt.bindString(10, buyerServiceDetail);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(11, title);
        }
 
        String littleIcon = entity.getLittleIcon();
        if (littleIcon != null) {
            stmt.bindString(12, littleIcon);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, so it sits at offset itself. The offset
        // lets the same cursor row carry other columns before this entity's.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ServiceInfo readEntity(Cursor cursor, int offset) {
        // Builds a new object field by field in ordinal order. Only serviceId skips the isNull
        // check, because it is the primary key column.
        ServiceInfo entity = new ServiceInfo(
            cursor.getString(offset + 0), // serviceId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // serviceFilterName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // buyerServiceName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sellerServiceName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // serviceIcon
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sellerEnableServiceDesc
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sellerDisableServiceDesc
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // detailEntryText
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sellerServiceDetail
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // buyerServiceDetail
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // title
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // littleIcon
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ServiceInfo entity, int offset) {
        // Refills an existing object in place, key included, using the same offsets as the
        // constructor path. Every field is overwritten, so a NULL column clears the old value.
        entity.setServiceId(cursor.getString(offset + 0));
        entity.setServiceFilterName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBuyerServiceName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSellerServiceName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setServiceIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSellerEnableServiceDesc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSellerDisableServiceDesc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDetailEntryText(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSellerServiceDetail(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBuyerServiceDetail(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTitle(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLittleIcon(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    public String updateKeyAfterInsert(ServiceInfo entity, long rowId) {
        // The rowId is ignored because the key is the caller-set serviceId string, not SQLite's
        // row id, so an insert leaves the key unchanged.
        return entity.getServiceId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ServiceInfo entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getServiceId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ServiceInfo entity) {
        // Every call throws, whatever the entity, so code on this DAO has to read the key with
        // getKey rather than ask hasKey.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
 
}
