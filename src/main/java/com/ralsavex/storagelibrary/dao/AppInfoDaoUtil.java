/*
 * Wraps the greenDAO AppInfoDao behind a weakly cached instance, offering key/value saves, batch
 * saves, lookups by key and deletion by key. Each instance takes its DaoSession from
 * DaoSessionUtil when it is constructed, and every operation goes through that session's
 * AppInfoDao. Every public method first asks PatchProxy whether the call is redirected; if so, the
 * redirected result is returned and the body is skipped. Most failures are logged and swallowed,
 * so callers get empty strings, nulls or no effect, but query(String) and some narrowly caught
 * paths let exceptions through.
 */
package com.ralsavex.storagelibrary.dao;

import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.service.adapter.ServiceRegistry;
import app.analytics.AppUtils;
import app.log.Logger2;

import de.greenrobot.dao.query.QueryBuilder;

import java.lang.ref.WeakReference;
import java.util.List;

@Keep
@SuppressWarnings("unchecked")
public class AppInfoDaoUtil {

	public static final String KEY_SYSTEM_HAS_READ_COUNT = "KEY_SYSTEM_HAS_READ_COUNT";

	/**
	 * Shared redirect handle passed to each PatchProxy.proxy call in this class; because it is
	 * static, one setting affects every instance.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Captured once per instance at construction. The null checks below cover DaoSessionUtil
	 * returning null; the insertOrReplace variants have no such check, but their catch blocks
	 * absorb the resulting exception.
	 */
	private final DaoSession mDaoSession = DaoSessionUtil.getDaoSessionUtil();
	/**
	 * Only weakly held, so the instance built here may be collected once no caller keeps it;
	 * getInstance then builds a replacement.
	 */
	private static WeakReference<AppInfoDaoUtil> mWeakReference = new WeakReference<>(new AppInfoDaoUtil());

	private AppInfoDaoUtil() {

	}

