/*
 * Feeds a bundled data file to the subclass's parserJson when the stored version values call for a
 * load. loadData asks mastLoadData first, and then formatDate picks a stream: either the asset
 * itself or a copy of it kept in the app's files directory. A preference named by FILE_IS_DAMAGE
 * records whether the last load failed, and while it is set an existing copy is not parsed.
 * Subclasses must set mContext, mCacheFileName and the key fields before calling loadData.
 */
package com.ralsavex.storagelibrary.cache;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.storagelibrary.dao.AppInfo;
import com.ralsavex.storagelibrary.dao.AppInfoDaoUtil;
import com.ralsavex.storagelibrary.dao.DaoSession;

import app.log.Logger;
import app.core.service.impl.PrefsStoreImpl;
import app.service.adapter.ServiceRegistry;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 检查是否需要加载本地文件
 * 解析放到磁盘上面的文件
 * 放到数据库上面
 */
@Keep
public abstract class LoadDate<T extends LoadDate> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String TAG = getClass().getSimpleName();
    public Context mContext;
    /**
     * Computed once at class load from the base service's context, so that service must be ready
     * before this class is first used.
     */
    public static final String mCacheFileDir = ServiceRegistry.getBaseService().getContext().getFilesDir().getAbsolutePath();
    public static final String directoryName = "ZZCache";
    /**
     * Serves both as the asset name and as the copy's file name in mCacheFileDir.
     */
    public String mCacheFileName;
    public ILoadData mListener;
    public String DATA_VERSION_KEY_NET;
    public String DATA_VERSION_KEY_LOCAL;
    /**
     * Written as true after a failed load and false after a successful one, while needCacheFile
     * returns true.
     */
    public String FILE_IS_DAMAGE; // 用于判断本地数据库文件是否损坏
    public DaoSession daoSession;

    /**
     * Uses the asset when needCacheFile is false or external storage is unmounted. Otherwise, a
     * missing copy is created from the asset and the asset is parsed, while an existing copy is
     * parsed unless the damage flag is set.
     */
    private void formatDate() throws Exception {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28319, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        InputStream inputStream;
        if (!needCacheFile(mCacheFileDir, mCacheFileName) || !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            inputStream = mContext.getAssets().open(mCacheFileName);
        } else {
            //检查sd卡上面时候存在缓存文件
            File cacheFile = new File(mCacheFileDir, mCacheFileName);
            if (!cacheFile.exists()) {
                copyCacheToSDCard(cacheFile);
                inputStream = mContext.getAssets().open(mCacheFileName);
            } else {
                // Returns without parsing; loadData then takes its success path and writes false,
                // so the next run parses the copy.
                if (((PrefsStoreImpl) ServiceRegistry.prefsSwitch).getBoolean(FILE_IS_DAMAGE, false)) {
                    return;
                }
                inputStream = new FileInputStream(cacheFile);
            }
        }
        parserJson(inputStream);
    }

    /**
     * When mastLoadData is false, the callback, if non-null, fires at once and is not stored.
     * Otherwise the listener fires once after success or failure and is then cleared.
     */
    public void loadData(ILoadData iLoadData) {
        if (PatchProxy.proxy(new Object[]{iLoadData}, this, changeQuickRedirect, false, 28318, new Class[]{ILoadData.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!mastLoadData()) {
            if (iLoadData != null) {
                iLoadData.loadComplete();
            }
            return;
        }
        mListener = iLoadData;
        try {
            // On error, the inner catch deletes the copy and logs through the auth service, then
            // wraps the error so only unchecked exceptions leave this block.
            try {
                formatDate();
            } catch (Exception e) {
                File file = new File(mCacheFileDir, mCacheFileName);
                if (file.exists()) {
                    boolean delete = file.delete();
                    Logger.log(file + " delete" + delete);
                }

                ServiceRegistry.getAuthService().log("database", e.toString());

                throw new RuntimeException(e);
            }
        } catch (Throwable t) {
            Logger.log("set " + FILE_IS_DAMAGE + " " + true);
            if (needCacheFile(mCacheFileDir, mCacheFileName)) {
                ((PrefsStoreImpl) ServiceRegistry.prefsSwitch).putBoolean(FILE_IS_DAMAGE, true);
            } else {
                if (((PrefsStoreImpl) ServiceRegistry.prefsSwitch).hasKey(FILE_IS_DAMAGE)) {
                    ((PrefsStoreImpl) ServiceRegistry.prefsSwitch).remove(FILE_IS_DAMAGE);
                }
            }
            if (mListener != null) {
                mListener.loadComplete();
                mListener = null;
            }
            // Needs no throws clause because Java's precise rethrow knows the try block throws
            // only unchecked exceptions.
            throw t;
        }
        Logger.log("set " + FILE_IS_DAMAGE + " " + false);
        if (needCacheFile(mCacheFileDir, mCacheFileName)) {
            ((PrefsStoreImpl) ServiceRegistry.prefsSwitch).putBoolean(FILE_IS_DAMAGE, false);
        } else {
            if (((PrefsStoreImpl) ServiceRegistry.prefsSwitch).hasKey(FILE_IS_DAMAGE)) {
                ((PrefsStoreImpl) ServiceRegistry.prefsSwitch).remove(FILE_IS_DAMAGE);
            }
        }
        if (mListener != null) {
            mListener.loadComplete();
            mListener = null;
        }
    }

    /*
    从asset文件，拷贝文件到SD卡上面
     */
    private boolean copyCacheToSDCard(File cacheFile) throws IOException {
        // Copies the asset in 16 KB chunks (1024 * 16 = 16384 bytes). Returns false for a null
        // file, a file that cannot be created, or a read or write error, which also deletes the
        // partial file; failures while opening a stream propagate.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cacheFile}, this, changeQuickRedirect, false, 28323, new Class[]{File.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (cacheFile == null) {
            return false;
        }
        if (cacheFile.exists() || cacheFile.createNewFile()) {
            InputStream is = mContext.getAssets().open(mCacheFileName);
            FileOutputStream fos = new FileOutputStream(cacheFile);
            if (is == null) {
                return false;
            }
            byte[] buffer = new byte[1024 * 16];
            int len;
            try {
                len = is.read(buffer);
                while (len != -1) {
                    fos.write(buffer, 0, len);
                    len = is.read(buffer);
                }
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
                cacheFile.delete();
                return false;
            } finally {
                ServiceRegistry.getHttpService().closeQuietly(is);
                ServiceRegistry.getHttpService().closeQuietly(fos);
            }
        } else {
            return false;
        }

        return true;
    }


    public abstract void parserJson(InputStream inputStream) throws Exception;

    /**
     * True when no local version is stored, or when a net version exists and differs: local null
     * gives true, "3" against "4" gives true, and "3" against null or "3" gives false.
     */
    public boolean mastLoadData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28317, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        String localVersion = loadDateVersion();
        String netVersion = loadNetDateVersion();
        return TextUtils.isEmpty(localVersion) || !TextUtils.isEmpty(netVersion) && !localVersion.equals(netVersion);
    }

    /**
     * Unpatched, it logs and returns true, so the key-removal branches in loadData run only if a
     * subclass overrides it.
     */
    public boolean needCacheFile(String cacheFileDir, String cacheFileName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cacheFileDir, cacheFileName}, this, changeQuickRedirect, false, 28320, new Class[]{String.class, String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        Logger.log("dir = " + cacheFileDir + " , fileName = " + cacheFileName);
        return true;
    }

    @Nullable
    public String loadDateVersion() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28321, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        AppInfo version = AppInfoDaoUtil.getInstance().queryUnique(DATA_VERSION_KEY_LOCAL);
        return version == null ? null : version.getValue();
    }

    @Nullable
    private String loadNetDateVersion() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28322, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        AppInfo version = AppInfoDaoUtil.getInstance().queryUnique(DATA_VERSION_KEY_NET);
        return version == null ? null : version.getValue();
    }

}
