/*
 * Maps PublishInfo objects to and from the PUBLISH_INFO SQLite table, whose 22 TEXT columns hold
 * the posting's fields, as a subclass of greenDAO's AbstractDao. createTable and dropTable issue
 * the table DDL. bindValues copies an entity's fields into a prepared statement by 1-based index.
 * readPublishInfo and the readEntity overloads build or refill an entity from cursor columns that
 * start at a given offset. The column order set by the Properties ordinals is shared by the DDL,
 * the binding and the reading code, so all of them must change together. Most methods first pass
 * their arguments to PatchProxy.proxy and skip their own body when it reports the call as
 * supported.
 */
package com.ralsavex.storagelibrary.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * 功    能：  发帖信息
 */
@NBSInstrumented
@Keep
public class PublishInfoDao extends AbstractDao {

    /**
     * Table name used by the base class; createTable and dropTable spell the same name out
     * literally, so a rename has to touch both places.
     */
    public static final String TABLENAME = "PUBLISH_INFO";
    /**
     * Static hook handed to the PatchProxy.proxy calls in this class; nothing in this class
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Properties of entity PublishInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * 发帖分类ID
         */
        public final static Property TypeID = new Property(0, String.class, "TypeID", false, "TYPE_ID");

        /**
         * 发帖分类名称
         */
        public final static Property TypeName = new Property(1, String.class, "TypeName", false, "TYPE_NAME");

        /**
         * 宝贝名称
         */
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");

        /**
         * 图片信息
         */
        public final static Property Pics = new Property(3, String.class, "Pics", false, "PICS");

        /**
         * 商品属性
         */
        public final static Property Feature = new Property(4, String.class, "Feature", false, "FEATURE");

        /**
         * 全部属性
         */
        public final static Property AllFeature = new Property(5, String.class, "AllFeature", false, "ALL_FEATURE");

        /**
         * 高亮显示参数
         */
        public final static Property HighLight = new Property(6, String.class, "HighLight", false, "HIGH_LIGHT");

        /**
         * 零售价
         */
        public final static Property Price = new Property(7, String.class, "Price", false, "PRICE");

        /**
         * 原价
         */
        public final static Property OriginalPrice = new Property(8, String.class, "OriginalPrice", false, "ORIGINAL_PRICE");

        /**
         * 运费
         */
        public final static Property TransportPrice = new Property(9, String.class, "TransportPrice", false, "TRANSPORT_PRICE");

        /**
         * 地点
         */
        public final static Property Location = new Property(10, String.class, "Location", false, "LOCATION");

        /**
         * 经度
         */
        public final static Property Longitude = new Property(11, String.class, "Longitude", false, "LONGITUDE");

        /**
         * 纬度
         */
        public final static Property Latitude = new Property(12, String.class, "Latitude", false, "LATITUDE");

        /**
         * 小区名称
         */
        public final static Property VillageName = new Property(13, String.class, "VillageName", false, "VILLAGE_NAME");

        /**
         * 小区id
         */
        public final static Property VillageID = new Property(14, String.class, "VillageID", false, "VILLAGE_ID");

        /**
         * 商圈名称
         */
        public final static Property BusinessName = new Property(15, String.class, "BusinessName", false, "BUSINESS_NAME");

        /**
         * 商圈id
         */
        public final static Property BusinessID = new Property(16, String.class, "BusinessID", false, "BUSINESS_ID");

