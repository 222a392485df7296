/*
 * Maps WXInfo objects to rows of the WXINFO SQLite table and back, for greenDAO's AbstractDao
 * machinery. On writes, bindValues clears a prepared statement and binds each non-null field at
 * index ordinal + 1. On reads, readEntity pulls the same fields from a cursor at offset + ordinal.
 * The table has no key column, so the key methods report no key. Every overridden method except
 * isEntityUpdateable first asks PatchProxy, through the shared static changeQuickRedirect, whether
 * a replacement body is installed, and returns that result if so. The static createTable and
 * dropTable build the DDL and run it, sending SQLiteDatabase instances through
 * NBSSQLiteInstrumentation.
 */
package com.ralsavex.hunter.login.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import hunter.login.db.LoginDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

@NBSInstrumented
public class WXInfoDao extends AbstractDao {
    /**
     * Shared by every PatchProxy.proxy call in this class; PatchProxy uses it to decide whether a
     * replacement body handles the call instead of the code below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TABLENAME = "WXINFO";

    /**
     * Ordinals 0 to 14 are the contract for all mapping code here: bind index is ordinal + 1,
     * cursor column is offset + ordinal, and the DDL lists columns in the same order. Adding or
     * reordering a property means changing both bindValues overloads, both readEntity overloads
     * and createTable together.
     */
    public static class Properties {
        public static final Property AccessToken = new Property(0, String.class, "accessToken", false, "ACCESS_TOKEN");
        public static final Property RefreshToken = new Property(1, String.class, "refreshToken", false, "REFRESH_TOKEN");
        public static final Property UnionID = new Property(2, String.class, "unionID", false, "UNION_ID");
        public static final Property OpenID = new Property(3, String.class, "openID", false, "OPEN_ID");
        public static final Property NickName = new Property(4, String.class, "nickName", false, "NICK_NAME");
        /**
         * Sex is the only non-String property: it is stored as INTEGER, bound with bindLong and
         * read back with getInt.
         */
        public static final Property Sex = new Property(5, Integer.class, "sex", false, "SEX");
        public static final Property Province = new Property(6, String.class, "province", false, "PROVINCE");
        public static final Property City = new Property(7, String.class, "city", false, "CITY");
        public static final Property Country = new Property(8, String.class, "country", false, "COUNTRY");
        public static final Property HeadImageUrl = new Property(9, String.class, "headImageUrl", false, "HEAD_IMAGE_URL");
        public static final Property Reserve1 = new Property(10, String.class, "reserve1", false, "RESERVE1");
        public static final Property Reserve2 = new Property(11, String.class, "reserve2", false, "RESERVE2");
        public static final Property Reserve3 = new Property(12, String.class, "reserve3", false, "RESERVE3");
        public static final Property Reserve4 = new Property(13, String.class, "reserve4", false, "RESERVE4");
        public static final Property Reserve5 = new Property(14, String.class, "reserve5", false, "RESERVE5");
    }


