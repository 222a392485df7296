/*
 * Keeps an in-memory cache, one entry per user, of avatar URL and membership fields, filled from
 * the IM SDK's user profile query. Every server fetch goes through getFaceUrlCacheFromServer,
 * which parses the profile's custom "data" bytes as JSON, stores the result in the map and then
 * reports it to the caller. getFaceUrlCache serves a cached entry for up to one hour and otherwise
 * fetches. forceFaceUrlCacheFromServer refetches and notifies only when membership fields changed.
 */
package com.tencent.qcloud.tuikit.timcommon.util

import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuikit.timcommon.bean.CustomDataBean
import com.tencent.qcloud.tuikit.timcommon.bean.FaceUrlCacheBean
import com.ralsavex.zennolio.common.helper.vo.FaceUrlCacheBeanVo
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap

/**
 * 用户缓存帮助类
 */
object UserInfoCacheHelper {

    const val ERROR_CODE_NULL = -1
    const val ERROR_DESC_NULL = "数据获取为 null"
    private const val MILLIS_PER_SECOND = 1000
    /**
     * This is 3,600,000 ms, the cache lifetime checked in getFaceUrlCache.
     */
    private const val MILLIS_PER_HOURS = 60 * 60 * MILLIS_PER_SECOND

    /*用户faceUrl Map 缓存 默认缓存一小时*/
    private val faceUrlCacheMap: ConcurrentHashMap<String, FaceUrlCacheBean> by lazy {
        ConcurrentHashMap()
    }

    /**
     * 获取缓存faceUrl ,在没有缓存或已经超时的情况下，自动从服务端刷新一次
     */
    fun getFaceUrlCache(userId: String?, callback: V2TIMValueCallback<FaceUrlCacheBean>) {
        // A null or empty id returns without calling the callback, so callers must not wait on it.
        if (userId.isNullOrEmpty()) {
            return
        }
        val cacheFaceUrl = faceUrlCacheMap[userId]
        if (null != cacheFaceUrl) {
            val nowTime = System.currentTimeMillis()
            val minute = cacheFaceUrl.currentTime ?: 0L
            // Example: an entry cached at 10,000 ms and read at 3,609,999 ms gives a difference of
            // 3,599,999, so the cache is used; one millisecond later it refetches. A missing or
            // zero time is always treated as stale.
            if (minute > 0 && nowTime - minute < MILLIS_PER_HOURS) { //把faceUrl 缓存时间设置为一小时
                callback.onSuccess(cacheFaceUrl)
            } else {
                getFaceUrlCacheFromServer(userId, callback)
            }
        } else {
            getFaceUrlCacheFromServer(userId, callback)
        }
    }

    /**
     * 立即从服务端获取faceUrl 或 会员状态icon
     */
    fun forceFaceUrlCacheFromServer(userIds: List<String>?, callback: V2TIMValueCallback<FaceUrlCacheBeanVo>? = null) {
        if (userIds.isNullOrEmpty()) {
            return
        }
        // One request is sent per id, so the callback can fire several times, once for each user
        // whose membership changed.
        for (uid in userIds) {
            remoteFromServer(uid, callback)
        }
    }

    fun faceUrlCacheFromServer(userId: String?, callback: V2TIMValueCallback<FaceUrlCacheBean>? = null) {
        if (userId.isNullOrEmpty()) {
            return
        }
        getFaceUrlCacheFromServer(userId, callback)
    }

    /**
     * 获取缓存内容
     */
    fun getCacheMapFaceUrl(userId: String?): FaceUrlCacheBean? {
        if (userId.isNullOrEmpty() || faceUrlCacheMap.isEmpty() || !faceUrlCacheMap.containsKey(userId)) {
            return null
        }
        return faceUrlCacheMap[userId]
    }

