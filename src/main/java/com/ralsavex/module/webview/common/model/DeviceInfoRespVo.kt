/*
 * Holds a device snapshot in three optional sections: device identity, location and Wi-Fi. Each
 * section is a plain mutable holder whose fields are all nullable strings that start as null.
 * @Keep keeps these classes and members from being removed or renamed by code shrinking.
 */
package com.ralsavex.module.webview.common.model

import androidx.annotation.Keep

@Keep
class DeviceInfoRespVo {
    /**
     * Each of the three sections stays null until assigned and may be absent independently of the
     * others.
     */
    var deviceInfo: DeviceInfo? = null
    var location: LocationInfo? = null
    var wifiInfo: WifiInfo? = null

    @Keep
    class DeviceInfo {

        /**
         * 设备ID
         */
        var imei: String? = null

        /**
         * 设备oaid
         */
        var oaid: String? = null

        /**
         * 设备类型
         */
        var deviceType: String? = null

        /**
         * 设备系统平台
         */
        var os: String? = null

        /**
         * 设备构建版本
         */
        var deviceBuildVersion: String? = null

        /**
         * 设备名称
         */
        var deviceName: String? = null

        /**
         * 设备系统版本
         */
        var deviceVersion: String? = null

        /**
         * 手机厂商
         */
        var handsetBrand: String? = null

        /**
         * 手机型号
         */
        var handsetVersion: String? = null

        /**
         * 手机标识符
         */
        var handsetMarker: String? = null

        /**
         * Android ID
         */
        var androidId: String? = null

        /**
         * 是否root
         */
        var hasRoot: String? = null

        /**
         * 网络类型
         */
        var networkType: String? = null

        /**
         * mac地址
         */
        var mac: String? = null
    }

    @Keep
    class WifiInfo {
        var ssid: String? = null
        var bssid: String? = null
        var level: String? = null
        /**
         * Stored as a string like every field here, so writer and reader must agree on its text
         * form.
         */
        var isCurrent: String? = null
    }

    @Keep
    class LocationInfo {
        /**
         * Coordinates and accuracy are strings too, so any numeric parsing falls to the reader.
         */
        var longitude: String? = null
        var latitude: String? = null
        var type: String? = null
        var accuracy: String? = null
    }
}