    /**
     * Holds no state of its own; the config and session go straight to AbstractDao.
     */
    public WXInfoDao(DaoConfig config, LoginDaoSession daoSession) {
        super(config, daoSession);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, Object o) {
        // Checks the untyped Object signature first; if a replacement handles it, nothing is bound
        // here.
        if (PatchProxy.proxy(new Object[]{stmt, o}, this, changeQuickRedirect, false, 18514, new Class[]{SQLiteStatement.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // A non-WXInfo argument fails here with ClassCastException, before the typed check.
        WXInfo entity = (WXInfo) o;
        // A second check on the typed WXInfo signature, so a replacement can target either form of
        // the call.
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 18508, new Class[]{SQLiteStatement.class, WXInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without this, a reused statement would keep the previous row's value for any field that
        // is null in this entity.
        stmt.clearBindings();
 
        String accessToken = entity.accessToken;
        // Null fields are skipped rather than bound, so after clearBindings the parameter stays
        // NULL. Example: a null accessToken leaves parameter 1 unbound and ACCESS_TOKEN is written
        // as NULL.
        if (accessToken != null) {
            stmt.bindString(1, accessToken);
        }
 
        String refreshToken = entity.refreshToken;
        if (refreshToken != null) {
            stmt.bindString(2, refreshToken);
        }
 
        String unionID = entity.unionID;
        if (unionID != null) {
            stmt.bindString(3, unionID);
        }
 
        String openID = entity.openID;
        if (openID != null) {
            stmt.bindString(4, openID);
        }
 
        String nickName = entity.nickName;
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
 
        Integer sex = entity.sex;
        if (sex != null) {
            // The Integer is unboxed and widened. Example: sex 2 becomes bindLong(6, 2L), while a
            // null sex leaves parameter 6 as NULL.
            stmt.bindLong(6, sex);
        }
 
        String province = entity.province;
        if (province != null) {
            stmt.bindString(7, province);
        }
 
        String city = entity.city;
        if (city != null) {
            stmt.bindString(8, city);
        }
 
        String country = entity.country;
        if (country != null) {
            stmt.bindString(9, country);
        }
 
        String headImageUrl = entity.headImageUrl;
        if (headImageUrl != null) {
            stmt.bindString(10, headImageUrl);
        }
 
        String reserve1 = entity.reserve1;
        if (reserve1 != null) {
            stmt.bindString(11, reserve1);
        }
 
        String reserve2 = entity.reserve2;
        if (reserve2 != null) {
            stmt.bindString(12, reserve2);
        }
 
        String reserve3 = entity.reserve3;
        if (reserve3 != null) {
            stmt.bindString(13, reserve3);
        }
 
        String reserve4 = entity.reserve4;
        if (reserve4 != null) {
            stmt.bindString(14, reserve4);
        }
 
        String reserve5 = entity.reserve5;
        if (reserve5 != null) {
            // reserve5 is ordinal 14, so it is the last parameter, 15; a new column would take
            // ordinal 15 and index 16.
            stmt.bindString(15, reserve5);
        }
    }

    /**
     * Overload for greenDAO's DatabaseStatement wrapper. It binds in exactly the same order and
     * null rules as the SQLiteStatement version, so any edit must be made in both.
     */
    @Override
    public void bindValues(DatabaseStatement stmt, Object o) {
        if (PatchProxy.proxy(new Object[]{stmt, o}, this, changeQuickRedirect, false, 18515, new Class[]{DatabaseStatement.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        WXInfo entity = (WXInfo) o;
        // Typed-signature check, the counterpart of the one in the SQLiteStatement overload.
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 18507, new Class[]{DatabaseStatement.class, WXInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clears bindings for the same reason as the other overload: stale values would otherwise
        // survive for null fields.
        stmt.clearBindings();
 
        String accessToken = entity.accessToken;
        if (accessToken != null) {
            stmt.bindString(1, accessToken);
        }
 
        String refreshToken = entity.refreshToken;
        if (refreshToken != null) {
            stmt.bindString(2, refreshToken);
        }
 
        String unionID = entity.unionID;
        if (unionID != null) {
            stmt.bindString(3, unionID);
        }
 
        String openID = entity.openID;
        if (openID != null) {
            stmt.bindString(4, openID);
        }
 
        String nickName = entity.nickName;
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
 
        Integer sex = entity.sex;
        if (sex != null) {
            stmt.bindLong(6, sex);
        }
 
        String province = entity.province;
        if (province != null) {
            stmt.bindString(7, province);
        }
 
        String city = entity.city;
        if (city != null) {
            stmt.bindString(8, city);
        }
 
        String country = entity.country;
        if (country != null) {
            stmt.bindString(9, country);
        }
 
        String headImageUrl = entity.headImageUrl;
        if (headImageUrl != null) {
            stmt.bindString(10, headImageUrl);
        }
 
        String reserve1 = entity.reserve1;
        if (reserve1 != null) {
            stmt.bindString(11, reserve1);
        }
 
        String reserve2 = entity.reserve2;
        if (reserve2 != null) {
            stmt.bindString(12, reserve2);
        }
 
        String reserve3 = entity.reserve3;
        if (reserve3 != null) {
            stmt.bindString(13, reserve3);
        }
 
        String reserve4 = entity.reserve4;
        if (reserve4 != null) {
            stmt.bindString(14, reserve4);
        }
 
        String reserve5 = entity.reserve5;
        if (reserve5 != null) {
            stmt.bindString(15, reserve5);
        }
    }

    @Override
    public Object readKey(Cursor cursor, int offset) {
        // There is no key column to read, so the result is null unless a replacement supplies one.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 18517, new Class[]{Cursor.class, Integer.TYPE}, Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Object readEntity(Cursor cursor, int offset) {
        // Builds a new WXInfo from the cursor row, after an untyped check and then a typed check
        // for a replacement.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 18518, new Class[]{Cursor.class, Integer.TYPE}, Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        PatchProxyResult typedResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 18509, new Class[]{Cursor.class, Integer.TYPE}, WXInfo.class);
        if (typedResult.isSupported) {
            return (WXInfo) typedResult.result;
        } else {
            // Constructor arguments follow the ordinal order, and offset lets the row start at a
            // later cursor column. Example: with offset 3, accessToken comes from column 3 and sex
            // from column 8. isNull is tested before each getter, so a NULL column becomes null
            // instead of whatever getString or getInt would return for it.
            WXInfo entity = new WXInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // accessToken
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // refreshToken
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // unionID
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // openID
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nickName
                cursor.isNull(offset + 5) ? null : Integer.valueOf(cursor.getInt(offset + 5)), // sex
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
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Object o, int offset) {
        // Fills an existing WXInfo in place rather than creating one, with the same
        // untyped-then-typed replacement checks.
        if (PatchProxy.proxy(new Object[]{cursor, o, new Integer(offset)}, this, changeQuickRedirect, false, 18516, new Class[]{Cursor.class, Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        WXInfo entity = (WXInfo) o;
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 18510, new Class[]{Cursor.class, WXInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // All 15 fields are overwritten, including to null, so no value from the object's previous
        // contents survives.
        entity.accessToken = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.refreshToken = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.unionID = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.openID = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.nickName = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        // A NULL SEX column yields a null Integer; otherwise the int is boxed.
        entity.sex = cursor.isNull(offset + 5) ? null : Integer.valueOf(cursor.getInt(offset + 5));
        entity.province = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.city = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.country = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.headImageUrl = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.reserve1 = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.reserve2 = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.reserve3 = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        entity.reserve4 = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
        entity.reserve5 = cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14);
     }
    
    /** @inheritdoc */
    @Override
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        // rowId is not stored anywhere because the entity has no key field; the result is null
        // unless a replacement supplies one.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 18513, new Class[]{Object.class, Long.TYPE}, Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        } else {
            return null;
        }
    }
    
        
    /** @inheritdoc */
    @Override
    public Object getKey(Object entity) {
        // Without a replacement, every entity reports a null key, matching readKey.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 18512, new Class[]{Object.class}, Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Object entity) {
        // The replacement result is unboxed from Boolean; otherwise false is returned, since no
        // entity carries a key.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 18511, new Class[]{Object.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        } else {
            return false;
        }
    }    

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // A constant with no replacement hook, telling greenDAO that WXInfo rows may be updated.
        return true;
    }

    /** Creates the WXINFO table; the column order is the Properties ordinals. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: ifNotExists true gives CREATE TABLE IF NOT EXISTS "WXINFO" (...); false gives a
        // plain CREATE TABLE, which fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order and types here must match Properties: 14 TEXT columns and one INTEGER
        // column, SEX, sixth.
        String sql = "CREATE TABLE " + constraint + "\"WXINFO\" (\"ACCESS_TOKEN\" TEXT,\"REFRESH_TOKEN\" TEXT,\"UNION_ID\" TEXT,\"OPEN_ID\" TEXT,\"NICK_NAME\" TEXT,\"SEX\" INTEGER,\"PROVINCE\" TEXT,\"CITY\" TEXT,\"COUNTRY\" TEXT,\"HEAD_IMAGE_URL\" TEXT,\"RESERVE1\" TEXT,\"RESERVE2\" TEXT,\"RESERVE3\" TEXT,\"RESERVE4\" TEXT,\"RESERVE5\" TEXT);";
        // The cast through Object lets this check compile, because Database is an interface and
        // SQLiteDatabase is a final class that does not implement it. Plain SQLiteDatabase
        // instances go through NBSSQLiteInstrumentation; other databases run execSQL directly.
        if (!((Object) db instanceof SQLiteDatabase))
            db.execSQL(sql);
        else
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
    }

    /** Drops the WXINFO table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Example: ifExists true gives DROP TABLE IF EXISTS "WXINFO"; false gives DROP TABLE
        // "WXINFO", which fails if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WXINFO\"";
        // Uses the same dispatch as createTable: SQLiteDatabase goes through the instrumentation
        // wrapper, anything else calls execSQL itself.
        if (!((Object) db instanceof SQLiteDatabase))
            db.execSQL(sql);
        else
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
    }
}
