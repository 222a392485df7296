/*
 * Maps LabInfo entities to rows of LAB_INFO and back for the greenDAO base class. As in the other
 * DAOs, Properties ordinal N is cursor column offset+N when reading, binding index N+1 when
 * writing and the Nth column of the CREATE TABLE statement. The key is the text column
 * LABEL_SHOW_ID, declared NOT NULL, so an entity must carry its id before insert, and the row id
 * SQLite assigns is never used as the key. Schema creation and removal are static and need no
 * instance.
 */
package com.dortefen.ralsavex.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.dortefen.ralsavex.dao.LabInfo;

import app.category.sync.DaoSession2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LAB_INFO", one row per label, keyed by its show id.
 */
@NBSInstrumented
public class LabInfoDao extends AbstractDao<LabInfo, String> {

    /**
     * Table name for code that refers to this table by name; it must match the name in the
     * createTable and dropTable SQL.
     */
    public static final String TABLENAME = "LAB_INFO";

    public LabInfoDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /**
     * Properties of entity LabInfo; the ordinals are the column order of createTable.
    */
    public static class Properties {
        /**
         * LabelShowId is the primary key and maps to a column of the same name, with no _id alias;
         * any change to ordinals must be mirrored in the cursor offsets, bind indices and CREATE
         * TABLE column list.
         */
        public final static Property LabelShowId = new Property(0, String.class, "labelShowId", true, "LABEL_SHOW_ID");
        public final static Property LabelUrl = new Property(1, String.class, "labelUrl", false, "LABEL_URL");
        public final static Property Width = new Property(2, Integer.class, "width", false, "WIDTH");
        public final static Property Height = new Property(3, Integer.class, "height", false, "HEIGHT");
        public final static Property IsDelete = new Property(4, Integer.class, "isDelete", false, "IS_DELETE");
        public final static Property LabelName = new Property(5, String.class, "labelName", false, "LABEL_NAME");
        public final static Property LabelDesc = new Property(6, String.class, "labelDesc", false, "LABEL_DESC");
    };

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the text key from the first column of this entity's slice of the cursor; NULL
        // gives null, which the NOT NULL key column keeps out of stored rows.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public LabInfo readEntity(Cursor cursor, int offset) {
        // isNull guards keep width, height and isDelete null when their columns are NULL, since
        // getInt would otherwise give 0; a label row with no HEIGHT reads back as height null.
        LabInfo entity = new LabInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // labelShowId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // labelUrl
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // width
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // height
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // isDelete
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // labelName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // labelDesc
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LabInfo entity, int offset) {
        // Overwrites every field of the given entity, in ordinal order, from the columns starting
        // at offset.
        entity.setLabelShowId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLabelUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWidth(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setHeight(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIsDelete(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setLabelName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLabelDesc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    /**
     * The entity must already hold its labelShowId before insert, as the NOT NULL key column
     * rejects a row without one.
     */
    @Override
    public String updateKeyAfterInsert(LabInfo entity, long rowId) {
        // The key is set on the entity by the app; rowId is ignored.
        return entity.getLabelShowId();
    }

    @Override
    public String getKey(LabInfo entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.getLabelShowId() : null;
    }

    @Override
    public boolean hasKey(LabInfo entity) {
        // Throws for every entity, so code using this DAO has to read getKey instead of asking
        // hasKey.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public void bindValues(SQLiteStatement stmt, LabInfo entity) {
        // Cleared first so a null field binds as SQL NULL instead of the previous row's value.
        stmt.clearBindings();
 
        // Indices are ordinal plus one, so labelShowId binds at 1 and labelDesc at 7; a null
        // labelShowId leaves position 1 as NULL, which the NOT NULL key column rejects.
        String labelShowId = entity.getLabelShowId();
        if (labelShowId != null) {
            stmt.bindString(1, labelShowId);
        }
 
        String labelUrl = entity.getLabelUrl();
        if (labelUrl != null) {
            stmt.bindString(2, labelUrl);
        }
 
        Integer width = entity.getWidth();
        if (width != null) {
            // width, height and isDelete are Integer but are bound with bindLong, which widens
            // them without loss.
            stmt.bindLong(3, width);
        }
 
        Integer height = entity.getHeight();
        if (height != null) {
            stmt.bindLong(4, height);
        }
 
        Integer isDelete = entity.getIsDelete();
        if (isDelete != null) {
            stmt.bindLong(5, isDelete);
        }
 
        String labelName = entity.getLabelName();
        if (labelName != null) {
            stmt.bindString(6, labelName);
        }
 
        String labelDesc = entity.getLabelDesc();
        if (labelDesc != null) {
            stmt.bindString(7, labelDesc);
        }
    }

    @Override
    public void bindValues(DatabaseStatement stmt, LabInfo entity) {
        // Mirror of the SQLiteStatement overload; keep the two in step.
        stmt.clearBindings();
 
        String labelShowId = entity.getLabelShowId();
        if (labelShowId != null) {
            stmt.bindString(1, labelShowId);
        }
 
        String labelUrl = entity.getLabelUrl();
        if (labelUrl != null) {
            stmt.bindString(2, labelUrl);
        }
 
        Integer width = entity.getWidth();
        if (width != null) {
            stmt.bindLong(3, width);
        }
 
        Integer height = entity.getHeight();
        if (height != null) {
            stmt.bindLong(4, height);
        }
 
        Integer isDelete = entity.getIsDelete();
        if (isDelete != null) {
            stmt.bindLong(5, isDelete);
        }
 
        String labelName = entity.getLabelName();
        if (labelName != null) {
            stmt.bindString(6, labelName);
        }
 
        String labelDesc = entity.getLabelDesc();
        if (labelDesc != null) {
            stmt.bindString(7, labelDesc);
        }
    }

    /** Creates the LAB_INFO table, optionally only if it does not exist yet. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only the key column is NOT NULL, and every other column may hold NULL, matching the null
        // checks in readEntity and bindValues; SQLite gives a text primary key its own index, so
        // none is created here.
        String sql = "CREATE TABLE " + constraint + "\"LAB_INFO\" (\"LABEL_SHOW_ID\" TEXT PRIMARY KEY NOT NULL ,\"LABEL_URL\" TEXT,\"WIDTH\" INTEGER,\"HEIGHT\" INTEGER,\"IS_DELETE\" INTEGER,\"LABEL_NAME\" TEXT,\"LABEL_DESC\" TEXT);";
        // A plain SQLiteDatabase goes through the monitoring helper so the statement is recorded;
        // any other Database runs it directly.
        if (!((Object) db instanceof SQLiteDatabase))
            db.execSQL(sql);
        else
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
    }

    /** Drops the LAB_INFO table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table makes SQLite report an error, which
        // reaches the caller as an exception.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LAB_INFO\"";
        if (!((Object) db instanceof SQLiteDatabase))
            db.execSQL(sql);
        else
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
    }
}
