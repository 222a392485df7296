/*
 * Stores and reads key-value records as AppInfo rows through a greenDAO AppInfoDao, matching rows
 * exactly by key or by key prefix with SQL LIKE. A single shared instance is held through a weak
 * reference and rebuilt when it has been collected. Each data method retries fetching the dao from
 * the DaoSession while it is still null, and returns 0 or null, or does nothing, if it stays
 * unavailable, so those results also mean the database could not be reached. Each method also
 * offers the call to PatchProxy first, and a supported result replaces the method body.
 */
package com.ralsavex.storagelibrary.utils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.ralsavex.storagelibrary.dao.AppInfo;
import com.ralsavex.storagelibrary.dao.AppInfoDao;
import com.ralsavex.storagelibrary.dao.DaoSession;
import com.ralsavex.storagelibrary.dao.DaoSessionUtil;

import de.greenrobot.dao.DaoException;

import app.analytics.AppUtils;
import de.greenrobot.dao.internal.SqlUtils;
import de.greenrobot.dao.query.QueryBuilder;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 处理一般的key-value缓存
 */

public class KeyValueWrap {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The static initializer builds the first instance when the class loads; the weak reference
     * lets it be collected once no caller holds it.
     */
    private static WeakReference<KeyValueWrap> mWeakReference = new WeakReference<KeyValueWrap>(new KeyValueWrap());
    /**
     * Filled in by the constructor, or later by whichever data method first finds a DaoSession,
     * and kept from then on.
     */
    private AppInfoDao mKeyDao;

    private KeyValueWrap() {
        // The dao may stay null here if no DaoSession exists yet when the instance is built.
        DaoSession daoSession = DaoSessionUtil.getDaoSessionUtil();
        if (null != daoSession) {
            mKeyDao = daoSession.getAppInfoDao();
        }
    }