        /**
         * The reserve columns follow the same rule as the named ones: ordinal N is cursor column
         * offset + N and statement index N + 1, so Reserve1 at ordinal 17 binds at index 18.
         */
        public final static Property Reserve1 = new Property(17, String.class, "reserve1", false, "RESERVE1");
        public final static Property Reserve2 = new Property(18, String.class, "reserve2", false, "RESERVE2");
        public final static Property Reserve3 = new Property(19, String.class, "reserve3", false, "RESERVE3");
        public final static Property Reserve4 = new Property(20, String.class, "reserve4", false, "RESERVE4");
        public final static Property Reserve5 = new Property(21, String.class, "reserve5", false, "RESERVE5");
    }


    /**
     * Session-less form; the second constructor also hands the DaoSession to the base class.
     */
    public PublishInfoDao(DaoConfig config) {
        super(config);
    }

    public PublishInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // createTable is static, so the proxy gets a null target. The boolean is boxed as a Byte
        // of 1 or 0, while the signature array declares a primitive boolean.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 28581, new Class[]{SQLiteDatabase.class,
                        Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Every column is TEXT with no PRIMARY KEY or other constraint, so SQLite accepts
        // duplicate and all-NULL rows. With ifNotExists true the statement begins CREATE TABLE IF
        // NOT EXISTS "PUBLISH_INFO" (, which turns a repeat call into a no-op instead of an error.
        String sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"PUBLISH_INFO\" (" +
                "\"TYPE_ID\" TEXT," + // 0: TypeID
                "\"TYPE_NAME\" TEXT," + // 1: TypeName
                "\"NAME\" TEXT," + // 2: Name
                "\"PICS\" TEXT," + // 3: Pics
                "\"FEATURE\" TEXT," + // 4: Feature
                "\"ALL_FEATURE\" TEXT," + // 5: AllFeature
                "\"HIGH_LIGHT\" TEXT," + // 6: HighLight
                "\"PRICE\" TEXT," + // 7: Price
                "\"ORIGINAL_PRICE\" TEXT," + // 8: OriginalPrice
                "\"TRANSPORT_PRICE\" TEXT," + // 9: TransportPrice
                "\"LOCATION\" TEXT," + // 10: Location
                "\"LONGITUDE\" TEXT," + // 11: Longitude
                "\"LATITUDE\" TEXT," + // 12: Latitude
                "\"VILLAGE_NAME\" TEXT," + // 13: VillageName
                "\"VILLAGE_ID\" TEXT," + // 14: VillageID
                "\"BUSINESS_NAME\" TEXT," + // 15: BusinessName
                "\"BUSINESS_ID\" TEXT," + // 16: BusinessID
                "\"RESERVE1\" TEXT," + // 17: reserve1
                "\"RESERVE2\" TEXT," + // 18: reserve2
                "\"RESERVE3\" TEXT," + // 19: reserve3
                "\"RESERVE4\" TEXT," + // 20: reserve4
                "\"RESERVE5\" TEXT);"; // 21: reserve5
        // db is declared as SQLiteDatabase, so a non-null db takes the else branch and the SQL
        // runs through NBSSQLiteInstrumentation.execSQL.
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, sql);
        }
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 28582, new Class[]{SQLiteDatabase.class,
                        Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With ifExists false this yields DROP TABLE "PUBLISH_INFO", which SQLite rejects with an
        // error if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUBLISH_INFO\"";
        // Same dispatch as in createTable: a non-null db goes through NBSSQLiteInstrumentation.
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, sql);
        }
    }

    /**
     * Untyped entry point called by the base class. A non-PublishInfo entity makes the cast below
     * throw ClassCastException.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, Object entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false,
                28588, new Class[]{SQLiteStatement.class, Object.class},
                Void.TYPE).isSupported) {
            return;
        }
        bindValues(stmt, (PublishInfo) entity);
    }

    public void bindValues(SQLiteStatement stmt, PublishInfo entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false,
                28583, new Class[]{SQLiteStatement.class, PublishInfo.class},
                Void.TYPE).isSupported) {
            return;
        }
        // Clears values left from the previous entity on a reused statement. Fields that are null
        // are then simply left unbound and are written as SQL NULL.
        stmt.clearBindings();

        String TypeID = entity.getTypeID();
        if (TypeID != null) {
            // Statement indexes are 1-based, so each field binds at its Properties ordinal plus
            // one: TypeID at ordinal 0 binds at 1, and Price at ordinal 7 binds at 8.
            stmt.bindString(1, TypeID);
        }

        String TypeName = entity.getTypeName();
        if (TypeName != null) {
            stmt.bindString(2, TypeName);
        }

        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }

        String Pics = entity.getPics();
        if (Pics != null) {
            stmt.bindString(4, Pics);
        }

        String Feature = entity.getFeature();
        if (Feature != null) {
            stmt.bindString(5, Feature);
        }

        String AllFeature = entity.getAllFeature();
        if (AllFeature != null) {
            stmt.bindString(6, AllFeature);
        }

        String HighLight = entity.getHighLight();
        if (HighLight != null) {
            stmt.bindString(7, HighLight);
        }

        String Price = entity.getPrice();
        if (Price != null) {
            stmt.bindString(8, Price);
        }

        String OriginalPrice = entity.getOriginalPrice();
        if (OriginalPrice != null) {
            stmt.bindString(9, OriginalPrice);
        }

        String TransportPrice = entity.getTransportPrice();
        if (TransportPrice != null) {
            stmt.bindString(10, TransportPrice);
        }

        String Location = entity.getLocation();
        if (Location != null) {
            stmt.bindString(11, Location);
        }

        String Longitude = entity.getLongitude();
        if (Longitude != null) {
            stmt.bindString(12, Longitude);
        }

        String Latitude = entity.getLatitude();
        if (Latitude != null) {
            stmt.bindString(13, Latitude);
        }

        String VillageName = entity.getVillageName();
        if (VillageName != null) {
            stmt.bindString(14, VillageName);
        }

        String VillageID = entity.getVillageID();
        if (VillageID != null) {
            stmt.bindString(15, VillageID);
        }

        String BusinessName = entity.getBusinessName();
        if (BusinessName != null) {
            stmt.bindString(16, BusinessName);
        }

        String BusinessID = entity.getBusinessID();
        if (BusinessID != null) {
            stmt.bindString(17, BusinessID);
        }

        String reserve1 = entity.getReserve1();
        if (reserve1 != null) {
            stmt.bindString(18, reserve1);
        }

        String reserve2 = entity.getReserve2();
        if (reserve2 != null) {
            stmt.bindString(19, reserve2);
        }

        String reserve3 = entity.getReserve3();
        if (reserve3 != null) {
            stmt.bindString(20, reserve3);
        }

        String reserve4 = entity.getReserve4();
        if (reserve4 != null) {
            stmt.bindString(21, reserve4);
        }

        String reserve5 = entity.getReserve5();
        if (reserve5 != null) {
            // reserve5 is the last of the 22 columns, so 22 is the highest index this statement
            // may have.
            stmt.bindString(22, reserve5);
        }
    }

    // The table has no key column.
    public Void readPublishInfoKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * Untyped key reader for the base class. With no proxy result it always yields null, since the
     * table has no key column.
     */
    @Override
    public Object readKey(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this,
                changeQuickRedirect, false, 28590, new Class[]{Cursor.class, Integer.TYPE},
                Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return readPublishInfoKey(cursor, offset);
    }

    public PublishInfo readPublishInfo(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this,
                changeQuickRedirect, false, 28584, new Class[]{Cursor.class, Integer.TYPE},
                PublishInfo.class);
        if (result.isSupported) {
            return (PublishInfo) result.result;
        }
        // Arguments are passed positionally, so their order must match the PublishInfo constructor
        // and the column order. For example, with offset 0 Price comes from cursor column 7, and
        // with offset 5 it comes from column 12. The isNull checks keep SQL NULL as a Java null,
        // which mirrors bindValues leaving null fields unbound.
        PublishInfo entity = new PublishInfo(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // TypeID
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TypeName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Pics
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Feature
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // AllFeature
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // HighLight
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Price
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // OriginalPrice
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // TransportPrice
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Location
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Longitude
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Latitude
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // VillageName
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // VillageID
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // BusinessName
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // BusinessID
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // reserve1
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // reserve2
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // reserve3
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // reserve4
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // reserve5
        );
        // A new object is returned on each call; the refill variant of readEntity is the way to
        // update an existing instance in place.
        return entity;
    }

    /**
     * Untyped bridge for the base class; it always builds a new PublishInfo through
     * readPublishInfo.
     */
    @Override
    public Object readEntity(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this,
                changeQuickRedirect, false, 28591, new Class[]{Cursor.class, Integer.TYPE},
                Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return readPublishInfo(cursor, offset);
    }

    public void readEntity(Cursor cursor, PublishInfo entity, int offset) {
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false,
                28585, new Class[]{Cursor.class, PublishInfo.class, Integer.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        // Every setter is called, so a NULL column overwrites a previously set field with null
        // rather than keeping the old value.
        entity.setTypeID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTypeName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPics(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFeature(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAllFeature(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHighLight(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPrice(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOriginalPrice(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTransportPrice(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLocation(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLongitude(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLatitude(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setVillageName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setVillageID(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setBusinessName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setBusinessID(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setReserve1(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setReserve2(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setReserve3(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setReserve4(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setReserve5(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false,
                28589, new Class[]{Cursor.class, Object.class, Integer.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        // Casts and refills in place; a non-PublishInfo entity throws ClassCastException.
        readEntity(cursor, (PublishInfo) entity, offset);
    }

    /**
     * There is no key column, so no entity has a key.
     */
    public Void getKey(PublishInfo entity) {
        return null;
    }

    /**
     * rowId is ignored: the entity has no key field to receive the SQLite row id.
     */
    public Void updateKeyAfterInsert(PublishInfo entity, long rowId) {
        return null;
    }

    @Override
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this,
                changeQuickRedirect, false, 28587, new Class[]{Object.class, Long.TYPE},
                Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // The typed overload always returns null, so this bridge yields null unless the proxy
        // answers.
        return updateKeyAfterInsert((PublishInfo) entity, rowId);
    }

    @Override
    public Object getKey(Object entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect,
                false, 28586, new Class[]{Object.class},
                Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // Delegates to the typed getKey, which always returns null.
        return getKey((PublishInfo) entity);
    }

    @Override
    public boolean isEntityUpdateable() {
        // Reports instances as updatable; the readEntity overload that takes an existing
        // PublishInfo refills one in place.
        return true;
    }

}
