/*
 * Stores and looks up cached image-upload records in the image_upload_local_cache table, running
 * every statement on the RoomDatabase passed to the constructor. The constructor builds one
 * insertion adapter and one reusable delete statement. insertAll and deleteOlderThan each run
 * inside their own transaction. findByCacheKey runs a one-row query and maps the columns into an
 * ImageUploadCacheEntity, or returns null when no row matches. Every method first calls the patch
 * proxy with its own numeric id and returns early, without touching the database, when the proxy
 * reports the call as handled.
 */
package com.ralsavex.module.media.upload.image.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.upload.image.cache.ImageUploadCacheEntity;
import app.upload.image.cache.ImageUploadCacheDao;

@SuppressWarnings("unchecked")
public final class ImageUploadLocalCacheDao_Impl implements ImageUploadCacheDao {
  // Hot-patch hook checked before each method body runs.
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Database that every query, statement and transaction here runs on; the adapter and the delete
   * statement are bound to the same instance.
   */
  public final RoomDatabase __db;

  /**
   * Adapter built once in the constructor and reused by every insertAll call.
   */
  public final EntityInsertionAdapter<ImageUploadCacheEntity> __insertionAdapterOfImageUploadCacheEntity;

  /**
   * Holds one compiled DELETE that is borrowed with acquire and handed back with release, so
   * repeated calls avoid recompiling it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  public ImageUploadLocalCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageUploadCacheEntity = new EntityInsertionAdapter(__db) {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT id: an
        // entity with id 0 becomes a new row, while id 7 replaces row 7. OR REPLACE also replaces
        // any row clashing on another unique column.
        return "INSERT OR REPLACE INTO `image_upload_local_cache` (`id`,`cache_key`,`url`,`md5`,`phash`,`width`,`height`,`origin_md5`,`origin_phash`,`originWidth`,`originHeight`,`create_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter positions 1 to 12 must follow the column order in the INSERT list above; each
      // string field binds an explicit NULL rather than passing null to bindString.
      public void bind(SupportSQLiteStatement stmt, ImageUploadCacheEntity value) {
        if (PatchProxy.proxy(new Object[]{stmt, value}, this, changeQuickRedirect, false, 22311, new Class[]{SupportSQLiteStatement.class, ImageUploadCacheEntity.class}, Void.TYPE).isSupported) {
          return;
        }
        stmt.bindLong(1, value.id);
        if (value.cacheKey == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.cacheKey);
        }
        if (value.url == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.url);
        }
        if (value.md5 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.md5);
        }
        if (value.phash == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.phash);
        }
        stmt.bindLong(6, value.width);
        stmt.bindLong(7, value.height);
        if (value.originMd5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.originMd5);
        }
        if (value.originPHash == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.originPHash);
        }
        stmt.bindLong(10, value.originWidth);
        stmt.bindLong(11, value.originHeight);
        stmt.bindLong(12, value.createTime);
      }

      // Generic entry point used by the adapter; it casts and delegates, so a value of any other
      // type throws ClassCastException.
      @Override
      public void bind(SupportSQLiteStatement stmt, Object value) {
        if (PatchProxy.proxy(new Object[]{stmt, value}, this, changeQuickRedirect, false, 22312, new Class[]{SupportSQLiteStatement.class, Object.class}, Void.TYPE).isSupported) {
          return;
        }
        bind(stmt, (ImageUploadCacheEntity) value);
      }
    };
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public String createQuery() {
        return "DELETE FROM image_upload_local_cache where create_time < ?";
      }
    };
  }

  /**
   * All values are written in one transaction, so if any insert throws, endTransaction runs
   * without setTransactionSuccessful and none of the rows are kept. An empty array commits an
   * empty transaction.
   */
  @Override
  public void insertAll(ImageUploadCacheEntity... values) {
    if (PatchProxy.proxy(new Object[]{values}, this, changeQuickRedirect, false, 22307, new Class[]{ImageUploadCacheEntity[].class}, Void.TYPE).isSupported) {
      return;
    }
    // Room's guard, run before the blocking work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfImageUploadCacheEntity.insert(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes rows whose create_time is strictly less than the argument: with time 1000, a row at
   * 999 is deleted and a row at 1000 is kept. The value must use the same unit as the createTime
   * values that were inserted.
   */
  @Override
  public void deleteOlderThan(long time) {
    if (PatchProxy.proxy(new Object[]{new Long(time)}, this, changeQuickRedirect, false, 22308, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens; release in the finally block returns it
    // for reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOlderThan.release(_stmt);
    }
  }

  /**
   * Returns the first row whose cache_key equals key, or null when none does.
   */
  @Override
  public ImageUploadCacheEntity findByCacheKey(String key) {
    final PatchProxyResult _proxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 22309, new Class[]{String.class}, ImageUploadCacheEntity.class);
    if (_proxyResult.isSupported) {
      return (ImageUploadCacheEntity) _proxyResult.result;
    }
    // LIMIT 1 keeps at most one row, so the cursor is read with a single moveToFirst.
    final String _sql = "SELECT * FROM image_upload_local_cache WHERE cache_key = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, and "cache_key = NULL" is never true in SQL, so a null key always
    // yields a null result.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name rather than assumed; getColumnIndexOrThrow throws if
      // the table lacks any of these columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_key");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfPhash = CursorUtil.getColumnIndexOrThrow(_cursor, "phash");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfOriginMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_md5");
      final int _cursorIndexOfOriginPhash = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_phash");
      final int _cursorIndexOfOriginWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "originWidth");
      final int _cursorIndexOfOriginHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "originHeight");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final ImageUploadCacheEntity _result;
      // moveToFirst is false on an empty result, which selects the null return.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        final String _tmpPhash;
        if (_cursor.isNull(_cursorIndexOfPhash)) {
          _tmpPhash = null;
        } else {
          _tmpPhash = _cursor.getString(_cursorIndexOfPhash);
        }
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final String _tmpOriginMd5;
        if (_cursor.isNull(_cursorIndexOfOriginMd5)) {
          _tmpOriginMd5 = null;
        } else {
          _tmpOriginMd5 = _cursor.getString(_cursorIndexOfOriginMd5);
        }
        final String _tmpOriginPhash;
        if (_cursor.isNull(_cursorIndexOfOriginPhash)) {
          _tmpOriginPhash = null;
        } else {
          _tmpOriginPhash = _cursor.getString(_cursorIndexOfOriginPhash);
        }
        final int _tmpOriginWidth;
        _tmpOriginWidth = _cursor.getInt(_cursorIndexOfOriginWidth);
        final int _tmpOriginHeight;
        _tmpOriginHeight = _cursor.getInt(_cursorIndexOfOriginHeight);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result = new ImageUploadCacheEntity(_tmpId,_tmpKey,_tmpUrl,_tmpMd5,_tmpPhash,_tmpWidth,_tmpHeight,_tmpOriginMd5,_tmpOriginPhash,_tmpOriginWidth,_tmpOriginHeight,_tmpCreateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
