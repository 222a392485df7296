/*
 * Holds one static configuration object in memory and mirrors it to a JSON file named by
 * mCacheFileName under the app's external ZZCache files directory. Saving replaces the in-memory
 * copy, then rewrites the file when external storage is mounted. Reading tries the memory copy,
 * then the external file, then a bundled asset of the same name, and falls back to an empty
 * object; a successful load is kept in memory for later reads. Both methods first offer the call
 * to the patch proxy and return its result when it reports the call as supported.
 */
package com.ralsavex.storagelibrary.cache;

import android.os.Environment;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.service.adapter.ServiceRegistry;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

@Keep
@Deprecated
public class StaticConfigDataUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created eagerly when the class loads, so getInstance needs no locking and returns this same
     * object on every call.
     */
    private static StaticConfigDataUtils instance = new StaticConfigDataUtils();

    private StaticConfigDataUtils() {
    }

    public static StaticConfigDataUtils getInstance() {
        return instance;
    }

    /**
     * Memory copy shared by both methods; once it is non-null, getStaticConfigVo returns it
     * without touching storage.
     */
    private ModuleCacheStaticConfigVo staticConfigVo;

    public static String mCacheFileName = "staticconfig.json";

    /**
     * 静态配置本地存储的数据版本号
     */
    public static String DATA_VERSION_KEY_LOCAL = "STATICCONFIG_DATA_VERSION_KEY_LOCAL";

    /**
     * 标记配置文件是否损坏
     */
    public static String FILE_IS_DAMAGE = "STATICCONFIG_FILE_IS_DAMAGE";

    public boolean saveStaticConfigVo(ModuleCacheStaticConfigVo vo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vo}, this, changeQuickRedirect, false,
                28324, new Class[]{ModuleCacheStaticConfigVo.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The memory copy is replaced even when storage is unmounted and false is returned, so
        // later reads in this process still see vo.
        this.staticConfigVo = vo;
        String json = new Gson().toJson(vo);
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File jsonFile = new File(ServiceRegistry.getBaseService().getContext().getExternalFilesDir("ZZCache"), mCacheFileName);
            if (jsonFile.exists()) {
                // Any earlier file is deleted first, so the write starts from no file.
                jsonFile.delete();
            }
            // The save reports whatever the write call returns.
            return ServiceRegistry.getHttpService().writeBytes(jsonFile, json.getBytes(), false);
        }
        return false;
    }

    @NonNull
    public ModuleCacheStaticConfigVo getStaticConfigVo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28325,
                new Class[0], ModuleCacheStaticConfigVo.class);
        if (result.isSupported) {
            return (ModuleCacheStaticConfigVo) result.result;
        }
        if (staticConfigVo != null) {
            return staticConfigVo;
        }
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            try {
                File jsonFile = new File(ServiceRegistry.getBaseService().getContext().getExternalFilesDir("ZZCache"), mCacheFileName);
                if (jsonFile.exists()) {
                    byte[] jsonBytes = ServiceRegistry.getHttpService().readBytes(jsonFile);
                    staticConfigVo = ServiceRegistry.getRouteService().fromJson(new String(jsonBytes), ModuleCacheStaticConfigVo.class);
                    // A file that parses to null, or any exception in this block, falls through to
                    // the bundled asset.
                    if (staticConfigVo != null) {
                        return this.staticConfigVo;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        JsonReader jsonReader = null;
        try {
            InputStream cache = ServiceRegistry.getBaseService().getContext().getAssets().open(mCacheFileName);
            jsonReader = new JsonReader(new InputStreamReader(cache));
            // The asset result is cached in memory but is not written to the external file.
            staticConfigVo = ServiceRegistry.getRouteService().fromJson(jsonReader, new TypeToken<ModuleCacheStaticConfigVo>() {
            }.getType());
            if (staticConfigVo != null) {
                return staticConfigVo;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (jsonReader != null) {
                try {
                    jsonReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached when both sources fail; the empty object is not cached, so the next call tries
        // the file and the asset again.
        return new ModuleCacheStaticConfigVo();
    }

}
