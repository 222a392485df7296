package i.d0.i.f0.b.e.whitelist.strategy

import com.ralsavex.module.webview.container.buz.whitelist.ValidateResult
import com.ralsavex.module.webview.container.buz.whitelist.WhiteListExtendVO

/**
 * 白名单校验策略接口定义
 */
interface WhiteListStrategy {
    /**
     * 执行白名单校验
     * @param whiteList 白名单集合
     * @param url url
     * @param referrer referrer
     * @param origin origin
     * @param extendVO 域名白名单的拓展数据
     */
    suspend fun validate(
        whiteList: Set<String>,
        url: String,
        referrer: String?,
        origin: String?,
        extendVO: WhiteListExtendVO?
    ): ValidateResult?
}
