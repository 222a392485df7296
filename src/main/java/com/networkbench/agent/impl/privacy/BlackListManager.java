/*
 * Keeps one process-wide list of blocked privacy items, created lazily with double-checked
 * locking. setBlacklist replaces the list with the accepted items, then clears the cached app
 * version if PrivacyDataAppVersion is now blocked. isBlacklisted and getBlacklistSize read under
 * the same lock on the list. DeviceInfoProvider calls isBlacklisted before it returns any privacy
 * value.
 */
package com.networkbench.agent.impl.privacy;

import com.networkbench.agent.impl.PrivacyDataType;
import com.networkbench.agent.impl.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class BlackListManager {
    private static final String TAG = "BlackListManager";
    /**
     * Volatile so the unlocked first check in getInstance sees a fully built instance.
     */
    private static volatile BlackListManager instance;
    private List<Object> blacklist = new ArrayList<>();


    private BlackListManager() {
    }

    // 获取单例实例
    public static BlackListManager getInstance() {
        if (instance == null) {
            synchronized (BlackListManager.class) {
                if (instance == null) {
                    instance = new BlackListManager();
                }
            }
        }
        return instance;
    }


    /**
     * Accepts Integers from 0 to 12 and any PrivacyDataType. Matching uses equals, so a stored
     * Integer never matches a PrivacyDataType query.
     */
    private boolean isValidItem(Object item) {
        if (item instanceof Integer) {
            // int 数据范围判断：只允许 0 到 12
            int value = (Integer) item;
            return value >= 0 && value <= 12;
        } else if (item instanceof PrivacyDataType) {
            // PrivacyDataType 枚举是有效的
            return true;
        } else {
            return false;
        }
    }

    // 检查黑名单中是否包含 PrivacyDataAppVersion 类型数据
    private void checkAppVersionBlocked() {
        if (blacklist.contains(PrivacyDataType.PrivacyDataAppVersion)) {
            // 如果黑名单中有 PrivacyDataAppVersion，清空已设置的版本号
            DeviceInfoProvider.setAppVersion("");
        }
    }

    public int getBlacklistSize() {
        synchronized (blacklist) {
            return blacklist.size();
        }
    }

    // 用传入的列表替换黑名单内容
    public void setBlacklist(List<Object> values) {

        if (values == null || values.isEmpty()) {
            Logger.debug(TAG, "addToBlacklist : 传入的列表为空 . ");
        } else {
            // 添加项到黑名单
            synchronized (blacklist) {
                blacklist.clear();
                for (Object value : values) {
                    if (value == null || !isValidItem(value)) {
                        Logger.debug(TAG, "addToBlacklist : 无效的项 , 不支持添加到黑名单.");
                        continue;
                    }
                    blacklist.add(value);
                }
            }
        }

        // 检查是否包含 PrivacyDataAppVersion 类型数据
        checkAppVersionBlocked();
    }

    // 判断某项是否在黑名单中
    public boolean isBlacklisted(Object item) {
        synchronized (blacklist) {
            return blacklist.contains(item);
        }
    }
}
