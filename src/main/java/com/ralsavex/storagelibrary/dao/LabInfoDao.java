/*
 * Maps LabInfo objects to rows of the LAB_INFO table for the greenDAO base class: createTable and
 * dropTable issue the schema statements, bindValues writes an entity's fields into an insert or
 * update statement, and readKey and the two readEntity methods turn cursor columns back into keys
 * and objects. The column order in the CREATE TABLE text, the bind indexes 1 to 10, the cursor
 * offsets 0 to 9 and the Properties ordinals all describe one layout, so a column added or moved
 * must change all four together. Each method except the constructors and isEntityUpdateable first
 * asks the patch proxy and returns its result when the proxy reports the call as supported. The
 * key is the LABEL_ID text supplied by the caller, not a generated row id.
 */
package com.ralsavex.storagelibrary.dao;

import de.greenrobot.dao.Property;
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

@NBSInstrumented
@Keep
public class LabInfoDao extends AbstractDao<LabInfo, String> {

    /**
     * Table name for this entity; the CREATE and DROP strings below spell it out again, so a
     * rename must change those literals too.
     */
    public static final String TABLENAME = "LAB_INFO";
    /**
     * Shared redirect handed to every PatchProxy.proxy call in this class, in static and instance
     * methods alike.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public LabInfoDao(DaoConfig config) {
        super(config);
    }

    public LabInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the IF NOT EXISTS clause is included, so an existing LAB_INFO table is
     * left untouched instead of the statement failing. The boolean reaches the proxy boxed as a
     * Byte 1 or 0, matched by Boolean.TYPE in the signature array.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 28499, new Class[]{SQLiteDatabase.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // LABEL_ID is TEXT PRIMARY KEY NOT NULL, so every row needs a distinct non-null id from
        // the caller; an entity with a null labelId leaves parameter 1 unbound and the NOT NULL
        // constraint rejects the insert. RESERVE3 is an INTEGER column that holds the Boolean as 1
        // or 0.
        String ifNotExistsStr = ifNotExists ? "IF NOT EXISTS " : "";
        String sql = AppUtils.concatThreeStrings("CREATE TABLE ", ifNotExistsStr, "\"LAB_INFO\" (\"LABEL_ID\" TEXT PRIMARY KEY ASC NOT NULL ," +
        "\"LABEL_TYPE\" INTEGER," +
        "\"LABEL_NAME\" TEXT," +
        "\"LABEL_IMAGE\" TEXT," +
        "\"WIDTH\" INTEGER," +
        "\"HEIGHT\" INTEGER," +
        "\"LABEL_DESC\" TEXT," +
        "\"RESERVE1\" TEXT," +
        "\"RESERVE2\" INTEGER," +
        "\"RESERVE3\" INTEGER);");
        // statements on a real SQLiteDatabase go through the monitoring agent
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL(db, sql);
        }
    }

    /**
     * With ifExists true, IF EXISTS turns dropping an absent table into a no-op rather than an SQL
     * error; the quoted table name matches the one createTable uses.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 28500, new Class[]{SQLiteDatabase.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String sql = AppUtils.appendTwoStrings(AppUtils.newBuilderFromString("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"LAB_INFO\"");
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL(db, sql);
        }
    }

    /**
     * Fills parameters 1 to 10 in table-column order from the entity's getters; a null getter
     * result skips its parameter, which SQLite then stores as NULL.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, LabInfo entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 28501, new Class[]{SQLiteStatement.class, LabInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing first resets all ten parameters to NULL, so a field skipped below as null
        // cannot keep a value bound for an earlier entity on the same statement.
        stmt.clearBindings();
        String labelId = entity.getLabelId();
        if (labelId != null) {
            stmt.bindString(1, labelId);
        }
        Integer labelType = entity.getLabelType();
        if (labelType != null) {
            stmt.bindLong(2, labelType);
        }
        String labelName = entity.getLabelName();
        if (labelName != null) {
            stmt.bindString(3, labelName);
        }
        String labelImage = entity.getLabelImage();
        if (labelImage != null) {
            stmt.bindString(4, labelImage);
        }
        Integer width = entity.getWidth();
        if (width != null) {
            stmt.bindLong(5, width);
        }
        Integer height = entity.getHeight();
        if (height != null) {
            stmt.bindLong(6, height);
        }
        String labelDesc = entity.getLabelDesc();
        if (labelDesc != null) {
            stmt.bindString(7, labelDesc);
        }
        String reserve1 = entity.getReserve1();
        if (reserve1 != null) {
            stmt.bindString(8, reserve1);
        }
        Integer reserve2 = entity.getReserve2();
        if (reserve2 != null) {
            stmt.bindLong(9, reserve2);
        }
        Boolean reserve3 = entity.getReserve3();
        if (reserve3 != null) {
            // True is written as 1 and false as 0; readEntity turns the stored value back into a
            // Boolean with != 0.
            stmt.bindLong(10, reserve3 ? 1L: 0L);
        }
    }

    /**
     * Reads only the LABEL_ID column, which is the first column of the entity's block at offset,
     * and returns null when it is SQL NULL.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 28502, new Class[]{Cursor.class, Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Builds a new LabInfo from ten consecutive cursor columns starting at offset, so the entity's
     * columns may follow others in the row: with offset 3, labelId comes from column 3 and
     * reserve3 from column 12. Each isNull check keeps an SQL NULL as a null field instead of
     * whatever the typed getter returns for it.
     */
    @Override
    public LabInfo readEntity(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 28503, new Class[]{Cursor.class, Integer.TYPE}, LabInfo.class);
        if (result.isSupported) {
            return (LabInfo) result.result;
        }
        // Arguments follow column order; reserve3 is rebuilt with != 0, so a stored 1 gives true,
        // 0 gives false, and any other nonzero value also gives true.
        LabInfo entity = new LabInfo(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // labelId
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // labelType
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // labelName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // labelImage
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // width
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // height
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // labelDesc
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // reserve1
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // reserve2
                cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0 // reserve3
        );
        return entity;
    }

    /**
     * Same column mapping as the constructor form, but written into an existing instance through
     * its setters, so the caller's object is refreshed in place; a NULL column sets its field to
     * null rather than keeping the old value.
     */
    @Override
    public void readEntity(Cursor cursor, LabInfo entity, int offset) {
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 28504, new Class[]{Cursor.class, LabInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        entity.setLabelId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLabelType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setLabelName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLabelImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWidth(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setHeight(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setLabelDesc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReserve1(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setReserve2(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setReserve3(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
     }
    
    /**
     * The key is the caller's LABEL_ID text, so rowId is ignored and the entity is not changed: an
     * entity inserted with labelId "a1" yields "a1" whatever rowId SQLite reports.
     */
    @Override
    public String updateKeyAfterInsert(LabInfo entity, long rowId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 28505, new Class[]{LabInfo.class, Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return entity.getLabelId();
    }
    
    /**
     * Returns null for a null entity instead of throwing; otherwise returns labelId as it stands,
     * which may itself be null.
     */
    @Override
    public String getKey(LabInfo entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 28506, new Class[]{LabInfo.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return entity != null ? entity.getLabelId() : null;
    }

    /**
     * Always true, marking LabInfo instances as changeable after they are loaded.
     */
    @Override
    public boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Column metadata for building queries: each Property gives its ordinal, Java type, field
     * name, whether it is the primary key, and the column name. The ordinals equal the cursor
     * offsets used above, and only LabelId is flagged as the key.
     */
    public static class Properties {
        public final static Property LabelId = new Property(0, String.class, "labelId", true, "LABEL_ID");
        public final static Property LabelType = new Property(1, Integer.class, "labelType", false, "LABEL_TYPE");
        public final static Property LabelName = new Property(2, String.class, "labelName", false, "LABEL_NAME");
        public final static Property LabelImage = new Property(3, String.class, "labelImage", false, "LABEL_IMAGE");
        public final static Property Width = new Property(4, Integer.class, "width", false, "WIDTH");
        public final static Property Height = new Property(5, Integer.class, "height", false, "HEIGHT");
        public final static Property LabelDesc = new Property(6, String.class, "labelDesc", false, "LABEL_DESC");
        public final static Property Reserve1 = new Property(7, String.class, "reserve1", false, "RESERVE1");
        public final static Property Reserve2 = new Property(8, Integer.class, "reserve2", false, "RESERVE2");
        /**
         * Declared Boolean although the column type is INTEGER; the conversion happens in the 1/0
         * mapping of bindValues and readEntity.
         */
        public final static Property Reserve3 = new Property(9, Boolean.class, "reserve3", false, "RESERVE3");
    } 
    
}