	public static AppInfoDaoUtil getInstance() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28341, new Class[0], AppInfoDaoUtil.class);
		if (proxy.isSupported) {
			return (AppInfoDaoUtil) proxy.result;
		}
		// A collected referent reads as null, which triggers a new instance and a fresh weak
		// reference, so callers should not rely on getting the same object across calls.
		AppInfoDaoUtil appInfoDaoUtil = mWeakReference.get();
		if (appInfoDaoUtil == null) {
			appInfoDaoUtil = new AppInfoDaoUtil();
			mWeakReference = new WeakReference<>(appInfoDaoUtil);
		}
		return appInfoDaoUtil;
	}

	/**
	 * 保存appinfo
	 */
	public void insertOrReplace(AppInfo appInfo) {
		if (PatchProxy.proxy(new Object[]{appInfo}, this, changeQuickRedirect, false, 28343, new Class[]{AppInfo.class}, void.class).isSupported) {
			return;
		}
		// A null entity is ignored without logging. Insert failures are logged and swallowed, and
		// the info log line below still runs after a failure.
		if (appInfo != null) {
			try {
				mDaoSession.getAppInfoDao().insertOrReplace(appInfo);
			} catch (Exception e) {
				e.printStackTrace();
				Logger2.logWithThrowable(30, "ModuleStorage insertOrReplace2 exception", e);
			}
			Logger2.logWithFormat(20, "AppInfo:%s", appInfo.toString());
		}
	}

	/**
	 * 保存appinfo
	 *
	 * @param key   key
	 * @param value value
	 */
	public void insertOrReplace(final String key, final String value) {
		if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 28342, new Class[]{String.class, String.class}, void.class).isSupported) {
			return;
		}
		// The pair is stored only when the route service's isEmpty check on the key returns false;
		// value is not checked and may be null.
		if (!ServiceRegistry.getRouteService().isEmpty(key, false)) {
			try {
				mDaoSession.getAppInfoDao().insertOrReplace(new AppInfo(key, value));
			} catch (Exception e) {
				Logger2.logWithThrowable(30, "ModuleStorage insertOrReplace1 exception", e);
				e.printStackTrace();
			}
			Logger2.logWithFormat(20, "AppInfo:%s", AppUtils.concatFourStrings("insert key=", key, " value=", value));
		}
	}

	/**
	 * 保存appinfo列表
	 *
	 * @param appInfoList 列表
	 */
	public void insertOrReplaceInTx(Iterable<AppInfo> appInfoList) {
		if (PatchProxy.proxy(new Object[]{appInfoList}, this, changeQuickRedirect, false, 28344, new Class[]{Iterable.class}, void.class).isSupported) {
			return;
		}
		// The whole iterable is written in one transaction by insertOrReplaceInTx; a thrown
		// exception is logged and dropped.
		if (appInfoList != null) {
			try {
				mDaoSession.getAppInfoDao().insertOrReplaceInTx(appInfoList);
			} catch (Exception e) {
				e.printStackTrace();
				Logger2.logWithThrowable(30, "ModuleStorage insertOrReplaceInTx exception", e);
			}
		}
	}

	/**
	 * 查询appinfo列表
	 *
	 * @param key key
	 * @return 列表
	 */
	public List<AppInfo> query(String key) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 28345, new Class[]{String.class}, List.class);
		if (proxy.isSupported) {
			return (List<AppInfo>) proxy.result;
		}
		// Returns null only when there is no session; a key with no rows gives an empty list, and
		// query exceptions are not caught here.
		if (mDaoSession == null) {
			return null;
		}
		QueryBuilder<AppInfo> queryBuilder = mDaoSession.getAppInfoDao().queryBuilder();
		queryBuilder.where(AppInfoDao.Properties.Key.eq(key));
		return queryBuilder.list();
	}

	/**
	 * 查询
	 *
	 * @param key key
	 * @return 单个appinfo
	 */
	@Nullable
	public AppInfo queryUnique(String key) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 28346, new Class[]{String.class}, AppInfo.class);
		if (proxy.isSupported) {
			return (AppInfo) proxy.result;
		}
		if (mDaoSession == null) {
			return null;
		}
		// Keys reported empty by the route service return null without querying. Only
		// SQLiteFullException is caught, so any other exception from unique() reaches the caller.
		if (!ServiceRegistry.getRouteService().isEmpty(key, false)) {
			try {
				QueryBuilder<AppInfo> queryBuilder = mDaoSession.getAppInfoDao().queryBuilder();
				queryBuilder.where(AppInfoDao.Properties.Key.eq(key));
				return queryBuilder.unique();
			} catch (SQLiteFullException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * 查询
	 *
	 * @param key key
	 * @return value
	 */
	public String queryValue(String key) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 28347, new Class[]{String.class}, String.class);
		if (proxy.isSupported) {
			return (String) proxy.result;
		}
		if (mDaoSession == null) {
			return "";
		}

		// Every failure maps to the empty string: no session, no matching row, or any exception
		// from the query. Example: a stored row ("a", "b") gives "b", while an absent key "a"
		// gives "". A found row's value is returned exactly as getValue() gives it.
		AppInfo appInfo = null;
		try {
			QueryBuilder<AppInfo> queryBuilder = mDaoSession.getAppInfoDao().queryBuilder();
			queryBuilder.where(AppInfoDao.Properties.Key.eq(key));
			appInfo = queryBuilder.unique();
		} catch (Exception e) {
			Logger2.logWithThrowable(30, "ModuleStorage queryValue exception", e);
			e.printStackTrace();
		}
		if (appInfo == null) {
			return "";
		}
		return appInfo.getValue();
	}

	/**
	 * 查询queryBuilder
	 *
	 * @return queryBuilder
	 */
	@Nullable
	public QueryBuilder<AppInfo> query() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28349, new Class[0], QueryBuilder.class);
		if (proxy.isSupported) {
			return (QueryBuilder<AppInfo>) proxy.result;
		}
		if (mDaoSession == null) {
			return null;
		}
		// Each call returns a new, unfiltered builder, to which the caller adds conditions before
		// listing.
		try {
			return mDaoSession.getAppInfoDao().queryBuilder();
		} catch (Exception e) {
			Logger2.logWithThrowable(30, "ModuleStorage query exception", e);
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 删除appinfo
	 *
	 * @param key key
	 */
	public void delete(String key) {
		if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 28348, new Class[]{String.class}, void.class).isSupported) {
			return;
		}
		// Deletes the row whose primary key equals key; only disk I/O failures are caught, so
		// other SQLite exceptions propagate.
		if (mDaoSession != null) {
			try {
				mDaoSession.getAppInfoDao().deleteByKey(key);
			} catch (SQLiteDiskIOException e) {
				e.printStackTrace();
			}
		}
	}
}
