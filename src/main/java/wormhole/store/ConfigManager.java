/*
 * Turns a JSON array of config entries into ConfigItem objects, stores them as the full contents
 * of the database table, and keeps an in-memory map of method paths. parseConfigList walks the
 * array with parseConfigItem, then passes the whole list to saveConfigs, which clears and refills
 * the table through DbManager in one transaction. refreshConfigMap later rebuilds configMap from
 * the stored paths plus WormholeRegistry.entries. Every method first asks PatchProxy and returns
 * its result when it reports the call as supported.
 */
package wormhole.store;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.stream.JsonReader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wormhole.WormholeRegistry;
import wormhole.log.WormholeLog;
import wormhole.model.ConfigItem;

/**
 * desc : 负责对 config 数据进行解析和本地化的工具类
 */
public class ConfigManager {

    public static volatile ConfigManager instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keyed by String.hashCode of each path, so paths with equal hashes share one slot and the
     * later put wins; for example "Aa" and "BB" both hash to 2112.
     */
    public Map<Integer, String> configMap = new HashMap<>();

    public File configFile;

    public static ConfigManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 32801, new Class[]{}, ConfigManager.class);
        if (result.isSupported) {
            return (ConfigManager) result.result;
        } else {
            // Double-checked locking: the second null test inside the lock stops two threads that
            // both saw null from each creating an instance, and volatile makes the published
            // object visible to other threads.
            if (instance == null) {
                synchronized (ConfigManager.class) {
                    if (instance == null) {
                        instance = new ConfigManager();
                    }
                }
            }
            return instance;
        }
    }

    /**
     * Rebuilds the map from scratch. Clearing first drops paths no longer stored; database paths
     * go in next and registry entries last, so on a hash clash a registry path replaces a stored
     * one.
     */
    public void refreshConfigMap() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32803, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        // 读取数据库中 config 表存储的所有 methodPath 值
        configMap.clear();
        // DbManager.getInstance returns null with a warning until its instance is assigned, and
        // then only registry entries reach the map.
        DbManager dbManager = DbManager.getInstance();
        List<String> paths = null;
        if (dbManager != null) {
            paths = DbManager.getInstance().queryAllMethodPath();
        }

        if (paths != null && !paths.isEmpty()) {
            for (String path : paths) {
                configMap.put(path.hashCode(), path);
                WormholeLog.log( "MethodPath->" + path);
            }
        }

        // 将注册表中的配置项也放到map中去
        for (ConfigItem item : WormholeRegistry.entries) {
            configMap.put(item.methodPath.hashCode(), item.methodPath);
        }

        WormholeLog.log("ConfigMap is updated ");
    }

    /**
     * Replaces every stored row with configs while holding the DbManager.class lock, which
     * queryAllMethodPath also takes. Returns false when no DbManager exists, an insert returns -1,
     * or an exception is thrown.
     */
    public final boolean saveConfigs(List<ConfigItem> configs) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{configs}, this, changeQuickRedirect, false, 32811, new Class[]{List.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            synchronized (DbManager.class) {
                DbManager dbManager = DbManager.getInstance();
                if (null != dbManager) {
                    DbManager.WormholeDbHelper dbHelper = dbManager.dbHelper;
                    SQLiteDatabase db = null;
                    try {
                        db = dbHelper.getWritableDatabase();
                        // The delete and all inserts commit together or not at all; an empty
                        // configs list commits an empty table and returns true.
                        db.beginTransaction();
                        dbHelper.clearTable(db);

                        for (ConfigItem config : configs) {
                            long result = dbManager.insertConfig(db, config);
                            if (result == -1) {
                                WormholeLog.log("insert into db failed!");
                                // Leaving before setTransactionSuccessful makes endTransaction in
                                // the finally block roll back, so the delete and earlier inserts
                                // are undone and the old rows remain.
                                return false;
                            }
                        }
                        db.setTransactionSuccessful();
                        return true;
                    } catch (SQLException e) {
                        WormholeLog.log(e.getMessage());
                    } catch (IllegalStateException e) {
                        WormholeLog.log(e.getMessage());
                    } catch (Exception e) {
                        WormholeLog.log(e.getMessage());
                    } finally {
                        if (db != null) {
                            db.endTransaction();
                            db.close();
                        }
                    }
                    return false;
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * Saves only if every element parsed and the array was non-empty; one bad element or an
     * IOException writes nothing and keeps the stored rows. For example, [] logs "config is
     * empty!" and returns false.
     */
    public final boolean parseConfigList(JsonReader reader) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{reader}, this, changeQuickRedirect, false, 32809, new Class[]{JsonReader.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            List<ConfigItem> configs = new ArrayList();

            try {
                reader.beginArray();

                while (reader.hasNext()) {
                    ConfigItem config = this.parseConfigItem(reader);
                    if (config == null) {
                        WormholeLog.log("parse config element failed!");
                        return false;
                    }
                    configs.add(config);
                }
                reader.endArray();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }

            if (configs.isEmpty()) {
                WormholeLog.log("config is empty!");
                return false;
            } else {
                return this.saveConfigs(configs);
            }

        }
    }

    /**
     * Reads one JSON object into a new ConfigItem, or returns null on IOException. Unknown keys
     * are skipped, so {"mp":"a.b","x":1} yields methodPath "a.b" and three null fields. The table
     * declares pageType, actionType and methodPath NOT NULL.
     */
    public final ConfigItem parseConfigItem(JsonReader reader) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{reader}, this, changeQuickRedirect, false, 32810, new Class[]{JsonReader.class}, ConfigItem.class);
        if (result.isSupported) {
            return (ConfigItem) result.result;
        } else {
            ConfigItem config = new ConfigItem();

            try {
                reader.beginObject();

                while (reader.hasNext()) {
                    String key = reader.nextName();
                    if (key.equals("desc")) {
                        // nextString also accepts a number token and returns its text; other token
                        // kinds throw IllegalStateException, which the IOException catch below
                        // does not handle.
                        config.description = reader.nextString();
                    } else if (key.equals("mp")) {
                        config.methodPath = reader.nextString();
                    } else if (key.equals("pt")) {
                        config.pageType = reader.nextString();
                    } else if (key.equals("at")) {
                        config.actionType = reader.nextString();
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
            } catch (IOException e) {
                WormholeLog.log(e.getMessage());
                return null;
            }

            return config;
        }

    }
}
