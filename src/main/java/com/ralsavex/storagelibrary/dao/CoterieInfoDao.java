/*
 * Maps CoterieInfo entities to and from rows of the COTERIE_INFO SQLite table as a greenDAO
 * AbstractDao subclass, keyed by the String coterieId. The static createTable and dropTable
 * methods build DDL strings and run them through NBSSQLiteInstrumentation. The instance overrides
 * convert between entity fields and statement or cursor columns. All seven columns are TEXT and
 * keep one fixed order: the Properties ordinals, the CREATE TABLE column list, the 1-based bind
 * indices and the cursor offsets all line up, so a column change must be made in each of them.
 * Each method, except the constructors and isEntityUpdateable, first calls PatchProxy.proxy with
 * the shared static changeQuickRedirect and returns early when that call reports isSupported.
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

/**
 * DAO for table "COTERIE_INFO".
*/
@NBSInstrumented
@Keep
public class CoterieInfoDao extends AbstractDao<CoterieInfo, String> {

    /**
     * Static hook passed to the PatchProxy.proxy calls below; when a call's result is supported,
     * the method uses that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must match the table name written into the createTable and dropTable SQL strings.
     */
    public static final String TABLENAME = "COTERIE_INFO";

    /**
     * Properties of entity CoterieInfo, used for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make coterieId the primary-key property; readKey reads it at
         * offset + 0.
         */
        public final static Property CoterieId = new Property(0, String.class, "coterieId", true, "COTERIE_ID");
        /**
         * Ordinals 1 through 6 follow table order, so COTERIE_IMAGE is read at offset + 1 and
         * RESERVE5 at offset + 6.
         */
        public final static Property CoterieImage = new Property(1, String.class, "coterieImage", false, "COTERIE_IMAGE");
        /**
         * Each reserve column is stored and read as a plain nullable string; this class gives none
         * of them any other handling.
         */
        public final static Property Reserve1 = new Property(2, String.class, "reserve1", false, "RESERVE1");
        public final static Property Reserve2 = new Property(3, String.class, "reserve2", false, "RESERVE2");
        public final static Property Reserve3 = new Property(4, String.class, "reserve3", false, "RESERVE3");
        public final static Property Reserve4 = new Property(5, String.class, "reserve4", false, "RESERVE4");
        public final static Property Reserve5 = new Property(6, String.class, "reserve5", false, "RESERVE5");
    }


    /**
     * Builds the DAO from its DaoConfig alone, without a session.
     */
    public CoterieInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Gives the base class the DaoSession that owns this DAO.
     */
    public CoterieInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The boolean is boxed as a Byte of 1 or 0 for the patch call; if a patch handles the
        // call, no SQL runs.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 28399, new Class[]{SQLiteDatabase.class, Boolean.TYPE}, Void.TYPE).isSupported) return;
        // With ifNotExists true, the statement gets IF NOT EXISTS, so running it against an
        // existing table does nothing; with false, SQLite reports an error for an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // COTERIE_ID is TEXT PRIMARY KEY NOT NULL, so SQLite rejects a row whose coterieId is
        // null; the other six TEXT columns accept NULL.
        String sql = AppUtils.concatThreeStrings("CREATE TABLE ", constraint, "\"COTERIE_INFO\" (\"COTERIE_ID\" TEXT PRIMARY KEY NOT NULL ,\"COTERIE_IMAGE\" TEXT,\"RESERVE1\" TEXT,\"RESERVE2\" TEXT,\"RESERVE3\" TEXT,\"RESERVE4\" TEXT,\"RESERVE5\" TEXT);");
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            // A SQLiteDatabase instance takes this branch, which passes the DDL to the
            // instrumentation wrapper instead of calling execSQL on db directly.
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db,sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 28400, new Class[]{SQLiteDatabase.class, Boolean.TYPE}, Void.TYPE).isSupported) return;
        // With ifExists true, IF EXISTS is added, so dropping a missing table is a no-op instead
        // of an error.
        String sql = AppUtils.appendTwoStrings(AppUtils.newBuilderFromString("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"COTERIE_INFO\"");
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db,sql);
        }
    }

    /**
     * Fills the insert or update statement from entity; SQLiteStatement indices are 1-based, so
     * index n holds Properties ordinal n - 1.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, CoterieInfo entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 28401, new Class[]{SQLiteStatement.class, CoterieInfo.class}, Void.TYPE).isSupported) return;
        // The base class reuses this statement, so without clearing, a field that is null now
        // would keep the previous entity's value. After clearing, unbound slots are NULL, so an
        // entity with coterieImage null writes NULL to COTERIE_IMAGE.
        stmt.clearBindings();
 
        String coterieId = entity.getCoterieId();
        if (coterieId != null) {
            stmt.bindString(1, coterieId);
        }
 
        String coterieImage = entity.getCoterieImage();
        if (coterieImage != null) {
            stmt.bindString(2, coterieImage);
        }
 
        String reserve1 = entity.getReserve1();
        if (reserve1 != null) {
            stmt.bindString(3, reserve1);
        }
 
        String reserve2 = entity.getReserve2();
        if (reserve2 != null) {
            stmt.bindString(4, reserve2);
        }
 
        String reserve3 = entity.getReserve3();
        if (reserve3 != null) {
            stmt.bindString(5, reserve3);
        }
 
        String reserve4 = entity.getReserve4();
        if (reserve4 != null) {
            stmt.bindString(6, reserve4);
        }
 
        String reserve5 = entity.getReserve5();
        if (reserve5 != null) {
            stmt.bindString(7, reserve5);
        }
    }

    /**
     * Reads only the key column of the current row; a NULL column yields null instead of a string.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 28402, new Class[]{Cursor.class, Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // With offset 0, this is column 0, COTERIE_ID, the same column readEntity uses for
        // coterieId.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new CoterieInfo from seven consecutive columns starting at offset; with offset 4,
     * coterieId comes from column 4 and reserve5 from column 10, and any NULL column becomes a
     * null field.
     */
    @Override
    public CoterieInfo readEntity(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 28403, new Class[]{Cursor.class, Integer.TYPE}, CoterieInfo.class);
        if (result.isSupported) {
            return (CoterieInfo) result.result;
        }
        CoterieInfo entity = new CoterieInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // coterieId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // coterieImage
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // reserve1
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // reserve2
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // reserve3
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // reserve4
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // reserve5
        );
        return entity;
    }
     
    /**
     * Overwrites every field of the given entity in place from the same seven columns, setting a
     * field to null where the cursor holds NULL, so none of the entity's earlier values survive.
     */
    @Override
    public void readEntity(Cursor cursor, CoterieInfo entity, int offset) {
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 28404, new Class[]{Cursor.class, CoterieInfo.class, Integer.TYPE}, Void.TYPE).isSupported) return;
        entity.setCoterieId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCoterieImage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setReserve1(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReserve2(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReserve3(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReserve4(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReserve5(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /**
     * rowId is ignored because the key is the text coterieId the entity already carries, and that
     * value is returned unchanged.
     */
    @Override
    public String updateKeyAfterInsert(CoterieInfo entity, long rowId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 28405, new Class[]{CoterieInfo.class, Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return entity.getCoterieId();
    }
    
    /**
     * A null entity gives null instead of an exception; otherwise the result is the entity's
     * coterieId, which may itself be null.
     */
    @Override
    public String getKey(CoterieInfo entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 28406, new Class[]{CoterieInfo.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if(entity != null) {
            return entity.getCoterieId();
        } else {
            return null;
        }
    }

    /**
     * Returning true lets greenDAO update and refresh entities in place, which relies on the
     * three-argument readEntity.
     */
    @Override    
    public boolean isEntityUpdateable() {
        return true;
    }
    
}
