/*
 * Maps WXInfo objects to rows of the WXINFO SQLite table for greenDAO, with no primary key, so the
 * key type is Void. Properties gives each field a 0-based ordinal and a column name. createTable
 * declares the columns in that order, bindValues binds them to 1-based statement slots, and both
 * readEntity methods read them from the cursor at offset plus ordinal, so all four must stay in
 * step. Most methods first ask PatchProxy and return early when the proxy reports the call as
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
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "WXINFO".
*/
@NBSInstrumented
@Keep
public class WXInfoDao extends AbstractDao<WXInfo, Void> {
    /**
     * Shared by every PatchProxy.proxy call in this DAO.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Must match the table name written into the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "WXINFO";

    /**
     * Properties of entity WXInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal used by readEntity offsets and, plus one, by
         * bindValues slots; false marks the property as not being a primary key, and no property
         * here is one.
         */
        public final static Property AccessToken = new Property(0, String.class, "accessToken", false, "ACCESS_TOKEN");
        public final static Property RefreshToken = new Property(1, String.class, "refreshToken", false, "REFRESH_TOKEN");
        public final static Property UnionID = new Property(2, String.class, "unionID", false, "UNION_ID");
        public final static Property OpenID = new Property(3, String.class, "openID", false, "OPEN_ID");
        public final static Property NickName = new Property(4, String.class, "nickName", false, "NICK_NAME");
        /**
         * Sex is the only non-text column and maps to INTEGER.
         */
        public final static Property Sex = new Property(5, Integer.class, "sex", false, "SEX");
        public final static Property Province = new Property(6, String.class, "province", false, "PROVINCE");
        public final static Property City = new Property(7, String.class, "city", false, "CITY");
        public final static Property Country = new Property(8, String.class, "country", false, "COUNTRY");
        public final static Property HeadImageUrl = new Property(9, String.class, "headImageUrl", false, "HEAD_IMAGE_URL");

