/*
 * Holds the gold and silver avatar frame URLs in two layers: a process-wide ConcurrentHashMap in
 * front of ServiceRegistry.trueModeSwitch. setAvatarFrameUrl writes each non-empty URL to both
 * layers. getAvatarFrameUrl reads the map first; on a miss it loads from trueModeSwitch with a
 * fixed default and caches the result in the map, so later reads skip trueModeSwitch. Type "2"
 * picks gold and any other non-empty type picks silver.
 */
package com.ralsavex.zennolio.common.helper

import app.base.util.ServiceRegistry
import java.util.concurrent.ConcurrentHashMap

object HeroConfigDataStorageHelper {
    /**
     * Both keys are used in trueModeSwitch and in avatarFrameMap.
     */
    const val TRUE_MODE_IM_AVATAR_FRAME_URL_SILVER = "im_avatar_frame_url_silver"
    const val TRUE_MODE_IM_AVATAR_FRAME_URL_GOLD = "im_avatar_frame_url_gold"
    /**
     * Returned when trueModeSwitch holds no value for the matching key.
     */
    const val DEFAULT_IM_AVATAR_FRAME_URL_SILVER =
        "https://static.cdn.example/avatar/d35cbd78-cbd6-45d7-8c60-e3f40d185b5b.gif"
    const val DEFAULT_IM_AVATAR_FRAME_URL_GOLD =
        "https://static.cdn.example/avatar/e4ced1b6-1577-4a0d-85fe-94037d922729.gif"

    // 当前时效性缓存
    val avatarFrameMap: ConcurrentHashMap<String, String> by lazy { ConcurrentHashMap<String, String>() }

    /**
     * 保存会员素材下发的头像框, 写入开关存储并刷新时效性缓存; 空地址保持原值
     */
    fun setAvatarFrameUrl(goldUrl: String?, silverUrl: String?) {
        // A null or empty argument skips both writes, so the earlier value stays in each layer.
        if (!goldUrl.isNullOrEmpty()) {
            ServiceRegistry.trueModeSwitch.putString(TRUE_MODE_IM_AVATAR_FRAME_URL_GOLD, goldUrl)
            avatarFrameMap[TRUE_MODE_IM_AVATAR_FRAME_URL_GOLD] = goldUrl
        }
        if (!silverUrl.isNullOrEmpty()) {
            ServiceRegistry.trueModeSwitch.putString(TRUE_MODE_IM_AVATAR_FRAME_URL_SILVER, silverUrl)
            avatarFrameMap[TRUE_MODE_IM_AVATAR_FRAME_URL_SILVER] = silverUrl
        }
    }

    /**
     * 根据会员等级获取头像框
     */
    fun getAvatarFrameUrl(type: String?): String? {
        // A null or empty type gives an empty string rather than null.
        var url: String? = ""
        if (type.isNullOrEmpty()) return url
        // For example, "2" returns the gold frame, while "1" or "3" returns the silver one.
        if ("2" == type) {
            if (avatarFrameMap.isNotEmpty() && avatarFrameMap.containsKey(TRUE_MODE_IM_AVATAR_FRAME_URL_GOLD)) {
                url = avatarFrameMap[TRUE_MODE_IM_AVATAR_FRAME_URL_GOLD]
            }else {
                url = ServiceRegistry.trueModeSwitch
                    .getString(TRUE_MODE_IM_AVATAR_FRAME_URL_GOLD, DEFAULT_IM_AVATAR_FRAME_URL_GOLD)
                // Once cached, this value is returned instead of reading trueModeSwitch until
                // setAvatarFrameUrl replaces it.
                avatarFrameMap[TRUE_MODE_IM_AVATAR_FRAME_URL_GOLD] = url!!
            }
        } else {
            if (avatarFrameMap.isNotEmpty() && avatarFrameMap.containsKey(TRUE_MODE_IM_AVATAR_FRAME_URL_SILVER)) {
                url = avatarFrameMap[TRUE_MODE_IM_AVATAR_FRAME_URL_SILVER]
            }else {
                url = ServiceRegistry.trueModeSwitch
                    .getString(
                        TRUE_MODE_IM_AVATAR_FRAME_URL_SILVER,
                        DEFAULT_IM_AVATAR_FRAME_URL_SILVER
                    )
                avatarFrameMap[TRUE_MODE_IM_AVATAR_FRAME_URL_SILVER] = url!!
            }
        }
        return url
    }
}
