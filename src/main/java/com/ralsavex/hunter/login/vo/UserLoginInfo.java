/*
 * Keeps the signed-in user's session data in one process-wide instance. A key–value table reached
 * through AppInfoDao holds the PPU, UID, nickname, portrait and pay-confirmation values, and the
 * first row of the WXInfoDao table holds tokens, ids and reserve fields. The key–value getters
 * read through in-memory fields and go to storage only while a field is null, while most WXInfo
 * getters query the table on every call. Both DAOs are resolved lazily from LoginConfig, so until
 * it is set up most methods fall back to defaults or do nothing. removeUserInfo(boolean) wipes
 * both tables and the cached fields.
 */
package com.ralsavex.hunter.login.vo;

import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.hunter.login.db.AppInfoDao;
import com.ralsavex.hunter.login.db.WXInfo;
import com.ralsavex.hunter.login.db.WXInfoDao;

import lib.base.trace.api.Trace;
import lib.core.log.trace.tag.TraceTag;
import hunter.login.config.LoginConfig;
import hunter.login.db.AppInfo2;
import app.base.service.api.UtilExport;

import java.util.List;
import java.util.Objects;

import org.greenrobot.greendao.query.QueryBuilder;

@Keep
public class UserLoginInfo {
    /**
     * Keys for rows in the AppInfoDao table; clearLoginDataDiskCache deletes these seven by key,
     * so a new key must be added there as well.
     */
    private static final String PPU_KEY = "LOGIN_INFO_PPU_KEY";
    private static final String UID_KEY = "LOGIN_INFO_UID_KEY";
    private static final String IS_PAY_KEY = "LOGIN_INFO_NEED_PAY_CONFIRM_KEY";
    private static final String NEED_MONEY_PAY_KEY = "LOGIN_INFO_NEED_MONEY_PAY_CONFIRM_KEY";
    private static final String RESULT_MONEY_PAY_KEY = "LOGIN_INFO_RESULT_MONEY_PAY_CONFIRM_KEY";
    private static final String NICK_NAME_KEY = "NICK_NAME";
    private static final String PORTRAIT_KEY = "PORTRAIT";
    /**
     * Static, so code that reads UserLoginInfo.UID directly sees the same value; getUid fills it
     * from the table while it is null, setUID overwrites it and removeUserInfo resets it to null.
     */
    public static String UID;
    /**
     * Not assigned anywhere in this class; it is passed to each PatchProxy.proxy call, which
     * decides from it whether a patch replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * half-built object.
     */
    private static volatile UserLoginInfo userLoginInfo;
    /**
     * Changed only by the setIsPay methods after a successful write; isPay overwrites it from the
     * table on each call.
     */
    private boolean IS_PAY;
    /**
     * 是否授权
     */
    private boolean isAuthorized = true;
    public static final String TAG = "UserLoginInfo";
    /**
     * Defaults for the pay amounts; the getters also return these same strings when the field ends
     * up null.
     */
    private String NEED_PAY_MONEY = "0.01";
    private String RESULT_PAY_MONEY = "1";
    /**
     * A null cached field means "not loaded yet", so the getters query storage while it is null;
     * the setters reject null and empty input, so they never put it back to null.
     */
    private String NICK_NAME;
    private String PORTRAIT;
    private String PPU;
    /**
     * Uid captured at logout by removeUserInfo(true); isUidChanged compares the current uid
     * against it.
     */
    private String PRE_UID;
    private OnAuthTokenListener onAuthTokenListener;

    public interface OnAuthTokenListener {
    }

    /**
     * In-memory copy of the WXInfo row's reserve1, written by updateWXInfo, setReserve1 and
     * getReserve1.
     */
    private String version;
    /**
     * 微信的过期时间
     */
    private long expires;
    /**
     * 帐号注册vo
     */
    private boolean accountRegister;

    public void setAccountRegisterVo(boolean accountRegisterVo) {
        this.accountRegister = accountRegisterVo;
    }

    public boolean getAccountRegisterVo() {
        return this.accountRegister;
    }

    public long getExpires() {
        return expires;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }

    private AppInfoDao appInfoDao;
    private WXInfoDao wxInfoDao;

