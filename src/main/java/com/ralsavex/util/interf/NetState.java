/*
 * Network connection states, each overriding toString to give a numeric code string: -1 for no
 * network, 0 for unknown, 1 for Wi-Fi, and 2 to 5 for the cellular generations the constants name.
 */
package com.ralsavex.util.interf;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 网络状态
 */
@Deprecated
public enum NetState {
    /**
     * Only toString is overridden, so string concatenation or String.valueOf yields "-1" rather
     * than "NET_NO", while name() and ordinal() keep their usual values.
     */
    NET_NO {
        @Override
        public String toString() {
            return "-1";
        }
    }, // 没有网络
    NET_UNKNOWN { // 未知网络
        @Override
        public String toString() {
            return "0";
        }
    },
    NET_WIFI { // Wi-Fi
        @Override
        public String toString() {
            return "1";
        }
    },
    NET_2G {
        @Override
        public String toString() {
            return "2";
        }
    },
    NET_3G {
        @Override
        public String toString() {
            return "3";
        }
    },
    NET_4G {
        @Override
        public String toString() {
            return "4";
        }
    },
    NET_5G {
        @Override
        public String toString() {
            return "5";
        }
    }
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
}
