/*
 * Maps MarqueeInfo objects to rows of the MARQUEE_INFO SQLite table for greenDAO's AbstractDao.
 * Static methods create or drop the table, bindValues writes an entity's seven fields into a
 * statement, and the read methods build or refill an entity from a cursor row starting at a given
 * column offset. Column order is fixed by createTable and the Properties ordinals, and every bind
 * index and cursor offset here depends on it. Each Object-typed override casts and hands off to
 * its MarqueeInfo-typed twin. Every method except the constructors and isEntityUpdateable first
 * offers its arguments to PatchProxy and returns early if the proxy reports the call as supported.
 */
package com.ralsavex.storagelibrary.dao;

import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import app.analytics.AppUtils;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

@NBSInstrumented
@Keep
public class MarqueeInfoDao extends AbstractDao {

    public static final String TABLENAME = "MARQUEE_INFO";
    /**
     * Shared by every PatchProxy call below; each call also passes its own distinct number and its
     * parameter types, so the calls can be told apart.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Ordinals 0 to 6 equal each column's position in the table and its cursor offset from the row
     * start; only Id is marked as the primary key, mapped to the _id column.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Text = new Property(2, String.class, "text", false, "TEXT");
        public final static Property Image = new Property(3, String.class, "image", false, "IMAGE");
        public final static Property Reserve1 = new Property(4, String.class, "reserve1", false, "RESERVE1");
        public final static Property Reserve2 = new Property(5, String.class, "reserve2", false, "RESERVE2");
        public final static Property Reserve3 = new Property(6, String.class, "reserve3", false, "RESERVE3");
    }


    public MarqueeInfoDao(DaoConfig config) {
        super(config);
    }

    public MarqueeInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The boolean is boxed as a Byte of 1 or 0 for the proxy; if the proxy reports the call as
        // supported, no CREATE statement is run here.
        if(PatchProxy.proxy(new Object[]{db,new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 28527, new Class[]{SQLiteDatabase.class,Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS, so calling this on an
        // existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so a row inserted with a NULL id gets a new
        // rowid that is never reused; the other six columns are nullable TEXT.
        String sql = AppUtils.concatThreeStrings("CREATE TABLE ", constraint, "\"MARQUEE_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" TEXT," + // 1: uid
                "\"TEXT\" TEXT," + // 2: text
                "\"IMAGE\" TEXT," + // 3: image
                "\"RESERVE1\" TEXT," + // 4: reserve1
                "\"RESERVE2\" TEXT," + // 5: reserve2
                "\"RESERVE3\" TEXT);");
        if (db instanceof SQLiteDatabase) {
          NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, sql);
        } else {
          db.execSQL(sql);
        }
    }

    
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        if(PatchProxy.proxy(new Object[]{db,new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 28528, new Class[]{SQLiteDatabase.class,Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With ifExists false, dropping a table that is not there makes SQLite raise an error.
        String sql = AppUtils.appendTwoStrings(AppUtils.newBuilderFromString("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"MARQUEE_INFO\"");
        if (db instanceof SQLiteDatabase) {
          NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, sql);
        } else {
          db.execSQL(sql);
        }
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Object entity) {
        if(PatchProxy.proxy(new Object[]{stmt,entity}, this, changeQuickRedirect, false, 28537, new Class[]{SQLiteStatement.class,Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any entity that is not a MarqueeInfo makes this cast throw ClassCastException.
        bindValues(stmt, (MarqueeInfo) entity);
    }

    
    public void bindValues(SQLiteStatement stmt, MarqueeInfo entity) {
        if(PatchProxy.proxy(new Object[]{stmt,entity}, this, changeQuickRedirect, false, 28529, new Class[]{SQLiteStatement.class,MarqueeInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing first matters because a statement can be reused: a field that is null now would
        // otherwise keep the value bound for the previous entity.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, one above the Properties ordinal, and a null field is left
        // unbound and so written as NULL. For example, an entity with only uid "a" set binds index
        // 2 alone, and the NULL id lets SQLite assign the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }
 
        String reserve1 = entity.getReserve1();
        if (reserve1 != null) {
            stmt.bindString(5, reserve1);
        }
 
        String reserve2 = entity.getReserve2();
        if (reserve2 != null) {
            stmt.bindString(6, reserve2);
        }
 
        String reserve3 = entity.getReserve3();
        if (reserve3 != null) {
            stmt.bindString(7, reserve3);
        }
    }

    @Override
    public Object readKey(Cursor cursor, int offset) {
        // The offset is boxed for the proxy; when the proxy handles the call, its result is
        // returned as the key unchanged.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor,new Integer(offset)}, this, changeQuickRedirect, false, 28539, new Class[]{Cursor.class,Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return readKeyTyped(cursor, offset);
    }

    
    public Long readKeyTyped(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor,new Integer(offset)}, this, changeQuickRedirect, false, 28530, new Class[]{Cursor.class,Integer.TYPE}, Long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // The key is the first column of the row, at offset itself; a NULL id comes back as null,
        // not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Object readEntity(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor,new Integer(offset)}, this, changeQuickRedirect, false, 28540, new Class[]{Cursor.class,Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return readEntityTyped(cursor, offset);
    }
    
    
    public MarqueeInfo readEntityTyped(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor,new Integer(offset)}, this, changeQuickRedirect, false, 28531, new Class[]{Cursor.class,Integer.TYPE}, MarqueeInfo.class);
        if (result.isSupported) {
            return (MarqueeInfo) result.result;
        }
        // Reads columns offset through offset+6 in table order, mapping each NULL to null; with
        // offset 3, for instance, id comes from column 3 and reserve3 from column 9.
        MarqueeInfo entity = new MarqueeInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // text
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // image
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // reserve1
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // reserve2
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // reserve3
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        if(PatchProxy.proxy(new Object[]{cursor,entity,new Integer(offset)}, this, changeQuickRedirect, false, 28538, new Class[]{Cursor.class,Object.class,Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Same cast rule as bindValues: a non-MarqueeInfo entity throws ClassCastException.
        readEntity(cursor, (MarqueeInfo) entity, offset);
    }
     
    
    public void readEntity(Cursor cursor, MarqueeInfo entity, int offset) {
        if(PatchProxy.proxy(new Object[]{cursor,entity,new Integer(offset)}, this, changeQuickRedirect, false, 28532, new Class[]{Cursor.class,MarqueeInfo.class,Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Refills an existing entity in place, overwriting all seven fields, so a NULL column
        // clears whatever value the entity held before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReserve1(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReserve2(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReserve3(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }

    @Override
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity,new Long(rowId)}, this, changeQuickRedirect, false, 28536, new Class[]{Object.class,Long.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return updateKeyAfterInsert((MarqueeInfo) entity, rowId);
    }
    
    
    public Long updateKeyAfterInsert(MarqueeInfo entity, long rowId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity,new Long(rowId)}, this, changeQuickRedirect, false, 28533, new Class[]{MarqueeInfo.class,Long.TYPE}, Long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // For a table with INTEGER PRIMARY KEY the SQLite rowid is the _id value, so storing it
        // here gives the entity the key the insert produced.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Object getKey(Object entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 28535, new Class[]{Object.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return getKey((MarqueeInfo) entity);
    }
    
    
    public Long getKey(MarqueeInfo entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 28534, new Class[]{MarqueeInfo.class}, Long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // Returns null both for a null entity and for an entity whose id is null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }


    @Override
    public boolean isEntityUpdateable() {
        return true;
    }
    
}
