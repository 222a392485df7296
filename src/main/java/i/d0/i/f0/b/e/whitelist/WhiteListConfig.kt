/*
 * Holds the immutable domain whitelist settings and the checking strategies, built through the
 * nested Builder, which keeps settings in mutable fields until build copies them into a new
 * config.
 */
package i.d0.i.f0.b.e.whitelist

import i.d0.i.f0.b.e.whitelist.strategy.WhiteListStrategy

/**
 * 域名白名单配置
 */
class WhiteListConfig private constructor(
    /**
     * 受信任的域名（含子域名）
     */
    val domains: List<String>?,
    /**
     * 受信任的 API 路径
     */
    val paths: List<String>?,
    /**
     * 端口限制
     */
    val ports: List<String>?,
    /**
     * 排除列表
     */
    val excludes: List<String>?,
    /**
     * 受信任的主机
     */
    val hosts: List<String>?,
    /**
     * 加载 url 前的校验策略
     */
    val loadUrlStrategy: WhiteListStrategy?,
    /**
     * 重定向前的校验策略
     */
    val redirectStrategy: WhiteListStrategy?,
    /**
     * 访问主域名的前置校验策略
     */
    val hostStrategy: WhiteListStrategy?,
) {
    /**
     * 白名单配置生成器
     */
    class Builder {
        /**
         * Each field stays null until set; build passes unset fields through as null.
         */
        private var domains: List<String>? = null
        private var hosts: List<String>? = null
        private var paths: List<String>? = null
        private var ports: List<String>? = null
        private var excludes: List<String>? = null
        private var loadUrlStrategy: WhiteListStrategy? = null
        private var redirectStrategy: WhiteListStrategy? = null
        private var hostStrategy: WhiteListStrategy? = null

        /**
         * 设置加载 Url 校验策略
         */
        @JvmName("setLoadUrlStrategy")
        fun setLoadUrlStrategy(loadUrlStrategy: WhiteListStrategy) = apply {
            this.loadUrlStrategy = loadUrlStrategy
        }



        /**
         * 生成白名单配置
         */
        @JvmName("build")
        fun build(): WhiteListConfig {
            // Merging through a set drops duplicates while keeping first-seen order: domains
            // [a.com] plus hosts [a.com, b.com] gives [a.com, b.com]; with both null the result is
            // an empty list, not null.
            val realDomains =
                (this.domains?.toMutableSet() // 将 hosts 合并到 domains 中
                    ?: mutableSetOf()).apply {
                        addAll(this@Builder.hosts ?: listOf())
                    }.toList()

            // Hosts are passed as null because their entries already sit in the domains list.
            return WhiteListConfig(
                realDomains,
                paths,
                ports,
                excludes,
                null,
                loadUrlStrategy,
                redirectStrategy,
                hostStrategy
            )
        }

    }

}
