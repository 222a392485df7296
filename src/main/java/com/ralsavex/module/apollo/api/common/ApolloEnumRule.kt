/*
 * Enumerates when fetched Apollo config takes effect, each rule with a string code.
 */
package com.ralsavex.module.apollo.api.common

enum class ApolloEnumRule(val value: String) {
    /** APP重启才生效*/
    RESTART("0"),

    /** APP热启动生效*/
    APP_FORE_BACK_SWITCH("1"),

    /** 获取后直接从文件缓存读取*/
    LOCAL_CACHE("2");

    companion object {
        @JvmField
        val DEFAULT = APP_FORE_BACK_SWITCH
    }
}
