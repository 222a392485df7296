/*
 * Builds the Room database that holds the single web_local_storage table and hands out one shared
 * DAO for it. createOpenHelper wires a RoomOpenHelper with a delegate. The delegate creates the
 * table and its unique key index, records the identity hash in room_master_table, checks the
 * on-disk schema against the expected columns and index, and forwards create, open and
 * destructive-migration events to registered callbacks. Each raw SQL statement goes through
 * NBSSQLiteInstrumentation when the database object is an android SQLiteDatabase, and through
 * execSQL otherwise. clearAllTables empties the table, then checkpoints the WAL and vacuums the
 * file.
 */
package com.ralsavex.module.web_local_storage;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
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

import app.localstorage.LocalStorageDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@NBSInstrumented
public final class WebLocalStorageDatabase_Impl extends WebLocalStorageDatabase {
  /**
   * Redirect handle passed to each PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * volatile so that a thread reading it outside the lock sees a fully built DAO once another
   * thread has published it.
   */
  private volatile LocalStorageDao _webLocalStorageDao;

  @Override
  public LocalStorageDao WebLocalStorageDao() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25336, new Class[0], LocalStorageDao.class);
    if (proxyResult.isSupported) {
      return (LocalStorageDao)proxyResult.result;
    }
    // Double-checked locking: the fast path skips the lock once set, and the recheck inside
    // synchronized stops two racing threads from building two DAOs.
    if (_webLocalStorageDao != null) {
      return _webLocalStorageDao;
    } else {
      synchronized(this) {
        if(_webLocalStorageDao == null) {
          _webLocalStorageDao = new WebLocalStorageDao_Impl(this);
        }
        return _webLocalStorageDao;
      }
    }
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{configuration}, this, changeQuickRedirect, false, 25332, new Class[]{DatabaseConfiguration.class}, SupportSQLiteOpenHelper.class);
    if (proxyResult.isSupported) {
      return (SupportSQLiteOpenHelper)proxyResult.result;
    }
    // Delegate(1) declares schema version 1. The two hash strings passed after the delegate are
    // the identity hash and the legacy hash that Room checks against the stored one.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 25338, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported) {
          return;
        }
        boolean isNBSHooked;
        // The instanceof test runs once, and the result picks the execution path for all four
        // statements below.
        if (isNBSHooked = ((Object) db instanceof SQLiteDatabase)) {
          NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)db, "CREATE TABLE IF NOT EXISTS `web_local_storage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `value` TEXT, `last_use_time` INTEGER NOT NULL)");
        } else {
          db.execSQL("CREATE TABLE IF NOT EXISTS `web_local_storage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `value` TEXT, `last_use_time` INTEGER NOT NULL)");
        }
        if (isNBSHooked) {
          // The unique index on key is what lets the DAO's INSERT OR REPLACE replace an entry by
          // key and keeps findByKey to one row.
          NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_web_local_storage_key` ON `web_local_storage` (`key`)");
        } else {
          db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_web_local_storage_key` ON `web_local_storage` (`key`)");
        }
        if (isNBSHooked) {
          NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if (isNBSHooked) {
          // Row 42 stores the same identity hash string that is passed to RoomOpenHelper, so a
          // later open can compare the stored schema with this one.
          NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '72b54bd75b8ed8319e05e2540f882300')");
        } else {
          db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '72b54bd75b8ed8319e05e2540f882300')");
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 25339, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported) {
          return;
        }
        // The condition is inverted here, but the dispatch matches createAllTables: plain execSQL
        // for non-SQLiteDatabase objects.
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("DROP TABLE IF EXISTS `web_local_storage`");
        } else {
          NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)db, "DROP TABLE IF EXISTS `web_local_storage`");
        }
        // mCallbacks may be null when no callbacks were registered, so it is checked before
        // looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 25340, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported) {
          return;
        }
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 25341, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported) {
          return;
        }
        // mDatabase is set and the invalidation tracker initialised before user callbacks run, so
        // those callbacks see a ready database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 25342, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported) {
          return;
        }
        // Drops any FTS sync triggers before migrations run; Room recreates what it needs
        // afterwards.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 25343, new Class[]{SupportSQLiteDatabase.class}, RoomOpenHelper.ValidationResult.class);
        if (proxyResult.isSupported) {
          return (RoomOpenHelper.ValidationResult)proxyResult.result;
        }
        final HashMap<String, TableInfo.Column> _columnsWebLocalStorage = new HashMap<String, TableInfo.Column>(4);
        // Column arguments are name, SQL type, not-null, primary-key position (1 for id, 0 for the
        // others) and default value (none).
        _columnsWebLocalStorage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLocalStorage.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLocalStorage.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLocalStorage.put("last_use_time", new TableInfo.Column("last_use_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWebLocalStorage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWebLocalStorage = new HashSet<TableInfo.Index>(1);
        // Expected index: the name, unique set to true, and the single column key, matching the
        // CREATE UNIQUE INDEX statement above.
        _indicesWebLocalStorage.add(new TableInfo.Index("index_web_local_storage_key", true, Arrays.asList("key")));
        final TableInfo _infoWebLocalStorage = new TableInfo("web_local_storage", _columnsWebLocalStorage, _foreignKeysWebLocalStorage, _indicesWebLocalStorage);
        // TableInfo.read loads the actual table layout from the database. Any difference in
        // columns, foreign keys or indices yields an invalid result whose message lists Expected
        // and Found.
        final TableInfo _existingWebLocalStorage = TableInfo.read(db, "web_local_storage");
        if (!_infoWebLocalStorage.equals(_existingWebLocalStorage)) {
          return new RoomOpenHelper.ValidationResult(false, "web_local_storage(com.ralsavex.module.web_local_storage.WebLocalStorageItemEntity).\n"
                  + " Expected:\n" + _infoWebLocalStorage + "\n"
                  + " Found:\n" + _existingWebLocalStorage);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "72b54bd75b8ed8319e05e2540f882300", "2f687d09c41fb82c654747963bf6efdb");
    // The helper factory comes from the Room configuration; the file name and this open callback
    // are the only settings applied here.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25333, new Class[0], InvalidationTracker.class);
    if (proxyResult.isSupported) {
      return (InvalidationTracker)proxyResult.result;
    }
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Tracks only the web_local_storage table; the empty maps mean there are no shadow tables and
    // no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "web_local_storage");
  }

  @Override
  public void clearAllTables() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25334, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // Clearing is blocking disk work, so it is refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction that endTransaction in finally always closes, even when
      // the delete throws.
      super.beginTransaction();
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `web_local_storage`");
      } else {
        NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db, "DELETE FROM `web_local_storage`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a FULL WAL checkpoint writes logged pages into the main file;
      // the returned cursor is closed right away.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller still holds an
      // outer transaction on this database.
      if (!_db.inTransaction()) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("VACUUM");
        } else {
          NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db, "VACUUM");
        }
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25335, new Class[0], Map.class);
    if (proxyResult.isSupported) {
      return (Map)proxyResult.result;
    }
    // Maps the DAO interface to its converter list, which the DAO reports as empty.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LocalStorageDao.class, WebLocalStorageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
