/*
 * Answers a web page's request for cache-friendly versions of image URLs and keeps a per-container
 * record of each lookup for in-app listeners. askForSuitableImages builds one result map per URL,
 * in input order. It appends (original URL, cached URL) pairs to the companion-level records map,
 * keyed by the web container's unique id and shared by every instance. Each append posts a change
 * notice to the registered RecordChangeListeners, which can then read the list through
 * getRecordsFor. onDetach drops the container's entry. Each method that calls PatchProxy.proxy
 * returns the proxy's result instead of running its own body when the proxy reports isSupported.
 */
package com.ralsavex.module.shared_image_cache.webview_ability

import android.net.Uri
import android.util.Base64
import androidx.annotation.Keep
import app.imagehost.ImageCacheEntity
import app.imagehost.ImageHosts
import webcontainer.ability.AbilityInvokeParam
import webcontainer.ability.PlainLegacyAbility
import webcontainer.ability.WebContainerBridge
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 描述: 共享图片缓存-网页桥接
 *
 */
@AbilityGroupForWeb
class SharedImageCacheWebViewAbility : WebContainerBridge() {

    /**
     * @param originImgUrls 图片原始url
     */
    @Keep
    class AskForSuitableImagesParams(
        @AbilityRequiredFiled
        val originImgUrls: List<String>?
    ) : AbilityInvokeParam() {
        /**
         * Returns the proxied string when the proxy supports this call, otherwise the URL list as
         * text.
         */
        override fun toString(): String {
            val changeQuickRedirect = changeQuickRedirect
            val isSupport = PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                25126,
                arrayOf<Class<*>>(),
                String::class.java
            )
            if (isSupport.isSupported) {
                return isSupport.result as String
            }
            return "originImgUrls='$originImgUrls'"
        }
    }

    /**
     * Implemented by in-app code added with addRecordChangeCallback; the container id tells it
     * which getRecordsFor list changed.
     */
    interface RecordChangeListener {
        /**
         * 方法描述：容器内缓存发生改变
         *
         * @param containerId 容器id
         */
        fun onRecordChange(containerId: String)
    }

    /**
     * The annotation binds the incoming web parameters to AskForSuitableImagesParams; results go
     * back through completeWithParamMap or completeWithMessage.
     */
    @AbilityMethodForWeb(param = AskForSuitableImagesParams::class)
    fun askForSuitableImages(ability: PlainLegacyAbility<AskForSuitableImagesParams>) {
        val changeQuickRedirect = changeQuickRedirect
        val isSupport = PatchProxy.proxy(
            arrayOf<Any>(
                ability
            ),
            this,
            changeQuickRedirect,
            false,
            25123,
            arrayOf<Class<*>>(
                PlainLegacyAbility::class.java
            ),
            Void.TYPE
        )
        if (isSupport.isSupported) {
            return
        }

        val originImgUrls = ability.data.originImgUrls
        // A null or empty list ends the call here with code 0 and a message, so no records are
        // written and no listener is notified.
        if (originImgUrls.isNullOrEmpty()) {
            ability.completeWithMessage(0, "originImgUrls参数为空")
            return
        }

        // map keeps input order and length, so result i always describes originImgUrls[i], and
        // duplicate URLs give duplicate entries.
        val resultList = originImgUrls.map { originalPath ->
            // 查找适合Web的缓存图片；目前没有可用的缓存，结果总是null
            val imageCacheEntity: ImageCacheEntity? = run {
                // A blank entry skips parsing; it still gets a record and a result map with empty
                // suitable URL and base64.
                if (!originalPath.isNullOrBlank()) {
                    val imageUri = Uri.parse(originalPath)
                    val host = imageUri.host
                    // 统一图片域名
                    val imageWebHost = if (host.isNullOrBlank()) {
                        null
                    } else {
                        ImageHosts.imgHostRegex.replace(
                            ImageHosts.picHostRegex.replace(host, "pic1.cdn.example"),
                            "img1.cdn.example"
                        )
                    }
                    // Lookup goes on only when both a rewritten host and a path exist; a URL
                    // without a host is left alone.
                    if (!imageWebHost.isNullOrBlank() && !imageUri.path.isNullOrBlank()) {
                        // The w and h query values fall back to null when absent, non-numeric or
                        // when parsing throws.
                        val width = try {
                            imageUri.getQueryParameter("w")?.toIntOrNull()
                        } catch (e: Throwable) {
                            null
                        }
                        val height = try {
                            imageUri.getQueryParameter("h")?.toIntOrNull()
                        } catch (e: Throwable) {
                            null
                        }
                        val startTime = System.currentTimeMillis()
                        val endTime = System.currentTimeMillis()
                    }
                }
                return@run null
            }

            // Records are kept only once WebContainer is initialized; onDetach checks the same
            // flag before removing them.
            if (WebContainer.initialized) {
                val containerId = ability.webContainer.uniqueId
                // Reuses the container's existing list or creates and stores an empty one, then
                // appends the pair; a URL seen twice is appended twice.
                records[containerId]?.let {
                    it
                } ?: kotlin.run {
                    ArrayList<Pair<String, String?>>().also {
                        records[containerId] = it
                    }
                }.add(originalPath to imageCacheEntity?.url)
                // Listeners are notified once per URL, so a request for three URLs posts three
                // notices.
                dispatchOnRecordChange(containerId)
            }

            // With no cache entity, an input "a" yields {originImgUrl=a, suitableImgUrl="",
            // imgBase64=""}.
            return@map mutableMapOf(
                "originImgUrl" to originalPath,
                "suitableImgUrl" to (imageCacheEntity?.url ?: ""),
                "imgBase64" to getWebImageBase64(imageCacheEntity),
            )
        }

        // The page receives code 0 and {result: [map, ...]}.
        ability.completeWithParamMap(
            0, "", mutableMapOf(
                "result" to resultList.toList()
            )
        )
    }

    /**
     * 获取适合Web的图片base64编码字符串
     *
     * @param cacheEntity 图片缓存实体
     *
     * @return 如果获取失败，返回空字符串
     */
    private fun getWebImageBase64(cacheEntity: ImageCacheEntity?): String {
        val changeQuickRedirect = changeQuickRedirect
        val isSupport = PatchProxy.proxy(
            arrayOf<Any?>(cacheEntity),
            this,
            changeQuickRedirect,
            false,
            25124,
            arrayOf<Class<*>>(ImageCacheEntity::class.java),
            String::class.java
        )
        if (isSupport.isSupported) {
            return isSupport.result as String
        }
        // With imageFormat "png" the value is "data:image/png;base64,...". NO_WRAP keeps the data
        // URI on one line.
        return cacheEntity?.run {
            val file = File(filePath)
            if (file.exists()) {
                try {
                    val base64 = Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
                    "data:image/$imageFormat;base64,$base64"
                } catch (e: Throwable) {
                    ""
                }
            } else {
                // A missing file gives null here, which the elvis below turns into "", as does a
                // null entity or a read failure.
                null
            }
        } ?: ""
    }

    override fun onDetach() {
        val changeQuickRedirect = changeQuickRedirect
        val isSupport = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            25125,
            arrayOf<Class<*>>(),
            Void.TYPE
        )
        if (isSupport.isSupported) {
            return
        }

        // The parent's detach runs first, and the container's records are removed after it.
        super.onDetach()

        if (!WebContainer.initialized) {
            return
        }

        // 清除自己的缓存
        records.remove(webContainer.uniqueId)
    }

    companion object {
        /**
         * 记录
         * 格式：Key是容器的id，value是【原始地址 to 受支持的地址】列表
         */
        private val records: MutableMap<String, MutableList<Pair<String, String?>>> by lazy { mutableMapOf() }

        /**
         * 发生变化监听
         */
        private val callbacks: MutableSet<RecordChangeListener> by lazy { mutableSetOf() }

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * 获取指定容器ID的缓存记录
         *
         * @param containerId 容器ID
         */
        fun getRecordsFor(containerId: String): MutableList<Pair<String, String?>>? {
            val changeQuickRedirect = changeQuickRedirect
            val isSupport = PatchProxy.proxy(
                arrayOf<Any?>(containerId),
                this,
                changeQuickRedirect,
                false,
                25129,
                arrayOf<Class<*>>(String::class.java),
                List::class.java
            )
            if (isSupport.isSupported) {
                return isSupport.result as MutableList<Pair<String, String?>>?
            }
            // Returns the live list, not a copy, so later lookups in that container show up in it;
            // null if the container has no records.
            return records[containerId]
        }

        /**
         * 注册缓存记录变化监听
         */
        fun addRecordChangeCallback(listener: RecordChangeListener) {
            // Backed by a set, so adding the same listener twice registers it once.
            callbacks.add(listener)
        }

        /**
         * 移除缓存记录变化监听
         */
        fun removeRecordChangeCallback(listener: RecordChangeListener) {
            callbacks.remove(listener)
        }

        /**
         * 发送改变
         */
        private fun dispatchOnRecordChange(webContainerId: String) {
            val changeQuickRedirect = changeQuickRedirect
            val isSupport = PatchProxy.proxy(
                arrayOf<Any?>(webContainerId),
                this,
                changeQuickRedirect,
                false,
                25132,
                arrayOf<Class<*>>(String::class.java),
                Void.TYPE
            )
            if (isSupport.isSupported) {
                return
            }
            // Listeners run later on the main thread, possibly after the web call has already
            // completed.
            GlobalScope.launch(Dispatchers.Main) {
                callbacks.forEach {
                    // Each listener is guarded separately, so one that throws does not stop the
                    // rest from being notified.
                    try {
                        it.onRecordChange(webContainerId)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