    /**
     * Returns null until LoginConfig.loginService is available, and retries the lookup on every
     * call until then; once found, the DAO is kept for the life of the instance.
     */
    private AppInfoDao getAppInfoDao() {
        // When PatchProxy reports isSupported, a patch has handled the call and its result is
        // returned instead of running the body below; the same guard opens most methods in this
        // class.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19193,
                new Class[0], AppInfoDao.class);
        if (result.isSupported) {
            return (AppInfoDao) result.result;
        }

        if (null == appInfoDao) {
            appInfoDao = (null == LoginConfig.loginService) ? null : LoginConfig.loginService.getAppInfoDao();
        }
        return appInfoDao;
    }

    /**
     * Same lazy lookup as getAppInfoDao, but through LoginConfig.loginListener; callers must
     * handle a null result.
     */
    private WXInfoDao getWxInfoDao() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19192,
                new Class[0], WXInfoDao.class);
        if (result.isSupported) {
            return (WXInfoDao) result.result;
        }

        if (null == wxInfoDao) {
            wxInfoDao = (null == LoginConfig.loginListener) ? null : LoginConfig.loginListener.getWXInfoDao();
        }
        return wxInfoDao;
    }

    public void setOnAuthTokenListener(OnAuthTokenListener onAuthTokenListener) {
        this.onAuthTokenListener = onAuthTokenListener;
    }

    /**
     * Double-checked locking: the unsynchronized first check skips the lock once the instance
     * exists, and the second check inside the lock stops two threads from each creating one.
     */
    public static UserLoginInfo getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19194,
                new Class[0], UserLoginInfo.class);
        if (result.isSupported) {
            return (UserLoginInfo) result.result;
        }

        if (null == userLoginInfo) {
            synchronized (UserLoginInfo.class) {
                if (null == userLoginInfo) {
                    userLoginInfo = new UserLoginInfo();
                }
            }
        }
        return userLoginInfo;
    }

    /**
     * Returns the cached name, or loads it from the NICK_NAME_KEY row the first time; yields ""
     * when there is no DAO, no row, or the query throws, and because the field stays null the next
     * call tries again.
     */
    public synchronized String getNickName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19198,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        if (null == NICK_NAME && null != getAppInfoDao()) {
            try {
                QueryBuilder<AppInfo2> qb = getAppInfoDao().queryBuilder();
                qb.where(AppInfoDao.Properties.Key.eq(NICK_NAME_KEY));
                List<AppInfo2> list = qb.list();

                if (list.size() > 0) {
                    NICK_NAME = list.get(0).value;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null != NICK_NAME ? NICK_NAME : "";
    }

    /**
     * Null or empty names are ignored, so this cannot clear the name. The row is written first; a
     * full disk, I/O error or other exception is only printed, and the in-memory name is still
     * updated, so the new value holds for this process but may be gone after a restart.
     */
    public synchronized void setNickName(String nickName) {
        if (PatchProxy.proxy(new Object[]{nickName}, this, changeQuickRedirect, false, 19197,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }

        if (null == nickName || nickName.length() <= 0) {
            return;
        }

        if (null != getAppInfoDao()) {
            try {
                getAppInfoDao().insertOrReplace(new AppInfo2(NICK_NAME_KEY, nickName));
            } catch (SQLiteFullException sqLiteFullException) {
                sqLiteFullException.printStackTrace();
            } catch (SQLiteDiskIOException sQLiteDiskIOException) {
                sQLiteDiskIOException.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        NICK_NAME = nickName;
    }

    /**
     * Same lazy pattern as getNickName, keyed by PORTRAIT_KEY; "" when nothing could be loaded.
     */
    public synchronized String getPortrait() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19196,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        if (null == PORTRAIT && null != getAppInfoDao()) {
            try {
                QueryBuilder<AppInfo2> qb = getAppInfoDao().queryBuilder();
                qb.where(AppInfoDao.Properties.Key.eq(PORTRAIT_KEY));
                List<AppInfo2> list = qb.list();

                if (list.size() > 0) {
                    PORTRAIT = list.get(0).value;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null != PORTRAIT ? PORTRAIT : "";
    }

    /**
     * Same rules as setNickName: empty input is ignored and a failed write still updates the
     * in-memory value.
     */
    public synchronized void setPortrait(String portrait) {
        if (PatchProxy.proxy(new Object[]{portrait}, this, changeQuickRedirect, false, 19195,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }

        if (null == portrait || portrait.length() <= 0) {
            return;
        }
        if (null != getAppInfoDao()) {
            try {
                getAppInfoDao().insertOrReplace(new AppInfo2(PORTRAIT_KEY, portrait));
            } catch (SQLiteFullException sqLiteFullException) {
                sqLiteFullException.printStackTrace();
            } catch (SQLiteDiskIOException sQLiteDiskIOException) {
                sQLiteDiskIOException.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        PORTRAIT = portrait;
    }

    /**
     * Same lazy pattern for the PPU; haveLogged and havePPU call this whenever the cached field is
     * null.
     */
    public synchronized String getPpu() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19201,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        if (null == PPU && null != getAppInfoDao()) {
            try {
                QueryBuilder<AppInfo2> qb = getAppInfoDao().queryBuilder();
                qb.where(AppInfoDao.Properties.Key.eq(PPU_KEY));
                List<AppInfo2> list = qb.list();

                if (list.size() > 0) {
                    PPU = list.get(0).value;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null != PPU ? PPU : "";
    }

    /**
     * Ignores null or empty input, so removeUserInfo is the way to drop the PPU. A storage failure
     * is printed and the in-memory PPU is still set.
     */
    public synchronized void setPPU(String ppu) {
        if (PatchProxy.proxy(new Object[]{ppu}, this, changeQuickRedirect, false, 19199,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }

        if (null == ppu || ppu.length() <= 0) {
            return;
        }
        if (null != getAppInfoDao()) {
            try {
                getAppInfoDao().insertOrReplace(new AppInfo2(PPU_KEY, ppu));
            } catch (SQLiteFullException sqLiteFullException) {
                sqLiteFullException.printStackTrace();
            } catch (SQLiteDiskIOException sQLiteDiskIOException) {
                sQLiteDiskIOException.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        PPU = ppu;
    }

    /**
     * With store true the empty check is skipped, so null or "" is written to both table and
     * field; for example setPPU("", true) leaves PPU as "" and havePPU then returns false without
     * reloading. With store false it defers to setPPU(ppu), which still writes to the table but
     * ignores empty input.
     */
    public synchronized void setPPU(String ppu, boolean store) {
        if (PatchProxy.proxy(new Object[]{ppu, new Byte(store ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 19200, new Class[]{String.class, boolean.class}, void.class).isSupported) {
            return;
        }

        if (store) {
            if (null != getAppInfoDao()) {
                try {
                    getAppInfoDao().insertOrReplace(new AppInfo2(PPU_KEY, ppu));
                } catch (SQLiteFullException sqLiteFullException) {
                    sqLiteFullException.printStackTrace();
                } catch (SQLiteDiskIOException sQLiteDiskIOException) {
                    sQLiteDiskIOException.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            PPU = ppu;
        } else {
            setPPU(ppu);
        }
    }

    /**
     * Loads UID from the table while it is null; unique() throws when more than one row matches,
     * and that is caught and printed. Returns "0" when UID is null or empty, e.g. after
     * removeUserInfo with an empty table, which is what isUserHimself then parses.
     */
    public synchronized String getUid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19203,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        if (null == UID && null != getAppInfoDao()) {
            QueryBuilder<AppInfo2> qb = getAppInfoDao().queryBuilder();
            qb.where(AppInfoDao.Properties.Key.eq(UID_KEY));
            try {
                AppInfo2 temp = qb.unique();
                if (null != temp) {
                    UID = temp.value;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (TextUtils.isEmpty(UID)) {
            return "0";
        } else {
            return UID;
        }
    }

    /**
     * Reads the table directly, never touches the cached UID, and returns a text message instead
     * of a uid when there is no DAO, no row, a null value, or an exception (its toString()).
     */
    public synchronized String getUidFromDb() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19204,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        if (null == getAppInfoDao()) {
            return "getAppInfoDao() is null";
        }
        QueryBuilder<AppInfo2> qb = getAppInfoDao().queryBuilder();
        qb.where(AppInfoDao.Properties.Key.eq(UID_KEY));
        try {
            AppInfo2 temp = qb.unique();
            if (null == temp) {
                return "empty query result";
            } else {
                return null == temp.value ? "query result is null" : temp.value;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return e.toString();
        }
    }

    /**
     * Empty uids are ignored. After the write (failures only printed) the static UID is updated
     * and also bound to TraceTag; requireNonNull throws if Trace.getInstance() returns null,
     * before the tag is set.
     */
    public synchronized void setUID(String uid) {
        if (PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 19202,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }

        if (null == uid || uid.length() <= 0) {
            return;
        }

        if (null != getAppInfoDao()) {
            try {
                getAppInfoDao().insertOrReplace(new AppInfo2(UID_KEY, uid));
            } catch (SQLiteFullException sqLiteFullException) {
                sqLiteFullException.printStackTrace();
            } catch (SQLiteDiskIOException sQLiteDiskIOException) {
                sQLiteDiskIOException.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        UID = uid;
        // 把uid绑定到log
        Objects.requireNonNull(Trace.getInstance());
        TraceTag.instance.setUid(uid);
    }

    /**
     * Unlike the other setters, IS_PAY changes only after the write succeeds, and with no DAO
     * nothing changes. The flag is stored as the text "true" or "false", which isPay compares
     * against.
     */
    public synchronized void setIsPay(boolean isPay) {
        if (PatchProxy.proxy(new Object[]{new Byte(isPay ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                19207, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }

        if (null != getAppInfoDao()) {
            try {
                getAppInfoDao().insertOrReplace(new AppInfo2(IS_PAY_KEY, isPay ? "true" : "false"));
                IS_PAY = isPay;
            } catch (SQLiteFullException sqLiteFullException) {
                sqLiteFullException.printStackTrace();
            } catch (SQLiteDiskIOException sQLiteDiskIOException) {
                sQLiteDiskIOException.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The amounts are written only when isPay is true, so a false call leaves earlier amounts in
     * the table and in memory. The writes are separate, so a failure after the first leaves the
     * stored flag updated while IS_PAY and the amount fields keep their old values.
     */
    public synchronized void setIsPay(boolean isPay, String needPayMoney, String resultPayMoney) {
        if (PatchProxy.proxy(new Object[]{new Byte(isPay ? (byte) 1 : (byte) 0), needPayMoney, resultPayMoney}, this,
                changeQuickRedirect, false, 19206, new Class[]{boolean.class, String.class, String.class},
                void.class).isSupported) {
            return;
        }

        if (null != getAppInfoDao()) {
            try {
                getAppInfoDao().insertOrReplace(new AppInfo2(IS_PAY_KEY, isPay ? "true" : "false"));
                if (isPay) {
                    getAppInfoDao().insertOrReplace(new AppInfo2(NEED_MONEY_PAY_KEY, needPayMoney));
                    getAppInfoDao().insertOrReplace(new AppInfo2(RESULT_MONEY_PAY_KEY, resultPayMoney));
                    // String.valueOf turns a null amount into the text "null" in the field, while
                    // the table row gets a null value.
                    NEED_PAY_MONEY = String.valueOf(needPayMoney);
                    RESULT_PAY_MONEY = String.valueOf(resultPayMoney);
                }
                IS_PAY = isPay;
            } catch (SQLiteFullException sqLiteFullException) {
                sqLiteFullException.printStackTrace();
            } catch (SQLiteDiskIOException sQLiteDiskIOException) {
                sQLiteDiskIOException.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Queries the table on every call and copies any stored row into the field, even a null value,
     * which then falls back to "0.01". With no row, the last in-memory value is kept. Query
     * exceptions are not caught here.
     */
    public synchronized String getNeedPayMoney() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19208,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        if (null != getAppInfoDao()) {
            QueryBuilder<AppInfo2> qb = getAppInfoDao().queryBuilder();
            qb.where(AppInfoDao.Properties.Key.eq(NEED_MONEY_PAY_KEY));
            AppInfo2 appInfo2 = qb.unique();
            if (null != appInfo2) {
                NEED_PAY_MONEY = appInfo2.value;
            }
        }
        return null == NEED_PAY_MONEY ? "0.01" : NEED_PAY_MONEY;
    }

    /**
     * Same as getNeedPayMoney for RESULT_MONEY_PAY_KEY, falling back to "1".
     */
    public synchronized String getResultPayMoney() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19209,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        if (null != getAppInfoDao()) {
            QueryBuilder<AppInfo2> qb = getAppInfoDao().queryBuilder();
            qb.where(AppInfoDao.Properties.Key.eq(RESULT_MONEY_PAY_KEY));
            AppInfo2 appInfo2 = qb.unique();
            if (null != appInfo2) {
                RESULT_PAY_MONEY = appInfo2.value;
            }
        }
        return null == RESULT_PAY_MONEY ? "1" : RESULT_PAY_MONEY;
    }

    /**
     * Rejects only null, so "" is stored. It needs an existing WXInfo row and never creates one:
     * the first row is taken, every row is deleted, and the edited row is inserted again, leaving
     * exactly one row.
     */
    public synchronized void setRefreshToken(String refreshToken) {
        if (PatchProxy.proxy(new Object[]{refreshToken}, this, changeQuickRedirect, false, 19219,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }

        if (null == refreshToken) {
            return;
        }
        if (null == getWxInfoDao()) {
            return;
        }
        List<WXInfo> wxInfos = getWxInfoDao().queryBuilder().list();
        if (wxInfos.size() > 0) {
            WXInfo wxInfo = wxInfos.get(0);
            // Deleting before re-inserting collapses any extra rows, so later reads of the first
            // row all see this one.
            getWxInfoDao().deleteAll();
            wxInfo.refreshToken = refreshToken;
            getWxInfoDao().insertOrReplace(wxInfo);
        }
    }

    /**
     * Same rewrite pattern as setRefreshToken, but empty ids are rejected as well.
     */
    public synchronized void setOpenID(String openID) {
        if (PatchProxy.proxy(new Object[]{openID}, this, changeQuickRedirect, false, 19217,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }

        if (TextUtils.isEmpty(openID)) {
            return;
        }
        if (null == getWxInfoDao()) {
            return;
        }
        List<WXInfo> wxInfos = getWxInfoDao().queryBuilder().list();
        if (wxInfos.size() > 0) {
            WXInfo wxInfo = wxInfos.get(0);
            getWxInfoDao().deleteAll();
            wxInfo.openID = openID;
            getWxInfoDao().insertOrReplace(wxInfo);
        }
    }

    /**
     * Merges into the existing first row: only non-empty strings overwrite stored fields, so
     * passing "" or null keeps the old value. Nothing is written when the table is empty.
     */
    public synchronized void updateWXInfo(String accessToken, String refreshToken, String unionID, String openID
            , String appID, int userID, String weChatIDtemp, String scope_temp, String country_temp
            , String province_temp, String reserve1_temp, String reserve2_temp, String reserve3_temp
            , String reserve4_temp, String reserve5_temp) {
        if (PatchProxy.proxy(new Object[]{accessToken, refreshToken, unionID, openID, appID, new Integer(userID),
                        weChatIDtemp, scope_temp, country_temp, province_temp, reserve1_temp, reserve2_temp,
                        reserve3_temp, reserve4_temp, reserve5_temp}, this, changeQuickRedirect, false, 19222,
                new Class[]{String.class, String.class, String.class, String.class, String.class, int.class,
                        String.class, String.class, String.class, String.class, String.class, String.class,
                        String.class, String.class, String.class}, void.class).isSupported) {
            return;
        }

        if (null == getWxInfoDao()) {
            return;
        }
        List<WXInfo> wxInfos = getWxInfoDao().queryBuilder().list();
        if (wxInfos.size() > 0) {
            WXInfo wxInfo = wxInfos.get(0);
            getWxInfoDao().deleteAll();
            // 逻辑过滤下，不允许有空的数据插入
            if (!TextUtils.isEmpty(accessToken)) {
                wxInfo.accessToken = accessToken;
            }
            if (!TextUtils.isEmpty(refreshToken)) {
                wxInfo.refreshToken = refreshToken;
            }
            if (!TextUtils.isEmpty(unionID)) {
                wxInfo.unionID = unionID;
            }
            if (!TextUtils.isEmpty(openID)) {
                wxInfo.openID = openID;
            }
            if (!TextUtils.isEmpty(appID)) {
                wxInfo.appid = appID;
            }
            // Negative ids keep the stored userid; for example -1 leaves it unchanged while 0
            // overwrites it.
            if (userID >= 0) {
                wxInfo.userid = userID;
            }
            if (!TextUtils.isEmpty(weChatIDtemp)) {
                wxInfo.wxid = weChatIDtemp;
            }
            if (!TextUtils.isEmpty(scope_temp)) {
                wxInfo.scope = scope_temp;
            }
            if (!TextUtils.isEmpty(country_temp)) {
                wxInfo.country = country_temp;
            }
            if (!TextUtils.isEmpty(province_temp)) {
                wxInfo.province = province_temp;
            }
            if (!TextUtils.isEmpty(reserve1_temp)) {
                wxInfo.reserve1 = reserve1_temp;
            }
            if (!TextUtils.isEmpty(reserve2_temp)) {
                wxInfo.reserve2 = reserve2_temp;
            }
            if (!TextUtils.isEmpty(reserve3_temp)) {
                wxInfo.reserve3 = reserve3_temp;
            }
            if (!TextUtils.isEmpty(reserve4_temp)) {
                wxInfo.reserve4 = reserve4_temp;
            }
            if (!TextUtils.isEmpty(reserve5_temp)) {
                wxInfo.reserve5 = reserve5_temp;
            }
            getWxInfoDao().insertOrReplace(wxInfo);
            // Refreshes the reserve1 cache from the merged row so getReserve1 agrees with storage.
            version = wxInfo.reserve1;
        }
    }

    /**
     * Returns "" only when there is no DAO or no row; otherwise the stored field is returned as
     * is, which can be null.
     */
    public synchronized String getRefreshToken() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19218,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        if (null == getWxInfoDao()) {
            return "";
        }
        List<WXInfo> wxInfos = getWxInfoDao().queryBuilder().list();
        if (wxInfos.size() > 0) {
            return wxInfos.get(0).refreshToken;
        }
        return "";
    }

    /**
     * Same delete-and-reinsert pattern as setRefreshToken; empty tokens are ignored.
     */
    public synchronized void setAccessToken(String accessToken) {
        if (PatchProxy.proxy(new Object[]{accessToken}, this, changeQuickRedirect, false, 19221,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(accessToken)) {
            return;
        }
        if (null == getWxInfoDao()) {
            return;
        }
        List<WXInfo> wxInfos = getWxInfoDao().queryBuilder().list();
        if (wxInfos.size() > 0) {
            WXInfo wxInfo = wxInfos.get(0);
            getWxInfoDao().deleteAll();
            wxInfo.accessToken = accessToken;
            getWxInfoDao().insertOrReplace(wxInfo);
        }
    }

    public synchronized String getAccessToken() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19220,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        if (null == getWxInfoDao()) {
            return "";
        }
        List<WXInfo> wxInfos = getWxInfoDao().queryBuilder().list();
        if (wxInfos.size() > 0) {
            return wxInfos.get(0).accessToken;
        }
        return "";
    }

    /**
     * Unlike the other WXInfo setters, this updates the first row in place through update, so any
     * extra rows are left as they are.
     */
    public synchronized void setUnionID(String unionID) {
        if (PatchProxy.proxy(new Object[]{unionID}, this, changeQuickRedirect, false, 19215,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }

        if (null == getWxInfoDao()) {
            return;
        }
        if (TextUtils.isEmpty(unionID)) {
            return;
        }
        List<WXInfo> wxInfos = getWxInfoDao().queryBuilder().list();
        if (wxInfos.size() > 0) {
            WXInfo wxInfo = wxInfos.get(0);
            wxInfo.unionID = unionID;
            getWxInfoDao().update(wxInfo);
        }
    }

    public synchronized String getUnionID() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19214,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        if (null == getWxInfoDao()) {
            return "";
        }
        List<WXInfo> wxInfos = getWxInfoDao().queryBuilder().list();
        if (wxInfos.size() > 0) {
            return wxInfos.get(0).unionID;
        }
        return "";
    }

    public synchronized String getOpenID() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19216,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        if (null == getWxInfoDao()) {
            return "";
        }
        List<WXInfo> wxInfos = getWxInfoDao().queryBuilder().list();
        if (wxInfos.size() > 0) {
            return wxInfos.get(0).openID;
        }
        return "";
    }

    /**
     * Remaining time = expires − (now − reserve2), floored at 0. For example, expires 7200000 and
     * a reserve2 timestamp set 1000000 ms ago give 6200000, while 8000000 ms ago gives 0. If
     * expires was never set, the result is 0 unless reserve2 is in the future. Long.valueOf throws
     * on non-numeric text, and that is not caught here.
     */
    public synchronized long getRefreshTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19226,
                new Class[0], long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }

        String reserve2 = getReserve2();
        long refreshTime = 0;
        if (!UtilExport.getStringUtil().isEmpty(reserve2, false)) {
            // 剩余时间，不小于0
            long remaining = expires - (System.currentTimeMillis() - Long.valueOf(reserve2));
            if (remaining >= 0) {
                refreshTime = remaining;
            }
        }
        return refreshTime;
    }

    public synchronized void setRefreshTime(long refreshTime) {
    }

    /**
     * Reads the first row's reserve2 on every call; getRefreshTime treats it as a millisecond
     * timestamp.
     */
    public synchronized String getReserve2() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19225,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        if (null == getWxInfoDao()) {
            return "";
        }
        List<WXInfo> wxInfos = getWxInfoDao().queryBuilder().list();
        if (wxInfos.size() > 0) {
            return wxInfos.get(0).reserve2;
        }
        return "";
    }

    public synchronized String getReserve1() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19223,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // reserve1 is cached in version after the first read. setReserve1() refreshes this cache
        // and removeUserInfo() clears it.
        if (!UtilExport.getStringUtil().isEmpty(version, false)) {
            return version;
        }

        // When the cache is empty and the row's reserve1 is null or empty, every call queries the
        // table again.
        if (null == getWxInfoDao()) {
            return "";
        }
        List<WXInfo> wxInfos = getWxInfoDao().queryBuilder().list();
        if (wxInfos.size() > 0) {
            return version = wxInfos.get(0).reserve1;
        }
        return "";
    }

    /**
     * Writes the first row back with insertOrReplace without deleting other rows; the cache is
     * updated only when a row exists.
     */
    public synchronized void setReserve1(String reserve1) {
        if (PatchProxy.proxy(new Object[]{reserve1}, this, changeQuickRedirect, false, 19224,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }

        if (TextUtils.isEmpty(reserve1)) {
            return;
        }
        if (null == getWxInfoDao()) {
            return;
        }
        List<WXInfo> wxInfos = getWxInfoDao().queryBuilder().list();
        if (wxInfos.size() > 0) {
            WXInfo wxInfo = wxInfos.get(0);
            wxInfo.reserve1 = reserve1;
            getWxInfoDao().insertOrReplace(wxInfo);
            version = reserve1;
        }
    }

    /**
     * Tells whether the pay flag was ever written, not its value, so a stored "false" still gives
     * true. With no DAO it returns true, the opposite of isPay. Query exceptions are not caught.
     */
    public synchronized boolean hasPayKey() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19210,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        boolean isPay = false;
        if (null != getAppInfoDao()) {
            QueryBuilder<AppInfo2> qb = getAppInfoDao().queryBuilder();
            qb.where(AppInfoDao.Properties.Key.eq(IS_PAY_KEY));
            AppInfo2 appInfo2 = qb.unique();
            if (null != appInfo2 && !UtilExport.getStringUtil().isEmpty(appInfo2.value, false)) {
                isPay = true;
            }
        } else {
            isPay = true;
        }
        return isPay;
    }

    /**
     * Re-reads the flag on every call and is true only for the exact text "true"; with no row
     * IS_PAY is reset to false, and with no DAO false is returned while IS_PAY is left untouched.
     */
    public synchronized boolean isPay() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19211,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        if (null != getAppInfoDao()) {
            QueryBuilder<AppInfo2> qb = getAppInfoDao().queryBuilder();
            qb.where(AppInfoDao.Properties.Key.eq(IS_PAY_KEY));
            AppInfo2 appInfo2 = qb.unique();
            if (null != appInfo2) {
                IS_PAY = !UtilExport.getStringUtil().isEmpty(appInfo2.value, false) && "true".equals(appInfo2.value);
                return IS_PAY;
            }
            IS_PAY = false;
            return IS_PAY;
        }
        return false;
    }

    /**
     * Compares getUid(), which gives "0" when there is no uid, with the uid saved at logout; for
     * example, PRE_UID "123" followed by setUID("456") makes this true, while logging back in as
     * "123" makes it false.
     */
    public boolean isUidChanged() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19205,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        return !UtilExport.getStringUtil().isEqual(getUid(), getPRE_UID());
    }

    public void setPRE_UID(String pRE_UID) {
        this.PRE_UID = pRE_UID;
    }

    public String getPRE_UID() {
        return PRE_UID;
    }

    /**
     * 获取是否验证
     */
    public boolean isAuthorized() {
        return isAuthorized;
    }

    /**
     * 设置是否授权
     */
    public void setIsAuthorized(boolean isAuthorized) {
        this.isAuthorized = isAuthorized;
    }

    /**
     * Needs both a non-empty PPU and isAuthorized. When the cached PPU is null, getPpu may load it
     * from storage. removeUserInfo sets the flag to false, so after a logout this stays false,
     * even with a new PPU, until setIsAuthorized(true) is called.
     */
    public boolean haveLogged() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19227,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        return null == this.PPU ? (null == getPpu() || getPpu().length() <= 0 ? false : true) && isAuthorized() : (this.PPU.length() <= 0 ? false : true) && isAuthorized();
    }

    /**
     * 是否有PPU
     */
    public boolean havePPU() {
        // Same PPU test as haveLogged, without the authorization check.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19228,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        return null == this.PPU ? (null == getPpu() || getPpu().length() <= 0 ? false : true)
                : (this.PPU.length() <= 0 ? false : true);
    }


    /**
     * An id of 0 always matches. A uid that is missing or not numeric parses to 0, so with no
     * login isUserHimself(0) is true and isUserHimself(5) is false.
     */
    public boolean isUserHimself(long userId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(userId)}, this, changeQuickRedirect, false,
                19229, new Class[]{long.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        long id = 0;
        try {
            id = Long.parseLong(UserLoginInfo.getInstance().getUid());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return userId == id || userId == 0;

    }

    /**
     * 删除磁盘中缓存的登录数据
     */
    public void clearLoginDataDiskCache() {
        // Removes only the seven login keys from the AppInfoDao table; the cached fields and the
        // WXInfo table stay as they are. The getters keep returning in-memory values:
        // getNeedPayMoney finds no row and keeps its last value.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19230, new Class[0],
                void.class).isSupported) {
            return;
        }

        try {
            if (null == getAppInfoDao()) {
                return;
            }

            getAppInfoDao().deleteByKey(PPU_KEY);
            getAppInfoDao().deleteByKey(UID_KEY);
            getAppInfoDao().deleteByKey(PORTRAIT_KEY);
            getAppInfoDao().deleteByKey(NICK_NAME_KEY);

            getAppInfoDao().deleteByKey(IS_PAY_KEY);
            getAppInfoDao().deleteByKey(NEED_MONEY_PAY_KEY);
            getAppInfoDao().deleteByKey(RESULT_MONEY_PAY_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除PPU和用户信息的所有数据
     */
    private synchronized void removeUserInfo() {
        // Unlike clearLoginDataDiskCache, deleteAll empties the whole AppInfoDao table, including
        // any keys not declared here. Failures while clearing the WXInfo table are swallowed
        // without a trace.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19212, new Class[0],
                void.class).isSupported) {
            return;
        }

        if (null != getAppInfoDao()) {
            try {
                getAppInfoDao().deleteAll();
            } catch (SQLiteFullException sqLiteFullException) {
                sqLiteFullException.printStackTrace();
            } catch (SQLiteDiskIOException sQLiteDiskIOException) {
                sQLiteDiskIOException.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            if (null != getWxInfoDao()) {
                getWxInfoDao().deleteAll();
            }
        } catch (Exception e) {

        }
        // The cached fields are reset after storage is cleared. The getters re-read from storage
        // while a field is null, so reversing this order could reload stale data. NEED_PAY_MONEY
        // and RESULT_PAY_MONEY are not reset here.
        PPU = null;
        version = null;
        UID = null;
        IS_PAY = false;
        // Leaves haveLogged returning false until setIsAuthorized(true) is called again.
        setIsAuthorized(false);
        NICK_NAME = null;
        PORTRAIT = null;
        //解除log绑定的uid
        Objects.requireNonNull(Trace.getInstance());
        TraceTag.instance.setUid(null);
    }


    public synchronized void removeUserInfo(boolean keepPrevUid) {
        if (PatchProxy.proxy(new Object[]{new Byte(keepPrevUid ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 19213, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }

        // PRE_UID must be captured before removeUserInfo() nulls UID. It reads the static field
        // rather than getUid, so if the uid was never loaded in this process, PRE_UID becomes null
        // instead of the stored uid.
        if (keepPrevUid) {
            PRE_UID = UID;
        } else {
            PRE_UID = null;
        }

        removeUserInfo();
    }

}
