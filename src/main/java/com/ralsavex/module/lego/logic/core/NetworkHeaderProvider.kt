/*
 * Builds a map of device and OS values for a client's network requests. The map is computed on the
 * first getHeaders call and the same map is returned afterwards.
 */
package com.ralsavex.module.lego.logic.core

import android.os.Build
import lego.util.DeviceInfo
import lego.util.StringUtils

class NetworkHeaderProvider(private val legoClient: LegoClient) {

    /**
     * Model and OS version are URL-encoded, while brand is stored as is; the screen resolution is
     * read from the client's context only once.
     */
    private val _headers: Map<String, String> by lazy {
        mutableMapOf<String, String>()
            .apply {
                put(
                    "lego_resolution", DeviceInfo.getResolution(
                        legoClient.context
                    )
                )

                put(
                    "lego_ua",
                    StringUtils.urlEncode(Build.MODEL)
                )
                put("lego_os", "android")
                put(
                    "lego_osv",
                    StringUtils.urlEncode(Build.VERSION.RELEASE)
                )
                put("lego_ak47", "")
                put(
                    "lego_brand",
                    Build.BRAND
                )
                put("f", "58")

            }
    }

    fun getHeaders() = _headers
}
