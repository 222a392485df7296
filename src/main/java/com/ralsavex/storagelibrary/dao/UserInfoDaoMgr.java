/*
 * Static helpers read and write UserInfo rows through the UserInfoDao taken from the shared
 * DaoSession. They return null or do nothing when no session is available. Every method first
 * offers the call to PatchProxy with the class-wide changeQuickRedirect and, when the proxy
 * reports it as supported, returns the proxy's result instead of running its own body. The inserts
 * and deleteAll print and swallow database exceptions, while deleteByUid lets them reach the
 * caller.
 */
package com.ralsavex.storagelibrary.dao;

import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * UserInfo 表的读写工具
 */
@Keep
public class UserInfoDaoMgr {
    /**
     * Read by every PatchProxy.proxy call in this class; each method runs its own body only when
     * the proxy does not report the call as supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static UserInfoDao getUserInfoDao() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28620, new Class[0], UserInfoDao.class);
        if (proxy.isSupported) {
            return (UserInfoDao) proxy.result;
        }
        // The DAO is resolved afresh from DaoSessionUtil on each call, so a missing session yields
        // null and every caller below checks for it.
        DaoSession daoSession = DaoSessionUtil.getDaoSessionUtil();
        return (daoSession == null) ? null : daoSession.getUserInfoDao();
    }

    /**
     * Returns the first row whose Uid column equals id, or null when the DAO is unavailable or
     * nothing matches.
     */
    public static UserInfo queryUserById(long id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id}, null, changeQuickRedirect, true, 28621, new Class[]{Long.TYPE}, UserInfo.class);
        if (proxy.isSupported) {
            return (UserInfo) proxy.result;
        }
        AbstractDao baseDao = getUserInfoDao();
        if (baseDao == null) {
            return null;
        }
        QueryBuilder queryBuilder = baseDao.queryBuilder();
        // Only one row is fetched, so if several rows shared a uid, whichever the query returns
        // first wins.
        queryBuilder.limit(1);
        queryBuilder.where(UserInfoDao.Properties.Uid.eq(id));
        List users = queryBuilder.list();

        UserInfo userInfo = null;
        // Guards against both a null and an empty result list before taking element 0.
        if (users != null && users.size() != 0) {
            userInfo = (UserInfo) users.get(0);
        }

        return userInfo;
    }

    /**
     * Parses the string and delegates to the long overload: "123" queries uid 123, while "abc",
     * null or "0" all leave longId at 0 and return null without touching the database.
     */
    public static UserInfo queryUserById(String id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id}, null, changeQuickRedirect, true, 28622, new Class[]{String.class}, UserInfo.class);
        if (proxy.isSupported) {
            return (UserInfo) proxy.result;
        }
        long longId = 0;
        try {
            longId = Long.parseLong(id);
        } catch (NumberFormatException e) {
            // 非数字的 id 按 0 处理
        }

        // Zero doubles as the parse-failure marker, so a real uid of 0 can never be looked up
        // through this overload.
        if (longId == 0) {
            return null;
        }

        return queryUserById(longId);
    }

    public static void insertOrReplace(long uid, String nickName, String portrait, String reserve) {
        if (PatchProxy.proxy(new Object[]{uid, nickName, portrait, reserve}, null, changeQuickRedirect, true, 28623, new Class[]{Long.TYPE, String.class, String.class, String.class}, Void.TYPE).isSupported)
            return;
        AbstractDao abstractDao = getUserInfoDao();
        if (abstractDao == null) {
            return;
        }

        // The reserve argument is stored in reserve1; the other reserve fields stay null.
        UserInfo user = new UserInfo();
        user.setUid(uid);
        user.setNickName(nickName);
        user.setPortrait(portrait);
        user.setReserve1(reserve);

        // A uid of 0 or below is dropped silently; uid -5, for example, builds the entity but
        // never reaches insertOrReplace.
        if (uid > 0) {
            try {
                abstractDao.insertOrReplace(user);
            } catch (SQLiteException e) {
                // The failure is printed and swallowed, so the caller gets no signal that the
                // write did not happen.
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the whole collection in one transaction via insertOrReplaceInTx; unlike the
     * single-row overload, it applies no uid check to the entities.
     */
    public static void insertOrReplace(Iterable<UserInfo> users) {
        if (PatchProxy.proxy(new Object[]{users}, null, changeQuickRedirect, true, 28624, new Class[]{Iterable.class}, Void.TYPE).isSupported)
            return;
        AbstractDao abstractDao = getUserInfoDao();
        // A null collection is ignored, just like a missing DAO.
        if (abstractDao == null || null == users) {
            return;
        }

        try {
            abstractDao.insertOrReplaceInTx(users);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除所有用户记录
     */
    public static void deleteAll() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28626, new Class[0], Void.TYPE).isSupported)
            return;
        AbstractDao abstractDao = getUserInfoDao();
        if (abstractDao == null) {
            return;
        }

        // Any Throwable, not only a full-disk error, is printed and swallowed here, so this block
        // never rethrows to the caller.
        try {
            abstractDao.deleteAll();
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除该用户
     *
     * @param uId 通过uId进行删除
     */
    public static void deleteByUid(long uId) {
        if (PatchProxy.proxy(new Object[]{uId}, null, changeQuickRedirect, true, 28625, new Class[]{Long.TYPE}, Void.TYPE).isSupported)
            return;
        AbstractDao abstractDao = getUserInfoDao();
        if (abstractDao == null) {
            return;
        }

        // Unlike the insert and deleteAll paths, exceptions from deleteByKey are not caught and
        // propagate to the caller.
        abstractDao.deleteByKey(uId);
    }
}
