/*
 * Holds Room's write statements for the shared_image_cache table. An insert adapter binds an
 * ImageCacheEntity's nine fields to the insert's placeholders, and a shared delete statement trims
 * the oldest rows. Both are built once in the constructor against the same RoomDatabase.
 */
package com.ralsavex.module.shared_image_cache;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.imagehost.ImageDao;
import app.imagehost.ImageCacheEntity;

public final class SharedImageCacheDao_Impl implements ImageDao {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Database that both statements below are created against.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<ImageCacheEntity> __insertionAdapterOfImageCacheEntity;
    public final SharedSQLiteStatement __preparedStmtOfDeleteOld;

    public SharedImageCacheDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfImageCacheEntity = new EntityInsertionAdapter<ImageCacheEntity>(__db) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String createQuery() {
                // nullif(?, 0) turns a cacheId of 0 into NULL, so SQLite assigns the next
                // autoincrement id. OR IGNORE drops a row that would break a constraint, such as a
                // second row with the same url under the unique url index.
                return "INSERT OR IGNORE INTO `shared_image_cache` (`id`,`url`,`origin_url`,`w`,`h`,`qa`,`image_format`,`file_path`,`create_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ImageCacheEntity value) {
                // If PatchProxy reports the call as supported, the patched code has handled it and
                // nothing is bound here.
                if (PatchProxy.proxy(new Object[]{stmt, value}, this, changeQuickRedirect, false, 25101, new Class[]{SupportSQLiteStatement.class, ImageCacheEntity.class}, Void.TYPE).isSupported) {
                    return;
                }
                stmt.bindLong(1, value.cacheId);
                // Null strings are bound as NULL. Because the table declares these columns NOT
                // NULL, OR IGNORE then skips that row instead of failing.
                if (value.url == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.url);
                }
                if (value.originUrl == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.originUrl);
                }
                stmt.bindLong(4, value.width);
                stmt.bindLong(5, value.height);
                stmt.bindLong(6, value.quality);
                if (value.imageFormat == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.imageFormat);
                }
                if (value.filePath == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.filePath);
                }
                stmt.bindLong(9, value.createTime);
            }
        };
        this.__preparedStmtOfDeleteOld = new SharedSQLiteStatement(__db) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String createQuery() {
                // Deletes the ? rows with the smallest ids, which are the earliest inserted
                // because ids autoincrement. For example, binding 50 removes the first 50 rows,
                // and a count above the row total empties the table.
                String _query = "DELETE FROM shared_image_cache where id in(SELECT id FROM shared_image_cache ORDER BY id LIMIT ?)";
                return _query;
            }
        };
    }

}
