/*
 * Declares a source-only annotation for marking parameters, functions and fields with a protocol
 * version; its companion holds the two version strings and exact, case-sensitive checks against
 * them.
 */
package com.ralsavex.module.webview.container.buz.bridge.protocol

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION, AnnotationTarget.FIELD)
/**
 * 协议版本
 *
 * 定义并维护协议版本标记
 */
annotation class ProtocolVersion {
    /**
     * ProtocolVersion 能力扩展
     */
    companion object {
        const val V1 = "v1"
        const val V2 = "v2"

        /**
         * 新协议即 V2
         */
        fun isNewProtocol(version: String?): Boolean = isV2(version)

        /**
         * Null or any other string, including different letter case, gives false; isNewProtocol is
         * just this check for V2.
         */
        fun isV1(version: String?): Boolean {
            return V1 == version
        }

        /**
         * 是否是 V2 版本
         */
        fun isV2(version: String?): Boolean {
            return V2 == version
        }
    }
}
