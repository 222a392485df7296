/*
 * Builds and opens the SQLite database behind the image upload cache and hands out its DAO.
 * createOpenHelper sets up a RoomOpenHelper delegate. The delegate creates the table, its unique
 * cache_key index and Room's master table on first open, and drops the table on destructive
 * migration. It also records the opened database and checks the live schema against the expected
 * columns and index. The other members supply the invalidation tracker for the one table, empty
 * and compact it, lazily create a single DAO, and report type converters. Each execSQL call goes
 * through an instrumentation helper when the handle is a framework SQLiteDatabase, and otherwise
 * straight to execSQL. Most methods first ask the patch proxy and return early when it reports the
 * call as handled.
 */
package com.ralsavex.module.media.upload.image.database;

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

import app.upload.image.cache.ImageUploadCacheDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
@NBSInstrumented
public final class ImageUploadLocalCacheDatabase_Impl extends ImageUploadLocalCacheDatabase {
  // Hot-patch hook checked before each method body runs.
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Volatile so the unsynchronized read in localCacheDao sees a DAO that another thread has fully
   * constructed.
   */
  private volatile ImageUploadCacheDao _imageUploadLocalCacheDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final PatchProxyResult _proxyResult = PatchProxy.proxy(new Object[]{configuration}, this, changeQuickRedirect, false, 22314, new Class[]{DatabaseConfiguration.class}, SupportSQLiteOpenHelper.class);
    if (_proxyResult.isSupported) {
      return (SupportSQLiteOpenHelper) _proxyResult.result;
    }
    // The delegate is built for schema version 1. The two strings passed after it are the identity
    // hashes that RoomOpenHelper checks against room_master_table, and the first matches the value
    // written there by createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        if (PatchProxy.proxy(new Object[]{_db}, this, changeQuickRedirect, false, 22320, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported) {
          return;
        }
        // The cast through Object allows the instanceof test, and only a framework SQLiteDatabase
        // can be handed to the instrumentation helper; the same branch pattern repeats for every
        // SQL statement below.
        if((Object) _db instanceof SQLiteDatabase){
          NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE TABLE IF NOT EXISTS `image_upload_local_cache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cache_key` TEXT NOT NULL, `url` TEXT NOT NULL, `md5` TEXT NOT NULL, `phash` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `origin_md5` TEXT NOT NULL, `origin_phash` TEXT NOT NULL, `originWidth` INTEGER NOT NULL, `originHeight` INTEGER NOT NULL, `create_time` INTEGER NOT NULL)");
        }else{
          _db.execSQL("CREATE TABLE IF NOT EXISTS `image_upload_local_cache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cache_key` TEXT NOT NULL, `url` TEXT NOT NULL, `md5` TEXT NOT NULL, `phash` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `origin_md5` TEXT NOT NULL, `origin_phash` TEXT NOT NULL, `originWidth` INTEGER NOT NULL, `originHeight` INTEGER NOT NULL, `create_time` INTEGER NOT NULL)");
        }
        // The unique index makes cache_key single-valued, so the DAO's INSERT OR REPLACE replaces
        // an existing row with the same key instead of adding a second one.
        if((Object) _db instanceof SQLiteDatabase){
          NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE UNIQUE INDEX IF NOT EXISTS `index_image_upload_local_cache_cache_key` ON `image_upload_local_cache` (`cache_key`)");
        }else{
          _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_image_upload_local_cache_cache_key` ON `image_upload_local_cache` (`cache_key`)");
        }
        if((Object) _db instanceof SQLiteDatabase){
          NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }else{
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        // Writes the identity hash into the fixed master row, so that a later open can detect a
        // schema mismatch.
        if((Object) _db instanceof SQLiteDatabase){
          NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '81e69e191145423a89c3e828a669336a')");
        }else{
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '81e69e191145423a89c3e828a669336a')");
        }
      }

      // Drops the table and then tells every registered callback about the destructive migration,
      // using the same connection.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        if (PatchProxy.proxy(new Object[]{_db}, this, changeQuickRedirect, false, 22321, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported) {
          return;
        }
        if((Object) _db instanceof SQLiteDatabase){
          NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DROP TABLE IF EXISTS `image_upload_local_cache`");
        }else{
          _db.execSQL("DROP TABLE IF EXISTS `image_upload_local_cache`");
        }
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (PatchProxy.proxy(new Object[]{_db}, this, changeQuickRedirect, false, 22322, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported) {
          return;
        }
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase is set before the invalidation tracker is initialized and before callbacks run,
      // so that both see the opened connection.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        if (PatchProxy.proxy(new Object[]{_db}, this, changeQuickRedirect, false, 22323, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported) {
          return;
        }
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        if (PatchProxy.proxy(new Object[]{_db}, this, changeQuickRedirect, false, 22324, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported) {
          return;
        }
        // Room's helper removes full-text-search sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo and compares it with what TableInfo.read finds in the file.
      // A false result makes RoomOpenHelper reject the open, and the message lists both versions.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final PatchProxyResult _validateProxyResult = PatchProxy.proxy(new Object[]{_db}, this, changeQuickRedirect, false, 22325, new Class[]{SupportSQLiteDatabase.class}, RoomOpenHelper.ValidationResult.class);
        if (_validateProxyResult.isSupported) {
          return (RoomOpenHelper.ValidationResult) _validateProxyResult.result;
        }
        final HashMap<String, TableInfo.Column> _columnsImageUploadLocalCache = new HashMap<String, TableInfo.Column>(12);
        // Each column is declared as not null; id is primary-key position 1 and every other column
        // is 0, meaning not part of the key, with no default value.
        _columnsImageUploadLocalCache.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageUploadLocalCache.put("cache_key", new TableInfo.Column("cache_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageUploadLocalCache.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageUploadLocalCache.put("md5", new TableInfo.Column("md5", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageUploadLocalCache.put("phash", new TableInfo.Column("phash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageUploadLocalCache.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageUploadLocalCache.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageUploadLocalCache.put("origin_md5", new TableInfo.Column("origin_md5", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageUploadLocalCache.put("origin_phash", new TableInfo.Column("origin_phash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageUploadLocalCache.put("originWidth", new TableInfo.Column("originWidth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageUploadLocalCache.put("originHeight", new TableInfo.Column("originHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageUploadLocalCache.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys and one unique index on cache_key; a missing or non-unique index on disk
        // fails the equality check just as a missing column would.
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageUploadLocalCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImageUploadLocalCache = new HashSet<TableInfo.Index>(1);
        _indicesImageUploadLocalCache.add(new TableInfo.Index("index_image_upload_local_cache_cache_key", true, Arrays.asList("cache_key")));
        final TableInfo _infoImageUploadLocalCache = new TableInfo("image_upload_local_cache", _columnsImageUploadLocalCache, _foreignKeysImageUploadLocalCache, _indicesImageUploadLocalCache);
        final TableInfo _existingImageUploadLocalCache = TableInfo.read(_db, "image_upload_local_cache");
        if (! _infoImageUploadLocalCache.equals(_existingImageUploadLocalCache)) {
          return new RoomOpenHelper.ValidationResult(false, "image_upload_local_cache(com.ralsavex.module.media.upload.image.database.ImageUploadLocalCache).\n"
                  + " Expected:\n" + _infoImageUploadLocalCache + "\n"
                  + " Found:\n" + _existingImageUploadLocalCache);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "81e69e191145423a89c3e828a669336a", "ad556614c6be1cb3d5b0f3e8eb08fb06");
    // The helper is created from the caller's context and name, with the callback above attached,
    // through whichever factory the configuration carries.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final PatchProxyResult _proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22315, new Class[0], InvalidationTracker.class);
    if (_proxyResult.isSupported) {
      return (InvalidationTracker) _proxyResult.result;
    }
    // No shadow tables or views, so the tracker observes only image_upload_local_cache.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "image_upload_local_cache");
  }

  /**
   * Empties the table inside a transaction, then shrinks the file. The main-thread assertion runs
   * first, because this blocks on disk work.
   */
  @Override
  public void clearAllTables() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22316, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      if((Object) _db instanceof SQLiteDatabase){
        NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DELETE FROM `image_upload_local_cache`");
      }else{
        _db.execSQL("DELETE FROM `image_upload_local_cache`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log pages into the main database file before
      // compaction; the returned cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer transaction
      // is still open on this connection.
      if (!_db.inTransaction()) {
        if((Object) _db instanceof SQLiteDatabase){
          NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"VACUUM");
        }else{
          _db.execSQL("VACUUM");
        }
      }
    }
  }

  @Override
  public ImageUploadCacheDao localCacheDao() {
    final PatchProxyResult _proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22318, new Class[0], ImageUploadCacheDao.class);
    if (_proxyResult.isSupported) {
      return (ImageUploadCacheDao) _proxyResult.result;
    }
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null test inside the lock stops two threads from each building one.
    if (_imageUploadLocalCacheDao != null) {
      return _imageUploadLocalCacheDao;
    } else {
      synchronized(this) {
        if(_imageUploadLocalCacheDao == null) {
          _imageUploadLocalCacheDao = new ImageUploadLocalCacheDao_Impl(this);
        }
        return _imageUploadLocalCacheDao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final PatchProxyResult _proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22317, new Class[0], Map.class);
    if (_proxyResult.isSupported) {
      return (Map) _proxyResult.result;
    }
    // Maps the DAO interface to the converter classes it needs.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no converters unless a patch supplies them.
    final PatchProxyResult _convertersResult = PatchProxy.proxy(new Object[0], null, ImageUploadLocalCacheDao_Impl.changeQuickRedirect, true, 22310, new Class[0], List.class);
    // The proxy call above is a static check with no instance, using the DAO class's hook and id;
    // unless that hook supplies a list, the DAO is reported with an empty converter list.
    final List<Class<?>> _daoConverters = _convertersResult.isSupported ? (List<Class<?>>) _convertersResult.result : Collections.<Class<?>>emptyList();
    _typeConvertersMap.put(ImageUploadCacheDao.class, _daoConverters);
    return _typeConvertersMap;
  }
}