    public static KeyValueWrap getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28758, new Class[0], KeyValueWrap.class);
        if (proxyResult.isSupported) {
            return (KeyValueWrap) proxyResult.result;
        }
        // If the referent was collected, a new instance is built and a fresh weak reference
        // replaces the old one; the returned strong reference keeps it alive while the caller
        // holds it.
        KeyValueWrap instance = mWeakReference.get();
        if (null == instance) {
            instance = new KeyValueWrap();
            mWeakReference = new WeakReference<KeyValueWrap>(instance);
        }
        return instance;
    }


    /**
     * 保存key值为key，键值为value的键值对
     */
    @WorkerThread
    public long put(@NonNull String key, String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 28759, new Class[]{String.class, String.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            return ((Long) proxyResult.result).longValue();
        }
        if (null == mKeyDao) {
            DaoSession daoSession = DaoSessionUtil.getDaoSessionUtil();
            if (null != daoSession) {
                mKeyDao = daoSession.getAppInfoDao();
            }
        }
        if (null != mKeyDao) {
            AppInfo appInfo = new AppInfo(key, value);
            // Reserve5 carries the write time in epoch milliseconds as a decimal string, which the
            // ordered queryLike sorts on.
            appInfo.setReserve5(Long.toString(System.currentTimeMillis()));
            // insertOrReplace overwrites any row with the same primary key and returns its row id;
            // 0 means no dao was available.
            return mKeyDao.insertOrReplace(appInfo);
        } else {
            return 0;
        }
    }

    @WorkerThread
    public long put(@NonNull String key, String value, String reserve1, String reserve2, String reverse3, String reserve4) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, value, reserve1, reserve2, reverse3, reserve4}, this, changeQuickRedirect, false, 28760, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            return ((Long) proxyResult.result).longValue();
        }
        if (null == mKeyDao) {
            DaoSession daoSession = DaoSessionUtil.getDaoSessionUtil();
            if (null != daoSession) {
                mKeyDao = daoSession.getAppInfoDao();
            }
        }
        if (null != mKeyDao) {
            // Same flow as put(key, value), but the four extra fields and the current time are
            // passed to the constructor.
            return mKeyDao.insertOrReplace(new AppInfo(key, value, reserve1, reserve2, reverse3, reserve4, Long.toString(System.currentTimeMillis())));
        } else {
            return 0;
        }
    }


    /**
     * 按照主键查询对应对象
     *
     * @param key 主键
     * @return 一条数据对应一个AppInfo对象
     */
    @Nullable
    @WorkerThread
    public AppInfo query(@NonNull String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 28761, new Class[]{String.class}, AppInfo.class);
        if (proxyResult.isSupported) {
            return (AppInfo) proxyResult.result;
        }
        if (null == mKeyDao) {
            DaoSession daoSession = DaoSessionUtil.getDaoSessionUtil();
            if (null != daoSession) {
                mKeyDao = daoSession.getAppInfoDao();
            }
        }
        if (null != mKeyDao) {
            QueryBuilder<AppInfo> queryBuilder = mKeyDao.queryBuilder();
            // Matches the key exactly; unique() returns null when no row has it.
            queryBuilder.where(AppInfoDao.Properties.Key.eq(key));
            return queryBuilder.unique();
        } else {
            return null;
        }
    }

    /**
     * 按照主键查询对应对象的值
     *
     * @param key 主键
     * @return 对应对象的value值
     */
    @Nullable
    @WorkerThread
    public String queryValue(@NonNull String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 28762, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String result = null;
        if (null == mKeyDao) {
            DaoSession daoSession = DaoSessionUtil.getDaoSessionUtil();
            if (null != daoSession) {
                mKeyDao = daoSession.getAppInfoDao();
            }
        }
        if (null != mKeyDao) {
            QueryBuilder<AppInfo> queryBuilder = mKeyDao.queryBuilder();
            queryBuilder.where(AppInfoDao.Properties.Key.eq(key));
            // The query runs once to test that a row exists and again to read its value, so a
            // missing key returns null instead of dereferencing a null row.
            if (null != queryBuilder.unique()) {
                queryBuilder = mKeyDao.queryBuilder();
                queryBuilder.where(AppInfoDao.Properties.Key.eq(key));
                result = queryBuilder.unique().getValue();
            }
        }
        return result;
    }

    /**
     * 按照主键模糊查询一组数据
     *
     * @param key 主键代表公共部分字段
     * @return 所有符合条件的数据集合
     */
    @Nullable
    @WorkerThread
    public List<AppInfo> queryLike(@NonNull String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 28763, new Class[]{String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // An empty or null key returns null rather than an empty list, before any database access.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        // Appending % makes a prefix match: key "cache" becomes "cache%" and matches "cache" and
        // "cache42"; any % or _ inside the key also acts as a LIKE wildcard.
        String keyLike = AppUtils.concatTwoStrings(key, "%");
        if (null == mKeyDao) {
            DaoSession daoSession = DaoSessionUtil.getDaoSessionUtil();
            if (null != daoSession) {
                mKeyDao = daoSession.getAppInfoDao();
            }
        }
        if (null != mKeyDao) {
            QueryBuilder<AppInfo> queryBuilder = mKeyDao.queryBuilder();
            queryBuilder.where(AppInfoDao.Properties.Key.like(keyLike));
            // list() loads every matching row, and returns an empty list rather than null when
            // nothing matches.
            return queryBuilder.list();
        } else {
            return null;
        }
    }

    /**
     * 按照主键模糊查询一组数据，并且进行基于最后更新时间为条件的排序操作
     *
     * @param key       主键代表公共部分字段
     * @param orderType 排序的标记（"ASC":按照时间逆序排序;
     *                  其他:按照时间正序排序）
     * @return 所有符合条件的数据集合
     */
    @Nullable
    @WorkerThread
    public List<AppInfo> queryLike(@NonNull String key, String orderType) {
        // Shares the empty-key check and dao retry with the one-argument form; only the ORDER BY
        // on Reserve5 differs.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, orderType}, this, changeQuickRedirect, false, 28764, new Class[]{String.class, String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        String keyLike = AppUtils.concatTwoStrings(key, "%");
        if (null == mKeyDao) {
            DaoSession daoSession = DaoSessionUtil.getDaoSessionUtil();
            if (null != daoSession) {
                mKeyDao = daoSession.getAppInfoDao();
            }
        }
        if (null != mKeyDao) {
            QueryBuilder<AppInfo> queryBuilder = mKeyDao.queryBuilder();
            queryBuilder.where(AppInfoDao.Properties.Key.like(keyLike));
            // Matching ignores case, so "asc" also takes the descending branch; any other value,
            // null included, sorts ascending.
            if ("ASC".equalsIgnoreCase(orderType)) {
                queryBuilder.orderDesc(AppInfoDao.Properties.Reserve5);
            } else {
                queryBuilder.orderAsc(AppInfoDao.Properties.Reserve5);
            }
            return queryBuilder.list();
        } else {
            return null;
        }
    }

    /**
     * 删除对应key的数据
     */
    @WorkerThread
    public void deleteByKey(@NonNull String key) {
        if (!PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 28766, new Class[]{String.class}, Void.TYPE).isSupported) {
            if (null == mKeyDao) {
                DaoSession daoSession = DaoSessionUtil.getDaoSessionUtil();
                if (null != daoSession) {
                    mKeyDao = daoSession.getAppInfoDao();
                }
            }
            if (null != mKeyDao) {
                // Deletes by primary key; a missing key leaves the table unchanged.
                mKeyDao.deleteByKey(key);
            }
        }
    }

    /**
     * 删除key模糊匹配的数据
     */
    @WorkerThread
    public void deleteByLike(@NonNull String key) {
        if (!PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 28767, new Class[]{String.class}, Void.TYPE).isSupported) {
            if (null == mKeyDao) {
                DaoSession daoSession = DaoSessionUtil.getDaoSessionUtil();
                if (null != daoSession) {
                    mKeyDao = daoSession.getAppInfoDao();
                }
            }
            if (null != mKeyDao) {
                // The rows are found with the one-argument queryLike, so the same prefix rule
                // applies, and deleteInTx removes them in one transaction.
                mKeyDao.deleteInTx(queryLike(key));
            }
        }
    }

    /**
     * 查询模糊like数量
     *
     * @param key 查询Key
     */
    @WorkerThread
    public long queryLikeCount(@NonNull String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 28765, new Class[]{String.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            return ((Long) proxyResult.result).longValue();
        }
        // An empty key counts as 0 without touching the database.
        if (TextUtils.isEmpty(key)) {
            return 0;
        }
        String keyLike = AppUtils.concatTwoStrings(key, "%");
        if (null == mKeyDao) {
            DaoSession daoSession = DaoSessionUtil.getDaoSessionUtil();
            if (null != daoSession) {
                mKeyDao = daoSession.getAppInfoDao();
            }
        }
        if (null != mKeyDao) {
            QueryBuilder<AppInfo> queryBuilder = mKeyDao.queryBuilder();
            queryBuilder.where(AppInfoDao.Properties.Key.like(keyLike));
            // 拼出 SELECT COUNT(*) 语句并沿用查询条件，直接读取计数
            // The builder's dao, alias and where values are internal to greenDAO, so the same
            // statement is made here from the dao, the "T" alias and the LIKE value.
            String tablename = mKeyDao.getTablename();
            String tableAlias = "T";
            StringBuilder builder = new StringBuilder("SELECT COUNT(*) FROM ");
            builder.append('"');
            builder.append(tablename);
            builder.append('"');
            builder.append(' ');
            if (tableAlias != null) {
                builder.append(tableAlias);
                builder.append(' ');
            }
            String baseSql = builder.toString();
            StringBuilder sqlBuilder = new StringBuilder(baseSql);
            sqlBuilder.append(" WHERE ");
            // The result is SELECT COUNT(*) FROM the quoted table name with alias T, then WHERE
            // the T-qualified key column LIKE ?, and the ? is bound below to the same prefix
            // pattern, for example "cache%" for key "cache".
            SqlUtils.appendProperty(sqlBuilder, tableAlias, AppInfoDao.Properties.Key).append(" LIKE ?");
            String sql = sqlBuilder.toString();
            SQLiteDatabase database = mKeyDao.getDatabase();
            String querySql = sql;
            String[] parameters = new String[]{keyLike};
            Cursor cursor;
            // A non-null database goes through the instrumentation helper's rawQuery, which takes
            // the database as its first argument.
            if (!(database instanceof SQLiteDatabase)) {
                cursor = database.rawQuery(querySql, parameters);
            } else {
                cursor = NBSSQLiteInstrumentation.rawQuery(database, querySql, parameters);
            }
            // A COUNT(*) query must give exactly one row with one column; anything else throws
            // DaoException, and the finally block closes the cursor on every path.
            try {
                if (!cursor.moveToNext()) {
                    throw new DaoException("No result for count");
                }
                if (!cursor.isLast()) {
                    throw new DaoException("Unexpected row count: " + cursor.getCount());
                }
                if (cursor.getColumnCount() != 1) {
                    throw new DaoException("Unexpected column count: " + cursor.getColumnCount());
                }
                // Reads the single count value; the checks above ensure that column 0 of that row
                // exists.
                return cursor.getLong(0);
            } finally {
                cursor.close();
            }
        } else {
            // No dao available counts as 0, the same as no matching rows.
            return 0;
        }
    }
}
