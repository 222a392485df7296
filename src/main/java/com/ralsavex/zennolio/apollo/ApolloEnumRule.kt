package com.ralsavex.zennolio.apollo

/**
 * Apollo 配置项的加载规则（HeroApolloConfigVo.type）
 */
enum class ApolloEnumRule(val value: String) {
    /** 拉取后写入本地缓存 */
    LOCAL_CACHE("localCache"),

    /** 应用前后台切换时拉取 */
    APP_FORE_BACK_SWITCH("appForeBackSwitch")
}
