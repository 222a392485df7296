/*
 * Enumerates network connection states, and each constant's toString() gives a short numeric code
 * string: "-1" for no network, "0" for unknown, "1" for Wi-Fi, and "2" to "5" for 2G through 5G.
 */
package com.ralsavex.module.coreutils.interf;

import com.meituan.robust.ChangeQuickRedirect;

public enum NetState {
    /**
     * 无网络
     */
    NET_NO {

        @Override
        public String toString() {
            // The string code is not the ordinal: NET_NO has ordinal 0 but code "-1", and NET_WIFI
            // has ordinal 2 but code "1", so anything storing or comparing codes must use
            // toString().
            return "-1";
        }
    },

    /**
     * 未知网络状态
     */
    NET_UNKNOWN {

        @Override
        public String toString() {
            return "0";
        }
    },

    /**
     * WIFI连接
     */
    NET_WIFI {
        @Override
        public String toString() {
            return "1";
        }
    },
    /**
     * 2G连接
     */
    NET_2G {

        @Override
        public String toString() {
            return "2";
        }
    },

    /**
     * 3G连接
     */
    NET_3G {
        @Override
        public String toString() {
            return "3";
        }
    },
    /**
     * 4G连接
     */
    NET_4G {
        @Override
        public String toString() {
            return "4";
        }
    },
    /**
     * 5G连接
     */
    NET_5G {
        @Override
        public String toString() {
            return "5";
        }
    };

    /**
     * Hot-patch hook field used by the Robust library; none of the toString overrides here route
     * through it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
