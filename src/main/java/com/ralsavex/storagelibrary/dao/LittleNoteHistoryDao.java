/*
 * Maps LittleNoteHistory objects to LITTLE_NOTE_HISTORY rows for the greenDAO base class, with the
 * same schema, bind, read and key methods as the LabInfo DAO. The key is the _id INTEGER PRIMARY
 * KEY AUTOINCREMENT column: an entity inserted with a null id leaves parameter 1 unbound, SQLite
 * picks the row id, and updateKeyAfterInsert copies it back into the entity. The column order in
 * the CREATE text, the bind indexes 1 to 6, the cursor offsets 0 to 5 and the Properties ordinals
 * must stay aligned. Each method except the constructors and isEntityUpdateable checks the patch
 * proxy first and returns its result when the call is supported.
 */
package com.ralsavex.storagelibrary.dao;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import app.analytics.AppUtils;
import de.greenrobot.dao.AbstractDao;

@NBSInstrumented
public class LittleNoteHistoryDao extends AbstractDao<LittleNoteHistory, Long> {

    /**
     * Table name; the CREATE and DROP strings repeat it literally, so they must change together
     * with it.
     */
    public static final String TABLENAME = "LITTLE_NOTE_HISTORY";
    /**
     * Shared redirect handed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public LittleNoteHistoryDao(DaoConfig config) {
        super(config);
    }

    public LittleNoteHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true an existing table is kept rather than the statement failing.
     * AUTOINCREMENT makes SQLite never reuse the id of a deleted row, so ids only grow.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 28513, new Class[]{SQLiteDatabase.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String ifNotExistsStr = ifNotExists ? "IF NOT EXISTS " : "";
        // The key column is named _id, which the Id property also carries; TIMESTAMP is INTEGER
        // and takes the Long timestamp, while DATE is a separate text column.
        String sql = AppUtils.concatThreeStrings("CREATE TABLE ", ifNotExistsStr, "\"LITTLE_NOTE_HISTORY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
        "\"UID\" TEXT," +
        "\"INFO_ID\" TEXT," +
        "\"TIMESTAMP\" INTEGER," +
        "\"DATE\" TEXT," +
        "\"EXT\" TEXT);");
        // statements on a real SQLiteDatabase go through the monitoring agent
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL(db, sql);
        }
    }

    /**
     * With ifExists true, dropping an absent table does nothing instead of raising an SQL error.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 28514, new Class[]{SQLiteDatabase.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String sql = AppUtils.appendTwoStrings(AppUtils.newBuilderFromString("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"LITTLE_NOTE_HISTORY\"");
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL(db, sql);
        }
    }

    /**
     * Binds the six fields to parameters 1 to 6 in column order. The id is bound only when set, so
     * an update or an insert with a chosen id writes that id, while a null id lets SQLite assign
     * one.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, LittleNoteHistory entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 28515, new Class[]{SQLiteStatement.class, LittleNoteHistory.class}, Void.TYPE).isSupported) {
            return;
        }
        // Resets every parameter to NULL, so a field skipped as null cannot keep a value bound for
        // an earlier entity on the same statement.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
        String infoId = entity.getInfoId();
        if (infoId != null) {
            stmt.bindString(3, infoId);
        }
        Long timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(4, timestamp);
        }
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(5, date);
        }
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(6, ext);
        }
    }

    /**
     * Returns the _id column at offset as a Long, or null when it is SQL NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 28516, new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from six consecutive columns starting at offset; with offset 2, id comes
     * from column 2 and ext from column 7. NULL columns become null fields.
     */
    @Override
    public LittleNoteHistory readEntity(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 28517, new Class[]{Cursor.class, Integer.TYPE}, LittleNoteHistory.class);
        if (result.isSupported) {
            return (LittleNoteHistory) result.result;
        }
        LittleNoteHistory entity = new LittleNoteHistory(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // infoId
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // timestamp
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // date
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // ext
        );
        return entity;
    }

    /**
     * Same mapping as the constructor form, but written through the setters into an existing
     * instance, so a NULL column clears its field.
     */
    @Override
    public void readEntity(Cursor cursor, LittleNoteHistory entity, int offset) {
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 28518, new Class[]{Cursor.class, LittleNoteHistory.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setInfoId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTimestamp(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExt(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /**
     * Stores rowId as the entity's id and returns it. Since an INTEGER PRIMARY KEY column is the
     * rowid, an entity inserted with a null id that lands on row 7 afterwards reports getId() as
     * 7.
     */
    @Override
    public Long updateKeyAfterInsert(LittleNoteHistory entity, long rowId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 28519, new Class[]{LittleNoteHistory.class, Long.TYPE}, Long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity instead of throwing; otherwise returns the id, which stays
     * null before the first insert.
     */
    @Override
    public Long getKey(LittleNoteHistory entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 28520, new Class[]{LittleNoteHistory.class}, Long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        return entity != null ? entity.getId() : null;
    }

    /**
     * Always true, so loaded history entries count as changeable.
     */
    @Override
    public boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Query metadata in column order; Id is the only property flagged as the key and maps to the
     * column named _id.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property InfoId = new Property(2, String.class, "infoId", false, "INFO_ID");
        public final static Property Timestamp = new Property(3, Long.class, "timestamp", false, "TIMESTAMP");
        public final static Property Date = new Property(4, String.class, "date", false, "DATE");
        public final static Property Ext = new Property(5, String.class, "ext", false, "EXT");
    } 
    
}