        public final static Property Reserve1 = new Property(10, String.class, "reserve1", false, "RESERVE1");
        public final static Property Reserve2 = new Property(11, String.class, "reserve2", false, "RESERVE2");
        public final static Property Reserve3 = new Property(12, String.class, "reserve3", false, "RESERVE3");
        public final static Property Reserve4 = new Property(13, String.class, "reserve4", false, "RESERVE4");
        public final static Property Reserve5 = new Property(14, String.class, "reserve5", false, "RESERVE5");
    }


    /**
     * The DaoConfig hands AbstractDao the database and the column metadata.
     */
    public WXInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * This form also ties the DAO to the session that owns it.
     */
    public WXInfoDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The boolean is boxed as a Byte of 1 or 0 before being passed to the proxy.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 28631, new Class[]{SQLiteDatabase.class, Boolean.TYPE}, Void.TYPE).isSupported)
            return;

        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it is
        // harmless on an existing schema; with false it raises an error if WXINFO already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The columns carry no PRIMARY KEY or NOT NULL constraint, so any field may be NULL and
        // identical rows may coexist.
        String sql = "CREATE TABLE " + constraint + "\"WXINFO\" (" +
                "\"ACCESS_TOKEN\" TEXT," + // 0: accessToken
                "\"REFRESH_TOKEN\" TEXT," + // 1: refreshToken
                "\"UNION_ID\" TEXT," + // 2: unionID
                "\"OPEN_ID\" TEXT," + // 3: openID
                "\"NICK_NAME\" TEXT," + // 4: nickName
                "\"SEX\" INTEGER," + // 5: sex
                "\"PROVINCE\" TEXT," + // 6: province
                "\"CITY\" TEXT," + // 7: city
                "\"COUNTRY\" TEXT," + // 8: country
                "\"HEAD_IMAGE_URL\" TEXT," + // 9: headImageUrl

                "\"RESERVE1\" TEXT," + // 10: reserve1
                "\"RESERVE2\" TEXT," + // 11: reserve2
                "\"RESERVE3\" TEXT," + // 12: reserve3
                "\"RESERVE4\" TEXT," + // 13: reserve4
                "\"RESERVE5\" TEXT);"; // 14: reserve5
        // For any non-null db the instanceof test holds, so the SQL is executed through
        // NBSSQLiteInstrumentation.execSQL.
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 28632, new Class[]{SQLiteDatabase.class, Boolean.TYPE}, Void.TYPE).isSupported)
            return;

        // With ifExists true, for example, this builds DROP TABLE IF EXISTS "WXINFO".
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WXINFO\"";
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, sql);
        }
    }

    @Override
    public void bindValues(SQLiteStatement stmt, WXInfo entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 28633, new Class[]{SQLiteStatement.class, WXInfo.class}, Void.TYPE).isSupported)
            return;

        // The same statement may be used for several entities, so earlier bindings are cleared
        // first; a null field then simply stays unbound, which SQLite treats as NULL.
        stmt.clearBindings();

        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            // Slot 1 holds accessToken because statement indexes start at 1 while Property
            // ordinals start at 0.
            stmt.bindString(1, accessToken);
        }

        String refreshToken = entity.getRefreshToken();
        if (refreshToken != null) {
            stmt.bindString(2, refreshToken);
        }

        String unionID = entity.getUnionID();
        if (unionID != null) {
            stmt.bindString(3, unionID);
        }

        String openID = entity.getOpenID();
        if (openID != null) {
            stmt.bindString(4, openID);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }

        Integer sex = entity.getSex();
        if (sex != null) {
            // The boxed sex is unboxed and widened for bindLong, so 2 is bound as 2L.
            stmt.bindLong(6, sex);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(7, province);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(8, city);
        }

        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(9, country);
        }

        String headImageUrl = entity.getHeadImageUrl();
        if (headImageUrl != null) {
            stmt.bindString(10, headImageUrl);
        }

        String reserve1 = entity.getReserve1();
        if (reserve1 != null) {
            stmt.bindString(11, reserve1);
        }

        String reserve2 = entity.getReserve2();
        if (reserve2 != null) {
            stmt.bindString(12, reserve2);
        }

        String reserve3 = entity.getReserve3();
        if (reserve3 != null) {
            stmt.bindString(13, reserve3);
        }

        String reserve4 = entity.getReserve4();
        if (reserve4 != null) {
            stmt.bindString(14, reserve4);
        }

        String reserve5 = entity.getReserve5();
        if (reserve5 != null) {
            // Slot 15 is the last column, reserve5 at ordinal 14.
            stmt.bindString(15, reserve5);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is never a key to read.
        return null;
    }

    @Override
    public WXInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity from fifteen consecutive columns starting at offset; with offset 3,
        // accessToken comes from column 3 and reserve5 from column 17.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cursor, offset}, this, changeQuickRedirect, false, 28634, new Class[]{Cursor.class, Integer.TYPE}, WXInfo.class);
        if (proxy.isSupported) {
            return (WXInfo) proxy.result;
        }
        // Each column is checked with isNull first; for sex this keeps a NULL as null, since
        // getInt would return 0.
        WXInfo entity = new WXInfo(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // accessToken
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // refreshToken
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // unionID
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // openID
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nickName
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // sex
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // province
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // city
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // country
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // headImageUrl

                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // reserve1
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // reserve2
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // reserve3
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // reserve4
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // reserve5
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WXInfo entity, int offset) {
        // Overwrites every field of an existing entity from the same column layout, resetting a
        // field to null when its column is NULL.
        if (PatchProxy.proxy(new Object[]{cursor, entity, offset}, this, changeQuickRedirect, false, 28635, new Class[]{Cursor.class, WXInfo.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;

        entity.setAccessToken(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRefreshToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUnionID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOpenID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNickName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSex(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setProvince(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCity(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCountry(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHeadImageUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));

        entity.setReserve1(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setReserve2(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setReserve3(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setReserve4(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setReserve5(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    @Override
    public Void updateKeyAfterInsert(WXInfo entity, long rowId) {
        // With no key, nothing is copied back from rowId after an insert.
        return null;
    }

    @Override
    public Void getKey(WXInfo entity) {
        // Returns null because WXInfo has no key property.
        return null;
    }

    @Override
    public boolean isEntityUpdateable() {
        // Tells greenDAO that entities of this DAO may be updated.
        return true;
    }
}
