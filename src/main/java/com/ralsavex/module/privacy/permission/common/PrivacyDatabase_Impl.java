/*
 * Implements the SQLite side of the privacy Room database. createOpenHelper gives a RoomOpenHelper
 * a delegate that creates, drops and validates the single scenes table and records the identity
 * hash. It then passes that callback to the configured open-helper factory. The invalidation
 * tracker watches the same table, clearAllTables empties it, and sceneDao lazily creates one
 * SceneDao_Impl that all callers share. Room calls these hooks and compares the version and stored
 * hash with the file to decide whether to create, migrate or open.
 */
package com.ralsavex.module.privacy.permission.common;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.privacy.permission.event.SceneDao;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of PrivacyDatabase: the single `scenes` table of SceneEntity rows, keyed by
 * permission and scene_id.
 */
public final class PrivacyDatabase_Impl extends PrivacyDatabase {
    /**
     * The composite primary key (permission, scene_id) allows one row per scene of a permission,
     * and a second insert of the same pair collides with it. All six columns are NOT NULL.
     */
    private static final String CREATE_SCENES = "CREATE TABLE IF NOT EXISTS `scenes` (`permission` TEXT NOT NULL, `scene_id` TEXT NOT NULL, `scene_name` TEXT NOT NULL, `description` TEXT NOT NULL, `granted` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`permission`, `scene_id`))";
    /**
     * Stored in room_master_table and passed to RoomOpenHelper as both identity hashes; Room will
     * not open a file whose stored hash differs at the same version.
     */
    private static final String IDENTITY_HASH = "6ce2a5d5765637b3a7b70a3abbd91a63";

    /**
     * volatile, so the lock-free fast path in sceneDao sees a fully constructed DAO.
     */
    private volatile SceneDao _sceneDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 1 is the schema version that Room compares with the file's version before creating,
        // migrating or opening it.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL(CREATE_SCENES);
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the hash. INSERT OR REPLACE keeps it a single row if table creation
                // runs again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `scenes`");
                // The callback list may be null, and then there is no one to notify.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored and invalidation tracking is set up before the onOpen
                // callbacks run, so those callbacks already work on an open, tracked database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes FTS sync triggers before a migration; this schema has no FTS table, so
                // none are expected.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected shape: permission and scene_id are primary-key positions 1 and 2, the
                // other columns are 0. All are not null and none has a default.
                final HashMap<String, TableInfo.Column> _columnsScenes = new HashMap<>(6);
                _columnsScenes.put("permission", new TableInfo.Column("permission", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScenes.put("scene_id", new TableInfo.Column("scene_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScenes.put("scene_name", new TableInfo.Column("scene_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScenes.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScenes.put("granted", new TableInfo.Column("granted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScenes.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysScenes = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesScenes = new HashSet<>(0);
                final TableInfo _infoScenes = new TableInfo("scenes", _columnsScenes, _foreignKeysScenes, _indicesScenes);
                // Reads the table's real shape from the file. Any difference in columns, types,
                // nullability or key order fails, and the message shows both shapes.
                final TableInfo _existingScenes = TableInfo.read(_db, "scenes");
                if (!_infoScenes.equals(_existingScenes)) {
                    return new RoomOpenHelper.ValidationResult(false, "scenes(app.privacy.permission.event.SceneEntity).\n"
                            + " Expected:\n" + _infoScenes + "\n"
                            + " Found:\n" + _existingScenes);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // Name comes from the Room configuration; a null name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Only scenes is tracked, with no shadow or view tables, so observers hear only about
        // writes to that table.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "scenes");
    }

    @Override
    public void clearAllTables() {
        // Fails on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // The delete runs inside a transaction. If it throws, setTransactionSuccessful is
            // skipped and endTransaction rolls it back, leaving the rows in place.
            _db.execSQL("DELETE FROM `scenes`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction closes: the checkpoint moves WAL pages into the main
            // file. VACUUM cannot run inside a transaction, so it is skipped while an outer one is
            // still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // SceneDao needs no type converters.
        _typeConvertersMap.put(SceneDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public SceneDao sceneDao() {
        // Double-checked locking: the first call creates the DAO under the lock, and later calls
        // return it without locking.
        if (_sceneDao != null) {
            return _sceneDao;
        }
        synchronized (this) {
            if (_sceneDao == null) {
                _sceneDao = new SceneDao_Impl(this);
            }
            return _sceneDao;
        }
    }
}
