/*
 * Stores and reads rows of the web_local_storage table through Room for the LocalStorageDao
 * interface. Each row holds an id, a key, a value and a last use time. The constructor builds one
 * insertion adapter and reusable delete statements, all bound to the given RoomDatabase. insert
 * and the two deletes each run inside their own transaction, while getAll and findByKey run a
 * query and turn each cursor row into a WebLocalStorageItemEntity. Each public method first offers
 * the call to PatchProxy and returns the proxy's result instead of running its body when that
 * result reports isSupported.
 */
package com.ralsavex.module.web_local_storage;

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

import app.localstorage.LocalStorageDao;
import app.localstorage.WebLocalStorageItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WebLocalStorageDao_Impl implements LocalStorageDao {
  // Redirect handle passed to each PatchProxy.proxy call in this class; the anonymous statement
  // classes below declare their own.
  public static ChangeQuickRedirect changeQuickRedirect;

  // Database that all statements compile against and whose transactions wrap every write here.
  public final RoomDatabase __db;

  // Adapter that compiles the insert SQL once and binds each entity into it; used only by insert.
  public final EntityInsertionAdapter<WebLocalStorageItemEntity> __insertionAdapterOfWebLocalStorageItemEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

  public final SharedSQLiteStatement __preparedStmtOfDeleteOlder;

  public WebLocalStorageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT id; a
    // nonzero id such as 7 replaces row 7 instead. Because key carries a unique index, inserting
    // an existing key with OR REPLACE deletes the old row and writes the new one.
    this.__insertionAdapterOfWebLocalStorageItemEntity = new EntityInsertionAdapter<WebLocalStorageItemEntity>(__db) {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public String createQuery() {
                return "INSERT OR REPLACE INTO `web_local_storage` (`id`,`key`,`value`,`last_use_time`) VALUES (nullif(?, 0),?,?,?)";
              }

              @Override
              public void bind(SupportSQLiteStatement stmt, WebLocalStorageItemEntity value) {
                if (PatchProxy.proxy(new Object[]{stmt,value}, this, changeQuickRedirect, false, 25327, new Class[]{SupportSQLiteStatement.class,WebLocalStorageItemEntity.class}, Void.TYPE).isSupported) {
                  return;
                }
                // Bind positions follow the column list: 1 id, 2 key, 3 value, 4 last_use_time.
                // Null strings are bound as SQL NULL rather than passed to bindString.
                stmt.bindLong(1, value.getId());
                if (value.getKey() == null) {
                  stmt.bindNull(2);
                } else {
                  stmt.bindString(2, value.getKey());
                }
                if (value.getValue() == null) {
                  stmt.bindNull(3);
                } else {
                  stmt.bindString(3, value.getValue());
                }
                stmt.bindLong(4, value.getLastUseTime());
              }
            };
    // Shared compiled statement; acquire hands it out and release returns it so later calls reuse
    // the same compiled SQL.
    this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public String createQuery() {
                final String _query = "DELETE FROM web_local_storage where `key` = ?";
                return _query;
              }
            };
    this.__preparedStmtOfDeleteOlder = new SharedSQLiteStatement(__db) {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public String createQuery() {
                // Strictly less than: with time 1000, a row used at 999 is deleted and a row used
                // at 1000 is kept.
                final String _query = "DELETE FROM web_local_storage where last_use_time < ?";
                return _query;
              }
            };
    new SharedSQLiteStatement(__db) {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public String createQuery() {
                final String _query = "DELETE FROM web_local_storage";
                return _query;
              }
            };
  }

  @Override
  public void insert(WebLocalStorageItemEntity... items) {
    if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 25319, new Class[]{WebLocalStorageItemEntity[].class}, Void.TYPE).isSupported) {
      return;
    }
    // Room check that rejects this blocking call when the thread is inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // All items go in one transaction, so if one insert throws, none of the batch is committed; an
    // empty array commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWebLocalStorageItemEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByKey(String key) {
    if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 25320, new Class[]{String.class}, Void.TYPE).isSupported) {
      return;
    }
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts; release in finally
    // returns it even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKey.acquire();
    if (key == null) {
      _stmt.bindNull(1);
    } else {
      // A null key binds NULL, and `key` = NULL never matches in SQL, so nothing is deleted in
      // that case.
      _stmt.bindString(1, key);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the shared statement is not handed to another
      // caller while this delete is still in progress.
      __preparedStmtOfDeleteByKey.release(_stmt);
    }
  }

  @Override
  public void deleteExpired(long time) {
    if (PatchProxy.proxy(new Object[]{time}, this, changeQuickRedirect, false, 25321, new Class[]{long.class}, Void.TYPE).isSupported) {
      return;
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlder.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOlder.release(_stmt);
    }
  }

  @Override
  public List<WebLocalStorageItemEntity> getAll() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25324, new Class[0], List.class);
    if (proxyResult.isSupported) {
      return (List<WebLocalStorageItemEntity>)proxyResult.result;
    }
    final String _sql = "SELECT * FROM web_local_storage";
    // Zero bind arguments; the pooled query object is released in finally along with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, outside the loop, because SELECT * fixes no
      // order; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfLastUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_use_time");
      // Sized from the row count so the list does not grow while rows are added; an empty table
      // returns an empty list, not null.
      final List<WebLocalStorageItemEntity> _result = new ArrayList<WebLocalStorageItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WebLocalStorageItemEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpKey;
        // Nullable columns are checked with isNull first, so SQL NULL becomes Java null rather
        // than a converted value.
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final long _tmpLastUseTime;
        // id and last_use_time are read as primitives; the table declares both NOT NULL.
        _tmpLastUseTime = _cursor.getLong(_cursorIndexOfLastUseTime);
        _item = new WebLocalStorageItemEntity(_tmpId,_tmpKey,_tmpValue,_tmpLastUseTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WebLocalStorageItemEntity findByKey(String key) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 25325, new Class[]{String.class}, WebLocalStorageItemEntity.class);
    if (proxyResult.isSupported) {
      return (WebLocalStorageItemEntity)proxyResult.result;
    }
    // With the unique index on key, at most one row can match; limit 1 stops the scan at the first
    // one.
    final String _sql = "SELECT * FROM web_local_storage WHERE `key` = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      // A null key binds NULL, which matches no row, so the method then returns null.
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfLastUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_use_time");
      final WebLocalStorageItemEntity _result;
      // Only the first row is read; when the cursor is empty the result is null rather than an
      // exception.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final long _tmpLastUseTime;
        _tmpLastUseTime = _cursor.getLong(_cursorIndexOfLastUseTime);
        _result = new WebLocalStorageItemEntity(_tmpId,_tmpKey,_tmpValue,_tmpLastUseTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty list: the entity uses only String and long fields, so no type converters are needed;
  // getRequiredTypeConverters in the database class reports this list.
  public static List<Class<?>> getRequiredConverters() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 25326, new Class[0], List.class);
    if (proxyResult.isSupported) {
      return (List<Class<?>>)proxyResult.result;
    }
    return Collections.emptyList();
  }
}