    /**
     * 远程从服务端获取
     */
    private fun remoteFromServer(uid: String?, callback: V2TIMValueCallback<FaceUrlCacheBeanVo>? = null) {
        if (uid.isNullOrEmpty()) {
            return
        }
        // The snapshot is taken before the fetch, because the fetch overwrites this user's map
        // entry with the new result.
        val old = getCacheMapFaceUrl(uid)
        getFaceUrlCacheFromServer(uid, object : V2TIMValueCallback<FaceUrlCacheBean> {
            override fun onError(code: Int, desc: String?) {
            }

            override fun onSuccess(t: FaceUrlCacheBean?) {
                if (t == null || t.vipLevel.isNullOrEmpty()) {
                    return
                }
                // Notifies only when a previous entry existed and its level or status differs.
                // First-time fetches and unchanged users stay silent, though the cache is still
                // updated.
                if (old != null && (old.vipLevel != t.vipLevel || old.memberStatus != t.memberStatus)) {
                    callback?.onSuccess(getFaceUrlCacheBeanVo(uid, t))
                }
            }

        })
    }

    private fun getFaceUrlCacheFromServer(uid: String, callback: V2TIMValueCallback<FaceUrlCacheBean>?) {
        val uidList: MutableList<String?> = mutableListOf()
        uidList.add(uid)
        // Queries a single-user list, so only the first returned profile is used; an empty list or
        // a null first entry is reported as ERROR_CODE_NULL.
        V2TIMManager.getInstance().getUsersInfo(uidList, object : V2TIMValueCallback<List<V2TIMUserFullInfo?>?> {
            override fun onError(errorCode: Int, desc: String?) {
                callback?.onError(errorCode, desc)
            }

            override fun onSuccess(v2TIMUserFullInfos: List<V2TIMUserFullInfo?>?) {
                if (v2TIMUserFullInfos.isNullOrEmpty()) {
                    callback?.onError(ERROR_CODE_NULL, ERROR_DESC_NULL)
                    return
                }
                val v2TimUserInfo = v2TIMUserFullInfos[0]
                if (null == v2TimUserInfo) {
                    callback?.onError(ERROR_CODE_NULL, ERROR_DESC_NULL)
                    return
                }
                //解析customInfo
                //附加自定义字段
                //注意：自定义字段，通过 customInfo 来设置
                val customInfoMap = v2TimUserInfo.customInfo
                var customInfo = ""
                val bytes = customInfoMap?.get("data")
                if (null != bytes && Arrays.toString(bytes).isNotEmpty()) {
                    customInfo = String(bytes, StandardCharsets.UTF_8)
                }
                val cacheBean = FaceUrlCacheBean()
                cacheBean.faceUrl = v2TimUserInfo.faceUrl ?: ""
                // currentTime is assigned only if everything before it succeeds. On any exception
                // the bean is still cached and delivered, but without a fresh timestamp.
                try {
                    val customDataBean = Gson().fromJson(customInfo, CustomDataBean::class.java)
                    cacheBean.vipLevel = customDataBean.memberLevel ?: ""
                    cacheBean.memberStatus = customDataBean.memberStatus ?: ""
                    cacheBean.operationsLabel = customDataBean.operationsLabel ?: ""
                    cacheBean.currentTime = System.currentTimeMillis()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The map is written before the callback runs, so a callback that calls
                // getCacheMapFaceUrl already sees this entry.
                faceUrlCacheMap[uid] = cacheBean
                callback?.onSuccess(cacheBean)
            }
        })
    }

    fun getFaceUrlCacheBeanVo(uid: String, t: FaceUrlCacheBean): FaceUrlCacheBeanVo {
        val beanVo = FaceUrlCacheBeanVo()
        beanVo.faceUrl = t.faceUrl
        beanVo.currentTime = t.currentTime
        beanVo.vipLevel = t.vipLevel
        beanVo.memberStatus = t.memberStatus
        beanVo.operationsLabel = t.operationsLabel
        // isSelf is true only when uid matches the currently logged-in user id.
        beanVo.isSelf = uid == TUILogin.getLoginUser()
        return beanVo
    }

}
