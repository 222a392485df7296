/*
 * Room database for the shared image cache: it creates, validates and clears the single
 * shared_image_cache table and hands out one lazily built DAO. createOpenHelper wires a
 * RoomOpenHelper delegate whose callbacks run when the file is created, opened or migrated. Its
 * schema check compares the live table against the expected columns and unique url index. Each SQL
 * statement goes through NBSSQLiteInstrumentation when the handle is a framework SQLiteDatabase,
 * and through execSQL otherwise. Every overridden method first asks PatchProxy and returns the
 * patch's result instead of running its body when the call is reported as supported.
 */
package com.ralsavex.module.shared_image_cache;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import app.imagehost.ImageDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@NBSInstrumented
public final class SharedImageCacheDatabase_Impl extends SharedImageCacheDatabase {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile so the unlocked read in sharedImageCacheDao sees a fully built DAO without taking
     * the lock.
     */
    private volatile ImageDao _sharedImageCacheDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25107, new Class[0], InvalidationTracker.class);
        if (proxyResult.isSupported) {
            return (InvalidationTracker) proxyResult.result;
        }
        // No FTS shadow tables and no views are declared, so both maps are empty and the tracker
        // watches only shared_image_cache.
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "shared_image_cache");
    }

    /**
     * Room calls this while building the database; the returned helper is what getOpenHelper later
     * hands out.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{configuration}, this, changeQuickRedirect, false, 25106, new Class[]{DatabaseConfiguration.class}, SupportSQLiteOpenHelper.class);
        if (proxyResult.isSupported) {
            return (SupportSQLiteOpenHelper) proxyResult.result;
        }
        // The 1 given to the delegate is the schema version.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                if (PatchProxy.proxy(new Object[]{_db}, this, changeQuickRedirect, false, 25112, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Computed once and reused for every statement below, so all four route the same
                // way.
                boolean isSQLiteDatabase = (Object) _db instanceof SQLiteDatabase;
                if (!isSQLiteDatabase) {
                    // Every column is NOT NULL and id autoincrements, which the DAO's nullif(?, 0)
                    // insert relies on to get fresh ids.
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `shared_image_cache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `origin_url` TEXT NOT NULL, `w` INTEGER NOT NULL, `h` INTEGER NOT NULL, `qa` INTEGER NOT NULL, `image_format` TEXT NOT NULL, `file_path` TEXT NOT NULL, `create_time` INTEGER NOT NULL)");
                } else {
                    SQLiteDatabase sqliteDatabase = (SQLiteDatabase) (Object) _db;
                    String sql = "CREATE TABLE IF NOT EXISTS `shared_image_cache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `origin_url` TEXT NOT NULL, `w` INTEGER NOT NULL, `h` INTEGER NOT NULL, `qa` INTEGER NOT NULL, `image_format` TEXT NOT NULL, `file_path` TEXT NOT NULL, `create_time` INTEGER NOT NULL)";
                    NBSSQLiteInstrumentation.execSQL(sqliteDatabase, sql);
                }
                if (!isSQLiteDatabase) {
                    // A second row with the same url violates this unique index, and the DAO's
                    // INSERT OR IGNORE turns that into a skipped insert.
                    _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_shared_image_cache_url` ON `shared_image_cache` (`url`)");
                } else {
                    SQLiteDatabase sqliteDatabase = (SQLiteDatabase) (Object) _db;
                    String sql = "CREATE UNIQUE INDEX IF NOT EXISTS `index_shared_image_cache_url` ON `shared_image_cache` (`url`)";
                    NBSSQLiteInstrumentation.execSQL(sqliteDatabase, sql);
                }
                if (!isSQLiteDatabase) {
                    // room_master_table holds the schema identity hash at id 42. Room reads it
                    // back on open and compares it with the identity hash passed to RoomOpenHelper
                    // below.
                    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                } else {
                    SQLiteDatabase sqliteDatabase = (SQLiteDatabase) (Object) _db;
                    String sql = "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)";
                    NBSSQLiteInstrumentation.execSQL(sqliteDatabase, sql);
                }
                if (!isSQLiteDatabase) {
                    // Must stay equal to the first hash argument of RoomOpenHelper; if only one of
                    // them changes, the mismatch is detected when the database is opened.
                    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '79e67171310a0c779b1fb1f47a480565')");
                } else {
                    SQLiteDatabase sqliteDatabase = (SQLiteDatabase) (Object) _db;
                    String sql = "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '79e67171310a0c779b1fb1f47a480565')";
                    NBSSQLiteInstrumentation.execSQL(sqliteDatabase, sql);
                }
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                if (PatchProxy.proxy(new Object[]{_db}, this, changeQuickRedirect, false, 25113, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only the cache table is dropped. room_master_table stays, and createAllTables
                // later overwrites its row with INSERT OR REPLACE.
                if (!((Object) _db instanceof SQLiteDatabase)) {
                    _db.execSQL("DROP TABLE IF EXISTS `shared_image_cache`");
                } else {
                    SQLiteDatabase sqliteDatabase = (SQLiteDatabase) (Object) _db;
                    String sql = "DROP TABLE IF EXISTS `shared_image_cache`";
                    NBSSQLiteInstrumentation.execSQL(sqliteDatabase, sql);
                }
                // Registered RoomDatabase callbacks hear of the destructive migration after the
                // drop, in registration order; mCallbacks may be null when none were added.
                if (SharedImageCacheDatabase_Impl.this.mCallbacks != null) {
                    int _size = SharedImageCacheDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) SharedImageCacheDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (PatchProxy.proxy(new Object[]{_db}, this, changeQuickRedirect, false, 25114, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (SharedImageCacheDatabase_Impl.this.mCallbacks != null) {
                    int _size = SharedImageCacheDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) SharedImageCacheDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                if (PatchProxy.proxy(new Object[]{_db}, this, changeQuickRedirect, false, 25115, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported) {
                    return;
                }
                // mDatabase must be set before the invalidation tracker is initialised and before
                // callbacks run, so anything they do through this database finds an open handle.
                SharedImageCacheDatabase_Impl.this.mDatabase = _db;
                SharedImageCacheDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (SharedImageCacheDatabase_Impl.this.mCallbacks != null) {
                    int _size = SharedImageCacheDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) SharedImageCacheDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                if (PatchProxy.proxy(new Object[]{_db}, this, changeQuickRedirect, false, 25116, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Removes Room's FTS content-sync triggers before any migration touches the
                // tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{_db}, this, changeQuickRedirect, false, 25117, new Class[]{SupportSQLiteDatabase.class}, RoomOpenHelper.ValidationResult.class);
                if (proxyResult.isSupported) {
                    return (RoomOpenHelper.ValidationResult) proxyResult.result;
                }
                // Expected schema built in code; it must match the CREATE TABLE above column for
                // column or validation fails.
                final HashMap<String, TableInfo.Column> _columnsSharedImageCache = new HashMap<>(9);
                // The arguments are name, affinity, notNull, primary-key position (1 for id, 0 for
                // the other columns), default value (none) and a source flag.
                _columnsSharedImageCache.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsSharedImageCache.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsSharedImageCache.put("origin_url", new TableInfo.Column("origin_url", "TEXT", true, 0, null, 1));
                _columnsSharedImageCache.put("w", new TableInfo.Column("w", "INTEGER", true, 0, null, 1));
                _columnsSharedImageCache.put("h", new TableInfo.Column("h", "INTEGER", true, 0, null, 1));
                _columnsSharedImageCache.put("qa", new TableInfo.Column("qa", "INTEGER", true, 0, null, 1));
                _columnsSharedImageCache.put("image_format", new TableInfo.Column("image_format", "TEXT", true, 0, null, 1));
                _columnsSharedImageCache.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 0, null, 1));
                _columnsSharedImageCache.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSharedImageCache = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesSharedImageCache = new HashSet<>(1);
                _indicesSharedImageCache.add(new TableInfo.Index("index_shared_image_cache_url", true, Arrays.asList("url")));
                final TableInfo _infoSharedImageCache = new TableInfo("shared_image_cache", _columnsSharedImageCache, _foreignKeysSharedImageCache, _indicesSharedImageCache);
                // TableInfo.read builds the same kind of description from the live database, so
                // equals compares its real columns, foreign keys and indices with the expected
                // ones.
                final TableInfo _existingSharedImageCache = TableInfo.read(_db, "shared_image_cache");
                if (!_infoSharedImageCache.equals(_existingSharedImageCache)) {
                    // A false result carries both descriptions, so the message shows exactly what
                    // differs; Room reports it as an error when the database is opened.
                    return new RoomOpenHelper.ValidationResult(false, "shared_image_cache(com.ralsavex.module.shared_image_cache.SharedImageCacheEntity).\n"
                            + " Expected:\n" + _infoSharedImageCache + "\n"
                            + " Found:\n" + _existingSharedImageCache);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "79e67171310a0c779b1fb1f47a480565", "3a3d1dd32ea81651e4042cd392d4cc88");
        // The helper is created by the factory from the configuration, so the configured file name
        // and the open callback above decide which file opens and how it is set up.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25109, new Class[0], Map.class);
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        }
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // The DAO's converter list can be supplied by a patch; otherwise it needs none.
        PatchProxyResult convertersResult = PatchProxy.proxy(new Object[0], null, SharedImageCacheDao_Impl.changeQuickRedirect, true, 25100, new Class[0], List.class);
        // Without a patch, the DAO is listed with an empty converter list, so Room checks for no
        // required type converters.
        List<Class<?>> converters = convertersResult.isSupported ? (List<Class<?>>) convertersResult.result : Collections.<Class<?>>emptyList();
        _typeConvertersMap.put(ImageDao.class, converters);
        return _typeConvertersMap;
    }

    @Override
    public void clearAllTables() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25108, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Room rejects this call on the main thread because the delete and VACUUM below block on
        // disk I/O.
        super.assertNotMainThread();
        // Getting the writable database may open the file, which runs the delegate's create,
        // migrate and open callbacks first.
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction. setTransactionSuccessful is reached only if the
            // delete does not throw; otherwise endTransaction rolls it back.
            super.beginTransaction();
            if (!((Object) _db instanceof SQLiteDatabase)) {
                _db.execSQL("DELETE FROM `shared_image_cache`");
            } else {
                SQLiteDatabase sqliteDatabase = (SQLiteDatabase) (Object) _db;
                String sql = "DELETE FROM `shared_image_cache`";
                NBSSQLiteInstrumentation.execSQL(sqliteDatabase, sql);
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the changed pages back into
            // the main file; the returned cursor is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open; otherwise it shrinks the file after the delete.
            if (!_db.inTransaction()) {
                if (!((Object) _db instanceof SQLiteDatabase)) {
                    _db.execSQL("VACUUM");
                } else {
                    SQLiteDatabase sqliteDatabase = (SQLiteDatabase) (Object) _db;
                    String sql = "VACUUM";
                    NBSSQLiteInstrumentation.execSQL(sqliteDatabase, sql);
                }
            }
        }
    }

    @Override
    public ImageDao sharedImageCacheDao() {
        ImageDao imageDao;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25110, new Class[0], ImageDao.class);
        if (proxyResult.isSupported) {
            return (ImageDao) proxyResult.result;
        }
        // Double-checked creation: the lock is taken only while the DAO is missing, and the second
        // null check inside it stops two threads from each building one.
        if (this._sharedImageCacheDao != null) {
            return this._sharedImageCacheDao;
        }
        synchronized (this) {
            if (this._sharedImageCacheDao == null) {
                this._sharedImageCacheDao = new SharedImageCacheDao_Impl(this);
            }
            imageDao = this._sharedImageCacheDao;
        }
        return imageDao;
    }
}
