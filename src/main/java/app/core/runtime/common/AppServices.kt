package app.core.runtime.common

import app.coverage.CoverageService

/**
 * 应用基础信息服务的入口：渠道（channel）等构建信息（NetworkHeaderManager 写入请求 Cookie 的 channelid）
 */
object AppServices {
    @JvmStatic
    fun getBaseService(): CoverageService.Config = CoverageService.config
}
