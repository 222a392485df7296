/*
 * Enumerates network connection kinds. Each constant overrides toString to give a numeric code,
 * from -1 for no network to 5 for 5G, while name still gives the constant's name.
 */
package com.ralsavex.module.webview.common.util

enum class NetState {
    // 无网络
    NET_NO {
        // String templates and concatenation use this code too, so "$NET_WIFI" yields "1".
        override fun toString(): String {
            return "-1"
        }
    },

    // 未知网络
    NET_UNKNOWN {
        override fun toString(): String {
            return "0"
        }
    },

    // wifi网络
    NET_WIFI {
        override fun toString(): String {
            return "1"
        }
    },

    // 2g网络
    NET_2G {
        override fun toString(): String {
            return "2"
        }
    },

    // 3g网络
    NET_3G {
        override fun toString(): String {
            return "3"
        }
    },

    // 4g网络
    NET_4G {
        override fun toString(): String {
            return "4"
        }
    },

    // 5g网络
    NET_5G {
        override fun toString(): String {
            return "5"
        }
    };
}
