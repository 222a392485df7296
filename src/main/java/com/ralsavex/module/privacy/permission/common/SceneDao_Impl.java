/*
 * Stores and reads SceneEntity rows in the SQLite table scenes through Room. The table has six
 * columns: permission, scene_id, scene_name, description, granted and update_time. The constructor
 * builds three reusable statement holders against one RoomDatabase. The write methods run these
 * holders inside a transaction that is ended in a finally block, so an exception rolls the work
 * back. The read methods bind arguments to a pooled RoomSQLiteQuery, map each cursor row to a
 * SceneEntity, then close the cursor and return the query to the pool. Every public method first
 * offers the call to PatchProxy and returns the patch's result instead when the patch reports
 * support.
 */
package com.ralsavex.module.privacy.permission.common;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.privacy.permission.event.SceneDao;
import app.privacy.permission.event.SceneEntity;

import java.util.ArrayList;
import java.util.List;

public final class SceneDao_Impl implements SceneDao {
    // Robust hotfix hook; when a patch is installed, calls are redirected through PatchProxy
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Database that owns every statement and transaction in this class; all three adapters below
     * are built against it, so they must not be used with another database.
     */
    public final RoomDatabase __db;
    /**
     * Writes whole entities; the INSERT OR REPLACE means a row colliding with an existing one on a
     * uniqueness constraint replaces it instead of failing the insert.
     */
    public final EntityInsertionAdapter<SceneEntity> __insertionAdapterOfSceneEntity;
    /**
     * Deletes by the pair (permission, scene_id) only; the other fields of the passed entity play
     * no part in the match.
     */
    public final EntityDeletionOrUpdateAdapter<SceneEntity> __deletionAdapterOfSceneEntity;
    /**
     * One compiled statement reused across calls; each use must acquire it and later release it,
     * as deleteAllScenes does.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllScenes;

    public SceneDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSceneEntity = new EntityInsertionAdapter<SceneEntity>(__db) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `scenes` (`permission`,`scene_id`,`scene_name`,`description`,`granted`,`update_time`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SceneEntity value) {
                // When an installed patch handles binding, the statement is left as the patch
                // bound it and the code below is skipped.
                if (PatchProxy.proxy(new Object[]{stmt, value}, this, changeQuickRedirect, false, 22906, new Class[]{SupportSQLiteStatement.class, SceneEntity.class}, void.class).isSupported) {
                    return;
                }
                // Placeholders are 1-based and follow the column list in createQuery, so the order
                // of these binds must match that list exactly.
                if (value.permission == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.permission);
                }
                if (value.sceneId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.sceneId);
                }
                if (value.sceneName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.sceneName);
                }
                if (value.description == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.description);
                }
                final int _tmp;
                // SQLite has no boolean type, so granted is stored as an integer: true binds 1 and
                // false binds 0.
                _tmp = value.granted ? 1 : 0;
                stmt.bindLong(5, _tmp);
                stmt.bindLong(6, value.updateTime);
            }
        };
        this.__deletionAdapterOfSceneEntity = new EntityDeletionOrUpdateAdapter<SceneEntity>(__db) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String createQuery() {
                // SQL `=` is never true against NULL, so an entity whose permission or sceneId is
                // null matches and deletes no row.
                return "DELETE FROM `scenes` WHERE `permission` = ? AND `scene_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SceneEntity value) {
                if (PatchProxy.proxy(new Object[]{stmt, value}, this, changeQuickRedirect, false, 22908, new Class[]{SupportSQLiteStatement.class, SceneEntity.class}, void.class).isSupported) {
                    return;
                }
                if (value.permission == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.permission);
                }
                if (value.sceneId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.sceneId);
                }
            }
        };
        this.__preparedStmtOfDeleteAllScenes = new SharedSQLiteStatement(__db) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String createQuery() {
                // Has no WHERE clause, so every row in scenes is removed.
                return "DELETE FROM scenes";
            }
        };
    }

    @Override
    public void insertScenes(final SceneEntity... scenes) {
        // A supported patch replaces the whole insert; no transaction is opened in that case.
        if (PatchProxy.proxy(new Object[]{scenes}, this, changeQuickRedirect, false, 22898, new Class[]{SceneEntity[].class}, void.class).isSupported) {
            return;
        }
        // Room's guard against running this blocking call while a suspending transaction is in
        // progress.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All entities go in under one transaction. If one insert throws,
            // setTransactionSuccessful is skipped and the earlier inserts in the batch are rolled
            // back too. An empty array commits an empty transaction.
            __insertionAdapterOfSceneEntity.insert(scenes);
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached; otherwise it
            // rolls back.
            __db.endTransaction();
        }
    }

    @Override
    public void deleteScene(final SceneEntity scene) {
        if (PatchProxy.proxy(new Object[]{scene}, this, changeQuickRedirect, false, 22899, new Class[]{SceneEntity.class}, void.class).isSupported) {
            return;
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows deleted, which is discarded here, so a caller
            // cannot tell whether a matching row existed.
            __deletionAdapterOfSceneEntity.handle(scene);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllScenes() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22900, new Class[0], void.class).isSupported) {
            return;
        }
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction begins. It is released after
        // endTransaction in the finally block, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllScenes.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Releasing after endTransaction lets the next caller reuse the compiled statement;
            // skipping this step would leave the shared statement held.
            __preparedStmtOfDeleteAllScenes.release(_stmt);
        }
    }

    @Override
    public List<SceneEntity> getAllScenes() {
        PatchProxyResult _proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22901, new Class[0], List.class);
        if (_proxyResult.isSupported) {
            return (List) _proxyResult.result;
        }
        final String _sql = "SELECT * FROM scenes";
        // The second argument is the number of bind arguments; this query has none.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs the query synchronously with no cancellation signal; the cursor must be closed in
        // the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are resolved once by column name before the loop, so the physical column
            // order of the table does not matter. A missing column throws here, before any row is
            // read.
            final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
            final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "scene_id");
            final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "scene_name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfGranted = CursorUtil.getColumnIndexOrThrow(_cursor, "granted");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            // The cursor's row count sizes the list up front; an empty table yields an empty list,
            // never null.
            final List<SceneEntity> _result = new ArrayList<SceneEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SceneEntity _item;
                final String _tmpPermission;
                if (_cursor.isNull(_cursorIndexOfPermission)) {
                    _tmpPermission = null;
                } else {
                    _tmpPermission = _cursor.getString(_cursorIndexOfPermission);
                }
                final String _tmpSceneId;
                if (_cursor.isNull(_cursorIndexOfSceneId)) {
                    _tmpSceneId = null;
                } else {
                    _tmpSceneId = _cursor.getString(_cursorIndexOfSceneId);
                }
                final String _tmpSceneName;
                if (_cursor.isNull(_cursorIndexOfSceneName)) {
                    _tmpSceneName = null;
                } else {
                    _tmpSceneName = _cursor.getString(_cursorIndexOfSceneName);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final boolean _tmpGranted;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfGranted);
                // Any nonzero stored value reads as granted. For example, 1 gives true, 2 also
                // gives true, and 0 gives false.
                _tmpGranted = _tmp != 0;
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                // Arguments go in constructor order: permission, sceneId, sceneName, description,
                // granted, updateTime.
                _item = new SceneEntity(_tmpPermission, _tmpSceneId, _tmpSceneName, _tmpDescription, _tmpGranted, _tmpUpdateTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released back to Room's pool, even when
            // mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<SceneEntity> findScenesByIds(final String[] sceneIds) {
        PatchProxyResult _proxyResult = PatchProxy.proxy(new Object[]{sceneIds}, this, changeQuickRedirect, false, 22903, new Class[]{String[].class}, List.class);
        if (_proxyResult.isSupported) {
            return (List) _proxyResult.result;
        }
        // Builds the IN list from the array size. For example, ids {"a","b","c"} give "SELECT *
        // FROM scenes WHERE scene_id IN (?,?,?)" with argCount 3. With zero ids, no placeholders
        // are added and nothing is bound.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM scenes WHERE scene_id IN (");
        // sceneIds must be non-null, because its length is read directly.
        final int _inputSize = sceneIds.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : sceneIds) {
            // A null id binds NULL, which an IN list never matches, so it adds no rows to the
            // result.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            // Placeholders are 1-based, so the first id lands on index 1 and the last on index
            // sceneIds.length.
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
            final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "scene_id");
            final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "scene_name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfGranted = CursorUtil.getColumnIndexOrThrow(_cursor, "granted");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final List<SceneEntity> _result = new ArrayList<SceneEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SceneEntity _item_1;
                final String _tmpPermission;
                if (_cursor.isNull(_cursorIndexOfPermission)) {
                    _tmpPermission = null;
                } else {
                    _tmpPermission = _cursor.getString(_cursorIndexOfPermission);
                }
                final String _tmpSceneId;
                if (_cursor.isNull(_cursorIndexOfSceneId)) {
                    _tmpSceneId = null;
                } else {
                    _tmpSceneId = _cursor.getString(_cursorIndexOfSceneId);
                }
                final String _tmpSceneName;
                if (_cursor.isNull(_cursorIndexOfSceneName)) {
                    _tmpSceneName = null;
                } else {
                    _tmpSceneName = _cursor.getString(_cursorIndexOfSceneName);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final boolean _tmpGranted;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfGranted);
                _tmpGranted = _tmp_1 != 0;
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item_1 = new SceneEntity(_tmpPermission, _tmpSceneId, _tmpSceneName, _tmpDescription, _tmpGranted, _tmpUpdateTime);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public SceneEntity findScene(final String permission, final String sceneId) {
        PatchProxyResult _proxyResult = PatchProxy.proxy(new Object[]{permission, sceneId}, this, changeQuickRedirect, false, 22904, new Class[]{String.class, String.class}, SceneEntity.class);
        if (_proxyResult.isSupported) {
            return (SceneEntity) _proxyResult.result;
        }
        // LIMIT 1 stops after the first match, so at most one row reaches the cursor.
        final String _sql = "SELECT * FROM scenes WHERE permission = ? AND scene_id = ? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null argument binds NULL, and `= NULL` matches nothing, so a null permission or
        // sceneId always returns null from this method.
        if (permission == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, permission);
        }
        _argIndex = 2;
        if (sceneId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sceneId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
            final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "scene_id");
            final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "scene_name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfGranted = CursorUtil.getColumnIndexOrThrow(_cursor, "granted");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final SceneEntity _result;
            // When no row matches, moveToFirst is false and the method returns null rather than
            // throwing.
            if (_cursor.moveToFirst()) {
                final String _tmpPermission;
                if (_cursor.isNull(_cursorIndexOfPermission)) {
                    _tmpPermission = null;
                } else {
                    _tmpPermission = _cursor.getString(_cursorIndexOfPermission);
                }
                final String _tmpSceneId;
                if (_cursor.isNull(_cursorIndexOfSceneId)) {
                    _tmpSceneId = null;
                } else {
                    _tmpSceneId = _cursor.getString(_cursorIndexOfSceneId);
                }
                final String _tmpSceneName;
                if (_cursor.isNull(_cursorIndexOfSceneName)) {
                    _tmpSceneName = null;
                } else {
                    _tmpSceneName = _cursor.getString(_cursorIndexOfSceneName);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final boolean _tmpGranted;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfGranted);
                _tmpGranted = _tmp != 0;
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _result = new SceneEntity(_tmpPermission, _tmpSceneId, _tmpSceneName, _tmpDescription, _tmpGranted, _tmpUpdateTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
