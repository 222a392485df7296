package webcontainer.config

import android.app.Application
import app.webview.delegate.WebDelegateConfig
import i.d0.i.f0.b.e.a.reflect.ClassListProvider
import i.d0.i.f0.b.e.cookie.CookieChangeConfig
import i.d0.i.f0.b.e.whitelist.WhiteListConfig

/**
 * Web容器配置
 */
open class WebContainerConfig(
    /**
     * Application实例
     */
    val application: Application,

    /**
     * 版本名
     */
    val versionName: String,

    /**
     * 调试开关
     */
    val enableDebug: Boolean,

    val t: String,

    /**
     * 容器id
     */
    val identifier: String,

    /**
     * 基础url地址
     */
    val baseUrl: String,

    /**
     * 允许的域名
     */
    val allowedDomains: List<String>?,

    /**
     * 开启缓存
     */
    val enableCache: Boolean,

    /**
     * 开启JSBridge
     */
    val enableBridge: Boolean,

    /**
     * 自定义UA
     */
    val userAgent: String?,

    /**
     * 开启文件下载
     */
    val enableDownload: Boolean,

    /**
     * 代理回调
     */
    open val delegateSet: WebDelegateConfig,

    /**
     * 页面工厂
     */
    val pageFactory: ClassListProvider?,

    /**
     * 白名单配置
     */
    var webViewFactory: WhiteListConfig?,

    /**
     * 缓存版本号
     */
    val cacheVersion: Int?,

    /**
     * 开启离线缓存
     */
    val enableOffline: Boolean,

    /**
     * 配置cookie Host
     */
    val hostConfig: CookieChangeConfig?,

    /**
     * 支持双指缩放
     */
    val enableZoom: Boolean,

    /**
     * 支持侧滑返回
     */
    val enableSwipe: Boolean
)
