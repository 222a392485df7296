/*
 * Maps the FACE_ITEM_INFO table to FaceItemInfo objects for greenDAO's AbstractDao. createTable
 * and dropTable manage the schema. bindValues writes an entity's ten fields into a statement, and
 * readKey and the two readEntity methods turn cursor rows back into objects, all using one column
 * order. The deep methods add a LEFT JOIN to FACE_GROUP_INFO on GID, so one query fills both the
 * item and its FaceGroupInfo. Most methods first offer the call to PatchProxy.proxy and return
 * that result when isSupported is true. Deep loading needs the DaoSession that only the
 * two-argument constructor stores.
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

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.SqlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for table "FACE_ITEM_INFO".
*/
@NBSInstrumented
@Keep
public class FaceItemInfoDao extends AbstractDao<FaceItemInfo, String> {

    /**
     * The SQL strings below spell the table name out literally instead of using this constant, so
     * renaming the table means editing those strings too.
     */
    public static final String TABLENAME = "FACE_ITEM_INFO";

    /**
     * Static handle passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Properties of entity FaceItemInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column position. It matches the column order in
         * createTable and the cursor offset in readEntity, and it is one less than the bind index
         * in bindValues: Id at 0 binds at 1, Gid at 9 binds at 10. Id is the only property marked
         * as primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Sid = new Property(1, Long.class, "sid", false, "SID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Reserve1 = new Property(3, String.class, "reserve1", false, "RESERVE1");
        public final static Property Reserve2 = new Property(4, String.class, "reserve2", false, "RESERVE2");
        public final static Property Reserve3 = new Property(5, String.class, "reserve3", false, "RESERVE3");
        public final static Property Reserve4 = new Property(6, String.class, "reserve4", false, "RESERVE4");
        public final static Property Reserve5 = new Property(7, String.class, "reserve5", false, "RESERVE5");
        /**
         * Position is an Integer that is read with getInt but bound with bindLong.
         */
        public final static Property Position = new Property(8, Integer.class, "position", false, "POSITION");
        /**
         * GID is the column that getSelectDeep joins against FACE_GROUP_INFO.
         */
        public final static Property Gid = new Property(9, Long.class, "gid", false, "GID");
    }

    /**
     * Null when the one-argument constructor was used; attachEntity, getSelectDeep and
     * loadCurrentDeep read it.
     */
    private DaoSession daoSession;

    /**
     * Deep SELECT prefix, built on first use by getSelectDeep and reused afterwards.
     */
    private String selectDeep;

    public FaceItemInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Only this constructor stores the session that the deep queries and attachEntity depend on.
     */
    public FaceItemInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When a patch handles the call, its result replaces the method body; the boolean argument
        // is passed boxed as a Byte of 1 or 0.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 28463, new Class[]{SQLiteDatabase.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql = "CREATE TABLE " + constraint + "\"FACE_ITEM_INFO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"SID\" INTEGER," + // 1: sid
                "\"NAME\" TEXT," + // 2: name
                "\"RESERVE1\" TEXT," + // 3: reserve1
                "\"RESERVE2\" TEXT," + // 4: reserve2
                "\"RESERVE3\" TEXT," + // 5: reserve3
                "\"RESERVE4\" TEXT," + // 6: reserve4
                "\"RESERVE5\" TEXT," + // 7: reserve5
                "\"POSITION\" INTEGER," + // 8: position
                "\"GID\" INTEGER);"; // 9: gid
        // Any non-null db takes the else branch, so the SQL runs through
        // NBSSQLiteInstrumentation.execSQL.
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 28464, new Class[]{SQLiteDatabase.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // ifExists false gives a plain DROP TABLE, which fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists? "IF EXISTS ": "") + "\"FACE_ITEM_INFO\"";
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, sql);
        }
    }

    @Override
    public void bindValues(SQLiteStatement stmt, FaceItemInfo entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 28465, new Class[]{SQLiteStatement.class, FaceItemInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing first matters because null fields below are skipped rather than bound, so they
        // must fall back to SQL NULL instead of keeping a value from an earlier use of this
        // statement.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        Long sid = entity.getSid();
        if (sid != null) {
            stmt.bindLong(2, sid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String reserve1 = entity.getReserve1();
        if (reserve1 != null) {
            stmt.bindString(4, reserve1);
        }
 
        String reserve2 = entity.getReserve2();
        if (reserve2 != null) {
            stmt.bindString(5, reserve2);
        }
 
        String reserve3 = entity.getReserve3();
        if (reserve3 != null) {
            stmt.bindString(6, reserve3);
        }
 
        String reserve4 = entity.getReserve4();
        if (reserve4 != null) {
            stmt.bindString(7, reserve4);
        }
 
        String reserve5 = entity.getReserve5();
        if (reserve5 != null) {
            stmt.bindString(8, reserve5);
        }
 
        Integer position = entity.getPosition();
        if (position != null) {
            // The Integer widens to long for bindLong; the column is INTEGER either way.
            stmt.bindLong(9, position);
        }
 
        Long gid = entity.getGid();
        if (gid != null) {
            stmt.bindLong(10, gid);
        }
    }

    @Override
    public void attachEntity(FaceItemInfo entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 28466, new Class[]{FaceItemInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base class registers the entity first, then the entity receives this DAO's
        // daoSession, which is null if the one-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 28467, new Class[]{Cursor.class, int.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The key is the ID text at the start of the row's block of columns, so offset + 0 reads
        // it, and a NULL ID gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FaceItemInfo readEntity(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 28468, new Class[]{Cursor.class, int.class}, FaceItemInfo.class);
        if (result.isSupported) {
            return (FaceItemInfo) result.result;
        }
        // Each column is checked with isNull first, so a NULL stays null in the boxed field
        // instead of being read as a number.
        FaceItemInfo entity = new FaceItemInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // sid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // reserve1
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // reserve2
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // reserve3
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // reserve4
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // reserve5
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // position
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // gid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FaceItemInfo entity, int offset) {
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 28469, new Class[]{Cursor.class, FaceItemInfo.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Overwrites every field of an existing entity in place, using the same order and null
        // handling as the constructor call in the other readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReserve1(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReserve2(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReserve3(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReserve4(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReserve5(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPosition(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setGid(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    public String updateKeyAfterInsert(FaceItemInfo entity, long rowId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 28470, new Class[]{FaceItemInfo.class, long.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The key is the ID text the entity already carries, so the SQLite rowId is ignored.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(FaceItemInfo entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 28471, new Class[]{FaceItemInfo.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean isEntityUpdateable() {
        return true;
    }
    
    public String getSelectDeep() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28472, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Built once, the result reads SELECT with the T item columns, a comma, the T0 group
        // columns, then FROM FACE_ITEM_INFO T LEFT JOIN FACE_GROUP_INFO T0 ON the two GID columns.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getFaceGroupInfoDao().getAllColumns());
            builder.append(" FROM FACE_ITEM_INFO T");
            // LEFT JOIN keeps items whose GID matches no group; their T0 columns come back NULL.
            builder.append(" LEFT JOIN FACE_GROUP_INFO T0 ON T.\"GID\"=T0.\"GID\"");
            // The trailing space lets callers append a clause directly, as loadDeep and queryDeep
            // do.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    public FaceItemInfo loadCurrentDeep(Cursor cursor, boolean lock) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Byte(lock ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28473, new Class[]{Cursor.class, boolean.class}, FaceItemInfo.class);
        if (result.isSupported) {
            return (FaceItemInfo) result.result;
        }
        // The item's columns come first in the deep SELECT, so they start at cursor index 0.
        FaceItemInfo entity = loadCurrent(cursor, 0, lock);
 
        // The group columns begin right after the item's own; with ten item columns,
        // FACE_GROUP_INFO's first column is at index 10.
        int offset = getAllColumns().length;
 
        FaceGroupInfo faceGroupInfo = loadCurrentOther(daoSession.getFaceGroupInfoDao(), cursor, offset);
        entity.setFaceGroupInfo(faceGroupInfo);
 
        return entity;    
    }
 
    public FaceItemInfo loadDeep(Long key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 28474, new Class[]{Long.class}, FaceItemInfo.class);
        if (result.isSupported) {
            return (FaceItemInfo) result.result;
        }
        // Checks that the table has exactly one primary-key column before a single-key WHERE is
        // built.
        assertSinglePk();
        if (key == null) {
            return null;
        }
 
        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Adds an equality test with a ? placeholder on T's primary-key column, filled from
        // keyArray below.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as its decimal string, so 42L becomes "42", which is compared with the
        // TEXT ID column.
        String[] keyArray = new String[] { key.toString() };
        SQLiteDatabase db = this.db;
        Cursor cursor = !(db instanceof SQLiteDatabase)? db.rawQuery(sql, keyArray) : NBSSQLiteInstrumentation.rawQuery((SQLiteDatabase)db, sql, keyArray);
        
        try {
            // No row returns null, and more than one row throws; for example, two matches give
            // "Expected unique result, but count was 2".
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because this single load does not run inside an identity-scope lock
            // already.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new FaceItemInfo objects. */
    public List<FaceItemInfo> loadAllDeepFromCursor(Cursor cursor) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 28475, new Class[]{Cursor.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // The list is sized to the row count up front. An empty cursor skips both the loop and the
        // lock and returns an empty list. The cursor is left open for the caller.
        int count = cursor.getCount();
        List<FaceItemInfo> list = new ArrayList<FaceItemInfo>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole loop and given room for count
            // entries, which is why each row is loaded with lock false.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally releases the scope even if loading a row throws.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    public List<FaceItemInfo> loadDeepAllAndCloseCursor(Cursor cursor) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 28476, new Class[]{Cursor.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            // Closes the cursor whether loading succeeds or throws, unlike loadAllDeepFromCursor.
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<FaceItemInfo> queryDeep(String where, String... selectionArg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{where, selectionArg}, this, changeQuickRedirect, false, 28477, new Class[]{String.class, String[].class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        SQLiteDatabase db = this.db;
        // where is appended straight after the deep SELECT, so it must carry its own keyword, such
        // as WHERE T."SID"=?, and must name columns through the T and T0 aliases. selectionArg
        // fills the ? placeholders in order, and an empty where returns every item.
        String sql = getSelectDeep() + where;
        Cursor cursor = !(db instanceof SQLiteDatabase)? db.rawQuery(sql, selectionArg) : NBSSQLiteInstrumentation.rawQuery((SQLiteDatabase)db, sql, selectionArg);
        
        return loadDeepAllAndCloseCursor(cursor);
    }
    

}
